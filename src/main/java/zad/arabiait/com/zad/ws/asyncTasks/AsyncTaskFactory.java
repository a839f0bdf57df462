/*
 * Runs one HTTP request on a background thread and turns the reply into an object of a class named
 * at runtime, using Gson. onPreExecute can show a wait dialog. doInBackground sends a GET, or a
 * POST when name-value pairs were set, and keeps the reply in a field. onPostExecute closes the
 * dialog, parses that field and passes the object to the listener.
 */
package zad.arabiait.com.zad.ws.asyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.apache.http.NameValuePair;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.ws.DataCommunication;
import zad.arabiait.com.zad.ws.interfaces.OnTaskCompleted;

/**
 * Fetches a URL off the main thread and parses the JSON reply into the class named by className.
 */
public class AsyncTaskFactory<T>  extends AsyncTask<String, Void, String> {

    private Context mContext;

    private OnTaskCompleted<T> taskCompletedListener;
    private ProgressDialog mProgressDialog;
    /**
     * Passed to Class.forName, so it needs the fully qualified class name.
     */
    private String resultClassName;
    DataCommunication communication;
    StringBuilder strBuilder;
    List<NameValuePair> nameValPairs;
    boolean mShowProgressDialog=true;
    public AsyncTaskFactory(Context context,String className,OnTaskCompleted<T> listener, boolean showProgressDialog) {
        mContext = context;
        resultClassName = className;
        mProgressDialog = new ProgressDialog(mContext);
        taskCompletedListener = listener;
        mShowProgressDialog = showProgressDialog;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mShowProgressDialog) {
            mProgressDialog.setTitle(null);
            mProgressDialog.setMessage(mContext.getString(R.string.please_wait));
            mProgressDialog.show();
        }
    }

    /**
     * Must be called before execute; with pairs set, the request becomes a POST.
     */
    public void setNameValuePair(List<NameValuePair> nvalues){
        this.nameValPairs = nvalues;
    }
    @Override
    protected String doInBackground(String... params) {
        try {
            communication = new DataCommunication();
            if(communication.checkForConnection(mContext))
            {
            	// The reply stays null when there is no connection or the call throws, and then
            	// the listener is not called.
            	if(nameValPairs == null)
                    strBuilder= communication.getGetResult(params[0]);
                else
                    strBuilder= communication.getPostResult(params[0],nameValPairs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value goes unused; onPostExecute reads strBuilder instead.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mShowProgressDialog){
            mProgressDialog.dismiss();
        }
        Gson gson = new Gson();
        // The listener only runs when a reply arrived. It gets null if the class name cannot be
        // resolved or the reply is not JSON, such as an error page.
        if(strBuilder != null){
            Object classObject = null;
            try
            {
            	classObject = gson.fromJson(strBuilder.toString(), Class.forName(resultClassName));
            }
            catch (ClassNotFoundException | JsonSyntaxException e) 
            {
                e.printStackTrace();
            }
            // The cast is not checked at runtime, so the class named in resultClassName must match
            // T.
            taskCompletedListener.onTaskCompleted((T) classObject);
        }
    }
}

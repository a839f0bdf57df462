/*
 * Sends a POST on a background thread and hands the raw, unparsed reply to an IGetResponse
 * listener. The listener, the form pairs and the wait-dialog choice must be set before execute,
 * because the task reads them only once it runs.
 */
package zad.arabiait.com.zad.ws.asyncTasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.ws.DataCommunication;
import zad.arabiait.com.zad.ws.interfaces.IGetResponse;

public class AsyncTaskNormal extends AsyncTask<String, Integer, String> {

    IGetResponse iGetResponse;
    DataCommunication communication;
    StringBuilder strBuilder;
    Context context;
    List<NameValuePair> nameValPairs;
    ProgressDialog progressDialog;
    boolean willShowProgress=true;


    public AsyncTaskNormal(Context ct) {
        context = ct;
        willShowProgress = true;
        // Overrides the line above, so by default no wait dialog is shown; call showWait(true) to
        // get one.
        showWait(false);

    }

    public void showWait(boolean show) {
        willShowProgress = show;
    }
    public void setResponseListener(IGetResponse getResponse) {
        iGetResponse = getResponse;
    }

    public void setNameAndValuePair(List<NameValuePair> nameValuePairs) {
        nameValPairs = nameValuePairs;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (willShowProgress) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.show();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        communication  = new DataCommunication();
        // Without a connection, strBuilder stays null and the listener receives null.
        if (communication.checkForConnection(context)) {
            if (nameValPairs == null) {
                // Both branches use POST; this one sends the URL with no pairs.
                strBuilder = communication.getPostResult(params[0]);
            } else {
                strBuilder = communication.getPostResult(params[0], nameValPairs);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The dialog exists only if willShowProgress was true when onPreExecute ran.
        if (willShowProgress && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (iGetResponse != null)
            iGetResponse.onGetResponse(strBuilder);
    }


}

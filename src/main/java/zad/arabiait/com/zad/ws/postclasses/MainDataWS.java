/*
 * Starts a new AsyncTaskFactory for each call, with the given URL, result class name, dialog
 * choice and optional pairs. It then passes the parsed result on to the caller's listener.
 */
package zad.arabiait.com.zad.ws.postclasses;

import android.content.Context;

import java.util.List;

import org.apache.http.NameValuePair;

import zad.arabiait.com.zad.ws.asyncTasks.AsyncTaskFactory;
import zad.arabiait.com.zad.ws.interfaces.OnTaskCompleted;

public class MainDataWS<T> {
    String reqType;
    OnTaskCompleted<T> listener;
    Context mContext;
    public MainDataWS(Context context) {
        super();
        mContext = context;
    }

    public void getResponse(Class<T> t, String url, String className, OnTaskCompleted<T> taskComplete, boolean showProgress, List<NameValuePair> nvalues) {
        reqType = className;
        listener = taskComplete;

        // Each request's result goes to the listener given with it, even when a later getResponse
        // on the same instance is still pending.
        AsyncTaskFactory<T> taskFactory = new AsyncTaskFactory<T>(mContext,className, new OnTaskCompleted<T>() {
            @Override
            public void onTaskCompleted(T t) {

                if (taskComplete != null)
                    taskComplete.onTaskCompleted(t);
            }
        }, showProgress);
        // Null pairs leave the task sending a GET.
        if (nvalues != null)
            taskFactory.setNameValuePair(nvalues);
        // A new task is made for each call, since an AsyncTask instance can run only once.
        taskFactory.execute(url);
    }
}

/*
 * Receives the parsed result, or null when AsyncTaskFactory could not parse the reply.
 */
package zad.arabiait.com.zad.ws.interfaces;

public interface OnTaskCompleted<T> {
    void onTaskCompleted(T result);
}

/*
 * Receives the raw reply text; AsyncTaskNormal passes null when nothing was fetched.
 */
package zad.arabiait.com.zad.ws.interfaces;

public interface IGetResponse {
    void onGetResponse(StringBuilder strBuilder);
}

/*
 * A callback with no arguments and no return value.
 */
package zad.arabiait.com.zad.ws.interfaces;

public interface OnGetResponseFlag {
    void onGetResult();
}

/*
 * Callback passing the chosen operation as an integer.
 */
package zad.arabiait.com.zad.interfaces;

public interface OnSelectOperationListener {
    void selectedOperation(int selected_opt);
}

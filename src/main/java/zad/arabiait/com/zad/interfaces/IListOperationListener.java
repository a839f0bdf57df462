/*
 * Callback reporting the integer position whose delete action was clicked.
 */
package zad.arabiait.com.zad.interfaces;

public interface IListOperationListener {
    void onDeleteClicked(int position);
}

package zad.arabiait.com.zad.interfaces;

/**
 * Reports a selected row by its id and its name.
 */
public interface IListItemListener {
    void onListItemSelected(int id, String name);
}

package zad.arabiait.com.zad.interfaces;

/**
 * Reports a selected row by its position and its Lid value.
 */
public interface IListItemListener {
    void onListItemSelected(int position, String Lid);
}

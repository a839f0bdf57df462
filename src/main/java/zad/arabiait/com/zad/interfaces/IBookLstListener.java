/*
 * Callback that passes a book list and boolean selection flags keyed by integer when done is
 * clicked.
 */
package zad.arabiait.com.zad.interfaces;

import java.util.HashMap;
import java.util.List;

import zad.arabiait.com.zad.data.Book;

public interface IBookLstListener {
    void doneClicked(List<Book> books, HashMap<Integer, Boolean> selectedItems);
}

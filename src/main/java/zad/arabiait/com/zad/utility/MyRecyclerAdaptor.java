/*
 * Keeps a type code and a book list with three display flags for a RecyclerView. getItemCount
 * reports the number of books only when the type is 1, and 0 for any other type.
 */
package zad.arabiait.com.zad.utility;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import zad.arabiait.com.zad.data.Book;

public class MyRecyclerAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context adpContext;
    int type;
    List<Book> books;
    boolean willCheck;
    boolean willProgress;
    boolean withIcon;
    public MyRecyclerAdaptor(Context context, int i) {
        adpContext = context;
        type = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        int size = 0;
        // With type 1, setBooks must run before the count is read, since books starts null.
        if (type == 1)
            size = books.size();
        return size;
    }

    public void setBooks(List<Book> bks, boolean willCheck,boolean willProgress,boolean wIcon){
        this.books = bks;
        this.willCheck = willCheck;
        this.willProgress = willProgress;
        this.withIcon = wIcon;

    }
}

/*
 * Lets the user pick which books to search, with an All button that toggles every book on or off.
 * The selection lives in the static DataUtilities fields checkedItems and SelectedSearchBooks, so
 * it survives between dialog instances. drawData builds a fresh adapter from them each time the
 * list is redrawn. The first dialog opened selects every book, and later ones restore the stored
 * selection. Done hands the adapter's selection to the listener and stores it back.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.customui.BookLstItem;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.interfaces.IBookLstListener;
import zad.arabiait.com.zad.interfaces.OnCheckedChanged;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;
import zad.arabiait.com.zad.utility.LstAdaptor;

public class BooksDialog extends Dialog {
    ListView lst;
    LstAdaptor adaptor;
    List<Book> allBooks;
    IBookLstListener bookLstListener;
    boolean isChecked=false;
    /**
     * Mirrors the All button's icon; onButtonAllPressed flips it, so callers that want a given end
     * state set the opposite value first.
     */
    boolean AllChecked=false;
    Book book;

    public BooksDialog(final Context context,String booksSelected) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.books_dialog);
        // The back key cannot close it; only Done with at least one book selected does.
        setCancelable(false);
        book=new Book();
        allBooks=book.getAll(context,true);
        lst=(ListView)findViewById(R.id.books_lst);
        ((TextView) findViewById(R.id.books_dialog_title)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button) findViewById(R.id.books_btn_all)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button) findViewById(R.id.done)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));


        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty selection keeps the dialog open with a toast.
                if(adaptor.getSelectedBooks()!=null) {
                    if (adaptor.getSelectedBooks().size() > 0) {
                        if (bookLstListener != null) {
                            // The static fields are updated only when a listener is set, so
                            // without one the stored selection stays as it was.
                            bookLstListener.doneClicked(adaptor.getSelectedBooks(),adaptor.getSelectedItems());
                            DataUtilities.checkedItems=adaptor.getSelectedItems();
                            DataUtilities.SelectedSearchBooks=adaptor.getSelectedBooks();
                        }
                        dismiss();
                    } else {
                        Toast.makeText(context, context.getString(R.string.please_select_books), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(context, context.getString(R.string.please_select_books), Toast.LENGTH_SHORT).show();

                }
            }
        });

        ((Button)findViewById(R.id.books_btn_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onButtonAllPressed(context,true);
            }
        });
        // On the first opening this selects every book; afterwards it restores the stored
        // selection, and the flag is cleared so later dialogs take that second path.
        changeStateOfAll(DataUtilities.FirstTimeOpenBooks, context);

        DataUtilities.FirstTimeOpenBooks=false;
    }

    /**
     * Toggles AllChecked and the button icon. With doRequired true it also rewrites the shared
     * selection and redraws: with four books it marks positions 0 to 3 as checked and selects the
     * whole list, or it clears both fields to null.
     */
    private void onButtonAllPressed(Context context,boolean doRequired){
        if(!AllChecked){
            AllChecked=true;
            ((Button)findViewById(R.id.books_btn_all)).setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_check_on),null);
            if(doRequired){
                allBooks=book.getAll(context,true);
                DataUtilities.SelectedSearchBooks=allBooks;
                DataUtilities.checkedItems=new HashMap<>();
                for (int i=0;i<allBooks.size();i++){
                    DataUtilities.checkedItems.put(i,true);
                }
                drawData(context);
            }
        }
        else{
            AllChecked=false;
            ((Button)findViewById(R.id.books_btn_all)).setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ic_check_off),null);
            if(doRequired){
                DataUtilities.checkedItems=null;
                DataUtilities.SelectedSearchBooks=null;
                drawData(context);
            }
        }
    }
    private void drawData(final Context context){
        // Mode 1 with the shared checked map; the book list is reloaded from storage rather than
        // reusing allBooks.
        adaptor=new LstAdaptor(context,1 , DataUtilities.checkedItems);
        adaptor.setBooks(new Book().getAll(context,true),true,false,false);
        adaptor.setBooksSelected(DataUtilities.SelectedSearchBooks);
        adaptor.setCheckItemListener(new OnCheckedChanged() {
            @Override
            public void onChange(boolean isCheckedItem) {
                isChecked=isCheckedItem;
                changeStateOfAll(false, context);
            }
        });
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The row view is cast to BookLstItem, so the adapter's rows must be of that type;
               // toggling its check box then recomputes the All state.
               BookLstItem bookLstItem=(BookLstItem) view;
                bookLstItem.getCheckBox().setChecked(!bookLstItem.getCheckBox().isChecked());
                isChecked=bookLstItem.getCheckBox().isChecked();
                changeStateOfAll(false, context);
            }
        });
        lst.setAdapter(adaptor);
    }

    /**
     * Sets the All icon from the stored selection. When it holds as many books as exist,
     * AllChecked is set false so the toggle turns it on; otherwise it is set true so the toggle
     * turns it off. Both paths then redraw without touching the shared fields.
     */
    private void changeStateOfAll(boolean isFirstTime, Context context) {
        if (!isFirstTime) {
            if (DataUtilities.SelectedSearchBooks != null) {
                if (DataUtilities.SelectedSearchBooks.size() == new Book().getAll(context, true).size()) {
                    AllChecked = false;
                    onButtonAllPressed(context, false);
                    drawData(context);
                } else {
                    AllChecked = true;
                    onButtonAllPressed(context, false);
                    drawData(context);
                }
            }
        } else {
            AllChecked = false;
            onButtonAllPressed(context, true);
        }
    }
    public void setBookLstListener(IBookLstListener lstListener){
        this.bookLstListener=lstListener;
    }

}

/*
 * Lists the books of one category and opens MainActivity for the book the user taps. onCreateView
 * inflates the layout and reads the category argument. onActivityCreated, which runs after it,
 * loads the books, fills the adaptor and sets the click handler.
 */
package zad.arabiait.com.zad.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import zad.arabiait.com.zad.MainActivity;
import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.utility.LstAdaptor;

public class ListFragment extends Fragment {
    int category;
    ListView lst;
    List<Book> books;

    View view;

    private LstAdaptor adaptor;

    public static ListFragment newInstance(int category) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putInt("Category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initComponents();

    }

    /**
     * view must already be inflated, which onCreateView guarantees by running before
     * onActivityCreated.
     */
    private void initComponents() {
        lst = (ListView) view.findViewById(R.id.content_lst_items);
        adaptor = new LstAdaptor(getActivity(), 1, null);

        Book book = new Book("");

        // 17: books with questions, 18: books with multiple choices
        if (category == 17)
            books = book.getAllBooksHasSpecificValue(getActivity(), false, "HasQuestions", "1");
        else if (category == 18)
            books = book.getAllBooksHasSpecificValue(getActivity(), false, "HasChoices", "1");

        adaptor.setBooks(books, false, false, true);

        // Position i indexes books directly, so this relies on the adaptor showing the list in the
        // same order.
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes Tag 2 and showProgress false as fixed values, along with the category and
                // the clicked book's id under Extras.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Tag", 2);
                intent.putExtra("OpenWithCategory", category);
                intent.putExtra("Extras", books.get(i).getBookId());
                intent.putExtra("showProgress", false);
                startActivity(intent);
            }
        });

        lst.setAdapter(adaptor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.content_list, container, false);

        // category must be set here, before onActivityCreated calls initComponents, which branches
        // on it.
        category = getArguments().getInt("Category");

        return view;
    }
}

/*
 * Loads every question once through Question.getAllQuestions and shows them in pages of 100 that
 * grow as the user scrolls to the bottom, with a SearchView that filters by substring of the
 * question text. arrQuestions always holds the full list. results holds the current matches, or
 * null when no search is active, and isSearching tells the scroll listener which loader to call.
 * count tracks how many pages are shown, and flag_loading blocks repeat loads until a page has
 * been appended. Tapping a row opens ParagraphView with paragraph, lesson and question ids taken
 * from results when it is non-null, otherwise from arrQuestions.
 */
package zad.arabiait.com.zad.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import zad.arabiait.com.zad.ParagraphView;
import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Question;
import zad.arabiait.com.zad.utility.LstAdaptor;

public class QuestionsFragment extends Fragment {

    ListView lst;
    List<Question> arrQuestions;
    Question question;
    View qView;
    LstAdaptor adaptor;
    /**
     * Set when the list reaches its end; cleared by additems after a page is appended, or when the
     * search text is cleared.
     */
    boolean flag_loading;
    /**
     * Number of 100-item pages shown, starting at 1 for the first page.
     */
    int count = 1;
    private boolean isSearching;
    /**
     * Null means no filter is active, and the click handler checks that before indexing rows.
     */
    List<Question> results;
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        qView = inflater.inflate(R.layout.allquestion_layout, container, false);
        return qView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lst = (ListView)qView.findViewById(R.id.allquestions_lst_items);
        searchView = (SearchView) qView.findViewById(R.id.allquestions_searchview);

        question = new Question();
        arrQuestions = question.getAllQuestions(getActivity());
        lst.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is visible when first plus visible equals total, for example 92 + 8
                // = 100; totalItemCount != 0 stops an empty list from triggering a load.
                int loadedItems = firstVisibleItem + visibleItemCount;
                if ((loadedItems == totalItemCount) && (totalItemCount != 0) && (!flag_loading)) {
                    flag_loading = true;
                    if (!isSearching)
                        additems();
                    else
                        addMoreResults();
                }
            }
        });

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(getActivity(), ParagraphView.class);
                Bundle bundle = new Bundle();

                // Row position i indexes the list the adapter currently shows, which is results
                // while a search is active.
                if (results != null){

                    // Ids are stored as strings and parsed here, so a non-numeric value throws
                    // NumberFormatException.
                    bundle.putInt("PHID", Integer.parseInt(results.get(i).getFK_ParagraphId()));
                    bundle.putInt("LessonID", Integer.parseInt(results.get(i).getFK_LessonId()));
                    bundle.putInt("QuestionID", results.get(i).getQ_id());

                } else {
                    bundle.putInt("PHID", Integer.parseInt(arrQuestions.get(i).getFK_ParagraphId()));
                    bundle.putInt("LessonID", Integer.parseInt(arrQuestions.get(i).getFK_LessonId()));
                    bundle.putInt("QuestionID", arrQuestions.get(i).getQ_id());
                }

                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // The first page is the first 100 questions, or all of them when there are fewer.
        adaptor = new LstAdaptor(getActivity(), 10 , null);
        adaptor.setQuestions(arrQuestions.subList(0,Math.min(100, arrQuestions.size())));
        lst.setAdapter(adaptor);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setIconified(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Reads the query from the view rather than the s argument, and the match is a
                // case-sensitive contains; no match leaves an empty list.
                String txt = searchView.getQuery().toString();
                results = new ArrayList<>();

                for (int i = 0; i < arrQuestions.size(); i++) {
                    if (arrQuestions.get(i).getQuestionTxt().contains(txt))
                        results.add(arrQuestions.get(i));
                }

                isSearching = true;
                // The same adapter gets the filtered list and is set again so the ListView redraws
                // from position 0.
                adaptor.setQuestions(results);
                lst.setAdapter(adaptor);

                // Returning false lets SearchView carry out its default submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                String txt = searchView.getQuery().toString();

                // An empty query restores the unfiltered first page with a new adapter, resets
                // count to 1 and clears flag_loading so paging can start again.
                if (txt.length() < 1){

                    results = null;
                    isSearching = false;
                    adaptor = new LstAdaptor(getActivity(), 10, null);
                    adaptor.setQuestions(arrQuestions.subList(0, Math.min(100, arrQuestions.size())));
                    lst.setAdapter(adaptor);
                    count = 1;
                    flag_loading = false;

                } else{
                    // Each keystroke reruns the same full scan as submit, so results always
                    // reflect the current text.
                    results = new ArrayList<>();

                    for (int i = 0; i < arrQuestions.size(); i++) {
                        if (arrQuestions.get(i).getQuestionTxt().contains(txt))
                            results.add(arrQuestions.get(i));
                    }

                    isSearching = true;
                    adaptor.setQuestions(results);
                    lst.setAdapter(adaptor);
                }

                return false;
            }
        });

        }


    // Appends the next page of 100 questions to the adapter.
    private void additems() {
        // Works on a copy of the shown items, then hands the grown list back to the adapter.
        List<Question> tmpQuestions = new ArrayList<Question>(adaptor.getQuestions());
        ++count;
        List<Question> subLst;
        // With 250 questions, count 2 takes items 100 to 200 and count 3 takes 200 to 250, because
        // the shown 200 differ from 250; at count 4 all 250 are shown, so the last branch sets
        // flag_loading and nothing is appended.
        if (arrQuestions.size() >= count * 100) {
            subLst = arrQuestions.subList((count - 1) * 100, count * 100);
            flag_loading = false;
        } else {
            if (tmpQuestions.size() != arrQuestions.size()) {
                subLst = arrQuestions.subList((count - 1) * 100, arrQuestions.size());
                flag_loading = false;
            } else {
                subLst = arrQuestions.subList((tmpQuestions.size() - 1), arrQuestions.size() - 1);
                flag_loading = true;
            }
        }
        // Only appends when a page was found; otherwise flag_loading stays true and later scrolls
        // load nothing until the search is cleared.
        if (!flag_loading) {
            for (int i = 0; i < subLst.size(); i++) {
                tmpQuestions.add(subLst.get(i));
            }

            adaptor.setQuestions(tmpQuestions);
            // Tells the ListView the adapter's data grew so the new rows are drawn.
            adaptor.notifyDataSetChanged();
        }
    }
    private void addMoreResults() {


    }
}

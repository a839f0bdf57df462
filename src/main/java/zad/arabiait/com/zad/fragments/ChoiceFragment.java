/*
 * Lists the choices from Choice.getAllChoice in pages of 100 that grow as the list is scrolled to
 * its end, and filters them by a substring of their body typed into a SearchView.
 * onActivityCreated wires everything up once the view from onCreateView exists. Shared fields
 * connect the parts: flag_loading stops page loads from overlapping, count tracks how many pages
 * are shown, and results, when not null, replaces arrChoice as the source for item clicks.
 * Clearing the query brings back the first page and restarts paging.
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

import zad.arabiait.com.zad.ChoiceDetailsView;
import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Choice;
import zad.arabiait.com.zad.utility.LstAdaptor;

public class ChoiceFragment extends Fragment {

    View cView;
    ListView lst;
    SearchView searchView;
    LstAdaptor adaptor;
    Choice choice;
    List<Choice> arrChoice,results;
    /**
     * True while a query is active; reaching the end of the list then calls addMoreResults instead
     * of additems.
     */
    private boolean isSearching;
    /**
     * Set each time the end of the list is reached. additems clears it only when it added a page,
     * so once every choice is shown no more loads run until the query is cleared.
     */
    boolean flag_loading;
    /**
     * Number of 100-item pages shown; it is 1 after the first page.
     */
    int count= 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflated here; the view lookups wait for onActivityCreated.
        cView = inflater.inflate(R.layout.choice_fragment, container, false);
        return cView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lst = (ListView) cView.findViewById(R.id.all_choice_lst_items);
        searchView = (SearchView) cView.findViewById(R.id.all_choice_searchview);
        choice = new Choice();
        arrChoice = choice.getAllChoice(getActivity());
        lst.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // load the next page once the end of the list is reached
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    // Without this flag, repeated onScroll calls at the end of the list would load
                    // the same page more than once.
                    if (!flag_loading) {
                        flag_loading = true;
                        if(isSearching == false)
                            additems();
                        else
                            addMoreResults();


                    }
                }
            }
        });
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getActivity(), ChoiceDetailsView.class);
                Bundle b = new Bundle();
                // During a search, list positions index into results, not into arrChoice.
                if(results != null){
                    b.putInt("CHID", results.get(position).getId());
                }else
                    b.putInt("CHID", arrChoice.get(position).getId());
                i.putExtras(b);
                startActivity(i);

            }
        });
        adaptor = new LstAdaptor(getActivity(), 11, null);
        // The first page is the first 100 choices, or all of them when there are fewer.
        adaptor.setChoises(arrChoice.subList(0, Math.min(100, arrChoice.size())));
        lst.setAdapter(adaptor);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Searches all of arrChoice, not just the loaded pages; String.contains matches
                // case-sensitively.
                String txt = searchView.getQuery().toString();
                results = new ArrayList<>();
                for (int i = 0; i < arrChoice.size(); i++)
                    if (arrChoice.get(i).getBody().contains(txt) == true) {
                        results.add(arrChoice.get(i));
                    }
                isSearching = true;
                adaptor.setChoises(results);
                lst.setAdapter(adaptor);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                String txt = searchView.getQuery().toString();
                // An empty query ends the search: a new adapter gets the first page, and paging
                // restarts at count 1.
                if (txt.length() < 1) {
                    results = null;
                    isSearching = false;
                    adaptor = new LstAdaptor(getActivity(), 11, null);
                    adaptor.setChoises(arrChoice.subList(0, Math.min(100, arrChoice.size())));
                    lst.setAdapter(adaptor);
                    count = 1;
                    flag_loading = false;
                } else {
                    results = new ArrayList<>();
                    for (int i = 0; i < arrChoice.size(); i++)
                        if (arrChoice.get(i).getBody().contains(txt) == true) {
                            results.add(arrChoice.get(i));
                        }
                    isSearching = true;
                    adaptor.setChoises(results);
                    lst.setAdapter(adaptor);
                }
                return false;
            }
        });
    }

    private void addMoreResults() {


    }

    /**
     * Adds the next 100 choices to the adapter's list. With 350 choices and count becoming 3, 350
     * >= 300, so subList(200, 300) is added. On the next call, count is 4 and the adapter holds
     * 300, which is not 350, so subList(300, 350) is added. Once the adapter holds every choice,
     * flag_loading stays true and nothing is added.
     */
    private void additems() {
        // Copies the adapter's current list so that the new page is added to a fresh list, which
        // setChoises then hands back to the adapter.
        List<Choice> tmpChoice = new ArrayList<Choice>(adaptor.getChoises());
        List<Choice> subLst ;
        count += 1;
        if((arrChoice.size()) >= (100* count)){
            subLst = arrChoice.subList((count-1)*100,100*count);
            flag_loading =false;
        }else if(tmpChoice.size() != arrChoice.size()){
            // This is the last, partial page, e.g. with 250 choices, subList(200, 250).
            subLst = arrChoice.subList((count-1)*100,arrChoice.size());
            flag_loading =false;
        } else{
            subLst = arrChoice.subList(tmpChoice.size()-1,arrChoice.size()-1);
            flag_loading =true;
        }

        if (flag_loading == false) {
            for (int i = 0; i < subLst.size(); i++) {
                tmpChoice.add(subLst.get(i));
            }
            adaptor.setChoises(tmpChoice);
            adaptor.notifyDataSetChanged();
        }
    }


}

/*
 * Runs the search screen: the user types a word, ticks which kinds of content to search (matin,
 * shareh, questions, choices), picks books, and gets a highlighted result list that grows as it
 * scrolls. A search runs in SearchTask, which builds a SearchEngine and receives its results
 * through the ISearchListener callbacks. onSearchEnd shows the first ten results and keeps the
 * full list in orgLessonResults. Scrolling to the bottom passes the next ten through
 * FilterDataAndHighlight, with the shared isSearching and flag_loading flags stopping overlapping
 * loads. Tapping a result writes highlight and lesson state into DataUtilities before it opens the
 * lesson, choice or question screen.
 */
package zad.arabiait.com.zad;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.Question;
import zad.arabiait.com.zad.data.SearchEngine;
import zad.arabiait.com.zad.data.SearchHistoryBean;
import zad.arabiait.com.zad.dialog.BooksDialog;
import zad.arabiait.com.zad.dialog.ProWaitDialog;
import zad.arabiait.com.zad.dialog.WaitDialog;
import zad.arabiait.com.zad.interfaces.IBookLstListener;
import zad.arabiait.com.zad.interfaces.ISearchListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;
import zad.arabiait.com.zad.utility.LstAdaptor;

/**
 * Fragment that also acts as the ISearchListener. SearchTask forwards the engine's callbacks to
 * it, and those callbacks replace searchResults.
 */
public class SearchView extends Fragment implements ISearchListener{
    public SearchView() {
    }

    View rootView;
    Context sContext;
    CustomTitle customTitle;
    Book book;
    Button btnBooks;
    ImageButton btnSaveResult;
    CheckBox chMatin,chShareh,chQuestion,chChoice;
    ListView lstResults;
    ArrayList<Lesson> searchResults;
    LstAdaptor adaptor;
    /**
     * Holds the fragment arguments when the screen is opened to repeat a search. While it is
     * non-null, onActivityCreated re-runs that search instead of showing an empty list.
     */
    Bundle previousSearch;
    WaitDialog waitDialog;
    int pageIndex=1;
    /**
     * flag_loading is set when a page load starts and is cleared when rows arrive, so repeated
     * onScroll events at the bottom start only one load.
     */
    boolean loadMore=true,flag_loading;
    String word="";
    /**
     * Comma-separated book ids, for example "3,7", passed to SearchEngine and saved with the
     * search history.
     */
    String bookIDS="";
    String criteria="";
    boolean  withMatin=false,withShareh=false,withQuestion=false,withChoice=false;
    /**
     * Created only in SearchTask.doInBackground. The item click handler uses it, and list rows
     * exist only after a search has filled them.
     */
    SearchEngine searchEngine;

    /**
     * Builds the fragment. Arguments are attached only when searchword is non-empty, so a null or
     * empty word opens a blank search screen. criteria is expected in the form
     * doSearchWithPreviousData splits, four comma-separated "1"/"0" flags.
     */
    public static SearchView getInstance(String searchword,String books,String criteria)
    {
        SearchView fragment = new SearchView();
        if(searchword!=null&&searchword.length()>0)
        {
            Bundle bundle=new Bundle();
            bundle.putString("SearchWord",searchword);
            bundle.putString("Books",books);
            bundle.putString("SearchCriteria",criteria);
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null. This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.search_view,container,false);

        // Reads the arguments here, but onActivityCreated later overwrites bookIDS with the
        // default ids. For that reason doSearchWithPreviousData reads "Books" from the bundle
        // again.
        previousSearch=getArguments();
        if(previousSearch!=null) {
            word = previousSearch.getString("SearchWord");
            bookIDS=previousSearch.getString("Books");
            criteria= previousSearch.getString("SearchCriteria");

        }

        return rootView;
    }

    /**
     * True while SearchTask or a FilterDataAndHighlight page load is running. onScroll checks it
     * so it does not start another page during a search.
     */
    private boolean isSearching;
    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the default book selection on every activity creation: bookIDS gets the ids from
        // Book.getBooksIds, and the shared selected-books list is refilled from Book.getAll.
        sContext=getActivity();
        book=new Book();
        bookIDS=book.getBooksIds(getActivity());
        DataUtilities.SelectedSearchBooks=book.getAll(getActivity(),true);
        DataUtilities.FirstTimeOpenBooks=true;

        // Views must be bound before any branch below, because the search path sets the checkboxes
        // and the edit text.
        initView();
        // There are three cases. With arguments, a fresh list and adapter are made and the saved
        // search runs, and drawData is called when SearchTask finishes. With searchResults kept
        // from an earlier view, the old adapter is reused and the list is redrawn only if it has
        // rows. Otherwise an empty list is shown.
        if(previousSearch!=null)
        {// do search
            searchResults=new ArrayList<Lesson>();
            adaptor= new LstAdaptor(sContext,12,null);
            doSearchWithPreviousData();
        }
        else if(searchResults!=null)
        {
            if(searchResults.size()>0)
                drawData();
        }
        else
        {
            searchResults=new ArrayList<Lesson>();

            adaptor=new LstAdaptor(sContext,12,null);
            drawData();
        }

    }

    /**
     * Restores a saved search into the UI and then runs it. The "SearchCriteria" string must have
     * at least four comma-separated entries. Index 0 is shareh, 1 is matin, 2 is questions and 3
     * is choices, and "1" means on. For example, "1,0,0,1" searches shareh and choices only.
     */
    private void doSearchWithPreviousData()
    {
        chShareh.setChecked(false);
        chMatin.setChecked(false);
        chQuestion.setChecked(false);
        chChoice.setChecked(false);
        word=previousSearch.getString("SearchWord");
        bookIDS=previousSearch.getString("Books");

        String[] lstChoices=previousSearch.getString("SearchCriteria").split(",");
        chShareh.setChecked(lstChoices[0].equalsIgnoreCase("1")?true:false);
        chMatin.setChecked(lstChoices[1].equalsIgnoreCase("1")?true:false);
        chQuestion.setChecked(lstChoices[2].equalsIgnoreCase("1")?true:false);
        chChoice.setChecked(lstChoices[3].equalsIgnoreCase("1")?true:false);
        ((EditText)rootView.findViewById(R.id.searchview_ed_word)).setText(word);
        // search
        withMatin=(lstChoices[1].equalsIgnoreCase("1")?true:false);
        withShareh=(lstChoices[0].equalsIgnoreCase("1")?true:false);
        withQuestion=(lstChoices[2].equalsIgnoreCase("1")?true:false);
        withChoice=(lstChoices[3].equalsIgnoreCase("1")?true:false);
        new SearchTask().execute();
    }
    /**
     * Binds the views, applies the Kufyan font, and wires the title bar, save, search and books
     * controls.
     */
    private void initView()
    {
        lstResults=(ListView)rootView.findViewById(R.id.searchview_lst_results);
        chMatin=(CheckBox)rootView.findViewById(R.id.searchview_ch_matin);
        chShareh=(CheckBox)rootView.findViewById(R.id.searchview_ch_shareh);
        chQuestion=(CheckBox)rootView.findViewById(R.id.searchview_ch_questions);
        chChoice=(CheckBox)rootView.findViewById(R.id.searchview_ch_choices);
        btnSaveResult=(ImageButton)rootView.findViewById(R.id.searchview_btn_save);
        btnBooks=(Button)rootView.findViewById(R.id.searchview_btn_books);
        btnBooks.setTypeface( AppFont.getFont(sContext,AppFont.KufyanRegularFont));
        ((TextView)rootView.findViewById(R.id.searchview_txt_matin)).setTypeface(AppFont.getFont(sContext,AppFont.KufyanRegularFont));
        ((TextView)rootView.findViewById(R.id.searchview_txt_shareh)).setTypeface(AppFont.getFont(sContext,AppFont.KufyanRegularFont));
        ((TextView)rootView.findViewById(R.id.searchview_txt_questions)).setTypeface(AppFont.getFont(sContext,AppFont.KufyanRegularFont));
        ((TextView)rootView.findViewById(R.id.searchview_txt_choices)).setTypeface(AppFont.getFont(sContext,AppFont.KufyanRegularFont));
        ((TextView)rootView.findViewById(R.id.searh_in)).setTypeface(AppFont.getFont(sContext,AppFont.KufyanRegularFont));
        ((TextView)rootView.findViewById(R.id.searchview_txt_count)).setTypeface(AppFont.getFont(sContext,AppFont.KufyanRegularFont));
        customTitle=(CustomTitle) rootView.findViewById(R.id.searchview_cs_title);
        customTitle.initView(getString(R.string.search), CustomTitle.SearchState, new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int op) {
                // Back clears the shared search state in DataUtilities, so screens opened later do
                // not keep highlighting the old word, and then leaves the screen.
                if(op==customTitle.NormalState) {
                    DataUtilities.SHWord=null;
                    DataUtilities.SelectedBooksIDS=null;
                    DataUtilities.WithMatin=false;
                    DataUtilities.WithSharh=false;
                    DataUtilities.FirstTimeOpenBooks=true;
                    ((MainActivity) sContext).goBack();
                }
                else if(op==customTitle.SearchState)
                {// open search history
                    ((MainActivity) sContext).goToList(20,0,-1,false,true,-1,getResources().getString(R.string.search_history));
                }
                else if(op==customTitle.ShowMenu)
                    ((MainActivity)getActivity()).openDrawer();
            }
        });
        btnSaveResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs some typed text and at least one ticked content kind. It stores the
                // word field, which holds the last searched and filtered term, not the text now in
                // the box.
                if(((EditText)rootView.findViewById(R.id.searchview_ed_word)).getText().length()>0) {
                    if (chMatin.isChecked() || chShareh.isChecked() || chQuestion.isChecked() || chChoice.isChecked()) {
                        SearchHistoryBean sh = new SearchHistoryBean();
                        sh.setWithquestion((chQuestion.isChecked() ? "1" : "0"));
                        sh.setWithsharh((chShareh.isChecked() ? "1" : "0"));
                        sh.setWithmatin((chMatin.isChecked() ? "1" : "0"));
                        sh.setWithchoice((chChoice.isChecked() ? "1" : "0"));
                        sh.setSh_word(word);
                        sh.setBooks(bookIDS);
                        sh.saveSearchHistory(sContext);
                        Toast toast = Toast.makeText(sContext, getString(R.string.result_saved), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(sContext, getString(R.string.set_conditions), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                else
                {
                    Toast toast = Toast.makeText(sContext, getString(R.string.enter_search_word), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        ((EditText) rootView.findViewById(R.id.searchview_ed_word)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                                                                  @Override
                                                                                                  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                                                                      boolean handled=false;
                                                                                                      // Only the keyboard's search action starts a search.
                                                                                                      // Returning false for other actions leaves them to
                                                                                                      // the default handling.
                                                                                                      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                                                                                          performSearch();
                                                                                                          handled = true;
                                                                                                      }
                                                                                                      return handled;
                                                                                                  }
                                                                                              });
        // The search button is optional in the layout, so it is wired only if it is present.
        if(rootView.findViewById(R.id.searchview_btn_search)!=null)
            ((ImageButton)rootView.findViewById(R.id.searchview_btn_search)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performSearch();
                }
            });

        btnBooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BooksDialog booksDialog=new BooksDialog(sContext,bookIDS);
                booksDialog.setBookLstListener(new IBookLstListener() {
                    @Override
                    public void doneClicked(List<Book> booksLst, HashMap<Integer,Boolean> selectedItems) {
                        if(booksLst!=null) {
                            if(booksLst.size()>0) {
                                bookIDS = "";
                                String books_names="";
                                for (int i = 0; i < booksLst.size(); i++)
                                    bookIDS += booksLst.get(i).getBookId() + ",";
                                bookIDS = bookIDS.substring(0, bookIDS.length() - 1);
                                if(booksLst.size()==29)
                                    btnBooks.setText(getString(R.string.all_books));
                                else {
                                    for(int i=0;i<booksLst.size();i++)
                                    {
                                        books_names+=booksLst.get(i).getBookTitle()+" - ";
                                    }
                                    if(!books_names.isEmpty()) {
                                        // Removes the trailing " - " separator, which is 3
                                        // characters long.
                                        books_names=books_names.substring(0, books_names.length() - 3);
                                        btnBooks.setText(books_names);
                                    }
                                }

                            }
                            else
                                bookIDS = book.getBooksIds(sContext);
                        }
                        else
                            bookIDS = book.getBooksIds(sContext);
                    }
                });
                booksDialog.show();
            }
        });
    }

    /**
     * Checks the input before searching: the trimmed word must be at least two characters long and
     * at least one content kind must be ticked, otherwise a toast explains the problem. SearchTask
     * then applies a stricter check of more than two characters after filtering.
     */
    private void performSearch()
    {
        hideKeyBoard();
        // Clears the previous results before the new search fills them.
        searchResults=new ArrayList<Lesson>();
        word=((EditText)rootView.findViewById(R.id.searchview_ed_word)).getText().toString().trim();
        if(word.length()>1) {
            if(!chMatin.isChecked()&&!chShareh.isChecked()&&!chQuestion.isChecked()&&!chChoice.isChecked())
            {
                Toast toast=Toast.makeText(sContext,getString(R.string.set_conditions),Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
            else {
                withMatin=chMatin.isChecked();
                withShareh=chShareh.isChecked();
                withChoice=chChoice.isChecked();
                withQuestion=chQuestion.isChecked();
                new SearchTask().execute();
            }
        }
        else
        {
            Toast toast=Toast.makeText(sContext,getString(R.string.enter_search_word),Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
    /**
     * Attaches the scroll pager, the row click handler and the adapter. It is called again after
     * each search, so the listeners are replaced each time.
     */
    private void drawData()
    {
        lstResults.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A load fires when the last row becomes visible. For example, with 25 results and
                // rows 0 to 9 shown, the first load takes rows 10 to 19, shownIndex becomes 20,
                // and the next load takes 20 to 24. shownIndex then reaches 30, which is not below
                // 25, so loading stops.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount
                        && totalItemCount != 0) {
                    if (flag_loading == false) {
                        flag_loading = true;
                        if(!isSearching&&orgLessonResults!=null&&shownIndex<orgLessonResults.size()) {
                            // load and highlight the next page of up to 10 results
                            ArrayList<Lesson> tmpLessons=new ArrayList<Lesson>();
                            for(int i=0;i<10;i++)
                            {
                                // The bound check keeps the last page short instead of reading
                                // past the end of the full list.
                                if((shownIndex+i)<orgLessonResults.size())
                                    tmpLessons.add(orgLessonResults.get(shownIndex+i));
                            }
                            // Set before the task starts so another onScroll cannot start a second
                            // overlapping page.
                            isSearching=true;
                            new FilterDataAndHighlight(tmpLessons,totalItemCount).execute();
                            shownIndex+=10;

                        }
                    }
                }
            }
        });
        lstResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shares the highlight state for the screen that opens. WithSharh is true when any
                // of the shareh, question or choice boxes is ticked.
                String filteredWord=searchEngine.filterSearchTxt(word,false);
                // The highlight word is the engine's pattern, which matches every spelling and
                // diacritic of the word.
                DataUtilities.SHWord=searchEngine.buildSearchRegex(filteredWord);
                DataUtilities.WithMatin=chMatin.isChecked();
                DataUtilities.WithSharh=(chChoice.isChecked()||chQuestion.isChecked()||chShareh.isChecked()?true:false);
                // Matin and shareh hits open the lesson view. That view needs the lesson's
                // version, where 0 is treated as 1, the list of lesson ids for that version, and
                // the index of the tapped lesson in that list. If the id is not found,
                // SelectedLessonIndex keeps its earlier value.
                if (searchResults.get(position).getSearchCatType() == SearchEngine.Matin||searchResults.get(position).getSearchCatType() == SearchEngine.Shareh) {
                    Lesson lesson = new Lesson().loadME(sContext, searchResults.get(position).getId());
                    int vVersion = Integer.parseInt(lesson.getVersion());
                    if (vVersion == 0)
                        vVersion = 1;
                    DataUtilities.Version = vVersion;
                    DataUtilities.SharedLessonsData = lesson.getAllLessonsEmpty(sContext,vVersion);
                    for (int i = 0; i < DataUtilities.SharedLessonsData.length; i++) {
                        if (Integer.parseInt(DataUtilities.SharedLessonsData[i]) == searchResults.get(position).getId()) {
                            DataUtilities.SelectedLessonIndex = i;
                            break;
                        }
                    }
                    ((MainActivity) sContext).enterFragment(LessonView.getInstance(sContext,"",false),true);
                }
                else if(searchResults.get(position).getSearchCatType() == SearchEngine.Choice)
                {// from chioce search
                    // A choice hit opens the choice details screen with the choice id.
                    Intent intent = new Intent(sContext, ChoiceDetailsView.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CHID", searchResults.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
                else if(searchResults.get(position).getSearchCatType() == SearchEngine.Question)
                {
                    // A question hit loads the question first, so that its paragraph and lesson
                    // ids can be passed along with the question id.
                    Question q=new Question();
                    q.setQ_id(searchResults.get(position).getId());
                    q=q.loadME(sContext);
                    Intent intent = new Intent(sContext, ParagraphView.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("QuestionID", searchResults.get(position).getId());
                    bundle.putInt("PHID", Integer.parseInt("" + q.getFK_ParagraphId()));
                    bundle.putInt("LessonID",Integer.parseInt(""+q.getFK_LessonId()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        lstResults.setAdapter(adaptor);
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public void hideKeyBoard() {
        if(((MainActivity)sContext).getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) sContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((MainActivity) sContext).getCurrentFocus().getWindowToken(), 0);
        }
    }
    /**
     * Removes the punctuation characters . , ; - _ # $ @ * : ? and / from the word. Regex
     * metacharacters are escaped. For example, "a.b?" becomes "ab".
     */
    private String getFilteredWord(String shWord)
    {
        shWord=shWord.replaceAll("\\.","")
                .replaceAll(",","")
                .replaceAll(";","")
                .replaceAll("-","")
                .replaceAll("_","")
                .replaceAll("#","")
                .replaceAll("\\$","")
                .replaceAll("@","")
                .replaceAll("\\*","")
                .replaceAll(":","")
                .replaceAll("\\?","")
                .replaceAll("/","");
        return shWord;
    }
    @Override
    public void onGetFirstResults(final List<Lesson> lessons) {
        // Switches to the UI thread before replacing searchResults with the first batch the engine
        // reports.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchResults=(ArrayList<Lesson>) lessons;
                hideKeyBoard();
            }
        });
    }

    @Override
    public void onSearchEnd(List<Lesson> lessons, int total) {
        searchResults = (ArrayList<Lesson>) lessons;
        // An earlier search's full list must not page into this one.
        orgLessonResults=null;
        // With more than ten hits, the full list goes into orgLessonResults and only the first ten
        // are highlighted and shown now, with shownIndex=10 marking where paging continues. With
        // ten or fewer hits, every result is highlighted at once and nothing is left to page.
        if(searchResults.size()>10)
        {
            orgLessonResults=searchResults;
            searchResults=new ArrayList<Lesson>();
            for(int i=0;i<10;i++)
                searchResults.add(orgLessonResults.get(i));
            searchResults=searchEngine.highLightSearchAndTrunk(searchResults);
            shownIndex=10;
        }
        else
            searchResults=searchEngine.highLightSearchAndTrunk(searchResults);
        // Lets the scroll listener trigger page loads again once results exist.
        flag_loading = false;
        hideKeyBoard();
    }
    private ArrayList<Lesson> orgLessonResults;
    private int shownIndex=0;
    /**
     * Highlights one page of results off the UI thread and then appends it to the shown list.
     */
    private class FilterDataAndHighlight extends AsyncTask<Void,Void,Void>
    {
        ProWaitDialog proWaitDialog;
        ArrayList<Lesson> lessons=null;
        int lPos=0;
        public FilterDataAndHighlight(ArrayList<Lesson> shownLessons,int lastPos)
        {
            lessons=shownLessons;
            lPos=lastPos;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            flag_loading=true;
            proWaitDialog=new ProWaitDialog(getActivity());
            proWaitDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The engine's highlighting runs in the background, while the dialog shown in
            // onPreExecute blocks the screen.
            lessons=searchEngine.highLightSearchAndTrunk(lessons);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (proWaitDialog != null)
                proWaitDialog.dismiss();

            isSearching = false;
            // An empty page adds nothing and leaves flag_loading set, so reaching the bottom does
            // not start another load.
            if(lessons.size()>0) {
                for (int i = 0; i < lessons.size(); i++)
                    searchResults.add(lessons.get(i));
                // Passes the whole grown list to the adapter together with the word, and then
                // refreshes the view.
                adaptor.setSearchResults(searchResults,word);
                flag_loading = false;
                adaptor.notifyDataSetChanged();
            }
        }
    }
    // search task but for gradually data fill
    class SearchTask extends AsyncTask<Void,Void,Void>
    {
        /**
         * Set from the total that onSearchEnd reports, and shown in the results count line.
         */
        int totalCount=0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Both flags stay set until the search ends, so scroll paging cannot run while
            // searchResults is being replaced.
            isSearching=true;
            flag_loading=true;
            waitDialog=new WaitDialog(getActivity());
            waitDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Overwrites word with its punctuation-free form, so highlighting, the adapter and
            // saved history all use the filtered term.
            word=getFilteredWord(word);
           // A word of two characters or fewer after filtering is not searched. The list is
           // cleared instead, and onPostExecute shows a toast asking for a proper word.
           if(word.length()>2)
            {
                searchEngine=new SearchEngine(sContext,withShareh,withMatin,withQuestion,withChoice,bookIDS,word);
                searchEngine.searchNow(new ISearchListener() {
                    @Override
                    public void onGetFirstResults(List<Lesson> lessons) {
                        SearchView.this.onGetFirstResults(lessons);
                    }

                    @Override
                    public void onSearchEnd(List<Lesson> lessons, int total) {
                        // Keeps the engine's total, which can be larger than the ten rows shown at
                        // first.
                        totalCount=total;
                        SearchView.this.onSearchEnd(lessons, total);
                    }
                });
            }
            else
                searchResults=new ArrayList<Lesson>();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (waitDialog != null)
                waitDialog.dismiss();

            isSearching = false;
            // This toast is the only feedback for words that are too short. They still reach the
            // drawing code below, which shows the no-results line.
            if (word.length() <= 2)
                Toast.makeText(sContext, getString(R.string.please_enter_correct_word), Toast.LENGTH_SHORT).show();
            if (searchResults.size() > 0)
                adaptor.setSearchResults(searchResults, word);
            else
                adaptor.setSearchResults(new ArrayList<Lesson>(), word);
            // The count line is always made visible. It shows the engine total when there are
            // rows, and the no-results text otherwise.
            if (searchResults.size() != 0) {
                ((LinearLayout) rootView.findViewById(R.id.searchview_lnr_count)).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.searchview_txt_count)).setText(getString(R.string.results_count)+" : "+totalCount);
            }
            else
            {
                ((LinearLayout) rootView.findViewById(R.id.searchview_lnr_count)).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.searchview_txt_count)).setText(getString(R.string.no_search_results));
            }
            adaptor.notifyDataSetChanged();

            // Reattaches the listeners and the adapter. This is needed when the search was started
            // from the arguments, because onActivityCreated did not call drawData in that case.
            drawData();
        }

    }
}

/*
 * Backs an Android list with one of several kinds of rows, chosen once by the index code given to
 * the constructor: 1 books, 2 abwab, 3 lessons, 4 favourites, 5 notes, 6 albumes, 7 lessons shown
 * as a playlist, 10 questions, 11 choices, 12 search results and 20 search history. A caller
 * builds the adaptor, calls the setter for that kind before the list is shown, and may register
 * listeners. After that, getCount, getItem and getView read the matching list. For codes 1 to 3,
 * the checked state of each position lives in a shared map that is copied into a scratch flag
 * before each row is built, while check changes also fill per-kind lists of checked objects.
 */
package zad.arabiait.com.zad.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zad.arabiait.com.zad.customui.AlbumItem;
import zad.arabiait.com.zad.customui.BabLstItem;
import zad.arabiait.com.zad.customui.BookLstItem;
import zad.arabiait.com.zad.customui.ChoiseItem;
import zad.arabiait.com.zad.customui.FavLstItem;
import zad.arabiait.com.zad.customui.LessonIstItem;
import zad.arabiait.com.zad.customui.NoteLstItem;
import zad.arabiait.com.zad.customui.PlaylistItem;
import zad.arabiait.com.zad.customui.QuestionLstItem;
import zad.arabiait.com.zad.customui.SearchHistoryItem;
import zad.arabiait.com.zad.customui.SearchResultItem;
import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.data.Bab;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.data.Choice;
import zad.arabiait.com.zad.data.Favourite;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.Note;
import zad.arabiait.com.zad.data.Question;
import zad.arabiait.com.zad.data.SearchHistoryBean;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnCheckedChanged;

public class LstAdaptor extends BaseAdapter {
    Context lContext;
    /**
     * Chooses which list and which row type every method below uses. A value outside the listed
     * codes gives a count of 0 and a null item, and getView hands back convertView unchanged.
     */
    int index;
    List<Book> books;
    List<Bab> abwab;
    List<Lesson> lessons;
    List<Favourite> favourites;
    List<Note> notes;

    List<Question> questions;
    List<Choice> lstChoises;
    List<Albumes> albumes;

    List<Book> checkedBooks;
    List<Bab> checkedAbwab;
    List<Lesson> checkedLessons;
    /**
     * Maps row position to checked state for codes 1 to 3. When the constructor is given a map,
     * this field holds that same object, so the caller sees every change and can pass it to a new
     * adaptor to keep selections. Unchecking stores false under the position.
     */
    HashMap<Integer, Boolean> checkedItems;
    private List<SearchHistoryBean> searchHistory;

    boolean showDelete = false;
    /**
     * Scratch value set by setCheckedItems just before a row for codes 1 to 3 is built, then
     * passed to that row's constructor; it only has meaning during one getView call.
     */
    boolean tempIsChecked = false;
    boolean showProgress = true;
    boolean showIcon = true;


    private IListOperationListener listener;

    private ArrayList<Lesson> shResults;
    private String searchWord;
    private String selBooks;
    private String type;

    private OnCheckedChanged chItemListener;

    /**
     * Row position drawn as selected in playlist mode (code 7). It starts at 0, so the first row
     * is marked until setSelectedLessonInPlaylist changes it.
     */
    private int selectedPlaylistitem = 0;


    /**
     * A null map is replaced by a fresh empty one, so checkedItems is never null afterwards.
     */
    public LstAdaptor(Context ctx, int i, HashMap<Integer, Boolean> checkedItems2) {
        lContext = ctx;
        index = i;

        checkedItems = new HashMap<>();
        if (checkedItems2 != null) checkedItems = checkedItems2;
    }

    /**
     * Each call resets the checked-books list to empty but leaves checkedItems alone, so positions
     * checked for an earlier list still show as checked if the new list has rows at them. The
     * showCheck argument is kept in showDelete and passed to every book row.
     */
    public void setBooks(List<Book> bks, boolean showCheck, boolean willProgress, boolean willIcon) {
        books = bks;
        checkedBooks = new ArrayList<>();
        this.showDelete = showCheck;
        this.showProgress = willProgress;
        this.showIcon = willIcon;
    }

    /**
     * Same reset as setBooks, here for checkedAbwab; type1 is passed to every bab row.
     */
    public void setAbwab(List<Bab> abwab2, boolean showCheck, boolean showProgress, String type1) {
        abwab = abwab2;

        checkedAbwab = new ArrayList<>();
        this.showDelete = showCheck;
        this.showProgress = showProgress;
        this.type = type1;

    }

    public void setLessons(List<Lesson> _lLessons, boolean showCheck, boolean willProgress) {
        lessons = _lLessons;
        checkedLessons = new ArrayList<>();
        showDelete = showCheck;
        this.showProgress = willProgress;
    }

    public void setQuestions(List<Question> _lQuestions) {
        questions = _lQuestions;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setChoises(List<Choice> lstChoises) {
        this.lstChoises = lstChoises;
    }

    public List<Choice> getChoises() {
        return lstChoises;
    }

    public void setAlbumes(List<Albumes> _lAlbumes) {
        albumes = _lAlbumes;
    }

    public void setSearchHistory(List<SearchHistoryBean> searchHistory) {
        this.searchHistory = searchHistory;
    }

    public void setFavourites(List<Favourite> favLst) {
        this.favourites = favLst;
    }

    public void setNotes(List<Note> noteLst) {
        this.notes = noteLst;
    }

    @Override
    public int getCount() {
        // The list for the current code must have been set, or size() throws NullPointerException.
        // Only code 12 checks for null, reporting 0 rows before setSearchResults runs. Codes 3 and
        // 7 share the lessons list.
        int count = 0;
        if (index == 1)
            count = books.size();
        else if (index == 2)
            count = abwab.size();
        else if (index == 3 || index == 7)
            count = lessons.size();
        else if (index == 4)
            count = favourites.size();
        else if (index == 5)
            count = notes.size();
        else if (index == 10)
            count = questions.size();
        else if (index == 11)
            count = lstChoises.size();
        else if (index == 12) {
            if (shResults != null)
                count = shResults.size();
        } else if (index == 20) {
            count = searchHistory.size();
        } else if (index == 6) {
            count = albumes.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Uses the same code-to-list mapping as getCount and getView. The position must be in
        // range, since List.get throws otherwise.
        return index == 1 ? books.get(i) :
                index == 2 ? abwab.get(i) :
                        index == 3 || index == 7 ? lessons.get(i) :
                                index == 4 ? favourites.get(i) :
                                        index == 5 ? notes.get(i) :
                                                index == 10 ? questions.get(i) :
                                                        index == 11 ? lstChoises.get(i) :
                                                                index == 12 ? shResults.get(i) : index == 20 ? searchHistory.get(i) : index == 6 ? albumes.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // Loads the stored checked state of this position into tempIsChecked before the row is
        // built; a position with no entry counts as unchecked.
        if (index == 1 || index == 2 || index == 3)
            setCheckedItems(i);

        // Codes 1 to 7 and 20 build a new row view on every call and ignore convertView; only
        // codes 10, 11 and 12 reuse it.
        if (index == 1) {
            BookLstItem item = new BookLstItem(lContext, books.get(i), showDelete, tempIsChecked, showProgress, showIcon);
            item.setCheckListener(new OnCheckedChanged() {
                @Override
                public void onChange(boolean b) {
                    // The outer listener is told about every check change of a book, both checking
                    // and unchecking, and receives the row position.
                    if (listener != null)
                        listener.onDeleteClicked(i);
                    // checkedBooks is null here when setBooksSelected was given null, so it is
                    // created on first use.
                    if (checkedBooks == null)
                        checkedBooks = new ArrayList<>();
                    if (b) {
                        checkedBooks.add(books.get(i));
                        checkedItems.put(i, true);
                    } else {
                        int selectionIndex = -1;
                        // Matches by book id rather than by object; when several entries share the
                        // id, the last one is removed, and a book not in the list removes nothing.
                        for (int j = 0; j < checkedBooks.size(); j++) {
                            if (checkedBooks.get(j).getBookId() == books.get(i).getBookId())
                                selectionIndex = j;
                        }
                        if (selectionIndex >= 0)
                            checkedBooks.remove(selectionIndex);
                        if (checkedItems.get(i) != null)
                            checkedItems.remove(i);
                        checkedItems.put(i, false);
                    }
                    if (chItemListener != null)
                        chItemListener.onChange(b);
                    // Redraws the list; each book row rebuilt afterwards re-reads its checked
                    // state from checkedItems through setCheckedItems.
                    notifyDataSetChanged();
                }
            });
            view = item;
        } else if (index == 2) {
            final BabLstItem item = new BabLstItem(lContext, abwab.get(i), showDelete, tempIsChecked, showProgress, type);
            item.setCheckListener(new OnCheckedChanged() {
                @Override
                public void onChange(boolean b) {

                    // Unlike the book row, bab and lesson rows tell no outside listener and do not
                    // redraw; only the checked list and checkedItems change.
                    if (b) {
                        checkedAbwab.add(abwab.get(i));
                        checkedItems.put(i, true);
                    } else {
                        // List.remove(Object) drops the first entry equal to this bab, so the
                        // match depends on how Bab defines equals. A bab not in the list leaves it
                        // as it is.
                        checkedAbwab.remove(abwab.get(i));
                        if (checkedItems.get(i) != null)
                            checkedItems.remove(i);
                        checkedItems.put(i, false);
                    }
                }
            });
            view = item;
        } else if (index == 3) {
            final LessonIstItem lstItem = new LessonIstItem(lContext, lessons.get(i), showDelete, tempIsChecked, showProgress);
            lstItem.setCheckListener(new OnCheckedChanged() {

                @Override
                public void onChange(boolean b) {
                    if (b) {
                        checkedLessons.add(lessons.get(i));
                        checkedItems.put(i, true);
                    } else {
                        checkedLessons.remove(lessons.get(i));
                        if (checkedItems.get(i) != null)
                            checkedItems.remove(i);
                        checkedItems.put(i, false);
                    }
                }
            });
            view = lstItem;
        } else if (index == 4) {
            final FavLstItem lstItem = new FavLstItem(lContext, favourites.get(i));
            lstItem.setFavListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    // Favourite, note and album rows all pass 0 to the outer listener, not this
                    // row's position or the value the row reported.
                    if (listener != null)
                        listener.onDeleteClicked(0);
                }
            });
            view = lstItem;
        } else if (index == 5) {
            final NoteLstItem lstItem = new NoteLstItem(lContext, notes.get(i));
            lstItem.setDeleteListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    if (listener != null)
                        listener.onDeleteClicked(0);
                }
            });
            view = lstItem;
        } else if (index == 6) {
            final AlbumItem lstItem = new AlbumItem(lContext, albumes.get(i));
            lstItem.setOperationListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    if (listener != null)
                        listener.onDeleteClicked(0);
                }
            });
            view = lstItem;
        } else if (index == 7) {
            // The row is built as selected when its position matches selectedPlaylistitem. On
            // delete, the outer listener gets this row's position, not the value the row passes.
            final PlaylistItem lstItem = new PlaylistItem(lContext, lessons.get(i), selectedPlaylistitem == i);
            lstItem.setOperationListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int item) {
                    if (listener != null)
                        listener.onDeleteClicked(i);
                }
            });
            view = lstItem;
        } else if (index == 10) {
            // For codes 10, 11 and 12, each row is stored as its own tag. A recycled view is
            // recast from that tag and refilled with drawData for the new position, instead of
            // building a new row.
            if (convertView == null) {
                QuestionLstItem item = new QuestionLstItem(lContext, questions.get(i));
                view = item;
                view.setTag(item);
            } else {
                QuestionLstItem item = (QuestionLstItem) convertView.getTag();
                item.drawData(lContext, questions.get(i));
                view = item;
            }
        } else if (index == 11) {
            if (convertView == null) {
                ChoiseItem item = new ChoiseItem(lContext, lstChoises.get(i));
                view = item;
                view.setTag(item);
            } else {
                ChoiseItem item = (ChoiseItem) convertView.getTag();
                item.drawData(lContext, lstChoises.get(i));
                view = item;
            }
        } else if (index == 12) {
            if (convertView == null) {
                SearchResultItem lstItem = new SearchResultItem(lContext, shResults.get(i), searchWord);
                view = lstItem;
                view.setTag(lstItem);
            } else {
                SearchResultItem lstItem = (SearchResultItem) convertView.getTag();
                lstItem.drawData(shResults.get(i), searchWord, lContext);
                view = lstItem;
            }
        } else if (index == 20) {
            // This row reports a history id rather than a position.
            final SearchHistoryItem lstItem = new SearchHistoryItem(lContext, searchHistory.get(i), new IListOperationListener() {
                @Override
                public void onDeleteClicked(int id) {
                    // The record is deleted once through a fresh bean carrying only that id, then
                    // again through every loaded entry with the same id. The entries stay in
                    // searchHistory, so the count does not drop until a new list is set.
                    SearchHistoryBean sh = new SearchHistoryBean();
                    sh.setH_id(id);
                    sh.deleteSearchHistory(lContext);
                    for (int j = 0; j < searchHistory.size(); j++) {
                        if (searchHistory.get(j).getH_id() == id) {
                            searchHistory.get(j).deleteSearchHistory(lContext);
                        }
                    }

                    // The outer listener then receives this row's position.
                    if (listener != null)
                        listener.onDeleteClicked(i);
                }
            });
            view = lstItem;

        }
        return view;
    }

    /**
     * searchWord is passed to each result row. The list is stored by reference, so
     * appendSearchResults adds into the caller's own list.
     */
    public void setSearchResults(ArrayList<Lesson> shResults, String searchWord) {
        this.shResults = shResults;
        this.searchWord = searchWord;
    }

    /**
     * Needs setSearchResults to have stored a non-null list first. The new lessons go to its end,
     * the earlier search word is kept, and the view is redrawn.
     */
    public void appendSearchResults(ArrayList<Lesson> shResults) {
        for (int i = 0; i < shResults.size(); i++) {
            this.shResults.add(shResults.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * These getters return the live lists and map, not copies, so later checks change what a
     * caller already holds. Each list is null until its setter has run.
     */
    public List<Book> getSelectedBooks() {
        return checkedBooks;
    }

    public HashMap<Integer, Boolean> getSelectedItems() {
        return checkedItems;
    }

    public List<Bab> getSelectedAbwab() {
        return checkedAbwab;
    }

    public List<Lesson> getSelectedLessons() {
        return checkedLessons;
    }

    /**
     * A stored false and a missing key both give an unchecked row.
     */
    public void setCheckedItems(int position) {
        if (checkedItems.get(position) != null)
            tempIsChecked = checkedItems.get(position);
        else {
            tempIsChecked = false;
        }
    }

    public void setListItemListener(IListOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the checked-books list with the caller's list. Unchecking matches books by id, so
     * entries here need only share an id with the shown books, not be the same objects.
     * checkedItems is not touched, so rows show as checked only if the map says so.
     */
    public void setBooksSelected(List<Book> books) {
        this.checkedBooks = books;
    }

    public void setSelectedLessonInPlaylist(int i) {
        selectedPlaylistitem = i;
    }

    public void setCheckItemListener(OnCheckedChanged checkItemListener) {
        chItemListener = checkItemListener;
    }
}

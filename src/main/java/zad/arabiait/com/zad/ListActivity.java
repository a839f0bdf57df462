/*
 * Shows one scrollable list screen whose content is chosen by the integer tag given to
 * newInstance: books, abwab (Bab records), lessons, questions, choices, search history,
 * favourites, notes, albums, or the lessons in one album. newInstance packs the arguments into a
 * Bundle, onCreateView copies them into fields, and onActivityCreated finds the views and calls
 * fillData, which dispatches on tag to build a LstAdaptor, set the title bar and install click
 * handlers. Drilling down goes through goToList to MainActivity with the next tag and id, so books
 * lead to abwab, abwab to nested abwab or lessons, and abwab filtered by category lead to
 * questions or choices. Opening a lesson first writes static fields of DataUtilities (lesson id
 * list, selected index, version, playback flags) that MainActivity.openLessonView then uses.
 * Delete modes are a two-tap toggle on the title, tracked by the delete counter, and most deletes
 * and dialog results rebuild the screen by calling fillData again.
 */
package zad.arabiait.com.zad;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zad.arabiait.com.zad.customui.BabLstItem;
import zad.arabiait.com.zad.customui.BookLstItem;
import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.customui.LessonIstItem;
import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.data.Bab;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.data.Choice;
import zad.arabiait.com.zad.data.Favourite;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.Note;
import zad.arabiait.com.zad.data.Question;
import zad.arabiait.com.zad.data.SearchHistoryBean;
import zad.arabiait.com.zad.data.SubjectTreeLesson;
import zad.arabiait.com.zad.dialog.AddAlbumDialog;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.dialog.NoteDialog;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;
import zad.arabiait.com.zad.utility.LstAdaptor;

public class ListActivity extends Fragment {

    /**
     * Replaced on every fillData call; the anonymous listeners read this field when they fire, so
     * they always use the adaptor that is current at that moment.
     */
    LstAdaptor adaptor;
    Note note;
    Lesson lesson;
    List<Lesson> lessons;
    NoteDialog noteDialog;
    /**
     * Search history rows for tag 20; the item click handler indexes this list by position, so it
     * is reloaded whenever a row is deleted to stay aligned with the adaptor.
     */
    List<SearchHistoryBean> list;
    SearchHistoryBean searchHistoryBean;
    ListView lst;
    TextView empty_choice_questions;
    Context lstContext;
    /**
     * Chooses the list mode in fillData, and is tested again inside workWithBab to tell the
     * book-level tag 2 from the nested tag 16.
     */
    int tag;
    /**
     * Toggle for the delete button in the title: 0 means normal browsing, nonzero means checkboxes
     * are shown and the next tap asks to delete. It is reset to 0 after every confirm, cancel or
     * empty selection.
     */
    int delete = 0;
    /**
     * Id whose meaning depends on tag: a book id for tag 2, a bab id for tags 3 and 16, a lesson
     * id for tag 11, an album id for tag 7, and a bab or lesson id for tags 17 and 18 depending on
     * category.
     */
    int extraData;
    CustomTitle customTitle;
    AddAlbumDialog albumDialog;
    AskDialog ask;
    /**
     * showProgress is both the flag handed to the adaptor and the mode switch: when true, the
     * book, bab and lesson screens get a delete button in the title; when false, they get a plain
     * title and a lesson tap adds to the playlist.
     */
    boolean showProgress = true , hideButton = false;
    /**
     * category comes from the OpenWithCategory argument; 17 and 18 filter abwab to those with
     * questions or choices, and -1 (what this class passes when drilling down) marks extraData as
     * a bab id.
     */
    int category,playlistID;
    String name;
    /**
     * Kept as fields so the item click handlers can index the rows on screen; goToList clears them
     * before handing over to the next screen.
     */
    List<Book> books = null;
    List<Bab> babs = null;

    View rootView;

    /**
     * Stores every argument under a fixed key. onCreateView must read back the same keys,
     * including the spelling "playlisID", because a missing key reads as 0, false or null.
     */
    public static ListActivity newInstance(int tag, int extras, int openWithCategory, boolean showProgress, boolean hideButton,int playlistID ,String title) {
        ListActivity fragment = new ListActivity();
        Bundle bundle = new Bundle();
        bundle.putInt("Tag", tag);
        bundle.putInt("Extras", extras);
        bundle.putInt("OpenWithCategory", openWithCategory);
        bundle.putInt("playlisID", playlistID);
        bundle.putBoolean("showProgress", showProgress);
        bundle.putBoolean("hideButton", hideButton);
        bundle.putString("Name", title);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout and copies the arguments; the views are looked up later, in
        // onActivityCreated, once the host activity is attached.
        rootView = inflater.inflate(R.layout.activity_list, container, false);

        // getArguments() is filled by newInstance, so the fragment has to be created through that
        // factory for these reads to work.
        name = getArguments().getString("Name");
        tag = getArguments().getInt("Tag");
        extraData = getArguments().getInt("Extras");
        category = getArguments().getInt("OpenWithCategory");
        showProgress = getArguments().getBoolean("showProgress");
        hideButton = getArguments().getBoolean("hideButton");
        playlistID = getArguments().getInt("playlisID");

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lst = (ListView) rootView.findViewById(R.id.content_lst_items);
        // The host activity serves as the context for all data loads and is cast to MainActivity
        // in the handlers, so this fragment runs only inside MainActivity.
        lstContext = getActivity();
        customTitle = (CustomTitle) rootView.findViewById(R.id.activitylist_cs_title);

        empty_choice_questions = (TextView) rootView.findViewById(R.id.empty_choice_questions);
        empty_choice_questions.setTypeface(AppFont.getFont(lstContext, AppFont.KufyanRegularFont));
        // fillData uses lst, customTitle and lstContext, so it has to run after these lookups.
        fillData();
    }


    /**
     * Dispatches on tag to build a fresh adaptor, title and click handlers. It is re-entered after
     * deletes and dialog results, so each branch reloads its rows from storage instead of patching
     * the old adaptor; an unknown tag leaves the list without an adaptor.
     */
    private void fillData() {
        // Fresh Lesson that the abwab and book delete handlers reuse as a query holder, setting
        // its bab or book id before loading lessons.
        lesson = new Lesson();
        if (tag == 1) {
            workWithBook();
        } else if (tag == 2) {
            workWithBab();
        } else if (tag == 3) {
            workWithLesson();
        } else if (tag == 16) {
            workWithBab();
        } else if (tag == 10) {
            // Tag 10 lists every question, with no title setup and no item click handler.
            adaptor = new LstAdaptor(lstContext, 10, null);
            Question question = new Question();
            adaptor.setQuestions(question.getAllQuestions(lstContext));
            lst.setAdapter(adaptor);
        } else if (tag == 17) {
            workWithQuestionsInBabOrLesson();
        } else if (tag == 11) {
            adaptor = new LstAdaptor(lstContext, 11, null);
            Choice choice = new Choice();
            // Tag 11 lists the choices of lesson extraData; the id is set as text, so 42 becomes
            // "42".
            choice.setLesson_id(extraData + "");
            adaptor.setChoises(choice.getAllChoice(lstContext));
            lst.setAdapter(adaptor);
        } else if (tag == 18) {
            workWithChoicesInBabOrLesson();
        } else if (tag == 20) {
            adaptor = new LstAdaptor(lstContext, 20, null);

            searchHistoryBean = new SearchHistoryBean();
            list = searchHistoryBean.getAllSearchHistory(lstContext);
            adaptor.setSearchHistory(list);
            adaptor.setListItemListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    // Reloads the history after a row is removed instead of calling fillData,
                    // keeping the list used by the click handler in step with the adaptor rows.
                    list = searchHistoryBean.getAllSearchHistory(lstContext);
                    adaptor.setSearchHistory(list);
                    lst.setAdapter(adaptor);

                }
            });
            handleTitleView(getResources().getString(R.string.search_history), CustomTitle.NormalState, null);
            // A tap reruns the stored search: its word, its books, and its four flags joined with
            // commas in the order withsharh, withmatin, withquestion, withchoice.
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    ((MainActivity) getActivity()).enterFragment(SearchView.getInstance(list.get(pos).getSh_word(), list.get(pos).getBooks(), list.get(pos).getWithsharh() + "," + list.get(pos).getWithmatin() + "," + list.get(pos).getWithquestion() + "," + list.get(pos).getWithchoice()), true);
                }
            });
            lst.setAdapter(adaptor);
        } else if (tag == 4) {
            adaptor = new LstAdaptor(lstContext, 4, null);
            handleTitleView(getResources().getString(R.string.favourites), CustomTitle.NormalState, null);
            final Favourite favourite = new Favourite();
            adaptor.setFavourites(favourite.getAllFav(lstContext));
            adaptor.setListItemListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    fillData();
                }
            });
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes the id array from getFavouriteLessons, so that array and
                    // getAllFav must list the favourites in the same order.
                    String[] favs = favourite.getFavouriteLessons(lstContext);

                    Lesson lesson = new Lesson();
                    lesson = lesson.loadME(lstContext, Integer.parseInt(favs[i]));
                    // A stored version of 0 is treated as 1 before it becomes the shared version;
                    // for example "0" gives 1 and "3" stays 3.
                    int version = Integer.parseInt(lesson.getVersion());
                    if (version == 0) {
                        version = 1;
                    }
                    DataUtilities.Version = version;
                    DataUtilities.SharedLessonsData = lesson.getAllLessonsEmpty(lstContext, version);
                    // Finds the tapped lesson in the shared id list for that version; if no id
                    // matches, SelectedLessonIndex keeps whatever value it had before.
                    for (int j = 0; j < DataUtilities.SharedLessonsData.length; j++) {
                        if (Integer.parseInt(DataUtilities.SharedLessonsData[j]) == Integer.parseInt(favs[i])) {
                            DataUtilities.SelectedLessonIndex = j;
                            break;
                        }
                    }
                    ((MainActivity) lstContext).openLessonView("", false);

                }
            });
            lst.setAdapter(adaptor);
        } else if (tag == 5) {
            adaptor = new LstAdaptor(lstContext, 5, null);
            handleTitleView(getResources().getString(R.string.notes), CustomTitle.NormalState, null);
            // Kept as a field because notesClicked overwrites it with the tapped note.
            note = new Note();

            adaptor.setNotes(note.getAllNotes(lstContext));
            adaptor.setListItemListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    fillData();
                }
            });
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    notesClicked(adapterView, i);
                }
            });
            lst.setAdapter(adaptor);


        } else if (tag == 6) {

            // The same Albumes instance is passed to the title so the add-playlist dialog can use
            // it; fillData runs again when that dialog reports back.
            final Albumes album = new Albumes();
            handleTitleView(getResources().getString(R.string.playlist), CustomTitle.ADDPlaylistState, album);
            adaptor = new LstAdaptor(lstContext, 6, null);
            adaptor.setAlbumes(album.getAllAlbums(lstContext));
            adaptor.setListItemListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    fillData();
                }
            });

            lst.setAdapter(adaptor);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Albums are reloaded on each tap and indexed by position, so getAllAlbums has
                    // to return the same order as when the adaptor was filled. The title is the
                    // menu label, a space and the album name.
                    PlayListView playListView = PlayListView.getInstance(album.getAllAlbums(lstContext).get(i).getId(), getResources().getString(R.string.menu)+" "+album.getAllAlbums(lstContext).get(i).getName(), 7);
                    ((MainActivity) getActivity()).enterFragment(playListView, false);
                }
            });

        } else if (tag == 7) {
            adaptor = new LstAdaptor(lstContext, 7, null);


            final Albumes album = new Albumes();
            // Tag 7 shows the lessons of the album whose id is extraData.
            album.setId(extraData);
            adaptor.setLessons(album.getLessonsInAlbum(lstContext), false, showProgress);
            lst.setAdapter(adaptor);
            handleTitleView(name, CustomTitle.NormalState, null);
            adaptor.setListItemListener(new IListOperationListener() {
                @Override
                public void onDeleteClicked(int i) {
                    // Removes the lesson at row i from this album only, using the adaptor's item
                    // to get its id, then rebuilds the list.
                    album.deleteLessonFromAlbum(lstContext, ((Lesson) adaptor.getItem(i)).getId());
                    fillData();
                }
            });

            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The shared id list uses the current DataUtilities.Version rather than the
                    // lesson's own version; indexOf compares strings, so an id absent from that
                    // list gives -1.
                    DataUtilities.SharedLessonsData = new Lesson().getAllLessonsEmpty(lstContext, DataUtilities.Version);
                    DataUtilities.SelectedLessonIndex = Arrays.asList(DataUtilities.SharedLessonsData).indexOf(((Lesson) adaptor.getItem(i)).getId() + "");
                    ((MainActivity) lstContext).openLessonView("", false);
                }
            });


        }


    }

    /**
     * For category -1, extraData is a bab id and the choices come from its comma-separated id
     * string; otherwise extraData is a lesson id and the choices come from the lesson. Both paths
     * open ChoiceDetailsView with the tapped choice id under "CHID".
     */
    private void workWithChoicesInBabOrLesson() {

        handleTitleView(getResources().getString(R.string.choises), CustomTitle.NormalState, null);
        if (category == -1) {
            Bab bab = new Bab();
            bab = bab.loadME(lstContext, extraData);
            // When the bab has no choice ids, no adaptor is set and the list stays empty.
            if (bab.getChoicesIds() != null) {
                String[] chIDS = bab.getChoicesIds().split(",");
                final ArrayList<Choice> choices = new ArrayList<>();
                for (int i = 0; i < chIDS.length; i++) {
                    Choice choice = new Choice();
                    // Empty pieces are skipped; for example "4,,9," splits into "4", "" and "9"
                    // and yields ids 4 and 9.
                    if (!chIDS[i].equalsIgnoreCase("")) {


                        choice.setId(Integer.parseInt(chIDS[i]));
                        choice = choice.loadME(lstContext);
                        choices.add(choice);
                    }
                }
                adaptor = new LstAdaptor(lstContext, 11, null);
                adaptor.setChoises(choices);

                // The rows here are the loaded choices in the order of the id string, so position
                // i maps directly into choices.
                lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(lstContext, ChoiceDetailsView.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("CHID", choices.get(i).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                lst.setAdapter(adaptor);

            }
        } else {
            Lesson lesson = new Lesson();

            lesson = lesson.loadME(lstContext, extraData);

            adaptor = new LstAdaptor(lstContext, 11, null);
            final List<Choice> choices = lesson.getChoices(lstContext);
            adaptor.setChoises(choices);

            // An empty lesson shows the empty-choices message above the list.
            if (choices.size() == 0) {
                empty_choice_questions.setVisibility(View.VISIBLE);
                empty_choice_questions.setText(getResources().getString(R.string.empty_choices));
            }

            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(lstContext, ChoiceDetailsView.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CHID", choices.get(i).getId());
                    // Only the lesson path forwards hideButton to the detail screen.
                    bundle.putBoolean("hideButton", hideButton);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            lst.setAdapter(adaptor);
        }
    }

    /**
     * Same structure as the choices method: bab question ids from a comma-separated string for
     * category -1, otherwise the lesson's questions, and a tap opens ParagraphView.
     */
    private void workWithQuestionsInBabOrLesson() {
        handleTitleView(getResources().getString(R.string.questions), CustomTitle.NormalState, null);
        if (category == -1) {
            Bab bab = new Bab();
            bab = bab.loadME(lstContext, extraData);
            // When the bab has no question ids, no adaptor is set and the list stays empty.
            if (bab.getQuestionsIds() != null) {
                String[] qIDS = bab.getQuestionsIds().split(",");
                final ArrayList<Question> questions = new ArrayList<>();
                for (int i = 0; i < qIDS.length; i++) {
                    Question question = new Question();
                    // Empty pieces between commas are skipped, as for choice ids.
                    if (!qIDS[i].equalsIgnoreCase("")) {
                        question.setQ_id(Integer.parseInt(qIDS[i]));
                        question = question.loadME(lstContext);
                        questions.add(question);
                    }
                }
                adaptor = new LstAdaptor(lstContext, 10, null);
                adaptor.setQuestions(questions);

                lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(lstContext, ParagraphView.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("QuestionID", questions.get(i).getQ_id());
                        // Paragraph and lesson ids are stored as strings on Question and parsed on
                        // each tap; a non-numeric value throws NumberFormatException.
                        bundle.putInt("PHID", Integer.parseInt(questions.get(i).getFK_ParagraphId()));
                        bundle.putInt("LessonID", Integer.parseInt(questions.get(i).getFK_LessonId()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                lst.setAdapter(adaptor);
            }
        } else {
            Lesson lesson = new Lesson();

            lesson = lesson.loadME(lstContext, extraData);

            adaptor = new LstAdaptor(lstContext, 10, null);
            final List<Question> questions = lesson.getQuestions(lstContext);
            adaptor.setQuestions(questions);

            // An empty lesson shows the empty-questions message.
            if (questions.size() == 0) {
                empty_choice_questions.setVisibility(View.VISIBLE);
                empty_choice_questions.setText(getResources().getString(R.string.empty_questions));
            }
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Intent intent = new Intent(lstContext, ParagraphView.class);
                    Bundle bundle = new Bundle();
                    // In the lesson path the lesson id sent is extraData itself rather than the
                    // question's FK_LessonId.
                    bundle.putInt("LessonID", extraData);
                    bundle.putInt("PHID", Integer.parseInt(questions.get(i).getFK_ParagraphId()));
                    bundle.putInt("QuestionID", questions.get(i).getQ_id());
                    bundle.putBoolean("hideButton", hideButton);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            lst.setAdapter(adaptor);
        }
    }

    /**
     * Lists the lessons of bab extraData. In browse mode the title carries a delete toggle and a
     * tap opens the lesson player; in pick mode a tap adds the lesson to album playlistID.
     */
    private void workWithLesson() {
        adaptor = new LstAdaptor(lstContext, 3, null);

        final Lesson lesson = new Lesson();
        lesson.setBabID(extraData);
        // The lessons field keeps this list for the browse-mode click handler, which indexes it by
        // position.
        lessons = lesson.getLessonInBab(lstContext);
        adaptor.setLessons(lessons, false, showProgress);

        // showProgress picks the mode. When true, the list is browsed with a delete button in the
        // title. When false, a tap adds the lesson to the playlist playlistID.
        if (showProgress) {
            // The title is the bab's name, loaded again by id.
            customTitle.initView(new Bab().loadME(lstContext, extraData).getName(), CustomTitle.DeleteState, new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operation) {

                    if (operation == CustomTitle.DeleteState) {

                        // First tap: reload the lessons with checkboxes and make a row tap toggle
                        // its checkbox instead of opening the lesson.
                        if (delete == 0) {

                            adaptor.setLessons(lesson.getLessonInBab(lstContext), true, showProgress);
                            adaptor.notifyDataSetChanged();
                            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The row view is cast to LessonIstItem, so the adaptor has to
                                    // produce that view type in checkbox mode.
                                    LessonIstItem lessonIstItem = ((LessonIstItem) view);

                                    if (lessonIstItem.getCheckBox().isChecked()) {
                                        lessonIstItem.getCheckBox().setChecked(false);
                                    } else {
                                        lessonIstItem.getCheckBox().setChecked(true);
                                    }

                                }
                            });
                            delete++;
                        } else {

                            // Second tap: with a selection, ask before deleting; with none, leave
                            // delete mode by resetting the toggle and rebuilding the list.
                            if (adaptor.getSelectedLessons().size() > 0) {
                                ask = new AskDialog(lstContext, getResources().getString(R.string.deleteLessons), getResources().getString(R.string.wantToDeleteLessons));
                                ask.setListener(new OnSelectOperationListener() {
                                    @Override
                                    public void selectedOperation(int operation) {

                                        // Operation 1 is the confirm answer from AskDialog. Either
                                        // answer rebuilds the list and resets the toggle; any other
                                        // answer also closes the dialog.
                                        if (operation == 1) {
                                            Bab bab = new Bab();
                                            bab = bab.loadME(lstContext, extraData);
                                            List<Lesson> lessons = adaptor.getSelectedLessons();
                                            for (int i = 0; i < lessons.size(); i++) {
                                                // Reuses the outer lesson object as the deletion
                                                // handle, setting its id for each selected row and
                                                // passing the bab's parent id to deleteLesson.
                                                lesson.setId(lessons.get(i).getId());
                                                lesson.deleteLesson(lstContext, true, bab.getParentId());
                                            }

                                            Log.d("Lessons selected : ", "");
                                            // fillData swaps the checkbox adaptor and toggle
                                            // handler for fresh browse ones, and delete is cleared
                                            // so the next title tap enters checkbox mode again.
                                            fillData();
                                            delete = 0;

                                        } else {
                                            fillData();
                                            delete = 0;
                                            ask.dismiss();
                                        }
                                    }
                                });

                                ask.show();
                            } else {
                                delete = 0;
                                fillData();
                            }

                        }

                    } else if (operation == CustomTitle.NormalState) {
                        // The NormalState operation from the title acts as back navigation.
                        onBackPressed();
                    } else if (operation == CustomTitle.ShowMenu) {
                        ((MainActivity) getActivity()).openDrawer();
                    }
                }
            });

            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {


                    // Before opening, the shared id list for the current version and the index of
                    // the tapped id are stored; openLessonView gets true only when
                    // DataUtilities.BookSelected is above 0.
                    Lesson lesson = new Lesson();
                    lesson = lesson.loadME(lstContext, lessons.get(pos).getId());
                    DataUtilities.SharedLessonsData = lesson.getAllLessonsEmpty(lstContext, DataUtilities.Version);
                    DataUtilities.SelectedLessonIndex = Arrays.asList(DataUtilities.SharedLessonsData).indexOf(lessons.get(pos).getId() + "");

                    // Only the first row sets up playback of this bab's own marker: its start time
                    // comes from the subject-tree node for extraData, with tag type 12 and the
                    // lesson's id. Any other row sets CanPlaySpecificTag to false and the type and
                    // lesson id to -1.
                    if (pos == 0) {
                        SubjectTreeLesson subjectTreeLesson = new SubjectTreeLesson();
                        DataUtilities.TimeOfSpecificTag = Integer.parseInt(subjectTreeLesson.getNode(lstContext, extraData).getMarkerTime());
                        DataUtilities.SpecificTag = extraData + "";
                        DataUtilities.CanPlaySpecificTag = true;
                        DataUtilities.PlayTagType = 12;
                        DataUtilities.PlayLessonID = lessons.get(pos).getId();
                    } else {
                        DataUtilities.CanPlaySpecificTag = false;
                        DataUtilities.PlayTagType = -1;
                        DataUtilities.PlayLessonID = -1;
                    }
                    ((MainActivity) lstContext).openLessonView("", DataUtilities.BookSelected > 0 ? true : false);

                }
            });

        } else {
            // Pick mode: the title has no delete button and each tap adds a lesson to the
            // playlist.
            handleTitleView(new Bab().loadME(lstContext, extraData).getName(), CustomTitle.NormalState, null);
            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                    // The tapped lesson is found by reloading the bab's lessons rather than from
                    // the lessons field, and its id is set on the shared holder.
                    lesson.setId(lesson.getLessonInBab(lstContext).get(pos).getId());
                    handleTitleView(new Bab().loadME(lstContext, extraData).getName(), CustomTitle.NormalState, null);
                    lesson.setId(lesson.getLessonInBab(lstContext).get(pos).getId());
                    // addToPlaylist returning 1 means the lesson was added; any other value shows
                    // the already-exists message.
                    if (lesson.addToPlaylist(playlistID, lstContext) == 1) {
                        // The message is lesson_added, a space and the album's name, shown centred
                        // on screen.
                        Toast toast = Toast.makeText(lstContext, getString(R.string.lesson_added)+" "+new Albumes().loadME(lstContext, playlistID).getName(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(lstContext, getResources().getString(R.string.lesson_already_exist), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
        }

        // Set after both branches so either mode uses the adaptor built above.
        lst.setAdapter(adaptor);
    }

    /**
     * Lists child abwab under extraData, optionally filtered by category, with the same two-tap
     * delete toggle as lessons in browse mode. A tap routes by category and by whether the bab has
     * children.
     */
    private void workWithBab() {
        adaptor = new LstAdaptor(lstContext, 2, null);
        Bab bab = new Bab();
        bab.setParentId(extraData);

        // Category 18 or 17 keeps only abwab whose HasChoices or HasQuestions value is "1" and
        // marks the rows "choices" or "questions"; any other category takes all children.
        if (category == 18) {

            babs = bab.getAllAbwabHasSpecificValue(lstContext, false, "HasChoices", "1");
            adaptor.setAbwab(babs, false, showProgress, "choices");
        } else if (category == 17) {
            babs = bab.getAllAbwabHasSpecificValue(lstContext, false, "HasQuestions", "1");
            adaptor.setAbwab(babs, false, showProgress, "questions");
        } else {

            babs = bab.getAll(lstContext, true);
            adaptor.setAbwab(babs, false, showProgress, null);
        }
        // For tag 16 the list is reloaded as all children of bab extraData, replacing any category
        // filter applied above.
        if (tag == 16) {

            bab.setParentId(extraData);
            babs = bab.getAll(lstContext, true);
            adaptor.setAbwab(babs, false, showProgress, null);
        }

        // The title is the parent bab's name for tag 16 and the book title for the book-level tag.
        if (showProgress) {
            String title;
            if (tag == 16) {

                title = bab.loadME(lstContext, extraData).getName();
            } else {
                title = new Book().loadME(lstContext, extraData).getBookTitle();
            }
            customTitle.initView(title, CustomTitle.DeleteState, new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operation) {
                    if (operation == CustomTitle.DeleteState) {
                        if (delete == 0) {

                            // First tap: show the same abwab with checkboxes and make a row tap
                            // toggle its checkbox.
                            adaptor.setAbwab(babs, true, showProgress, null);
                            adaptor.notifyDataSetChanged();
                            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The row view is cast to BabLstItem, so the adaptor has to
                                    // produce that type in checkbox mode.
                                    BabLstItem babLstItem = ((BabLstItem) view);

                                    if (babLstItem.getCheckBox().isChecked()) {
                                        babLstItem.getCheckBox().setChecked(false);
                                    } else {
                                        babLstItem.getCheckBox().setChecked(true);
                                    }
                                }
                            });
                            delete++;
                        } else {
                            if (adaptor.getSelectedAbwab().size() > 0) {
                                ask = new AskDialog(lstContext, getResources().getString(R.string.deleteLessons), getResources().getString(R.string.wantToDeleteLessons));
                                ask.setListener(new OnSelectOperationListener() {
                                    @Override
                                    public void selectedOperation(int operation) {
                                        if (operation == 1) {
                                            // For each selected bab, its lessons are loaded
                                            // through the shared lesson holder and each is
                                            // deleted, passing the bab's parent id.
                                            List<Bab> abwab = adaptor.getSelectedAbwab();
                                            for (int i = 0; i < abwab.size(); i++) {
                                                lesson.setBabID(abwab.get(i).getId());
                                                List<Lesson> lessons = lesson.getLessonInBab(lstContext);
                                                for (int j = 0; j < lessons.size(); j++) {
                                                    lessons.get(j).deleteLesson(lstContext, true, abwab.get(i).getParentId());
                                                }
                                            }
                                            Log.d("Abwab selected : ", "");
                                            fillData();
                                            delete = 0;
                                        } else {
                                            ask.dismiss();
                                            fillData();
                                            delete = 0;
                                        }
                                    }
                                });
                                ask.show();
                            } else {
                                delete = 0;
                                fillData();
                            }


                        }
                    } else if (operation == CustomTitle.NormalState) {
                        onBackPressed();
                    } else if (operation == CustomTitle.ShowMenu) {
                        ((MainActivity) getActivity()).openDrawer();
                    }
                }
            });
        } else {
            // Outside delete mode the title is the book title when extraData loads a book, and the
            // Name argument otherwise.
            Book book = new Book();
            book = book.loadME(lstContext, extraData);
            if (book != null) {
                handleTitleView(new Book().loadME(lstContext, extraData).getBookTitle(), CustomTitle.NormalState, null);
            } else {
                handleTitleView(name, CustomTitle.NormalState, null);

            }
        }
        // Categories 18 and 17 open the choice or question list of the tapped bab. Otherwise a bab
        // whose subchild is "0" opens its lessons (tag 3) and any other opens its children (tag
        // 16), titled with its name. Every route passes category -1, so the next screen treats
        // extraData as a bab id.
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (category == 18) {
                    goToList(18, babs.get(i).getId(), -1, showProgress, hideButton, playlistID,"");

                } else if (category == 17) {
                    goToList(17, babs.get(i).getId(), -1, showProgress, hideButton, playlistID,"");

                } else if (babs.get(i).getSubchild().equalsIgnoreCase("0")) {
                    goToList(3, babs.get(i).getId(), -1, showProgress, hideButton, playlistID, "");
                } else {
                    goToList(16, babs.get(i).getId(), -1, showProgress, hideButton, playlistID, babs.get(i).getName());
                }
            }
        });
        lst.setAdapter(adaptor);
    }


    /**
     * Lists the books and leads a tap to their abwab. Browse mode passes true to getAll and adds
     * the delete toggle; pick mode passes false and shows a plain title.
     */
    private void workWithBook() {
        adaptor = new LstAdaptor(lstContext, 1, null);

        final Book book = new Book("");
        if (showProgress) {
            books = book.getAll(lstContext, true);
            adaptor.setBooks(books, false, showProgress, true);
        } else {
            books = book.getAll(lstContext, false);
            adaptor.setBooks(books, false, showProgress, true);
        }
        if (showProgress) {
            customTitle.initView(getResources().getString(R.string.books), CustomTitle.DeleteState, new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operation) {
                    if (operation == CustomTitle.DeleteState) {
                        if (delete == 0) {

                            // Checkbox mode always reloads with getAll(false) and fixes
                            // showProgress to true, whatever the browse list used.
                            adaptor.setBooks(book.getAll(lstContext, false), true, true, true);
                            adaptor.notifyDataSetChanged();
                            lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The row view is cast to BookLstItem, so the adaptor has to
                                    // produce that type in checkbox mode.
                                    BookLstItem bookLstItem = ((BookLstItem) view);

                                    if (bookLstItem.getCheckBox().isChecked()) {
                                        bookLstItem.getCheckBox().setChecked(false);
                                    } else {
                                        bookLstItem.getCheckBox().setChecked(true);
                                    }

                                }
                            });
                            delete++;
                        } else {

                            // With no selection the second tap just resets the toggle and rebuilds
                            // the list.
                            if (adaptor.getSelectedBooks().size() > 0) {
                                ask = new AskDialog(lstContext, getResources().getString(R.string.deleteLessons), getResources().getString(R.string.wantToDeleteLessons));
                                ask.setListener(new OnSelectOperationListener() {
                                    @Override
                                    public void selectedOperation(int operation) {

                                        if (operation == 1) {
                                            List<Book> books = adaptor.getSelectedBooks();
                                            for (int i = 0; i < books.size(); i++) {
                                                // For each selected book, its lessons are loaded
                                                // through the shared lesson holder and deleted one
                                                // by one, passing the book id.
                                                lesson.setBookId(books.get(i).getBookId());
                                                List<Lesson> lessons = lesson.getLessonInBook(lstContext);
                                                for (int j = 0; j < lessons.size(); j++) {
                                                    lessons.get(j).deleteLesson(lstContext, true, books.get(i).getBookId());
                                                }
                                            }
                                            fillData();
                                            delete = 0;

                                        } else {

                                            ask.dismiss();
                                            fillData();
                                            Log.d("Books selected : ", "");
                                            delete = 0;

                                        }
                                    }
                                });
                                ask.show();
                            } else {
                                delete = 0;
                                fillData();
                            }

                        }

                    } else if (operation == CustomTitle.NormalState) {
                        onBackPressed();
                    } else if (operation == CustomTitle.ShowMenu) {
                        ((MainActivity) getActivity()).openDrawer();
                    }
                }
            });
        } else {
            handleTitleView(getResources().getString(R.string.books), CustomTitle.NormalState, null);
        }

        // A tap stores the book's id in BookSelected only for positions above 1, so position 2
        // stores that book's id while positions 0 and 1 store 0. Either way the next screen is tag
        // 2, the abwab of that book.
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 1) {
                    DataUtilities.BookSelected = books.get(i).getBookId();
                } else {
                    DataUtilities.BookSelected = 0;
                }
                goToList(2, books.get(i).getBookId(), -1, showProgress, hideButton, playlistID,"");


            }
        });

        lst.setAdapter(adaptor);
    }

    /**
     * Opens the tapped note's lesson with "popupNote", using the same version fix-up and index
     * search as a favourite tap.
     */
    private void notesClicked(AdapterView<?> adapterView, int i) {

        note = new Note();
        // The adaptor's item at position i has to be a Note for this cast to succeed.
        note = (Note) adapterView.getItemAtPosition(i);

        Lesson lesson = new Lesson();
        lesson = lesson.loadME(lstContext, note.getLessonid());
        // A version of 0 becomes 1, as for favourites.
        int version = Integer.parseInt(lesson.getVersion());
        if (version == 0) {
            version = 1;
        }
        DataUtilities.Version = version;
        DataUtilities.SharedLessonsData = lesson.getAllLessonsEmpty(lstContext, version);
        // If the note's lesson id is not in the shared list, SelectedLessonIndex keeps its earlier
        // value.
        for (int j = 0; j < DataUtilities.SharedLessonsData.length; j++) {
            if (Integer.parseInt(DataUtilities.SharedLessonsData[j]) == note.getLessonid()) {
                DataUtilities.SelectedLessonIndex = j;
                break;
            }
        }
        ((MainActivity) lstContext).openLessonView("popupNote", false);
    }


    /**
     * Not an override; the title listeners call it to ask MainActivity to go back.
     */
    public void onBackPressed() {
        ((MainActivity) getActivity()).goBack();
    }


    /**
     * Clears this screen's adaptor and row lists and asks the runtime for a garbage collection
     * before MainActivity shows the next list with the given arguments.
     */
    private void goToList(int tag, int extras, int openWithCategory, boolean showProgress, boolean hideButton,int playlistID ,String title) {

        adaptor = null;
        lessons = null;
        books = null;
        babs = null;
        System.gc();

        ((MainActivity) getActivity()).goToList(tag, extras, openWithCategory, showProgress, hideButton, playlistID , title);
    }

    /**
     * Sets a title without delete mode: NormalState goes back, ShowMenu opens the drawer, and
     * ADDPlaylistState opens the add-album dialog for album. Callers pass a null album for every
     * state except the playlist screen.
     */
    public void handleTitleView(String title, int state, final Albumes album) {
        customTitle.initView(title, state, new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int operation) {

                if (operation == CustomTitle.NormalState) {
                    onBackPressed();
                } else if (operation == CustomTitle.ShowMenu) {
                    ((MainActivity) getActivity()).openDrawer();
                } else if (operation == CustomTitle.ADDPlaylistState) {

                    albumDialog = new AddAlbumDialog(lstContext, album);
                    albumDialog.setOperationListener(new OnSelectOperationListener() {
                        @Override
                        public void selectedOperation(int operation) {
                            // Any result from the dialog rebuilds the list so a new album appears.
                            fillData();
                        }
                    });
                    albumDialog.show();
                }
            }
        });
    }
}

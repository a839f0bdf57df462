/*
 * Displays a swipeable sequence of lessons with the actions around the lesson on screen: notes,
 * favourites, printing, sharing, error reports, playback and seek navigation. The lesson id list
 * and the current selection live in static DataUtilities fields shared with the rest of the app.
 * Pager pages run in reverse order of that list, so each action maps page position p to list index
 * length - p - 1 and parses that entry as a lesson id. onActivityCreated fills the shared list if
 * needed and starts FillPager, which builds the adapter in the background, attaches it, and
 * installs a page listener that refreshes the title, path, favourite icon and player for the page
 * on screen. Several paths cast the context to MainActivity, so the host activity must be one.
 */
package zad.arabiait.com.zad;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import zad.arabiait.com.zad.customui.SeekNavigationBar;
import zad.arabiait.com.zad.customui.SoundPlayerView;
import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.data.Favourite;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.Note;
import zad.arabiait.com.zad.data.ReportError;
import zad.arabiait.com.zad.dialog.AddFavDialog;
import zad.arabiait.com.zad.dialog.GeneralPopup;
import zad.arabiait.com.zad.dialog.NoteDialog;
import zad.arabiait.com.zad.dialog.ShowSettingsDialog;
import zad.arabiait.com.zad.interfaces.OnFavNameAdded;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;
import zad.arabiait.com.zad.utility.FragmntAdapter;
import zad.arabiait.com.zad.utility.PrinterManager;
import zad.arabiait.com.zad.utility.ShareUtility;
import zad.arabiait.com.zad.ws.interfaces.OnTaskCompleted;
import zad.arabiait.com.zad.ws.postclasses.MainDataWS;

/**
 * Implements OnClickListener itself, so one onClick serves the option rows, toolbar buttons and
 * path text by comparing the tapped view with the bound fields.
 */
public class LessonView extends Fragment implements View.OnClickListener {
    @BindView(R.id.actlessonview_txt_questions)
    TextView txtQuestions;

    @BindView(R.id.actlessonview_txt_choises)
    TextView txtChoises;
    @BindView(R.id.actlessonview_txt_title)
    TextView txtTitle;
    @BindView(R.id.actlessonview_txt_share)
    TextView txtShare;
    @BindView(R.id.actlessonview_txt_addnote)
    TextView txtAddNote;
    @BindView(R.id.actlessonview_txt_report)
    TextView txtReport;
    @BindView(R.id.actlessonview_txt_path)
    TextView txtPath;
    @BindView(R.id.actlessonview_btn_back)
    ImageButton btnBack;
    @BindView(R.id.actlessonview_btn_favourite)
    ImageButton btnFavourite;
    @BindView(R.id.actlessonview_lnr_options)
    LinearLayout lnrOptions;
    @BindView(R.id.actlessonview_btn_fontsetting)
    ImageButton btnSetting;
    @BindView(R.id.actlessonview_btn_operattions)
    ImageButton btnMenu;

    /**
     * True while the options panel and dim overlay are showing; toggleOptions flips it, and page
     * scrolls force it back to false.
     */
    boolean optionsShown = false;

    @BindView(R.id.actlessonview_lnr_choises)
    LinearLayout lnrChoises;
    @BindView(R.id.actlessonview_lnr_questions)
    LinearLayout lnrQuestions;
    @BindView(R.id.actlessonview_lnr_share)
    LinearLayout lnrShare;
    @BindView(R.id.actlessonview_lnr_addnote)
    LinearLayout lnrAddNote;
    @BindView(R.id.actlessonview_lnr_report)
    LinearLayout lnrReport;
    @BindView(R.id.actlessonview_txt_print)
    TextView txtPrint;
    @BindView(R.id.actlessonview_lnr_print)
    LinearLayout lnrPrint;

    @BindView(R.id.container)
    ViewPager mViewPager;
    /**
     * Found by id in initViews rather than bound; a touch on it while it is visible closes the
     * options panel.
     */
    View dimView;
    @BindView(R.id.actlessonview_ch_playornavigate)
    CheckBox chPlayOrNavigate;
    @BindView(R.id.actlessonview_lnr_dynamic)
    LinearLayout lnrDynamic;
    Context lessonContext;
    View rootView;
    Toast toast;
    NoteDialog noteDialog;
    Note note;
    AppSettings settings;
    String popNotes;
    /**
     * Non-null only while the seek bar is the view in lnrDynamic; addPlayLayout nulls it so the
     * page listener stops updating its progress.
     */
    SeekNavigationBar seekNavigationBar;
    /**
     * Created on the first switch to playback and kept across later switches; it stays null until
     * then, so every use checks it first.
     */
    SoundPlayerView playerView;
    FragmntAdapter adapter;
    /**
     * Set in onCreateView when a root view kept from an earlier creation is reused.
     */
    private boolean isResumed = false;
    /**
     * Set when the settings dialog asks for a reload; the next page scroll callback reads it to
     * skip the player reset and then clears it.
     */
    private boolean settingChanged = false;
    /**
     * Read from the FromBook argument and cleared by the first page scroll callback, which shows
     * the book path that one time.
     */
    private boolean openFromBook = false;

    /**
     * Favourite for the lesson on screen, replaced on each page scroll and each favourite tap; the
     * naming dialog callback acts on whichever instance is current when it fires.
     */
    Favourite favourite;

    /**
     * Stores the popup value and the from-book flag as arguments, which onCreateView reads back.
     * Passing the string popupNote makes onActivityCreated open the note dialog for the selected
     * lesson.
     */
    public static LessonView getInstance(Context context, String popupNote, boolean isOpenedFromBook) {
        LessonView fragment = new LessonView();
        Bundle bundle = new Bundle();
        bundle.putString("popupNote", popupNote);
        bundle.putBoolean("FromBook", isOpenedFromBook);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With setRetainInstance(true) the fragment object keeps its rootView field across view
        // re-creation, so a non-null value means an earlier view is being reused.
        if (rootView != null) {
            isResumed = true;
        } else {
            isResumed = false;
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_lesson_view, container, false);
        }
        // Binding runs on every call, including reuse, so the annotated fields point into the
        // rootView being returned.
        ButterKnife.bind(this, rootView);
        popNotes = getArguments().getString("popupNote");
        openFromBook = getArguments().getBoolean("FromBook", false);
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        lessonContext = getActivity();
        // Settings are keyed by the app name string; the page listener saves LastSavedPage through
        // this instance.
        settings = AppSettings.getSettingInstance(lessonContext, getString(R.string.app_name));
        this.setRetainInstance(true);

        // Rebuilds the shared lesson id list when clearData or a fresh start left it null, so the
        // pager, the seek bar and the index arithmetic below have an array to work with.
        if (DataUtilities.SharedLessonsData == null) {
            Lesson lesson = new Lesson();
            DataUtilities.SharedLessonsData = lesson.getAllLessonsEmpty(lessonContext, DataUtilities.Version);
        }

        if (isResumed) {
            adapter = null;
            // indicates the app is resumed because "rootView" is not null!

        }


        // FillPager attaches the adapter later on the main thread, so initViews and the note popup
        // below run before the pager has pages.
        new FillPager().execute();
        initViews();

        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.actlessonview_btn_options);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleOptions();
            }
        });

        // Type 2 reads the lesson from SelectedLessonIndex rather than the pager position, which
        // FillPager has not set yet at this point.
        if (popNotes != null)
            if (popNotes.equalsIgnoreCase("popupNote")) {
                popupNote(2);
            }

    }

    /**
     * When the panel is open, slides lnrOptions down by 3500 pixels, hides it and fades the dim
     * overlay out; when it is closed, slides it back to 0, shows it and fades the overlay in.
     */
    private void toggleOptions() {
        if (optionsShown) {
            // hide optionsLayout

            lnrOptions.animate().translationY(3500);
            optionsShown = false;
            lnrOptions.setVisibility(View.GONE);
            dimView.setVisibility(View.GONE);
            setAnimation(0);

        } else {
            // show optionslayout
            lnrOptions.animate().translationY(0);
            optionsShown = true;

            lnrOptions.setVisibility(View.VISIBLE);
            dimView.setVisibility(View.VISIBLE);
            setAnimation(1);
        }


    }

    /**
     * Depends on ButterKnife.bind and lessonContext, both set before it runs; sets up the shared
     * centred toast, fonts, click targets and the default bottom view.
     */
    private void initViews() {
        // One toast is kept and reused through setText by the note and report dialogs.
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);


        dimView = rootView.findViewById(R.id.dimView);

        txtQuestions.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));
        txtChoises.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));
        txtTitle.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));
        txtShare.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));
        txtAddNote.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));
        txtReport.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));
        txtPath.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));
        txtPrint.setTypeface(AppFont.getFont(lessonContext, AppFont.KufyanRegularFont));

        lnrChoises.setOnClickListener(this);
        lnrQuestions.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        lnrAddNote.setOnClickListener(this);
        lnrPrint.setOnClickListener(this);
        lnrReport.setOnClickListener(this);
        lnrShare.setOnClickListener(this);
        txtPath.setOnClickListener(this);
        btnMenu.setOnClickListener(this);
        dimView.setVisibility(View.GONE);
        // Returns true only when it closed the panel, so in that case the touch is consumed by the
        // overlay.
        dimView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean isHandled = false;
                if (dimView.getVisibility() == View.VISIBLE) {
                    toggleOptions();
                    isHandled = true;
                }

                return isHandled;
            }
        });

        // Checked shows the sound player and unchecked shows the seek bar; each branch replaces
        // whatever lnrDynamic holds.
        chPlayOrNavigate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    addPlayLayout();

                    // show play layout
                    playerView.animate().translationY(0);
                    playerView.setVisibility(View.VISIBLE);

                } else {
                    // show seekbar layout
                    addSeekLayout();

                    seekNavigationBar.animate().translationY(0);
                    seekNavigationBar.setVisibility(View.VISIBLE);
                }
            }
        });


        btnFavourite.setOnClickListener(this);


        // The seek bar is the bottom view until the checkbox is checked.
        addSeekLayout();
    }

    /**
     * Builds a new seek bar on each call, with its maximum set to the number of lessons; the value
     * it reports is passed straight to the pager, so seek positions follow page order, not list
     * order.
     */
    private void addSeekLayout() {
        lnrDynamic.removeAllViews();
        seekNavigationBar = new SeekNavigationBar(lessonContext);
        seekNavigationBar.initialize();
        seekNavigationBar.setMaxForProgress(DataUtilities.SharedLessonsData.length);
        seekNavigationBar.setSeekListener(new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int op) {
                mViewPager.setCurrentItem(op);
            }
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lnrDynamic.addView(seekNavigationBar, layoutParams);
    }

    /**
     * Reuses an existing player; only a newly created player takes its lesson id here, from the
     * current page, and later page changes update it in the page listener.
     */
    private void addPlayLayout() {
        lnrDynamic.removeAllViews();
        seekNavigationBar = null;

        if (playerView == null) {
            playerView = new SoundPlayerView(lessonContext);

            playerView.initPlayer(SoundPlayerView.player_lesson);

            // With 10 lessons and page 0 on screen the index is 10 - 0 - 1 = 9, the last list
            // entry; a non-numeric entry would make parseInt throw NumberFormatException.
            playerView.setLesson_id(Integer.parseInt(DataUtilities.SharedLessonsData
                    [DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1]));
        }

        lnrDynamic.addView(playerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void showFavouriteIcon(boolean isFav) {
        if (isFav) {
            btnFavourite.setBackgroundResource(R.drawable.ic_favourite_on);
        } else {
            btnFavourite.setBackgroundResource(R.drawable.ic_favourite_off);
        }
    }

    /**
     * Starts MainActivity with the caller's tag and the current lesson id as the Extras value;
     * sound is stopped first so playback does not continue behind the new screen.
     */
    private void openWithTag(int tag) {
        Intent mainIntent = new Intent(lessonContext, MainActivity.class);
        mainIntent.putExtra("Tag", tag);
        mainIntent.putExtra("showProgress", false);
        mainIntent.putExtra("playlisID", -1);
        mainIntent.putExtra("OpenWithCategory", 1);
        mainIntent.putExtra("Extras", Integer.parseInt(
                DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1]));
        mainIntent.putExtra("hideButton", true);

        if (playerView != null)
            playerView.stopSound();
        startActivity(mainIntent);
    }

    /**
     * Resets the shared selection, list and word fields and the player, so the next LessonView
     * rebuilds the list in onActivityCreated.
     */
    public void clearData() {
        DataUtilities.SelectedLessonIndex = -1;
        adapter = null;
        DataUtilities.SpecificTag = null;
        DataUtilities.SharedLessonsData = null;
        DataUtilities.SHWord = null;

        checkAndResetPlayer();
    }

    /**
     * Type 1 takes the lesson on the current page and any other value takes SelectedLessonIndex.
     * When the lesson already has a note, it prefills the dialog and replaces the note object with
     * the stored one.
     */
    private void popupNote(int type) {
        int lesson_id;
        if (type == 1) {
            lesson_id = Integer.parseInt(DataUtilities.SharedLessonsData
                    [DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1]);
        } else {
            lesson_id = Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SelectedLessonIndex]);
        }

        Lesson lesson = new Lesson();
        lesson = lesson.loadME(lessonContext, lesson_id);

        note  = new Note();

        note.setLessonid(lesson_id);

        noteDialog = new NoteDialog(lessonContext, NoteDialog.Note);

        noteDialog.setLessonPath(lesson.getLesson_path(lessonContext, lesson.getId()));

        // hasNote is asked of a note that holds only the lesson id.
        if (note.hasNote(lessonContext)) {
            note = note.getLessonNote(lessonContext, lesson_id);
            noteDialog.setNoteTitle(note.getTitle());
            noteDialog.setNoteText(note.getBody());
        }

        // Copied into a final local so the anonymous listener can read it.
        final int noteLessonId = lesson_id;
        noteDialog.setListener(new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int op) {
                if (op == 1) {

                    // An empty body shows a message and leaves the dialog open for editing.
                    if (noteDialog.emptyNote()) {
                        toast.setText(getResources().getString(R.string.no_note_found));
                        toast.show();
                        return;
                    }


                    note.setLessonid(noteLessonId);
                    note.setBody(noteDialog.getNoteText());

                    // Without a title the first line of the body is used: a body of "Verb
                    // forms\nExamples" is saved titled "Verb forms".
                    if (noteDialog.emptyTitle()) {
                        note.setTitle(noteDialog.getNoteText().split("\n")[0]);
                    } else {
                        note.setTitle(noteDialog.getNoteTitle());
                    }

                    // The existence check runs again at save time and picks insert or update for
                    // this lesson id.
                    if (!note.hasNote(lessonContext))
                        note.addNote(lessonContext);
                    else
                        note.update(lessonContext);

                    toast.setText(lessonContext.getResources()
                            .getString(R.string.done_saving));
                    toast.show();
                    noteDialog.dismiss();

                } else {
                    noteDialog.dismiss();
                }
            }
        });
        noteDialog.show();

    }

    /**
     * A value of 1 fades the overlay in over 300 ms with deceleration and 0 fades it out over 250
     * ms with acceleration; any other value installs an empty animation set.
     */
    private void setAnimation(int visibility) {
        AnimationSet animation = new AnimationSet(false);

        if (visibility == 1) {
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(300);
            animation.addAnimation(fadeIn);

        } else if (visibility == 0) {
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(250);
            animation.addAnimation(fadeOut);

        }
        dimView.setAnimation(animation);

    }

    /**
     * Stops playback and clears shared data; the player reset runs inside clearData and again
     * after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.stopSound();

        }

        clearData();
        checkAndResetPlayer();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing while no player exists; it runs on clearData, on destroy and on page scrolls.
     */
    private void checkAndResetPlayer() {
        if (playerView != null) {
            playerView.resetPlayer();
        }
    }

    /**
     * The row actions close the options panel before they act.
     */
    @Override
    public void onClick(View view) {
        if (view == lnrChoises) {

            toggleOptions();
            // The tag passed selects what MainActivity opens; the current lesson id travels with
            // it as Extras.
            openWithTag(18);
        } else if (view == lnrQuestions) {
            toggleOptions();

            openWithTag(17);
        } else if (view == lnrAddNote) {
            toggleOptions();
            popupNote(1);
        } else if (view == btnSetting) {
            // show settings dialogue
            final ShowSettingsDialog showSettingsDialog = new ShowSettingsDialog(lessonContext);

            // A reload happens only when the dialog reports one; settingChanged then makes the
            // next page scroll callback skip the player reset.
            showSettingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (showSettingsDialog.willReload()) {
                        settingChanged = true;

                        // reload fragment adapter
                        adapter.notifyDataSetChanged();
                    }

                }
            });
            showSettingsDialog.show();


        } else if (view == btnBack) {
            // Shared state is cleared before going back, so the next lesson screen starts from a
            // fresh list.
            clearData();
            ((MainActivity) lessonContext).goBack();


        } else if (view == btnFavourite) {
            // Tapping toggles the state: a stored favourite is removed at once, otherwise a naming
            // dialog supplies the title before the favourite is added.
            int lessonId = Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1]);
            favourite = new Favourite(lessonId);
            if (favourite.isFavourite(lessonContext)) {
                favourite.removeBasedOnLesson(lessonContext);
                showFavouriteIcon(false);
            } else {
                AddFavDialog dialog = new AddFavDialog(lessonContext);
                dialog.setNameListener(new OnFavNameAdded() {
                    @Override
                    public void setName(String name) {
                        // An empty name falls back to the full name of the lesson on screen when
                        // the dialog returns.
                        if (!name.equals("")) {

                            favourite.setTitle(name);
                        } else {
                            Lesson lesson = new Lesson();
                            lesson = lesson.loadME(lessonContext, Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1]));
                           favourite.setTitle(lesson.getName());
                        }
                        favourite.addToFav(lessonContext);
                        showFavouriteIcon(true);
                    }
                });
                dialog.show();
            }
        } else if (view == lnrPrint) {
            toggleOptions();
            // The lesson id is passed as the raw list entry, without parsing.
            PrinterManager.printHtml(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1], lessonContext);
        } else if (view == lnrReport) {
            toggleOptions();
            // The note dialog is reused in error mode; its title and text become the report
            // fields.
            noteDialog = new NoteDialog(lessonContext, NoteDialog.Error);
            noteDialog.setListener(new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int op) {
                    if (op == 1) {
                        if (noteDialog.emptyNote()) {
                            toast.setText(getResources().getString(R.string.no_error_entered));
                            toast.show();
                        } else {

                            MainDataWS<ReportError> reportErrorMainDataWS = new MainDataWS<>(lessonContext);
                            List<NameValuePair> valuePairs = new ArrayList<>();
                            valuePairs.add(new BasicNameValuePair("Title", noteDialog.getNoteTitle()));
                            valuePairs.add(new BasicNameValuePair("Details", noteDialog.getNoteText()));
                            // The id is sent as the raw list entry, and + "" keeps it a string.
                            valuePairs.add(new BasicNameValuePair("LessonId", DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1] + ""));

                            // The response callback is empty and the dialog closes as soon as the
                            // request is started, without waiting for a result.
                            reportErrorMainDataWS.getResponse(ReportError.class, DataUtilities.ReportError, ReportError.class.getName(), new OnTaskCompleted<ReportError>() {
                                @Override
                                public void onTaskCompleted(ReportError t) {

                                }
                            }, true, valuePairs);

                            noteDialog.dismiss();
                        }
                    } else {
                        noteDialog.dismiss();
                    }
                }
            });
            noteDialog.show();
        } else if (view == lnrShare) {
            // Shares the lesson name, a web link built from its id and a credit line from
            // resources.
            Lesson lesson = new Lesson();
            lesson = lesson.loadME(lessonContext, Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1]));

            ShareUtility.shareData(getActivity(),
                    lesson.getName()
                            + " \n \nhttp://lessons.example/lessonsview.aspx?Id="
                            + lesson.getId() + " \n \n" + getResources().getString(R.string.zad_text_by));
        } else if(view==txtPath ) {
            // Shows the lesson path followed by its name in a popup.
            Lesson lesson = new Lesson();
            lesson = lesson.loadME(lessonContext, Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1]));
            GeneralPopup generalPopup = new GeneralPopup(lessonContext,lesson.getLesson_path(lessonContext,Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - mViewPager.getCurrentItem() - 1])) + " - "+ lesson.getName());

            generalPopup.show();
        }
        else if(view == btnMenu){
           ( (MainActivity)lessonContext).openDrawer();
        }
    }

    /**
     * Builds the page adapter in the background from the shared word value and the WithMatin and
     * WithSharh flags, then attaches it on the main thread. The adapter is kept in the field that
     * the settings dialog later uses for notifyDataSetChanged.
     */
    class FillPager extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            adapter = new FragmntAdapter(((MainActivity) lessonContext).getSupportFragmentManager(), lessonContext, DataUtilities.SHWord,
                    DataUtilities.WithMatin, DataUtilities.WithSharh);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // With 10 lessons and SelectedLessonIndex 3 the pager opens on page 10 - 3 - 1 = 6.
            mViewPager.setAdapter(adapter);
            // pages are in reverse order of SharedLessonsData
            if (DataUtilities.SharedLessonsData != null)
                mViewPager.setCurrentItem(DataUtilities.SharedLessonsData.length - DataUtilities.SelectedLessonIndex - 1);

            mViewPager.setClipToPadding(false);
            // All per-page refresh work sits in onPageScrolled, which can run many times during
            // one swipe, so each step below repeats on every call.
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    // Saves the id of the lesson at this position as LastSavedPage on each call.
                    settings.changeSetting("LastSavedPage", DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - position - 1] + "");
                    if(seekNavigationBar != null)
                        seekNavigationBar.updateProgress(position);
                    Lesson lesson = new Lesson();
                    lesson = lesson.loadME(lessonContext, Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - position - 1]));
                    txtTitle.setText(lesson.getNameShort());
                    // Only the first callback after opening from a book shows the path within
                    // BookSelected; clearing the flag makes every later page use the regular
                    // lesson path.
                    if (openFromBook) {
                        openFromBook = false;
                        txtPath.setText(lesson.getBookLesson_path(lessonContext, Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - position - 1]), DataUtilities.BookSelected) + " - " + lesson.getNameShort());
                    } else
                        txtPath.setText(lesson.getLesson_path(lessonContext, Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - position - 1])) + " - " + lesson.getNameShort());

                    // The player follows the page: it is pointed at the new lesson and stopped.
                    if (playerView != null) {
                        playerView.setLesson_id(Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - position - 1]));
                        playerView.stopSound();
                    }
                    favourite = new Favourite(Integer.parseInt(DataUtilities.SharedLessonsData[DataUtilities.SharedLessonsData.length - position - 1]));
                    if (favourite != null) {

                        if (favourite.isFavourite(lessonContext)) {
                            btnFavourite.setBackgroundResource(R.drawable.ic_favourite_on);
                        } else {
                            btnFavourite.setBackgroundResource(R.drawable.ic_favourite_off);
                        }
                    }
                    // Scrolling closes an open options panel in the same way toggleOptions does.
                    if (optionsShown) {
                        // hide optionsLayout
                        lnrOptions.animate().translationY(3500);
                        optionsShown = false;
                        lnrOptions.setVisibility(View.GONE);
                        dimView.setVisibility(View.GONE);
                        setAnimation(0);

                    }
                    // The player is reset on each scroll unless a settings reload has just
                    // happened; the flag is cleared either way, so only one callback skips the
                    // reset.
                    if (!settingChanged)
                        checkAndResetPlayer();
                    settingChanged = false;

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}

/*
 * Shows one book row with its title, a chapter count with label and image, an optional checkbox
 * and a circular download progress control. The circle is filled from the downloaded-lesson count
 * stored on the book. Tapping the circle starts or cancels a download of the book's missing
 * lessons through the shared DownloadService, under the key "B_" plus the book id. A row built
 * while that task is still running shows the live download instead of the stored count. When no
 * lessons are missing, the book and every chapter under it are marked fully downloaded and saved.
 * The context must be an Activity, because UI updates are posted with runOnUiThread.
 */
package zad.arabiait.com.zad.customui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.sql.SQLException;
import java.util.List;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Bab;
import zad.arabiait.com.zad.data.Book;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.LessonManager;
import zad.arabiait.com.zad.interfaces.ODownListener;
import zad.arabiait.com.zad.interfaces.OnCheckedChanged;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.services.DownloadService;
import zad.arabiait.com.zad.utility.AppFont;

public class BookLstItem extends LinearLayout {
    CheckBox   checkBox;
    CustomProgress  customProgress;
    DownloadService service;
    OnCheckedChanged  checkedChangedListener;
    /**
     * Holds the book most recently drawn, so the owner can read it back with getData alongside the
     * checkbox state from getState.
     */
    Book lBook;
    public BookLstItem(Context context, Book book, boolean showCheck, boolean checkState, boolean showProgress, boolean showSign) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.book_item, this, true);
        drawData(context, book, showCheck, checkState, showProgress, showSign);
    }

    /**
     * Each lesson is worth 360 divided by the lesson count degrees, rounded; for example, 20
     * lessons give 18 degrees each, so 3 downloaded draws 54. Rounding can leave a full set short
     * of 360 (7 lessons reach only 357), so a complete book with at least one lesson is set to
     * state 3 at exactly 360.
     */
    private void loadAndUpdateState(final Book book, final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int noOfLessons = book.getNoOfLessons();
                int noOfDownloadedLessons = book.getNoOfDownloadedLessons();
                // degrees of the progress circle per lesson, rounded
                double subVal = Math.round((double) 360 / (double) noOfLessons);

                // A negative stored count is treated as no lessons downloaded.
                if (noOfDownloadedLessons < 0) noOfDownloadedLessons = 0;
                // The cast applies to subVal before the multiplication, giving whole degrees per
                // lesson times the count.
                int angle = (int) subVal * noOfDownloadedLessons;
                customProgress.updateProgress(angle, "");
                if (noOfDownloadedLessons == noOfLessons && noOfLessons > 0)
                    customProgress.setState(3, 360, "");
            }
        });
    }

    public Book getData(){
        return lBook;
    }

    /**
     * Reads the live checkbox, so the result includes the user's changes made after drawData. It
     * relies on drawData having run, which the constructor does.
     */
    public boolean getState(){
        return checkBox.isChecked();
    }

    public void setCheckListener(OnCheckedChanged checkedChanged) {
        checkedChangedListener = checkedChanged;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void drawData(final Context context, final Book book, boolean showCheck, boolean checkState, boolean showProgress, boolean showSign) {
        // The book is stored first so getData returns the book this call draws.
        lBook=book;
        checkBox = (CheckBox) findViewById(R.id.del_chkbx);

        ((TextView) findViewById(R.id.bookitem_txt_noofabwab)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.bookitem_txt_name)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.bookitem_txt_labnoofabwab)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));


        ((TextView) findViewById(R.id.bookitem_txt_noofabwab)).setText(book.getNoOfabwab());
        ((TextView) findViewById(R.id.bookitem_txt_name)).setText(book.getBookTitle());
        // The checked state is set before the change listener is attached further down, so
        // restoring it does not notify checkedChangedListener.
        if (checkState) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        customProgress = (CustomProgress) findViewById(R.id.bookitem_pr_progress);
        if (showProgress)
            customProgress.setVisibility(VISIBLE);
        else
            customProgress.setVisibility(GONE);

        // showSign shows or hides the count, its label and the image together; GONE also removes
        // the space they take.
        if (showSign) {
            ((TextView) findViewById(R.id.bookitem_txt_noofabwab)).setVisibility(VISIBLE);
            ((TextView) findViewById(R.id.bookitem_txt_labnoofabwab)).setVisibility(VISIBLE);
            ((ImageView) findViewById(R.id.book_image)).setVisibility(VISIBLE);
        } else {
            ((TextView) findViewById(R.id.bookitem_txt_noofabwab)).setVisibility(GONE);
            ((TextView) findViewById(R.id.bookitem_txt_labnoofabwab)).setVisibility(GONE);
            ((ImageView) findViewById(R.id.book_image)).setVisibility(GONE);

        }

        // The progress control is keyed with the same "B_" id that the download service task uses.
        customProgress.initComponents("B_" + book.getBookId());
        customProgress.setListener(new ODownListener() {
            @Override
            public void onDoProgress(int pro, String overAllProgress) {

            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onCancel() {
                // Before any download is started from this row, only a cancel changes the circle,
                // resetting it to state 2 at zero.
                customProgress.setState(2, 0, "");
            }
        });

        customProgress.setClickListener(new OnSelectOperationListener() {
            public void selectedOperation(int operation) {

                // Operation 1 from the circle starts a download; operation 2 cancels it.
                if (operation == 1) {
                    service = DownloadService.getService();
                    final LessonManager lessonManager = new LessonManager(context);
                    lessonManager.setBookID(book.getBookId());
                    // The download is set up only after the user answers the prompt. The answer
                    // changes only the flag passed to setData.
                    lessonManager.askToDownload(new OnSelectOperationListener() {
                        public void selectedOperation(int operation) {
                            Lesson lesson = new Lesson();
                            lesson.setBookId(book.getBookId());

                            List<Lesson> lessonsNotInBook = null;
                            // If the query throws, the stack trace is printed and the list stays
                            // null.
                            try {
                                lessonsNotInBook = lesson.getLessonNotExistInBook(context);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            if (operation == 1) {
                                lessonManager.setData(lessonsNotInBook, false);
                            } else {
                                lessonManager.setData(lessonsNotInBook, true);
                            }
                            if (lessonsNotInBook.size() > 0) {
                                // The text starts at the first pending lesson; for example, five
                                // missing lessons show "1/5".
                                customProgress.setState(1, 0, "1/" + lessonsNotInBook.size());
                                lessonManager.setListener(new ODownListener() {
                                    @Override
                                    public void onDoProgress(final int pro, final String overAllProgress) {
                                        ((Activity) context).runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                // Progress here goes through updateProgress on the
                                                // UI thread. Updates are not filtered after a
                                                // cancel.
                                                customProgress.updateProgress(pro, overAllProgress);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Completion switches to state 3 but keeps the current
                                        // angle.
                                        customProgress.setState(3, customProgress.getProgress(), "");
                                    }

                                    @Override
                                    public void onCancel() {
                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                customProgress.setState(2, customProgress.getProgress(), "");
                                            }
                                        });

                                    }
                                });
                                // The task is registered under the row key, so a row rebuilt later
                                // can find it through hasKey.
                                service.addDownload("B_" + book.getBookId(), lessonManager);

                            } else {
                                // With nothing left to download, the circle goes to state 3 at
                                // angle 0 with the text "360". The book's count is then raised to
                                // its total and saved.
                                customProgress.setState(3, 0, "360");
                                book.setNoOfDownloadedLessons(book.getNoOfLessons());
                                book.updateBook(context);
                                // Every chapter whose parent is this book is also marked fully
                                // downloaded and saved, so chapter rows show complete as well.
                                Bab bab = new Bab();
                                bab.setParentId(book.getBookId());

                                List<Bab> babs = bab.getAll(context, false);

                                for (int i = 0; i < babs.size(); i++) {
                                    babs.get(i).setNoOfDownloadedLessons(babs.get(i).getNoOfLessons());
                                    babs.get(i).updateBaba(context);
                                }
                            }
                        }
                    });
                } else if (operation == 2) {
                    // The service is normally already set by drawData. Without a service no task
                    // is removed, but the circle is still redrawn from the stored counts below.
                    if (service != null) {
                        service.removeTask("B_" + book.getBookId());
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customProgress.setState(2, customProgress.getProgress(), "");

                            }
                        });
                    }
                    // The redraw uses the stored counts, which can include lessons that finished
                    // before the cancel.
                    loadAndUpdateState(book, context);
                }
            }
        });
        // Stored progress is drawn first; the service check below may replace it with the state of
        // a live task.
        loadAndUpdateState(book, context);
        service = DownloadService.getService();
        if (service.hasKey("B_" + book.getBookId())) {
            // Once the task has finished, the stored counts are the source of truth, so the circle
            // is redrawn from them.
            if (service.taskFinished("B_" + book.getBookId())) {
                loadAndUpdateState(book, context);
            } else {
                // A running task shows the service's progress text at zero angle until the next
                // update arrives through the registered listener.
                customProgress.setState(1, 0, service.getProgressOfKey("B_" + book.getBookId()));
                customProgress.registerMeAsListener();
            }
        }
        // In selection mode the checkbox is shown and the circle is made inactive.
        if (showCheck) {
            customProgress.setProgressActive(false);
            checkBox.setVisibility(VISIBLE);
            // The callback only forwards the new state; while no check listener is set, changes
            // are ignored.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                    if (checkedChangedListener != null) checkedChangedListener.onChange(checked);
                }
            });
        } else {
            customProgress.setProgressActive(true);
            checkBox.setVisibility(GONE);
        }
    }
}

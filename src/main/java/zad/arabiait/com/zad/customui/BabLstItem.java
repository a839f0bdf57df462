/*
 * Shows one chapter (bab) row with its title, a count line, an optional checkbox and a circular
 * download progress control. The circle is filled from the downloaded-lesson count stored on the
 * chapter. Tapping the circle starts or cancels a download of the chapter's missing lessons
 * through the shared DownloadService, under the key "P_" plus the chapter id. If a download for
 * that key is still running when the row is built, the circle shows that download instead of the
 * stored count. In this code state 1 is used while downloading, 2 after a cancel and 3 when
 * complete. The context must be an Activity, because UI updates are posted with runOnUiThread.
 */
package zad.arabiait.com.zad.customui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Bab;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.LessonManager;
import zad.arabiait.com.zad.interfaces.ODownListener;
import zad.arabiait.com.zad.interfaces.OnCheckedChanged;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.services.DownloadService;
import zad.arabiait.com.zad.utility.AppFont;

public class BabLstItem extends LinearLayout {
    CheckBox  checkBox;
    OnCheckedChanged  checkedChangedListener;
    CustomProgress  customProgress;
    DownloadService service;
    /**
     * Set to true when a cancel is seen, so progress updates already posted to the UI thread do
     * not redraw the circle as running once it shows the cancel. It is reset to false each time a
     * new download is requested.
     */
    private boolean downloadCanceled = false;

    public BabLstItem(Context context, Bab bab, boolean showCheck, boolean checkState, boolean showProgress, String type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bab_item, this, true);
        // All view lookups and listener wiring happen in drawData, so the layout has to be
        // inflated before it is called.
        drawData(context, bab, showCheck, checkState, showProgress, type);
    }

    /**
     * Recomputes the circle from the counts stored on the chapter. Each lesson is worth 360
     * divided by the lesson count degrees, rounded. For example, 12 lessons with 5 downloaded
     * gives 30 times 5, which is 150 degrees. With 7 lessons, rounding gives 51 degrees each, so a
     * full set reaches only 357. That is why a complete chapter is set to state 3 at exactly 360.
     */
    public void loadAndUpdateState(final Bab bab, final Context context) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int noOfLessons = bab.getNoOfLessons();
                int noOfDownloadedLessons = bab.getNoOfDownloadedLessons();
                // degrees of the progress circle per lesson, rounded
                double subVal = Math.round((double) 360 / (double) noOfLessons);

                // A negative stored count is treated as no lessons downloaded.
                if (noOfDownloadedLessons < 0) noOfDownloadedLessons = 0;
                // The cast applies to subVal before the multiplication, so the angle is whole
                // degrees per lesson times the downloaded count.
                int angle = (int) subVal * noOfDownloadedLessons;

                customProgress.updateProgress(angle, "");
                // Requiring at least one lesson keeps an empty chapter from being drawn as
                // complete.
                if (noOfDownloadedLessons == noOfLessons && noOfLessons > 0) {
                    customProgress.setState(3, 360, "");
                }
            }

        });
    }

    public void setCheckListener(OnCheckedChanged checkedChanged) {
        checkedChangedListener = checkedChanged;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * The type selects the count line. Null shows the lesson count. "questions" and "choices" show
     * how many comma-separated ids the chapter holds; for example, "4,7,9" gives 3. Any other
     * value leaves the text as the layout defines it. Each call replaces the circle's progress and
     * click listeners.
     */
    public void drawData(final Context context, final Bab bab, boolean showCheck, boolean checkState, boolean showProgress, String type) {
        if (type == null)
            ((TextView) findViewById(R.id.babitem_txt_nooflessons)).setText(context.getString(R.string.lesson) + " " + bab.getNoOfLessons());

        else
        if (type.equalsIgnoreCase("questions")) {
            ((TextView) findViewById(R.id.babitem_txt_nooflessons)).setText(context.getString(R.string.questions) + " " + bab.getQuestionsIds().split(",").length);

        } else if (type.equalsIgnoreCase("choices")) {
            ((TextView) findViewById(R.id.babitem_txt_nooflessons)).setText(context.getString(R.string.choises_lab) + " " + bab.getChoicesIds().split(",").length);
        }

        checkBox = (CheckBox) findViewById(R.id.del_chkbx);
        // The checked state is set before the change listener is attached further down, so
        // restoring the initial state does not notify checkedChangedListener.
        if (checkState) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        customProgress = (CustomProgress) findViewById(R.id.babitem_pr_progress);
        if (showProgress)
            customProgress.setVisibility(VISIBLE);
        else
            customProgress.setVisibility(GONE);

        ((TextView) findViewById(R.id.babitem_txt_title)).setText(bab.getName());

        ((TextView) findViewById(R.id.babitem_txt_nooflessons)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.babitem_txt_title)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));

        // The progress control is keyed with the same "P_" id that the download service task uses.
        customProgress.initComponents("P_" + bab.getId());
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
                    lessonManager.setBookID(bab.getParentId());
                    downloadCanceled = false;
                    // The download is set up only after the user answers the prompt. The answer
                    // changes only the flag passed to setData.
                    lessonManager.askToDownload(new OnSelectOperationListener() {
                        public void selectedOperation(int operation) {

                            Lesson lesson = new Lesson();
                            lesson.setBabID(bab.getId());
                            // The missing lessons are fetched after the answer, so the list
                            // reflects what is missing at that moment.
                            List<Lesson> lessonsNotInBab = lesson.getLessonsNotDownloadedInBab(context);
                            if (operation == 1) {
                                lessonManager.setData(lessonsNotInBab, false);
                            } else {
                                lessonManager.setData(lessonsNotInBab, true);
                            }
                            if (lessonsNotInBab.size() > 0) {
                                // The text starts at the first pending lesson; for example, four
                                // missing lessons show "1/4".
                                customProgress.setState(1, 0, "1/" + lessonsNotInBab.size());
                                lessonManager.setListener(new ODownListener() {
                                    @Override
                                    public void onDoProgress(final int pro, final String overAllProgress) {
                                        ((Activity) context).runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                if (!downloadCanceled)
                                                    customProgress.setState(1, pro, overAllProgress);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Completion is drawn as a full circle, whatever the last
                                        // progress value was.
                                        customProgress.setState(3, 360, "");
                                    }

                                    @Override
                                    public void onCancel() {
                                        downloadCanceled = true;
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
                                service.addDownload("P_" + bab.getId(), lessonManager);

                            } else {
                                // With nothing left to download, the chapter is marked fully
                                // downloaded and saved, so later calls to loadAndUpdateState draw
                                // it as full.
                                customProgress.setState(3, 0, "");
                                bab.setNoOfDownloadedLessons(bab.getNoOfLessons());
                                bab.updateBaba(context);
                            }
                        }
                    });
                } else if (operation == 2) {
                    // The service is normally already set by drawData. Without a service there is
                    // no task to remove, but the circle is still redrawn from the stored counts
                    // below.
                    if (service != null) {
                        service.removeTask("P_" + bab.getId());
                        downloadCanceled = true;
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customProgress.setState(2, customProgress.getProgress(), "");
                            }
                        });
                    }
                    // The redraw uses the stored counts, which can include lessons that finished
                    // before the cancel.
                    loadAndUpdateState(bab, context);
                }
            }
        });
        // Stored progress is drawn first; the service check below may replace it with the state of
        // a live task.
        loadAndUpdateState(bab, context);
        service = DownloadService.getService();
        if (service.hasKey("P_" + bab.getId())) {
            // Once the task has finished, the stored counts are the source of truth, so the circle
            // is redrawn from them.
            if (service.taskFinished("P_" + bab.getId())) {
                loadAndUpdateState(bab, context);
            } else {
                // A running task shows the service's progress text at zero angle until the next
                // update arrives through the registered listener.
                customProgress.setState(1, 0, service.getProgressOfKey("P_" + bab.getId()));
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
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean checked) {
                    if (checkedChangedListener != null)
                        checkedChangedListener.onChange(checked);
                }
            });
        } else {
            customProgress.setProgressActive(true);
            checkBox.setVisibility(GONE);
        }
    }
}

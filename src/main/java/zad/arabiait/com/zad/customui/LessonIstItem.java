/*
 * A lesson row with a title, an optional delete checkbox and an embedded CustomProgress that
 * reflects whether the lesson's MP3 is on disk and whether DownloadService is fetching it.
 * drawData binds everything: it sets the progress look from the file check first, then lets a task
 * that the service holds under the key "L_" plus the lesson id override it. A download tap asks
 * LessonManager how to download, queues the job in the service under the same key and feeds its
 * callbacks back into the progress row; a cancel tap removes the task. In remove mode the download
 * button is disabled and checkbox changes go to the OnCheckedChanged listener.
 */
package zad.arabiait.com.zad.customui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.LessonManager;
import zad.arabiait.com.zad.interfaces.ODownListener;
import zad.arabiait.com.zad.interfaces.OnCheckedChanged;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.services.DownloadService;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;

public class LessonIstItem extends LinearLayout  {

    CheckBox checkBox;
    OnCheckedChanged checkedChangedListener;
    CustomProgress customProgress;
    DownloadService service;

    /**
     * IsRemoveState switches to delete mode, isChecked gives the checkbox's start value, and
     * isProgressActive decides whether the progress widget is shown at all.
     */
    public LessonIstItem(final Context context, final Lesson lesson , boolean  IsRemoveState,
                         boolean isChecked, boolean isProgressActive) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lesson_item, this, true);
        drawData(context, lesson, IsRemoveState, isChecked, isProgressActive);
    }
    /**
     * This Method used to Update State of Lesson State  + if Mp3 file is exist or not  , to determine download IMG
     */
    private void loadAndUpdateState(Lesson lesson , Context context)
    {
        // The path is the media folder followed by the lesson id and .mp3, e.g. id 12 gives the
        // media path plus 12.mp3; the file's existence alone picks done or not downloaded.
        File mp3File = new File(DataUtilities.getMediaPath(context)+lesson.getId()+".mp3");
        if(!mp3File.exists())
        {
            customProgress.setState(2,0,""); //Not Active Progress States
        }
        else
        {
            customProgress.setState(3,360,""); //Done Progress States
        }
    }

    public void setCheckListener(OnCheckedChanged checkListener) {
        checkedChangedListener = checkListener;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void drawData(final Context context,final Lesson lesson,boolean IsRemoveState,
                          boolean isChecked, boolean isProgressActive) {
        customProgress = (CustomProgress) this.findViewById(R.id.lessonitem_pr_progress);

        checkBox = (CheckBox) findViewById(R.id.del_chkbx);


        ((TextView) findViewById(R.id.lessonitem_txt_title)).setText(lesson.getBody());
        ((TextView) this.findViewById(R.id.lessonitem_txt_title)).setTypeface
                (AppFont.getFont(context, AppFont.KufyanRegularFont));


        if (isChecked) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        if (isProgressActive) {
            customProgress.setVisibility(VISIBLE);
        } else
            customProgress.setVisibility(GONE);

        // Must come before any setState call below, which needs the child views this binds; the
        // key "L_" plus the id is the same one used with DownloadService later.
        customProgress.initComponents("L_"+lesson.getId());

        // Only onCancel changes the row, putting it back to the idle look with an empty wheel.
        customProgress.setListener(new ODownListener() {
            @Override
            public void onDoProgress(int pro,String overAllProgress) {

            }

            @Override
            public void onComplete() {

            }
            @Override
            public void onCancel() {
                customProgress.setState(2,0,"");
            }
        });
        customProgress.setClickListener(new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int index) {
                    if (index == 1)  // download click
                    {
                        // The service reference is fetched again on each download tap and kept in
                        // the field that the cancel branch checks.
                        service = DownloadService.getService();
                        final LessonManager lessonManager = new LessonManager(context);
                        // The book id comes from the book of this lesson, looked up by its id.
                        lessonManager.setBookID(lesson.getLessonBook(context , lesson.getId()).getBookId());

                        lessonManager.askToDownload(new OnSelectOperationListener() {
                            @Override
                            public void selectedOperation(int index) {
                                final List<Lesson> list = new ArrayList<Lesson>();

                                // Both choices queue just this lesson; the choice only flips the
                                // boolean passed to setData.
                                if(index == 1)
                                {
                                    list.add(lesson);
                                    lessonManager.setData(list, false);
                                }
                                else
                                {
                                    list.add(lesson);
                                    lessonManager.setData(list, true);
                                }
                                // Shows the active look at once with an empty wheel and the text
                                // 1/1, since the list always holds exactly one lesson.
                                customProgress.setState(1  ,0 ,"1/"+list.size());
                                lessonManager.setListener(new ODownListener() {

                                    @Override
                                    public void onDoProgress(int pro ,final String overAllProgress) {
                                        ((Activity)context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Posted to the UI thread, although setState also
                                                // posts its work there itself.
                                                customProgress.setState(1, pro, overAllProgress);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onComplete() {
                                        customProgress.setState(3, customProgress.getProgress(),"");

                                    }

                                    @Override
                                    public void onCancel() {
                                        ((Activity)context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                customProgress.setState(2, customProgress.getProgress(),"");
                                            }
                                        });

                                    }
                                });
                                // Queued under the same key the row later uses to query or remove
                                // the task.
                                service.addDownload("L_" + lesson.getId(), lessonManager);
                            }
                        });
                    }
                    else if (index == 2) //cancel click
                    {
                        // The cancel only takes effect when a service reference was obtained,
                        // either from a download tap on this row or at the end of drawData.
                        if(service!=null)
                        {
                            service.removeTask("L_" +lesson.getId());
                            ((Activity)context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    customProgress.setState(2, customProgress.getProgress(),"");
                                }
                            });

                        }

                    }
            }
        });




        ///////////////////////////  check if file is downloaded or not , to show download IMG

        loadAndUpdateState(lesson , context);

        // check if service inprogress or not
        service = DownloadService.getService();
        // Runs after the file check so that a known task overrides the file-based state. A
        // finished task shows the file-based state again. An unfinished one shows the wheel with
        // the service's progress text and subscribes to further updates.
        if(service.hasKey("L_"+lesson.getId()))
        {
            if(service.taskFinished("L_"+lesson.getId()))
            {
                loadAndUpdateState(lesson , context);
            }
            else
            {
                // The wheel starts at 0 with the service's progress text; later ticks arrive
                // through registerMeAsListener.
                customProgress.setState(1 , 0 ,service.getProgressOfKey("L_"+lesson.getId()) );
                customProgress.registerMeAsListener();
            }
        }
        // check delete state
        if (IsRemoveState) {
            // Delete mode disables the download button so rows can be selected without starting
            // downloads.
            customProgress.setProgressActive(false);
            checkBox.setVisibility(VISIBLE);
            // The listener is attached only in delete mode and after setChecked above, so the
            // initial checked value does not call onChange.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkedChangedListener != null) checkedChangedListener.onChange(isChecked);
                }
            });
        } else
        {
            customProgress.setProgressActive(true);
            // Outside delete mode the checkbox is hidden, and no listener is attached to it.
            checkBox.setVisibility(GONE);
        }
    }
}

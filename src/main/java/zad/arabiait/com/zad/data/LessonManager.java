/*
 * Downloads a list of lessons one after another: setData loads the list, then startDownload begins
 * at index. Each lesson's completion callback raises its book and bab counters by one, moves index
 * on and starts the next lesson, so the chain runs through callbacks and not a loop. Two listeners
 * receive events: listener, from setListener, gets per-file progress and overall steps;
 * generalListener, from startDownload, gets steps, completion and cancel. cancelDownload ends the
 * chain by moving index past the end and nulling the list, which the callbacks check.
 */
package zad.arabiait.com.zad.data;

import android.content.Context;

import java.util.List;

import zad.arabiait.com.zad.download.services.IDownloader;
import zad.arabiait.com.zad.interfaces.ODownListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;

public class LessonManager {
    List<Lesson> arrLessons;
    /**
     * index is the position of the lesson being downloaded. BookID is passed to
     * getLessonBabAndBook when the bab counter goes up.
     */
    int index = 0, BookID;
    boolean withSound;
    ODownListener listener, generalListener;
    Lesson currentLesson;
    /**
     * Degrees of a full circle that each finished lesson adds to overall progress.
     */
    double angle = 0;
    Context lContext;

    /**
     * Only stored and returned here.
     */
    String lastProgressSate = "";

    public LessonManager(Context cx) {
        lContext = cx;
    }

    /**
     * Always reports operation 2 at once, without asking the user anything.
     */
    public void askToDownload(OnSelectOperationListener listener) {
        if (listener != null)
            listener.selectedOperation(2);
    }

    /**
     * The list must be non-null, since its size is read. The angle is round(360 / n) + 1: 3
     * lessons give 121, and 7 lessons give round(51.43) + 1 = 52.
     */
    public void setData(List<Lesson> arrLessons, boolean withSound) {
        index = 0;
        this.withSound = withSound;
        setArrLessons(arrLessons);
        angle = Math.round(360.0 / getArrLessons().size());
        angle += 1;
    }

    public void setListener(ODownListener listener) {
        this.listener = listener;
    }

    public ODownListener getListener() {
        return listener;
    }

    public void startDownload(ODownListener lListener) {
        this.generalListener = lListener;
        downLoadLesson();
    }

    /**
     * Does nothing once index reaches the list size, which ends the chain.
     */
    private void downLoadLesson() {
        if (index < getArrLessons().size()) {
            currentLesson = getArrLessons().get(index);
            currentLesson.downloadLessonData(lContext, new IDownloader() {
                @Override
                public void downLoadComplete() {
                    if (listener != null){
                        if(getArrLessons()!=null){
                            // This step is reported before index moves on: at index 0 of 3 it
                            // shows 0 and "1/3".
                            listener.onDoProgress((int) (index * angle), (index + 1) + "/" + getArrLessons().size());
                        }
                    }
                     // Raises the book and bab counters for the finished lesson, the reverse of
                     // Lesson.deleteLesson.
                     Book bk=currentLesson.getLessonBook(lContext,currentLesson.getId());
                    if(bk!=null){
                        bk.setNoOfDownloadedLessons(bk.getNoOfDownloadedLessons()+1);
                        bk.updateBook(lContext);
                    }
                    Bab currentBab = currentLesson.getLessonBabAndBook(lContext,getBookID());
                    currentBab.setNoOfDownloadedLessons(currentBab.getNoOfDownloadedLessons()+1);
                    currentBab.updateBaba(lContext);


                    index++;
                    // After cancelDownload the list is null, so this check stops the chain instead
                    // of starting another lesson.
                    if (getArrLessons() != null) {
                                if (index < getArrLessons().size()) {
                                    // The next download starts before progress is reported. index
                                    // has already moved on, so with 3 lessons and index 1 the
                                    // listeners get angle * 1 and "2/3".
                                    downLoadLesson();
                                    if (listener != null) {
                                        listener.onDoProgress((int) (index * angle), (index + 1) + "/" + getArrLessons().size());
                                    }
                                    if (generalListener != null) {
                                        generalListener.onDoProgress((int) (index * angle), (index + 1) + "/" + getArrLessons().size());
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onComplete();
                                    }
                                    if (generalListener != null) {
                                        // index returns to 0 only when generalListener is set, so
                                        // the same list can be started again.
                                        index = 0;
                                        generalListener.onComplete();
                                    }
                            }

                    }
                }

                @Override
                public void cancelDownLoad() {
                    if (listener != null) {
                        listener.onCancel();
                        currentLesson.cancelDownload(lContext);
                    }
                    if (generalListener != null)
                        generalListener.onCancel();
                }

                @Override
                public void downloadProgress(int percentage) {
                    // percentage here is already in degrees (0 to 360) from
                    // Lesson.downloadLessonData. The count falls back to 1 once the list has been
                    // nulled by a cancel.
                    if (listener != null) {
                        int counter=1;
                        if(getArrLessons() != null){
                            counter=getArrLessons().size();
                        }
                        listener.onDoProgress(percentage, (index + 1) + "/" + counter);
                    }
                }

                @Override
                public void downloadedFileSize(String size) {

                }
            }, withSound);
        }
    }

    public void cancelDownload() {
        // Push the index past any list size so no further lesson is started.
        index = 111000111;
        // A null list makes the callbacks' null checks stop the chain and makes the progress count
        // show 1.
        setArrLessons(null);
        if (currentLesson != null)
            currentLesson.cancelDownload(lContext);
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int BookID) {
        this.BookID = BookID;
    }

    public List<Lesson> getArrLessons() {
        return arrLessons;
    }

    public void setArrLessons(List<Lesson> arrLessons) {
        this.arrLessons = arrLessons;
    }

    public String getLastProgressSate() {
        return lastProgressSate;
    }

    public void setLastProgressSate(String lastProgressSate) {
        this.lastProgressSate = lastProgressSate;
    }
}

/*
 * Receives a seek bar's maximum, progress and time text, plus lesson-complete and temporary-pause
 * events.
 */
package zad.arabiait.com.zad.interfaces;

public interface IPlayerSeekBarListener {
    void setMax(int max);

    void setProgress(int progress);

    void setTime(String time);

    void onLessonComplete();

    void onTempPause();
}

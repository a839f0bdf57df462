/*
 * Callback pair signalling requests for the previous or next lesson.
 */
package zad.arabiait.com.zad.interfaces;

public interface IMediaPlayerListener {
    void onPrevLesson();

    void onNextLesson();
}

/*
 * Callback for player start, stop and pause, for a lesson file not found under a given tag, and
 * for a lesson's ayah playback ending or returning to its start ayah.
 */
package zad.arabiait.com.zad.interfaces;

import zad.arabiait.com.zad.data.Lesson;

public interface IPlayerListener {
    /* player states */
    void onStartPlaying();

    void onStopPlaying();

    void onPausePlaying();

    /* error */
    void onFileNotFound(Lesson lsn, String Tag);

    /* play specific tag callbacks */
    void onPlayAyahFinished(Lesson lsn);

    void onReturnToStartAyah(Lesson lsn);
}

/*
 * Robolectric tests that drive the lesson player and the playlists through MainActivity, judging
 * the outcome by the seek bar, the time label, toasts and button visibility. Each test starts from
 * a fresh install, with a player shadow that emulates a device's state checks. Sound lengths are
 * registered per data source with length() before launch, so the bar's max shows which sound was
 * opened: 20000 for the downloaded 102, 3000 for the streamed 102, and the tests expect 1500 for
 * lesson 101. hold(), drag() and idle() send touches and move the clock, and answer() picks yes
 * (download) or no (stream) in the dialog that comes before playing.
 */
package zad.arabiait.com.zad;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.file.Files;

import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.data.Lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zad.arabiait.com.zad.AppHost.idle;
import static zad.arabiait.com.zad.Screens.answer;
import static zad.arabiait.com.zad.Screens.list;
import static zad.arabiait.com.zad.Screens.next;
import static zad.arabiait.com.zad.Screens.row;
import static zad.arabiait.com.zad.Screens.rowText;
import static zad.arabiait.com.zad.Screens.tapRow;

/** J8 listening to a lesson, J13 playlists. The bar's max is the length of the sound that plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Prefix of the streamed sounds; a length registered under it applies only when the user
     * answers no to the download question.
     */
    static final String STREAM = "http://audio-host.example/Sounds/";

    @Before
    public void install() throws Exception {
        // Each test needs the app's data as a fresh install leaves it, and nothing left over from
        // the previous test.
        AppHost.freshInstall();
        // as a device's player does, calls in the wrong state throw
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    @Test
    public void aLessonIsDownloadedPlayedPausedMovedAndResetWhenItEnds() {
        // The length is tied to the downloaded file's path, so a max of 20000 at the wait below
        // shows the downloaded copy was opened and not the stream.
        length(AppHost.APP_DATABASES + "/102.mp3", 20000);
        MainActivity a = AppHost.launch().get();
        openLesson(a, 102);
        a.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_yes);
        // The download runs asynchronously, so the test polls until both the file exists and the
        // player has taken its length.
        AppHost.waitFor(() -> Files.exists(AppHost.APP_DATABASES.resolve("102.mp3")) && bar(a).getMax() == 20000);
        idle(1000);
        // The label counts down: after 1000 ms of a 20000 ms sound it shows 19 s left.
        assertEquals("00:19", ((TextView) a.findViewById(R.id.time_lesson)).getText().toString());

        a.findViewById(R.id.pause).performClick();
        // Pausing must freeze the progress: it is read here and must be the same after a further
        // second.
        int paused = bar(a).getProgress();
        idle(1000);
        assertEquals(paused, bar(a).getProgress());
        a.findViewById(R.id.play).performClick();
        // One 150 ms hold is one 5 s step, so progress must be at least 5000 past the paused
        // point.
        hold(a.findViewById(R.id.forward));
        assertTrue(bar(a).getProgress() >= paused + 5000);
        hold(a.findViewById(R.id.backward));
        int back = bar(a).getProgress();
        assertTrue(back < paused + 5000);
        // a press that ends in a cancel (the parent took the touch) stops seeking as a release does
        hold(a.findViewById(R.id.forward), MotionEvent.ACTION_CANCEL);
        idle(300);
        assertTrue(bar(a).getProgress() >= back + 5000 && bar(a).getProgress() < back + 7000);
        // A tap at 90 % of the bar's width aims at 18000 of 20000; the check allows 1000 ms of
        // slack for where the touch lands.
        drag(bar(a), 0.9f);
        idle(200);
        assertTrue(bar(a).getProgress() >= 17000);

        // From about 18000 ms, 3000 more ms runs past the 20000 ms end, so completion has to have
        // fired.
        idle(3000);
        assertEquals(a.getString(R.string.lesson_finished), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pause).getVisibility());
        assertEquals("00:00", ((TextView) a.findViewById(R.id.time_lesson)).getText().toString());
        assertFalse(bar(a).isEnabled());
    }

    @Test
    public void aDownloadedSoundThatCannotBeOpenedShowsTheErrorAndTheIdlePlayer() {
        // Opening the downloaded path throws IOException, so the player fails after the download
        // finishes.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AppHost.APP_DATABASES + "/102.mp3"), new IOException("unreadable"));
        MainActivity a = AppHost.launch().get();
        openLesson(a, 102);
        a.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_yes);
        // The error toast comes only after the asynchronous download, hence the wait rather than a
        // fixed idle.
        AppHost.waitFor(() -> ShadowToast.showedToast(a.getString(R.string.lesson_error)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.play).getVisibility());
        assertFalse(bar(a).isEnabled());
    }

    @Test
    public void aLessonStreamsAndAnotherOnePlaysAfterAPause() {
        length(STREAM + "102.mp3", 3000);
        MainActivity a = AppHost.launch().get();
        openLesson(a, 102);
        // Forward and pause are pressed before anything has played; the test passes only if the
        // app copes with them on a player that has not been prepared.
        hold(a.findViewById(R.id.forward));
        a.findViewById(R.id.pause).performClick();

        a.findViewById(R.id.play).performClick();
        // Answering no streams the sound, so the 3000 registered under STREAM must become the
        // bar's max.
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(3000, bar(a).getMax());
        a.findViewById(R.id.pause).performClick();
        ViewPager pager = a.findViewById(R.id.container);
        // Moves the pager to the previous lesson without animation; idle(0) lets the page change
        // settle before play.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        idle(0);

        a.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_no);
        idle(200);
        // The max of 1500 shows that the other lesson's sound replaced the paused one.
        assertEquals(1500, bar(a).getMax());
    }

    @Test
    public void aQuestionsParagraphPlaysFromItsMarker() {
        MainActivity a = AppHost.launch().get();
        openLesson(a, 101);
        a.findViewById(R.id.actlessonview_lnr_questions).performClick();
        Activity questions = next(a, MainActivity.class);
        tapRow(questions, 0);
        Activity paragraph = next(questions, ParagraphView.class);
        paragraph.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_no);
        idle(100);
        int progress = ((SeekBar) paragraph.findViewById(R.id.seekBar)).getProgress();
        // After 100 ms of play the progress has to be at least 200, the paragraph's marker, and
        // below 700, so playing began at the marker and not at 0.
        assertTrue("from 200 ms, at " + progress, progress >= 200 && progress < 700);
    }

    @Test
    public void albumsAreCreatedRenamedAndDeletedAndLessonsAddedToThem() {
        ActivityController<MainActivity> c = AppHost.launch();
        MainActivity a = c.get();
        a.findViewById(R.id.nav_playlist).performClick();
        idle(0);
        a.findViewById(R.id.customtitle_btn_add_playlist).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.album_ed_add)).setText("الأول");
        answer(R.id.btn_add);
        assertEquals("الأول", rowText(a, 0, R.id.name));
        row(a, 0).findViewById(R.id.edit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.album_ed_add)).setText("المفضل");
        answer(R.id.btn_add);
        assertEquals("المفضل", rowText(a, 0, R.id.name));
        a.findViewById(R.id.customtitle_btn_add_playlist).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.album_ed_add)).setText("للحذف");
        answer(R.id.btn_add);
        row(a, 1).findViewById(R.id.delete).performClick();
        answer(R.id.askdialog_btn_yes);
        assertEquals(1, list(a).getCount());

        // Opens the album, then adds a lesson through the books screen: three taps on the first
        // row pick a book, a bab and a lesson.
        tapRow(a, 0);
        a.findViewById(R.id.customtitle_btn_add_lesson).performClick();
        Activity books = next(a, MainActivity.class);
        tapRow(books, 0);
        tapRow(books, 0);
        tapRow(books, 0);
        // The toast ends with the album's name, so it shows which album got the lesson.
        assertEquals(a.getString(R.string.lesson_added) + " المفضل", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming reloads the screen; one row afterwards shows the lesson was stored.
        c.pause().resume();
        idle(0);
        assertEquals(1, list(a).getCount());
        a.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(1500, bar(a).getMax());

        // Adds lesson 102 from its own screen by picking the first album in the list dialog; the
        // album then holds two lessons.
        openLesson(a, 102);
        a.findViewById(R.id.add).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.lstdialog_lst_items), 0);
        assertEquals(a.getString(R.string.lesson_added) + " المفضل", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.nav_playlist).performClick();
        idle(0);
        tapRow(a, 0);
        assertEquals(2, list(a).getCount());
    }

    @Test
    public void anAlbumPlaysOnNextAndBackRemovesAndStopsOnLeaving() {
        length(STREAM + "102.mp3", 3000);
        MainActivity a = AppHost.launch().get();
        // The album and its two lessons are made through the data classes, not the screens, so the
        // test starts straight at the playlist.
        Albumes album = new Albumes();
        album.createAlbum(a, "الدروس");
        for (int id : new int[]{101, 102})
            new Lesson().loadME(a, id).addToPlaylist(album.getId(), a);
        a.findViewById(R.id.nav_playlist).performClick();
        idle(0);
        tapRow(a, 0);

        a.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(1500, bar(a).getMax());
        // Waiting out the 1500 ms sound makes the player move to the next lesson, which again asks
        // download or stream.
        idle(1500);
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(3000, bar(a).getMax());
        a.findViewById(R.id.prev).performClick();
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(1500, bar(a).getMax());
        a.findViewById(R.id.next).performClick();
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(3000, bar(a).getMax());
        a.findViewById(R.id.pause).performClick();
        // Tapping a row while paused plays that lesson; yes downloads it, so the wait is for the
        // download to finish.
        tapRow(a, 0);
        answer(R.id.askdialog_btn_yes);
        AppHost.waitFor(() -> bar(a).getMax() == 1500);
        a.findViewById(R.id.pause).performClick();
        tapRow(a, 1);
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(3000, bar(a).getMax());

        // Waiting 3000 ms lets the last lesson end; play then opens the same lesson again, with
        // the bar enabled.
        idle(3000);
        a.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(3000, bar(a).getMax());
        assertTrue(bar(a).isEnabled());

        a.findViewById(R.id.pause).performClick();
        // No dialog is answered here; this lesson's sound was downloaded by the earlier yes.
        tapRow(a, 0);
        idle(200);
        assertEquals(1500, bar(a).getMax());
        row(a, 0).findViewById(R.id.delete).performClick();
        answer(R.id.askdialog_btn_yes);
        assertEquals(1, list(a).getCount());
        a.findViewById(R.id.play).performClick();
        answer(R.id.askdialog_btn_no);
        idle(200);
        assertEquals(3000, bar(a).getMax());
        a.findViewById(R.id.customtitle_btn_back).performClick();
        // Leaving the album must stop playing: with the toasts cleared, none may appear in the
        // 3000 ms the sound would have needed to end.
        ShadowToast.reset();
        idle(3000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** books → the first book → bab 10 → the lesson with that id; then the lesson's player. */
    private static void openLesson(MainActivity a, int lesson) {
        Screens.openLesson(a, lesson);
        // The lesson screen is built asynchronously, so the test waits for its play-or-navigate
        // box before ticking it to get the player.
        AppHost.waitFor(() -> a.findViewById(R.id.actlessonview_ch_playornavigate) != null);
        ((CheckBox) a.findViewById(R.id.actlessonview_ch_playornavigate)).setChecked(true);
        idle(0);
    }

    static void length(String source, int ms) {
        // MediaInfo(duration, preparation delay): the sound lasts ms milliseconds and prepares
        // with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static SeekBar bar(Activity a) {
        // The lesson screen and ParagraphView both give their bar the seekBar id, so this helper
        // works on either.
        return a.findViewById(R.id.seekBar);
    }

    /** Presses the button for 150 ms: one 5 s step. */
    static void hold(View button) {
        hold(button, MotionEvent.ACTION_UP);
    }

    /** The same press, ended by that action: a release or a cancel. */
    static void hold(View button, int end) {
        // The release carries the event time t + 150, matching the 150 ms the clock moves between
        // the two events; the last idle(100) lets the app handle what the release started.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(150);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, end, 5, 5, 0));
        idle(100);
    }

    static void drag(SeekBar bar, float at) {
        long t = SystemClock.uptimeMillis();
        // The touch lands at that fraction of the bar's width, halfway down; down and up at the
        // same point 10 ms apart make a tap there.
        float x = bar.getWidth() * at, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}

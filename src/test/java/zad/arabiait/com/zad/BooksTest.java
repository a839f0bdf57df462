/*
 * Robolectric tests that walk from the home screen through the book, bab and lesson lists and
 * start lesson audio downloads from each level. They then check the files in the app's data
 * folder, the notification, the row buttons and the downloaded-lesson counters kept for books and
 * abwab. Every test starts from AppHost.freshInstall and launches the app, whose first-run data
 * fetch has already finished. Downloads run off the main thread, so the tests either wait for a
 * visible state with AppHost.waitFor or poll for the notification while the main thread stays
 * idle. Refused and slow replies are produced by pointing the http.proxyPort system property at a
 * socket the test owns, then restoring it.
 */
package zad.arabiait.com.zad;

import android.app.NotificationManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import zad.arabiait.com.zad.data.Bab;
import zad.arabiait.com.zad.data.Book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zad.arabiait.com.zad.AppHost.idle;
import static zad.arabiait.com.zad.Screens.answer;
import static zad.arabiait.com.zad.Screens.tapRow;
import static zad.arabiait.com.zad.Screens.text;

/** J3, J4, J5: the book, bab and lesson lists, downloading lesson audio from them and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private MainActivity activity;

    @Before
    public void install() throws Exception {
        // Runs before every test, so no settings, files, downloads or static state carry over from
        // the previous test.
        AppHost.freshInstall();
    }

    @Test
    public void booksLeadToAbwabChildAbwabAndTheLessonsOfTheChosenSharh() {
        activity = AppHost.launch().get();
        // Set after launch, so the lesson list reached at the end shows the lessons of sharh
        // version 2.
        AppHost.settings().changeSetting("SharehVersion", "2");

        activity.findViewById(R.id.lnr_book).performClick();
        assertEquals("[كتاب الصلاة]", texts(R.id.bookitem_txt_name));
        // The book's row opens its abwab. Row 1 of those has child abwab, which are shown in the
        // same list.
        tapRow(rows(), 0);
        assertEquals("كتاب الصلاة", text(list(), R.id.customtitle_txt_title));
        assertEquals("[باب مواقيت الصلاة, باب صفة الصلاة, باب الأذان]", texts(R.id.babitem_txt_title));
        tapRow(rows(), 1);
        assertEquals("[فصل القيام والقراءة, فصل الركوع والسجود]", texts(R.id.babitem_txt_title));
        tapRow(rows(), 0);
        assertEquals("فصل القيام والقراءة", text(list(), R.id.customtitle_txt_title));
        assertEquals("[الشرح الثاني: القيام]", texts(R.id.lessonitem_txt_title));
    }

    /**
     * With S6 (counters on the lesson's own bab), S7 (the scan's count on the scanned bab) and S11
     * (bab 12 holds only lesson 7).
     */
    @Test
    public void aBookDownloadsItsMissingLessonsWithProgressANotificationAndTheCounters() throws Exception {
        activity = AppHost.launch().get();
        Files.copy(Paths.get("stubs/content/Sounds/101.mp3"), sound(101));
        activity.findViewById(R.id.lnr_book).performClick();
        // Lesson 101 is already on disk, so the book has two lessons left to fetch.
        // DownloadService.addDownload starts the progress at "1/" plus that count, giving "1/2".
        View book = row(0);

        book.findViewById(R.id.customprogress_btn_download).performClick();
        assertEquals("1/2", text(book, R.id.customprogress_txt_progress));
        // A freshly built row for the same book finds the running task in DownloadService by its
        // key and shows the same progress.
        View redrawn = row(0);
        assertEquals("1/2", text(redrawn, R.id.customprogress_txt_progress));
        NotificationManager notifications = notified();
        AppHost.waitFor(() -> shown(redrawn, R.id.customprogress_btn_done));

        // The notification posted during the download is gone once the download completes.
        assertEquals(0, shadowOf(notifications).size());
        // Lesson 7, the only lesson of bab 12, is fetched together with the book's other missing
        // lesson.
        assertTrue(Files.exists(sound(102)) && Files.exists(sound(7)));
        assertEquals(2, new Book().loadME(activity, 1).getNoOfDownloadedLessons());
        assertEquals(2, downloaded(10));
        assertEquals(1, downloaded(12));
    }

    @Test
    public void aBabDownloadCancelledLeavesNoFileNoNotificationAndNoTask() throws Exception {
        activity = AppHost.launch().get();
        activity.findViewById(R.id.lnr_book).performClick();
        tapRow(rows(), 0);
        View bab = row(0);

        bab.findViewById(R.id.customprogress_btn_download).performClick();
        NotificationManager notifications = notified();
        bab.findViewById(R.id.customprogress_btn_delete).performClick();
        // Gives the download thread time to stop after the cancel, then runs whatever it posted to
        // the main thread before the checks.
        Thread.sleep(200);
        idle(0);

        // Both the tapped row and a freshly built one must offer download again, which requires
        // the task to be gone from DownloadService.
        assertTrue(shown(bab, R.id.customprogress_btn_download));
        assertTrue(shown(row(0), R.id.customprogress_btn_download));
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(Files.exists(sound(101)) || Files.exists(sound(102)));
        assertEquals(0, downloaded(10));
    }

    /** A cancel that comes before the host answers leaves no file and no notification once it does. */
    @Test
    public void aLessonDownloadCancelledBeforeTheHostAnswersLeavesNoFile() throws Exception {
        activity = AppHost.launch().get();
        activity.findViewById(R.id.lnr_book).performClick();
        tapRow(rows(), 0);
        tapRow(rows(), 0);
        View lesson = row(0);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        String port = System.getProperty("http.proxyPort");
        try (ServerSocket slowHost = new ServerSocket(0)) {
            // The app's next request goes to this socket, which accepts it but answers only when
            // the test says so.
            System.setProperty("http.proxyPort", String.valueOf(slowHost.getLocalPort()));
            lesson.findViewById(R.id.customprogress_btn_download).performClick();
            // Blocks until the app asks for the sound's length, so the cancel below lands while
            // that request is still unanswered.
            Socket length = slowHost.accept();
            lesson.findViewById(R.id.customprogress_btn_delete).performClick();
            // the host answers now: the length, then the body, which the app reads until it stops
            reply(length, false);
            // The app is still expected to request the body. The timeout makes accept fail after 5
            // s instead of hanging if that request never comes.
            slowHost.setSoTimeout(5000);
            reply(slowHost.accept(), true);
        } finally {
            // Restored even when the test fails, because later tests reach the content server
            // through the same proxy setting.
            System.setProperty("http.proxyPort", port);
        }
        idle(0);

        assertTrue(shown(lesson, R.id.customprogress_btn_download));
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(Files.exists(sound(101)));
    }

    /** A failed download also ends its task in DownloadService, so a redrawn row is not left running. */
    @Test
    public void aFailedLessonDownloadSaysSoAndTheRowCanDownloadAgain() throws Exception {
        activity = AppHost.launch().get();
        activity.findViewById(R.id.lnr_book).performClick();
        tapRow(rows(), 0);
        tapRow(rows(), 0);
        View lesson = row(0);
        String port = System.getProperty("http.proxyPort");
        // Binding a socket and closing it at once yields a port with nothing listening, so the
        // download's connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            lesson.findViewById(R.id.customprogress_btn_download).performClick();
            // Returns once the row offers download again, which happens when the download fails.
            AppHost.waitFor(() -> shown(lesson, R.id.customprogress_btn_download));
        } finally {
            System.setProperty("http.proxyPort", port);
        }

        assertEquals(activity.getString(R.string.error_download), ShadowToast.getTextOfLatestToast());
        // A freshly built row also shows the download button, so the failed task did not stay in
        // DownloadService.
        assertTrue(shown(row(0), R.id.customprogress_btn_download));
        assertFalse(Files.exists(sound(101)));
    }

    /** Abwab under a bab: their rows and lessons download and delete on their own bab and the book. */
    @Test
    public void childAbwabDownloadAndDeleteOnTheirOwnCountersAndTheBook() {
        activity = AppHost.launch().get();
        activity.findViewById(R.id.lnr_book).performClick();
        tapRow(rows(), 0);
        // Row 1 is the bab that holds child abwab. As the counters and files below show, its rows
        // 1 and 0 are abwab 112 and 111, holding lessons 104 and 103.
        tapRow(rows(), 1);
        View bab = row(1);
        bab.findViewById(R.id.customprogress_btn_download).performClick();
        AppHost.waitFor(() -> shown(bab, R.id.customprogress_btn_done));
        assertEquals(1, downloaded(112));
        tapRow(rows(), 0);
        View lesson = row(0);
        lesson.findViewById(R.id.customprogress_btn_download).performClick();
        AppHost.waitFor(() -> shown(lesson, R.id.customprogress_btn_done));
        assertEquals(1, downloaded(111));
        // One lesson from each child bab counts toward the book: 1 + 1 = 2.
        assertEquals(2, new Book().loadME(activity, 1).getNoOfDownloadedLessons());

        // Deletes the only downloaded lesson of bab 111. Its counter drops to 0 and the book's to
        // 1, while bab 112's lesson 104 stays on disk.
        deleteLesson(0);

        assertFalse(Files.exists(sound(103)));
        assertTrue(Files.exists(sound(104)));
        assertEquals(0, downloaded(111));
        assertEquals(1, new Book().loadME(activity, 1).getNoOfDownloadedLessons());
    }

    /** J5 with S8: after "yes" the list is back to normal. */
    @Test
    public void downloadedLessonsAreDeletedFromTheDeleteModeAndTheListIsNormalAgain() {
        activity = AppHost.launch().get();
        activity.findViewById(R.id.lnr_book).performClick();
        tapRow(rows(), 0);
        tapRow(rows(), 0);
        // Each download is waited for before the next one starts, so the two tasks never run at
        // the same time.
        for (int i = 0; i < 2; i++) {
            View lesson = row(i);
            lesson.findViewById(R.id.customprogress_btn_download).performClick();
            AppHost.waitFor(() -> shown(lesson, R.id.customprogress_btn_done));
        }
        assertEquals(2, downloaded(10));

        // Row 0 is lesson 101, so only its file is removed and bab 10's counter drops from 2 to 1.
        deleteLesson(0);

        assertFalse(Files.exists(sound(101)));
        assertTrue(Files.exists(sound(102)));
        assertEquals(1, downloaded(10));
        assertEquals(1, new Book().loadME(activity, 1).getNoOfDownloadedLessons());
        // The checkboxes are hidden again, so the list has left delete mode.
        assertFalse(shown(row(0), R.id.del_chkbx));
        assertTrue(shown(row(0), R.id.customprogress_btn_download));
        assertTrue(shown(row(1), R.id.customprogress_btn_done));
    }

    /** Waits, leaving the main thread still, for the notification that the download thread posts. */
    private NotificationManager notified() throws InterruptedException {
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // Polls up to 2000 times, 5 ms apart, about 10 s in all, before the test fails.
        for (int i = 0; shadowOf(notifications).size() == 0; i++) {
            assertTrue(i < 2000);
            Thread.sleep(5);
        }
        return notifications;
    }

    private void deleteLesson(int i) {
        // The first tap on the title's delete button enters delete mode and the row tap ticks that
        // row's checkbox. The second tap asks for confirmation, which is answered yes.
        list().findViewById(R.id.customtitle_btn_delete).performClick();
        assertTrue(shown(row(i), R.id.del_chkbx));
        tapRow(rows(), i);
        list().findViewById(R.id.customtitle_btn_delete).performClick();
        answer(R.id.askdialog_btn_yes);
    }

    /** Answers a request with 4 KB; then, if asked, reads until the app closes the connection. */
    private static void reply(Socket request, boolean untilClosed) throws Exception {
        try (Socket s = request) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            while (!in.readLine().isEmpty()) ;
            // The fixed Content-Length of 4096 and Connection: close tell the app the body's size
            // and that the connection ends after it. The body is all zero bytes.
            s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\nConnection: close\r\n\r\n".getBytes());
            s.getOutputStream().write(new byte[4096]);
            while (untilClosed && in.read() != -1) ;
        }
    }

    private int downloaded(int bab) {
        return new Bab().loadME(activity, bab).getNoOfDownloadedLessons();
    }

    private static Path sound(int lesson) {
        return AppHost.APP_DATABASES.resolve(lesson + ".mp3");
    }

    private static boolean shown(View v, int id) {
        // INVISIBLE and GONE both count as not shown.
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private View list() {
        idle(0);
        // Idles first so that the fragment transaction started by the last tap has been applied
        // before the fragment tagged with ListActivity's class name is looked up.
        return activity.getSupportFragmentManager().findFragmentByTag(ListActivity.class.getName()).getView();
    }

    private ListView rows() {
        return (ListView) list().findViewById(R.id.content_lst_items);
    }

    private View row(int i) {
        return Screens.row(rows(), i);
    }

    private String texts(int id) {
        // Builds the same "[a, b]" form that the assertions compare against, with one entry per
        // row in the adapter.
        StringBuilder all = new StringBuilder("[");
        for (int i = 0; i < rows().getAdapter().getCount(); i++)
            all.append(i > 0 ? ", " : "").append(text(row(i), id));
        return all.append("]").toString();
    }
}

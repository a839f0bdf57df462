/*
 * Robolectric tests of the lesson screen. They open a lesson by id through the books and bab 10,
 * then check swiping, the bookmark, display settings, notes, favourites, sharing, printing and
 * error reports. No page is drawn, so content is read from the HTML each WebView was last given
 * through Robolectric's shadow. Much of the work finishes after the click, so steps wait with
 * AppHost.waitFor on a condition. Usually that condition is that page() finds the visible
 * LessonFragment holding the expected lesson id. Two nested shadows, enabled only by the printing
 * test's @Config, stand in for finished page loads and for the print manager.
 */
package zad.arabiait.com.zad;

import android.app.Dialog;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zad.arabiait.com.zad.fragments.LessonFragment;
import zad.arabiait.com.zad.interfaces.JSInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zad.arabiait.com.zad.AppHost.idle;
import static zad.arabiait.com.zad.Screens.answer;
import static zad.arabiait.com.zad.Screens.list;
import static zad.arabiait.com.zad.Screens.row;
import static zad.arabiait.com.zad.Screens.rowText;
import static zad.arabiait.com.zad.Screens.tapRow;

/** J6, J7, J9, J11, J12, J18, J19, J20: reading a lesson and what the lesson screen offers. */
@RunWith(RobolectricTestRunner.class)
public class LessonTest {
    /**
     * Path of bab 10. A lesson's shown path is this text, then " - ", then the lesson title.
     */
    private static final String BAB = "كتاب الصلاة - باب مواقيت الصلاة";
    private MainActivity activity;

    @Before
    public void install() throws Exception {
        AppHost.freshInstall();
        activity = AppHost.launch().get();
    }

    /** J6: a lesson opened from its bab shows its matn and sharh (with its tool tip); the next page is the next lesson. */
    @Test
    public void readsALessonFromItsBabAndSwipesToTheNext() throws Exception {
        ViewPager pager = openLesson(101);
        assertTrue(html(R.id.fglesson_wv_matin).contains("مواقيت الصلاة خمسة،<br/>أولها الظهر"));
        String sharh = html(R.id.fglesson_wv_shareh);
        assertTrue(sharh.contains("قال المصنف: مواقيت"));
        assertEquals("مواقيت الصلاة", text(R.id.actlessonview_txt_title));
        assertEquals(BAB + " - مواقيت الصلاة", text(R.id.actlessonview_txt_path));
        // The regex captures the argument that the word's onclick passes to showToolTip. That
        // argument is then sent to the bridge exactly as the page would send it.
        Matcher tip = Pattern.compile("onclick=\"jsinterface\\.showToolTip\\('([^']*)'\\)\">المفروضة<").matcher(sharh);
        assertTrue(tip.find());
        // The page calls the bridge on the web view's own thread.
        JSInterface bridge = (JSInterface) shadowOf(webView(R.id.fglesson_wv_shareh)).getJavascriptInterface("jsinterface");
        // A new thread stands in for the web view's thread, and join waits for the call to end.
        // idle(0) then runs pending main-looper work before the popup's text is read.
        Thread page = new Thread(() -> bridge.showToolTip(tip.group(1)));
        page.start();
        page.join();
        idle(0);
        assertEquals("التي أوجبها الله", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textpopup_txt_desc)).getText().toString());

        // Lesson 102 follows 101, and swipeTo moves one page back to reach it.
        swipeTo(pager, 102);
        assertTrue(html(R.id.fglesson_wv_shareh).contains("الخشوع روح الصلاة"));
        assertEquals("الخشوع", text(R.id.actlessonview_txt_title));
        assertEquals(BAB + " - الخشوع", text(R.id.actlessonview_txt_path));
    }

    /** J6 from a search: a word found in the matn alone is highlighted in the lesson it opens. */
    @Test
    public void aMatnOnlySearchHighlightsTheWordInTheLesson() {
        click(R.id.nav_search);
        ((EditText) activity.findViewById(R.id.searchview_ed_word)).setText("الزوال");
        for (int box : new int[]{R.id.searchview_ch_shareh, R.id.searchview_ch_questions, R.id.searchview_ch_choices})
            ((CheckBox) activity.findViewById(box)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.searchview_ch_matin)).setChecked(true);
        click(R.id.searchview_btn_search);
        ListView results = (ListView) activity.findViewById(R.id.searchview_lst_results);
        // The results appear only after the search finishes, so the test waits for a non-empty
        // adapter before tapping the first row.
        AppHost.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        tapRow(results, 0);
        AppHost.waitFor(() -> page() != null);
        // The searched word in the opened lesson is wrapped in a span with id searchtxt.
        assertTrue(html(R.id.fglesson_wv_matin).contains("<span id='searchtxt'"));
    }

    /** J7: with nothing read the bookmark says so; then it reopens the last lesson read. */
    @Test
    public void theBookmarkResumesTheLastLessonRead() {
        click(R.id.bookmark_main);
        assertEquals(activity.getString(R.string.no_bookmarked), ShadowToast.getTextOfLatestToast());
        // Reading lesson 101 and then 102 makes 102 the last lesson read, which the bookmark must
        // reopen.
        swipeTo(openLesson(101), 102);
        click(R.id.nav_home);

        click(R.id.bookmark_main);
        AppHost.waitFor(() -> page() != null && page().getLesson().getId() == 102);
        assertEquals("الخشوع", text(R.id.actlessonview_txt_title));
    }

    /** J9, S12: opening the display settings changes nothing; colour, font, size and night mode redraw the pages. */
    @Test
    public void displaySettingsRedrawThePages() {
        openLesson(101);
        click(R.id.actlessonview_btn_fontsetting);
        // Cancelling straight away must store nothing. The font-type setting stays null.
        ShadowDialog.getLatestDialog().cancel();
        assertNull(AppHost.settings().getSetting("MatinTFFontType"));

        // Applied settings rebuild the pages, so a LessonFragment other than this one shows that a
        // redraw happened.
        LessonFragment before = page();
        click(R.id.actlessonview_btn_fontsetting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.showsetting_btn_bluedark).performClick();
        ((Spinner) dialog.findViewById(R.id.showsetting_sp_ftype)).setSelection(2);
        idle(0);
        dialog.findViewById(R.id.showsetting_btn_shareh).performClick();
        SeekBar size = (SeekBar) dialog.findViewById(R.id.showsetting_sk_fsize);
        size.setProgress(3);
        // setProgress does not call onStopTrackingTouch, so the test calls it by hand, as a
        // finished drag would.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        idle(0);
        dialog.cancel();
        AppHost.waitFor(() -> page() != null && page() != before);
        // The matn carries the new font and colour, while the sharh keeps the default face and
        // black text at the new size 3.
        assertTrue(html(R.id.fglesson_wv_matin).contains("face='Kufyan Arabic Regular' color='#093963'"));
        assertTrue(html(R.id.fglesson_wv_shareh).contains("<font size='3' face='Traditional Arabic' color='#000000'>"));

        LessonFragment day = page();
        click(R.id.actlessonview_btn_fontsetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.showsetting_switch_readnight).performClick();
        ShadowDialog.getLatestDialog().cancel();
        AppHost.waitFor(() -> page() != null && page() != day);
        // Night mode gives the sharh a dark background with white text and keeps size 3.
        assertTrue(html(R.id.fglesson_wv_shareh).contains("bgcolor='#453633' align='center'> <font size='3' face='Traditional Arabic' color='#ffffff'>"));
    }

    /** J11: a note is refused empty, saved, listed, opened with its lesson, edited in place and deleted. */
    @Test
    public void notesAreAddedListedOpenedEditedAndDeleted() {
        openLesson(102);
        option(R.id.actlessonview_lnr_addnote);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving with no text is refused with a toast, and the dialog stays open for the second
        // try.
        dialog.findViewById(R.id.saveNote).performClick();
        assertEquals(activity.getString(R.string.no_note_found), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.noteText)).setText("الخشوع حضور القلب\nوسكون الجوارح");
        dialog.findViewById(R.id.saveNote).performClick();
        assertFalse(dialog.isShowing());

        click(R.id.nav_note);
        assertEquals(1, list(activity).getCount());
        // With no title given, the list shows the note's first line as its name.
        assertEquals("الخشوع حضور القلب", rowText(activity, 0, R.id.note_item_name));
        tapRow(activity, 0);
        dialog = ShadowDialog.getLatestDialog();
        // Opening a note shows its lesson's path and its full text in the same dialog used to
        // write it.
        assertEquals(BAB, ((TextView) dialog.findViewById(R.id.lessonPath)).getText().toString());
        assertEquals("الخشوع حضور القلب\nوسكون الجوارح", ((EditText) dialog.findViewById(R.id.noteText)).getText().toString());
        ((EditText) dialog.findViewById(R.id.noteTitle)).setText("خشوع");
        // Saving an opened note edits it in place: the count stays at 1 and the row now shows the
        // title.
        dialog.findViewById(R.id.saveNote).performClick();

        click(R.id.nav_note);
        assertEquals(1, list(activity).getCount());
        assertEquals("خشوع", rowText(activity, 0, R.id.note_item_name));
        row(activity, 0).findViewById(R.id.delete).performClick();
        // Delete asks first, and "yes" empties the list.
        answer(R.id.askdialog_btn_yes);
        assertEquals(0, list(activity).getCount());
    }

    /** J12, S2: Cancel adds nothing; a named favourite is listed, opens its lesson, and the star removes it. */
    @Test
    public void favouritesAreAddedListedOpenedAndRemoved() {
        openLesson(101);
        click(R.id.actlessonview_btn_favourite);
        // Cancel in the name dialog must add nothing, which the next tap on the star proves.
        answer(R.id.btn_cancel);
        click(R.id.actlessonview_btn_favourite);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("Cancel added nothing, so the star asks for a name again", dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.fav_ed_add)).setText("أوقات الصلاة");
        answer(R.id.btn_add);
        assertEquals(activity.getString(R.string.fav_added), ShadowToast.getTextOfLatestToast());

        click(R.id.nav_fav);
        assertEquals(1, list(activity).getCount());
        assertEquals("أوقات الصلاة", rowText(activity, 0, R.id.fav_item_name));
        assertEquals(BAB, rowText(activity, 0, R.id.fav_item_path));
        tapRow(activity, 0);
        AppHost.waitFor(() -> page() != null && page().getLesson().getId() == 101);
        // The lesson is already a favourite, so the star now removes it, and the list below is
        // empty.
        click(R.id.actlessonview_btn_favourite);

        click(R.id.nav_fav);
        assertEquals(0, list(activity).getCount());
    }

    /** J18: sharing a lesson sends its name and link through the chooser. */
    @Test
    public void sharingALessonSendsItsNameAndLink() {
        openLesson(101);
        option(R.id.actlessonview_lnr_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the lesson's name and contains its link with the lesson id
        // 101. The text is passed as the assertion message so a failure shows it.
        assertTrue(shared, shared.startsWith("الدرس الأول: مواقيت الصلاة"));
        assertTrue(shared, shared.contains("http://lessons.example/lessonsview.aspx?Id=101"));
    }

    /** J19, S13: the print job holds the lesson's sharh in day colours: black with no theme, and at night too. */
    @Test
    @Config(shadows = {LoadingWebView.class, PrintService.class})
    public void printingALessonMakesAPrintJobInDayColours() {
        // jobs is static and would keep names from an earlier test, so it is emptied first.
        PrintService.jobs.clear();
        openLesson(101);
        option(R.id.actlessonview_lnr_print);
        AppHost.waitFor(() -> PrintService.jobs.size() == 1);
        // The job name is the app name, then " _ ", then the lesson's name.
        assertEquals(activity.getString(R.string.app_name) + " _ الدرس الأول: مواقيت الصلاة", PrintService.jobs.get(0));
        // The print path loads its own web view. LoadingWebView.last is the most recently loaded
        // one, and this test reads its data.
        String printed = shadowOf(LoadingWebView.last).getLastLoadDataWithBaseURL().data;
        assertTrue(printed.contains("color='#000000'>") && printed.contains("قال المصنف: مواقيت"));

        click(R.id.actlessonview_btn_fontsetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.showsetting_switch_readnight).performClick();
        ShadowDialog.getLatestDialog().cancel();
        option(R.id.actlessonview_lnr_print);
        AppHost.waitFor(() -> PrintService.jobs.size() == 2);
        printed = shadowOf(LoadingWebView.last).getLastLoadDataWithBaseURL().data;
        // Even with night mode on, the printed page has a white background and black text. It uses
        // its own size 5 and face rather than the screen settings.
        assertTrue(printed.contains("<body bgcolor='#FFFFFFFF' align='center'> <font size='5' face='regular' color='#000000'>"));
    }

    /** J20: an empty report is refused; a report reaches the server with its title, details and lesson id; a page in place of the server's reply changes nothing. */
    @Test
    public void reportingAnErrorSendsItToTheServer() throws Exception {
        zad.stubs.ContentServer server = AppHost.server();
        // Counting earlier reports first lets this test find its own report at index sent.
        int sent = server.reports().size();
        openLesson(101);
        option(R.id.actlessonview_lnr_report);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.saveNote).performClick();
        assertEquals(activity.getString(R.string.no_error_entered), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.noteTitle)).setText("خطأ مطبعي");
        ((EditText) dialog.findViewById(R.id.noteText)).setText("الصلاة بالتاء المربوطة");
        dialog.findViewById(R.id.saveNote).performClick();
        assertFalse(dialog.isShowing());

        AppHost.waitFor(() -> server.reports().size() == sent + 1);
        Map<String, String> report = server.reports().get(sent);
        assertEquals("خطأ مطبعي", report.get("Title"));
        assertEquals("الصلاة بالتاء المربوطة", report.get("Details"));
        assertEquals("101", report.get("LessonId"));

        // A local server on a free loopback port answers every path with a sign-in page, standing
        // in for a portal that sits between the app and the server.
        HttpServer portal = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        portal.createContext("/", ex -> {
            byte[] page = "<html><body>Sign in</body></html>".getBytes();
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        portal.start();
        // The portal's port goes into the JVM's http.proxyPort, so requests that use the proxy
        // properties get the sign-in page instead of the server's reply.
        System.setProperty("http.proxyPort", String.valueOf(portal.getAddress().getPort()));
        try {
            option(R.id.actlessonview_lnr_report);
            dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.noteText)).setText("الصلاة");
            dialog.findViewById(R.id.saveNote).performClick();
            Dialog wait = ShadowDialog.getLatestDialog();
            // The test only waits for the wait dialog to close. The portal's page must not leave
            // it hanging.
            AppHost.waitFor(() -> !wait.isShowing());
        } finally {
            portal.stop(0);
            // In finally, so that the proxy is handed back to the content server even when an
            // assertion fails.
            server.useAsProxy();
        }
    }

    /** Books, the first book, bab 10, then the lesson with that id; waits for its page. */
    private ViewPager openLesson(int lessonId) {
        Screens.openLesson(activity, lessonId);
        // Waits until the visible page holds the requested lesson, since the pager fills in after
        // the click.
        AppHost.waitFor(() -> page() != null && page().getLesson().getId() == lessonId);
        return (ViewPager) activity.findViewById(R.id.container);
    }

    /** The next lesson is the page before: pages run from the last lesson to the first. */
    private void swipeTo(ViewPager pager, int lessonId) {
        // Pages run in reverse order, so the next lesson is one index lower. false jumps without a
        // smooth scroll.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        AppHost.waitFor(() -> page() != null && page().getLesson().getId() == lessonId);
    }

    /** The page shown: the one the lesson screen's pager marks visible (earlier screens' pages stay, O4). */
    private LessonFragment page() {
        View pager = activity.findViewById(R.id.container);
        // The page must be a LessonFragment, visible to the user, and attached to this screen's
        // pager. Fragments left by earlier lesson screens fail the last test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof LessonFragment && f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == pager)
                return (LessonFragment) f;
        return null;
    }

    private WebView webView(int id) {
        return (WebView) page().getView().findViewById(id);
    }

    private String html(int id) {
        // The shadow keeps the data of the last loadDataWithBaseURL call, which is the HTML the
        // lesson put into that view.
        return shadowOf(webView(id)).getLastLoadDataWithBaseURL().data;
    }

    private void option(int id) {
        // Share, print, note and report sit behind the options button, so it is clicked first.
        click(R.id.actlessonview_btn_options);
        click(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Robolectric's WebView loads nothing; this one finishes each page it is given, once, and keeps the last. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * Static, so the test can reach the web view the print path created without a reference to
         * it.
         */
        static WebView last;
        @RealObject
        WebView real;

        @Override
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            last = real;
            // It fires the client's page-load callbacks around the shadow's own record of the
            // data. Code waiting for the page to finish, such as the print path, then goes on.
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            performNoPageLoadClientCallbacks();
        }
    }

    /** The device's print service, which Robolectric has not: it takes each job by name. */
    @Implements(PrintManager.class)
    public static class PrintService {
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.add(name);
            // The job is only recorded by name; no PrintJob object is made.
            return null;
        }

        @Implementation
        protected List<PrintJob> getPrintJobs() {
            // Always empty, so no earlier print job is ever reported.
            return new ArrayList<>();
        }
    }
}

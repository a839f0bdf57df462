/*
 * Robolectric tests that drive the main activity's home screen, drawer and settings screen by
 * clicking views by id. Each test checks where a click leads: a fragment swapped into the
 * activity, another activity started, or an intent sent out. The helpers open and pressBack call
 * idle(0) after the click or key press, so that pending main-looper work has run before
 * current(main) is read. Helpers that assert also restore a known state afterwards, by popping the
 * back stack or finishing the web activity, so several checks can chain inside one test.
 */
package zad.arabiait.com.zad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.fragments.MainFragment;
import zad.arabiait.com.zad.utility.DataUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zad.arabiait.com.zad.AppHost.idle;
import static zad.arabiait.com.zad.Screens.current;
import static zad.arabiait.com.zad.Screens.ids;
import static zad.arabiait.com.zad.Screens.list;
import static zad.arabiait.com.zad.Screens.next;
import static zad.arabiait.com.zad.Screens.nextIntent;
import static zad.arabiait.com.zad.Screens.openBab10;
import static zad.arabiait.com.zad.Screens.tapItem;
import static zad.arabiait.com.zad.Screens.tapRow;

/** Issue 5: the home screen, the drawer, the web pages and the settings screen (J2, J10, J18, J21-J25). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set for each test by install; the sharh-version test replaces it after its simulated
     * restart.
     */
    private MainActivity main;

    @Before
    public void install() throws Exception {
        AppHost.freshInstall();
        main = AppHost.launch().get();
    }

    /** J2: every home tile and drawer button reaches its screen, nav_home comes back home. */
    @Test
    public void homeTilesAndDrawerButtonsReachTheirScreens() {
        // The number is the "Tag" argument the opened ListActivity fragment must carry. The drawer
        // checks below expect the same tags for the same lists, and 5 for notes.
        assertList(R.id.favourite_main, 4);
        assertList(R.id.playlist_main, 6);
        assertList(R.id.lnr_book, 1);
        assertTrue(open(R.id.search_main) instanceof SearchView);
        // Pops the search fragment so that the home tiles are found again by the next
        // findViewById.
        back();
        // The "Extras" value tells questions (0) from choices (1). The -1 default makes a missing
        // extra fail the check instead of reading as 0.
        assertEquals(0, started(R.id.lnr_questions, ViewActivity.class).getIntExtra("Extras", -1));
        assertEquals(1, started(R.id.lnr_choices, ViewActivity.class).getIntExtra("Extras", -1));
        started(R.id.youtube_btn, YoutubeChannel.class);
        // Nothing has been read since the fresh install, so the bookmark has no lesson and answers
        // only with a toast.
        main.findViewById(R.id.bookmark_main).performClick();
        assertEquals(main.getString(R.string.no_bookmarked), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.menu_main).performClick();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        idle(1000);
        drawer.computeScroll(); // the frame at the end of the slide, which Robolectric does not draw
        idle(0);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertList(R.id.nav_fav, 4);
        assertList(R.id.nav_note, 5);
        assertList(R.id.nav_playlist, 6);
        assertList(R.id.nav_books, 1);
        assertTrue(open(R.id.nav_search) instanceof SearchView);
        assertTrue(open(R.id.nav_about_app) instanceof AboutView);
        started(R.id.nav_youtube, YoutubeChannel.class);
        assertTrue(open(R.id.nav_setting) instanceof SettingsView);
        assertTrue(open(R.id.nav_home) instanceof MainFragment);
        // isShown also requires every parent to be visible, so this proves the home layout is
        // really on screen and not just attached.
        assertTrue(main.findViewById(R.id.lnr_book).isShown());
    }

    /** J21, J23: the built-in pages and the YouTube channel open in the app's web screen. */
    @Test
    public void builtInPagesAndYoutubeOpenInTheWebScreen() throws Exception {
        // The drawer entry and the home tile for the same page must load the same asset with the
        // same title, which is why Sheikh.html and About.html each appear twice.
        assertPage(R.id.nav_about_sheikh, "Sheikh.html", R.string.about_sheikh);
        assertPage(R.id.nav_about_foundation, "About.html", R.string.foundation);
        assertPage(R.id.nav_sources, "sources.html", R.string.sources);
        assertPage(R.id.nav_manhag, "manahag.html", R.string.manhag);
        assertPage(R.id.lnr_sheikh, "Sheikh.html", R.string.about_sheikh);
        assertPage(R.id.lnr_foundation, "About.html", R.string.foundation);
        // Both buttons must start YoutubeChannel and load the youtube_link string into its web
        // view. No outside intent is sent.
        for (int button : new int[]{R.id.nav_youtube, R.id.youtube_btn}) {
            main.findViewById(button).performClick();
            Activity youtube = next(main, YoutubeChannel.class);
            assertEquals(main.getString(R.string.youtube_link), shadowOf((WebView) youtube.findViewById(R.id.wvDisplay)).getLastLoadedUrl());
        }
        // The settings fragment has to be on screen before its buttons can be found through main.
        open(R.id.nav_setting);
        assertPage(R.id.SettingsFragment_app_description, "appspecs.html", R.string.app_description);
        assertPage(R.id.SettingsFragment_company_developed, "ArabiaIT.html", R.string.company_developed);
        assertPage(R.id.SettingsFragment_Copyright, "Copyright_ar.html", R.string.Copyright);
    }

    /** J22, J18: the external links, "contact us" and "tell a friend" send their intents out. */
    @Test
    public void externalLinksContactAndShareTheAppGoOut() {
        // Each link must leave the app as an ACTION_VIEW intent whose data is exactly the parsed
        // URL.
        assertView(R.id.facebook_btn, "https://www.facebook.com/ExampleFoundationPage/");
        assertView(R.id.twitter_btn, "https://twitter.com/example_foundation");
        open(R.id.nav_setting);
        assertView(R.id.SettingsFragment_follow_us_twitter, "https://twitter.com/sample_scholar");
        assertView(R.id.SettingsFragment_follow_us_twitter_org, "https://twitter.com/sample_foundation");
        assertView(R.id.SettingsFragment_foloow_us_fb, "https://www.facebook.com/SampleScholarPage/");
        assertView(R.id.SettingsFragment_foloow_us_youtupe, "https://www.youtube.com/user/samplescholartv");
        assertView(R.id.SettingsFragment_foloow_us_soundcloud, "https://soundcloud.com/samplescholar-tv");
        assertView(R.id.SettingsFragment_foloow_us_instgram, "https://www.instagram.com/samplescholar/");
        assertView(R.id.SettingsFragment_visit_our_site, "http://scholar-site.example/");
        assertView(R.id.SettingsFragment_app_evalution, main.getString(R.string.app_link));

        // "Contact us" and "tell a friend" go through a chooser. chosen unwraps it and returns the
        // inner ACTION_SEND intent.
        Intent mail = chosen(R.id.SettingsFragment_contact_us);
        assertEquals("message/rfc822", mail.getType());
        // Only the first recipient in the EXTRA_EMAIL array is checked.
        assertEquals("info@scholar-site.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent share = chosen(R.id.SettingsFragment_tell_our_friend);
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** J24: "about the app" from the drawer and from the settings; a tap or the title's back leaves it. */
    @Test
    public void aboutTheAppOpensAndGoesBack() {
        assertTrue(open(R.id.nav_about_app) instanceof AboutView);
        assertEquals(main.getString(R.string.about_app_text), Screens.text(current(main).getView(), R.id.aboutview_txt_about));
        // A tap anywhere on the About view's root closes it, and the home fragment is current
        // again after idle.
        current(main).getView().performClick();
        idle(0);
        assertTrue(current(main) instanceof MainFragment);

        open(R.id.nav_setting);
        assertTrue(open(R.id.SettingsFragment_app_about) instanceof AboutView);
        // Opened from the settings, About returns to the settings screen, not to home. Leaving it
        // goes back one step on the stack rather than jumping home.
        current(main).getView().findViewById(R.id.customtitle_btn_back).performClick();
        idle(0);
        assertTrue(current(main) instanceof SettingsView);
    }

    /** J25: Back on a screen goes back; Back on the home screen, also when the drawer led there, asks before closing, "no" stays. */
    @Test
    public void backOnTheHomeScreenAsksBeforeClosing() {
        // Back on an inner screen only pops it. The latest dialog is either null or some other
        // dialog, and instanceof is false for both.
        open(R.id.nav_setting);
        pressBack();
        assertTrue(current(main) instanceof MainFragment);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AskDialog);

        // Going deeper first and then using nav_home reaches home through the drawer rather than
        // through Back. Back there must still ask before closing.
        openBab10(main);
        open(R.id.nav_home);
        pressBack();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(main.getString(R.string.close_app), ((TextView) ask.findViewById(R.id.askdialog_txt_msg)).getText().toString());
        // Answering "no" only closes the dialog; the activity keeps running.
        ask.findViewById(R.id.askdialog_btn_no).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());
    }

    /** J10: the sharh version chosen in the settings rules the lesson lists, also after a restart. */
    @Test
    public void chosenSharhVersionRulesTheLessonLists() {
        // With the default sharh version, bab 10 lists lessons 101 and 102. back() returns to the
        // previous screen before the settings are opened.
        assertEquals(Arrays.asList(101, 102), lessonsOfBab10());
        back();

        open(R.id.nav_setting);
        main.findViewById(R.id.SettingsFragment_txt_sharh).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Radio one is checked at first, matching the default version 1.
        assertTrue(((RadioButton) dialog.findViewById(R.id.selectsharhdialog_rd_one)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.selectsharhdialog_rd_two)).performClick();
        dialog.findViewById(R.id.selectsharhdialog_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        // The choice is stored as the string "2" under "SharehVersion".
        assertEquals("2", AppHost.settings().getSetting("SharehVersion"));

        // Version 2 changes the same bab's list to the single lesson 21.
        assertEquals(Arrays.asList(21), lessonsOfBab10());

        DataUtilities.Version = 0; // a restart: statics start anew, the settings stay
        main = AppHost.launch().get();
        // Creating an album gives the playlist list a row to tap, so adding lessons can be reached
        // from a second path.
        new Albumes().createAlbum(main, "الأول");
        main.findViewById(R.id.playlist_main).performClick();
        idle(0);
        tapRow(main, 0);
        main.findViewById(R.id.customtitle_btn_add_lesson).performClick();
        // Adding a lesson to a playlist opens a new MainActivity for picking. Positions 1 and 10
        // in it select the first book and bab 10.
        Activity books = next(main, MainActivity.class);
        tapItem(books, 1);
        tapItem(books, 10);
        // The static was reset to 0, yet the list still matches version 2. So the version reaches
        // this list from the stored setting.
        assertEquals(Arrays.asList(21), ids(list(books)));
    }

    /** Books (from the drawer) → book 1 → bab 10: the ids of the lessons listed. */
    private List<Integer> lessonsOfBab10() {
        openBab10(main);
        return ids(list(main));
    }

    private Fragment open(int button) {
        main.findViewById(button).performClick();
        idle(0);
        return current(main);
    }

    /**
     * Pops the fragment back stack directly, with no Back key event, so no Back handling or close
     * dialog is involved.
     */
    private void back() {
        main.getSupportFragmentManager().popBackStackImmediate();
    }

    private void pressBack() {
        // Sends both the down and the up event, as a real key press would, before idle(0) runs the
        // resulting work.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
    }

    /**
     * Leaves with back() so the next tile or drawer button is clicked from the same screen.
     */
    private void assertList(int button, int tag) {
        Fragment list = open(button);
        assertTrue(list instanceof ListActivity);
        assertEquals(tag, list.getArguments().getInt("Tag"));
        back();
    }

    private Intent started(int button, Class<? extends Activity> screen) {
        main.findViewById(button).performClick();
        // Returns the intent that started the expected activity class, so callers can check its
        // extras.
        return nextIntent(main, screen);
    }

    private void assertPage(int button, String page, int title) throws Exception {
        main.findViewById(button).performClick();
        WebActivity web = next(main, WebActivity.class);
        String url = "file:///android_asset/Static_Pages/" + page;
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wvDisplay)).getLastLoadedUrl());
        // Robolectric's web view only records the URL. Opening the asset, which throws if the file
        // is missing, proves the page really ships with the app.
        web.getAssets().open("Static_Pages/" + page).close();
        assertEquals(main.getString(title), ((TextView) web.findViewById(R.id.customtitle_txt_title)).getText().toString());
        // The title bar's back button must finish the web activity rather than leave it on the
        // stack.
        web.findViewById(R.id.customtitle_btn_back).performClick();
        assertTrue(web.isFinishing());
    }

    private void assertView(int button, String url) {
        main.findViewById(button).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the intent from the click just made.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    private Intent chosen(int button) {
        main.findViewById(button).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real intent travels inside the chooser as its EXTRA_INTENT parcelable.
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent;
    }
}

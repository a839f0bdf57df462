/*
 * Robolectric tests of the app's first start. Every test begins from AppHost.freshInstall in the
 * @Before method, so each start counts as a first one. After a normal launch the tests check for
 * the database file, a first-fetch flag, three lesson-list settings and the visible book tile.
 * With no active network they check for the no-internet toast, a finishing activity and an unset
 * flag.
 */
package zad.arabiait.com.zad;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import zad.arabiait.com.zad.utility.DataUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the first start downloads the content, saves the lesson lists and shows the home screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void install() throws Exception {
        AppHost.freshInstall();
    }

    @Test
    public void firstStartDownloadsTheContentAndShowsHome() {
        MainActivity activity = AppHost.launch().get();

        assertTrue(Files.exists(AppHost.APP_DATABASES.resolve("ZAD.db")));
        assertEquals("1", AppHost.settings().getSetting("DataFetchedForFirstTime"));
        // The lesson-list keys are DataUtilities.PathOfLessons followed by the version number, so
        // versions 1, 2 and 3 give three separate settings, and each must be present.
        for (int version = 1; version <= 3; version++)
            assertNotNull(AppHost.settings().getSetting(DataUtilities.PathOfLessons + version));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnr_book).getVisibility());
    }

    @Test
    public void withNoNetworkItSaysSoAndCloses() {
        // Setting the active network info to null makes the connectivity manager report no
        // connection before the activity is built, so the check run at startup already sees it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A null setting means the flag was never written, so this failed start leaves no trace of
        // a first fetch.
        assertNull(AppHost.settings().getSetting("DataFetchedForFirstTime"));
    }
}

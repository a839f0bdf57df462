package zad.arabiait.com.zad;

import android.app.Application;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.data.DatabaseHelper;
import zad.arabiait.com.zad.services.AppNotifer;
import zad.arabiait.com.zad.services.DownloadService;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;
import zad.stubs.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the device does for the app, done here on Robolectric: a fresh install in a new process, the
 * app's servers (the stand-in in stubs/, reached through the JVM's http proxy setting), the decoder
 * that tells the player each sound's length, and the first start of MainActivity.
 */
public final class AppHost {
    /** The app keeps its data in this folder, which it names itself. */
    static final Path APP_DATABASES = Paths.get("/data/data/zad.arabiait.com.zad/databases");
    /** The sample sounds of stubs/content/Sounds are 1.5 s long. */
    static final int SOUND_LENGTH_MS = 1500;

    private static ContentServer server;

    private AppHost() {
    }

    public static ContentServer server() throws IOException {
        if (server == null)
            server = ContentServer.start().useAsProxy();
        return server;
    }

    /**
     * A new process of a freshly installed app: no settings, no data, no static state left from an
     * earlier start. The app's data folder is this start's own.
     */
    public static void freshInstall() throws Exception {
        server();
        DatabaseHelper helper = (DatabaseHelper) staticField(DatabaseHelper.class, "instance").get(null);
        if (helper != null)
            helper.close();
        for (Class<?> c : new Class<?>[]{AppSettings.class, DatabaseHelper.class, DownloadService.class, AppNotifer.class, DataUtilities.class})
            for (Field f : c.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, f.getType() == boolean.class ? false : f.getType() == int.class ? 0 : null);
                }
        DataUtilities.SelectedLessonIndex = -1;
        DataUtilities.FirstTimeOpenBooks = true;
        ((java.util.Map<?, ?>) staticField(AppFont.class, "fonts").get(null)).clear();

        Application app = RuntimeEnvironment.getApplication();
        File databases = app.getDatabasePath("ZAD.db").getParentFile();
        databases.mkdirs();
        Files.createDirectories(APP_DATABASES.getParent());
        if (Files.isSymbolicLink(APP_DATABASES) || Files.exists(APP_DATABASES))
            Files.delete(APP_DATABASES);
        Files.createSymbolicLink(APP_DATABASES, databases.toPath());

        File[] sounds = new File("stubs/content/Sounds").listFiles();
        for (File sound : sounds) {
            String id = sound.getName().replace(".mp3", "");
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(SOUND_LENGTH_MS, 0);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(APP_DATABASES + "/" + id + ".mp3"), info);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio-host.example/Sounds/" + id + ".mp3"), info);
        }
    }

    /** Starts the app as its launcher does, and lets the first-run download finish. */
    public static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> settings().getSetting("DataFetchedForFirstTime") != null);
        return controller;
    }

    public static AppSettings settings() {
        Application app = RuntimeEnvironment.getApplication();
        return AppSettings.getSettingInstance(app, app.getString(R.string.app_name));
    }

    /** Runs the main thread for that long on its clock (0: what is due now). */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main thread, where the app's background work reports, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle(0);
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Field staticField(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}

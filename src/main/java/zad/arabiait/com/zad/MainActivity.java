/*
 * Hosts the app's main screen: a drawer of buttons that either swap fragments into the
 * main_framecontent container, open bundled HTML pages through DataUtilities.openWebSite, or start
 * other activities. On first launch it checks a stored flag before any view is wired. If the flag
 * is missing, it downloads the database into the app's databases folder behind a progress dialog,
 * or shows a toast and finishes when there is no network. The launching "Tag" extra picks the
 * first screen. Back handling combines drawer state, the back-stack count and that tag to choose
 * between popping, finishing and asking to exit.
 */
package zad.arabiait.com.zad;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.dialog.DownloadingProgress;
import zad.arabiait.com.zad.download.bean.Downloader;
import zad.arabiait.com.zad.download.services.IDownloader;
import zad.arabiait.com.zad.fragments.MainFragment;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    Button nav_fav, nav_playlist, nav_search, nav_books, nav_note, nav_setting, nav_about_sheikh, nav_about_foundation, nav_about_app, nav_home, nav_youtube;

    Button nav_sources, nav_manhag;

    NavigationView navigationView;
    DrawerLayout drawer;
    AppSettings settings;
    /**
     * Holds the transaction most recently built by enterFragment; each call overwrites it.
     */
    FragmentTransaction transaction;
    /**
     * Copy of the launching intent's "Tag" extra, 0 when absent; a non-zero value makes goBack and
     * onKeyDown finish the activity when exactly one back-stack entry remains.
     */
    int tag;
    /**
     * Progress dialog for the first-run download; it is null whenever none is showing, which
     * updateProgress and closeDownload check for.
     */
    DownloadingProgress downloadDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Called before the drawer views are looked up; on the no-network path finish() only
        // requests closing, so the rest of onCreate still runs.
        checkToSyncDataForFirstTime();
        navigationView    = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        settings = AppSettings.getSettingInstance(this,getString(R.string.app_name));
        // Must follow the settings assignment, because initializeVersion reads SharehVersion from
        // it.
        initializeVersion();
        nav_fav=(Button) findViewById(R.id.nav_fav);
        nav_playlist=(Button) findViewById(R.id.nav_playlist);
        nav_search=(Button) findViewById(R.id.nav_search);
        nav_books=(Button) findViewById(R.id.nav_books);
        nav_note=(Button) findViewById(R.id.nav_note);
        nav_setting=(Button) findViewById(R.id.nav_setting);
        nav_about_sheikh        = (Button) findViewById(R.id.nav_about_sheikh);
        nav_about_foundation    = (Button) findViewById(R.id.nav_about_foundation);
        nav_about_app           = (Button) findViewById(R.id.nav_about_app);
        nav_home                = (Button) findViewById(R.id.nav_home);
        nav_youtube             = (Button) findViewById(R.id.nav_youtube);
        nav_sources             = (Button) findViewById(R.id.nav_sources);
        nav_manhag              = (Button) findViewById(R.id.nav_manhag);
        nav_note.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_about_foundation.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                String path="file:///android_asset/Static_Pages/About.html";
                DataUtilities.openWebSite(path,getString(R.string.foundation),MainActivity.this);
            }
        });
        nav_sources.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                String path="file:///android_asset/Static_Pages/sources.html";
                DataUtilities.openWebSite(path,getString(R.string.sources),MainActivity.this);
            }
        });
        nav_manhag.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                String path="file:///android_asset/Static_Pages/manahag.html";
                DataUtilities.openWebSite(path,getString(R.string.manhag),MainActivity.this);
            }
        });

        nav_about_sheikh.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                String path="file:///android_asset/Static_Pages/Sheikh.html";
                DataUtilities.openWebSite(path,getString(R.string.about_sheikh),MainActivity.this);
            }
        });

        nav_playlist.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_search.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_books.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_fav.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_setting.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_about_sheikh.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_about_foundation.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_about_app.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_home.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_youtube.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_sources.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_manhag.setTypeface(AppFont.getFont(MainActivity.this,AppFont.KufyanRegularFont));
        nav_fav.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                // The first argument is the list kind handed to ListActivity: 4 here, 5 for notes,
                // 6 for the playlist, 1 for books, each with -1 as the playlist id.
                goToList(4, 0, 0, true, false,-1,getString(R.string.favourites));
            }
        });
        nav_note.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                goToList(5, 0, 0, true, false,-1,getString(R.string.notes));
            }
        });
        nav_playlist.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                // Re-reads the stored version into DataUtilities.Version before the list is built,
                // so a changed SharehVersion setting applies to the new list.
                initializeVersion();
                goToList(6,0,0,true,false,-1,getString(R.string.playlist));
            }
        });
        nav_search.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                // Search fragments are entered with their class name as both fragment tag and
                // back-stack name, so this finds an existing one; two entries are then popped
                // synchronously before a fresh search is pushed.
                Fragment frg = getSupportFragmentManager().findFragmentByTag(SearchView.class.getName());
                if (frg != null)
                {
                    getSupportFragmentManager().popBackStackImmediate();
                    getSupportFragmentManager().popBackStackImmediate();
                }
                enterFragment(SearchView.getInstance("","",""),true);
            }
        });
        nav_youtube.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                startActivity(new Intent(MainActivity.this,YoutubeChannel.class));
            }
        });
        nav_setting.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                enterFragment(new SettingsView(),true);
            }
        });
        nav_books.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                closeDrawer();
                initializeVersion();
                goToList(1,0,0,true,false,-1,getString(R.string.books));
            }
        });
        nav_about_app.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {
                // No explicit closeDrawer here, since enterFragment closes the drawer itself.
                enterFragment(new AboutView(),true);
            }
        });
        nav_home.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {

                closeDrawer();
                // One pop for each back-stack entry, so Back on the home screen asks to close.
                int entries = getSupportFragmentManager().getBackStackEntryCount();
                for(int i = 0; i <entries; i++) {
                    getSupportFragmentManager().popBackStack();
                }
                // popBackStack only queues the pops; this replace is queued after them, so the
                // container ends up holding a fresh main fragment with an empty back stack.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_framecontent, new MainFragment()).commit();
            }
        });
        tag=getIntent().getIntExtra("Tag", 0);

        // Tag 23, as sent by ParagraphView, opens the lesson view with no note; Tag 4 with Extras
        // 2 opens list kind 4 with fields 2; 0, 20, 21 and negative tags fall through to the main
        // fragment.
        if (tag>21)
            openLessonView("", false);

        else if (tag>0&&tag<20)
            goToList(tag,getIntent().getIntExtra("Extras", 0),
                    getIntent().getIntExtra("OpenWithCategory", 0),
                    getIntent().getBooleanExtra("showProgress", false),
                    getIntent().getBooleanExtra("hideButton", false),
                    getIntent().getIntExtra("playlisID", 0),"");
        else
        {

            // Added without a back-stack entry, so the count stays 0 on the home screen, which is
            // the case where onKeyDown offers to close the app.
            getSupportFragmentManager().beginTransaction().add(R.id.main_framecontent, new MainFragment()).commit();
        }
    }

    /**
     * Copies the stored SharehVersion into the shared DataUtilities.Version and defaults to 1 when
     * it is unset; parseInt throws NumberFormatException on a non-numeric stored value.
     */
    private void initializeVersion()
    {
        String selShareh=settings.getSetting("SharehVersion");
        if (selShareh==null)
            DataUtilities.Version=1;
        else
            DataUtilities.Version=Integer.parseInt(selShareh);
    }


    /**
     * Does work only while DataFetchedForFirstTime is unset. The flag is written only in
     * downLoadComplete, so a first download that never completes is attempted again on the next
     * launch.
     */
    private void checkToSyncDataForFirstTime()
    {

        // A local instance is needed because the settings field is not yet assigned when onCreate
        // calls this; it is final so the download callback can write the flag.
        final AppSettings settings=AppSettings.getSettingInstance(this,getString(R.string.app_name));
        String flg=settings.getSetting("DataFetchedForFirstTime");
        if (flg==null)
        {
            final File f = new File("/data/data/zad.arabiait.com.zad/databases/");
            // Creates the databases directory so the downloader has a folder to write ZAD.db into.
            f.mkdirs();

            if (checkForConnection(this))
            {
                Downloader dl=new Downloader("http://app-data.example/data/ZAD.db","/data/data/zad.arabiait.com.zad/databases/ZAD.db");
                // Shows the progress dialog with its cancel control hidden before the transfer
                // starts.
                showDownload(100,dl);
                dl.startDownLoad(new IDownloader() {
                    @Override
                    public void downLoadComplete() {
                            // Order matters: lesson paths are saved from the new database, then
                            // the dialog is closed, and only then is the app marked as
                            // initialized.
                            Lesson ls=new Lesson();
                            ls.saveLessonPaths(MainActivity.this);
                            closeDownload();
                            //Mark the app as initialized
                            settings.changeSetting("DataFetchedForFirstTime","1");
                    }

                    @Override
                    public void cancelDownLoad() {
                        closeDownload();
                        // Ends the whole process when the download is cancelled.
                        System.exit(0);
                    }

                    @Override
                    public void downloadProgress(final int progress) {
                        // Progress callbacks are posted to the UI thread because the dialog must
                        // be updated there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateProgress(progress);
                            }
                        });

                    }

                    @Override
                    public void downloadedFileSize(String size) {

                    }
                });

            }
            else
            {
                Toast toast = Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                toast.show();
                // Without a network the activity closes after the toast, so the app cannot proceed
                // without the database.
                this.finish();
            }

        }

    }
    /**
     * Replaces any existing downloadDialog reference with a new dialog for the given Downloader.
     */
    public void showDownload(int scope,Downloader dl)
    {
            downloadDialog=new DownloadingProgress(this,scope,dl);
            downloadDialog.hideCancel();
            downloadDialog.show();
    }

    public void updateProgress(int newValue)
    {
        if (downloadDialog!=null)
            downloadDialog.updateProgress(newValue);
    }

    /**
     * Dismisses the dialog if one exists and clears the reference, so later progress updates are
     * ignored.
     */
    public void closeDownload()
    {
        if (downloadDialog!=null)
            downloadDialog.dismiss();

        downloadDialog=null;
    }
    /**
     * Called through the default key handling when onKeyDown does not consume Back; it closes a
     * drawer docked at the END edge before falling back to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every menu selection only closes the drawer and is reported as handled; navigation is done
     * by the drawer's buttons.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();


        closeDrawer();
        return true;
    }

    /**
     * Builds the extras that onCreate reads (Tag, Extras, showProgress), so passing
     * MainActivity.class with a tag from 1 to 19 opens that list directly.
     */
    public void go(Class cls,int tag,int extra)
    {
        Intent intent = new Intent(this,cls);
        Bundle b = new Bundle();
        b.putInt("Tag",tag);
        b.putInt("Extras",extra);
        b.putBoolean("showProgress",true);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Dismisses and clears the dialog the same way as the no-argument overload.
     */
    public void closeDownload(boolean hmm)

    {
        if (downloadDialog!=null)
            downloadDialog.dismiss();
        downloadDialog=null;
    }
    /**
     * Passing true shows the error toast and then ends the process; passing false only shows the
     * completion toast.
     */
    public void downloadError(boolean error)

    {
        //true when error
        if (error)
        {
            Toast.makeText(this, getString(R.string.error_download), Toast.LENGTH_SHORT).show();
            System.exit(0);
        }
        else
        {
            Toast.makeText(this, getString(R.string.download_complete), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Returns true whenever getActiveNetworkInfo reports any active network; it does not check
     * whether that network is connected.
     */
    public boolean checkForConnection(Context serverContext)

    {

            ConnectivityManager cm = (ConnectivityManager) serverContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            return activeNetwork != null;

    }

    /**
     * Follows onKeyDown's Back logic without the exit prompt. With the drawer closed, a non-zero
     * tag and one entry, it finishes the activity; otherwise it pops one entry, which does nothing
     * on an empty stack. It always returns true.
     */
    public boolean goBack() {
        System.gc();

        if (drawer.isDrawerOpen(Gravity.START))
            closeDrawer();
        else
        {
            int count = getSupportFragmentManager().getBackStackEntryCount();

            if (tag>0&&count==1)
            {
                if (drawer.isDrawerOpen(navigationView))
                    closeDrawer();
                else
                    finish();
            }
            else
                getSupportFragmentManager().popBackStack();
        }
        return true;
    }

    public void openDrawer()
    {
        drawer.openDrawer(navigationView);
    }
    public void closeDrawer()
    {
        drawer.closeDrawer(navigationView);
    }

    /**
     * Creates the list fragment from its arguments and pushes it with an unnamed back-stack entry,
     * though the fragment tag is still its class name.
     */
    public void goToList(int Tag, int fields,int categoryID,boolean showProgress,boolean hideButton,int playlistID,String title)
    {
        Fragment newFragment = ListActivity.newInstance(Tag,fields,categoryID,showProgress,hideButton,playlistID,title);
        System.gc();
        enterFragment(newFragment,false);
    }

    /**
     * Every call adds one back-stack entry, so the entry count tracks screen depth for the Back
     * logic. The fragment tag is its class name, and named entries reuse that name, which the
     * search button relies on.
     */
    public void enterFragment(Fragment newFragment,boolean namedBackStackEntry) {
        closeDrawer();
        System.gc();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_framecontent, newFragment,newFragment.getClass().getName());
        if (namedBackStackEntry)
            transaction.addToBackStack(newFragment.getClass().getName());
        else
            transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.gc();
        if (keyCode == KeyEvent.KEYCODE_BACK ) {

            //check if drawer is open
            if (drawer.isDrawerOpen(Gravity.START))
            {
                closeDrawer();
                return true;
            }

            int count = getSupportFragmentManager().getBackStackEntryCount();

            // For example, after a launch with Tag 5 and the one list pushed, count is 1 and Back
            // finishes the activity instead of popping to an empty container.
            if (tag>0&&count==1)
            {
                if (drawer.isDrawerOpen(navigationView))
                    closeDrawer();
                else
                    finish();
            }

            // A count of 0 means the main fragment added in onCreate or by the home button is
            // showing.
            if (count == 0) {
                if (drawer.isDrawerOpen(navigationView))
                {
                    closeDrawer();
                    return true;
                }
                //Ask user if want to exit the application
                final AskDialog dlg = new AskDialog(this,getString(R.string.zad),getString(R.string.close_app));
                dlg.setListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int code) {
                        // Only code 1 ends the process; any other code leaves the app running.
                        if (code == 1)
                        {
                            System.exit(0);
                        }

                    }
                });
                dlg.show();
                return true;
            }

        }

        // Non-Back keys, and Back with entries left on the stack, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Reached at startup for tags above 21. The lesson fragment is built with this activity, the
     * note and the play flag, and gets a named back-stack entry.
     */
    public void openLessonView(String note, boolean playSoundAfterOpen)
    {
        Fragment newFragment = LessonView.getInstance(this,note,playSoundAfterOpen);
        enterFragment(newFragment,true);
    }


}

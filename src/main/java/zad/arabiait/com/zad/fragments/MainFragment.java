/*
 * Home screen that inflates the main app bar layout and wires its buttons and tiles to navigation.
 * Most actions hand off to the host MainActivity: the drawer, the lesson view, list screens and
 * the search fragment. Other actions start ViewActivity with a tag/extras bundle, open bundled
 * HTML pages through DataUtilities.openWebSite, or pass web addresses to an ACTION_VIEW intent.
 * onCreateView must store rootView before onActivityCreated runs initializeViews, which looks
 * every view up in it. The bookmark and book handlers write static DataUtilities fields (Version,
 * SharedLessonsData, SelectedLessonIndex) before they navigate.
 */
package zad.arabiait.com.zad.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import zad.arabiait.com.zad.MainActivity;
import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.SearchView;
import zad.arabiait.com.zad.ViewActivity;
import zad.arabiait.com.zad.YoutubeChannel;
import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;

public class MainFragment extends Fragment {

    /**
     * Set in onCreateView and read by initializeViews for every findViewById lookup.
     */
    View rootView;

    ImageButton menu_main , playlist_main , bookmark_main , favourite_main , youtube_btn , facebook_btn , twitter_btn , search_main;
    /**
     * Key-value store read here for the "LastSavedPage" and "SharehVersion" entries.
     */
    AppSettings settings;
    /**
     * The host activity, cast to MainActivity by every delegating handler, so this fragment only
     * works inside MainActivity.
     */
    Context context;

    LinearLayout lnr_book, lnr_questions, lnr_choices, lnr_sheikh, lnr_foundation;
    TextView foundation_txt, lessons_questions, choices_txt, book_txt, txt_sheikh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.app_bar_main , container , false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // context must be assigned before initializeViews, which uses it to load fonts and casts it
        // to MainActivity in every click handler.
        settings = AppSettings.getSettingInstance( getActivity() , getString( R.string.app_name));
        context  = getActivity();
        initializeViews();
    }

    private void initializeViews(){
        menu_main = (ImageButton) rootView.findViewById(R.id.menu_main);
        playlist_main  = (ImageButton) rootView.findViewById(R.id.playlist_main );
        facebook_btn  = (ImageButton) rootView.findViewById(R.id.facebook_btn );
        twitter_btn  = (ImageButton) rootView.findViewById(R.id.twitter_btn );
        youtube_btn  = (ImageButton) rootView.findViewById(R.id.youtube_btn );
        bookmark_main = (ImageButton) rootView.findViewById(R.id.bookmark_main);
        favourite_main = (ImageButton) rootView.findViewById(R.id.favourite_main);
        search_main = (ImageButton) rootView.findViewById(R.id.search_main);
        lnr_book = (LinearLayout) rootView.findViewById(R.id.lnr_book);
        lnr_questions = (LinearLayout) rootView.findViewById(R.id.lnr_questions);
        lnr_choices = (LinearLayout) rootView.findViewById(R.id.lnr_choices);
        lnr_sheikh = (LinearLayout) rootView.findViewById(R.id.lnr_sheikh);
        lnr_foundation = (LinearLayout) rootView.findViewById(R.id.lnr_foundation);
        lessons_questions = (TextView) rootView.findViewById(R.id.lessons_questions);
        choices_txt = (TextView) rootView.findViewById(R.id.choices_txt);
        book_txt = (TextView) rootView.findViewById(R.id.book_txt);
        txt_sheikh = (TextView) rootView.findViewById(R.id.txt_sheikh);
        foundation_txt = (TextView) rootView.findViewById(R.id.foundation_txt);

        // All five tile labels get the same typeface from AppFont.
        choices_txt.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        lessons_questions.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        book_txt.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        txt_sheikh.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        foundation_txt.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));

        bookmark_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is closed first, so it is also closed when no bookmark exists and
                // only the toast appears.
                closeDrawer();
                String lastID = settings.getSetting("LastSavedPage");
                // With no saved page the id falls back to "0", and lesson 0 is then looked up like
                // any other id.
                lastID = lastID == null ? "0" : lastID;
                Lesson lesson = new Lesson();

                // A non-null result means a lesson exists for the saved id, and the second call
                // below keeps that lesson.
                if (lesson.loadME(getActivity(), Integer.parseInt(lastID))!=null){

                    lesson = lesson.loadME(getActivity(), Integer.parseInt(lastID));
                    // The lesson's version string is parsed, and 0 is treated as 1 (so "0" gives 1
                    // and "2" stays 2); a non-numeric string makes parseInt throw
                    // NumberFormatException.
                    int version = Integer.parseInt( lesson.getVersion());
                    version = version == 0 ? 1: version;

                    DataUtilities.Version = version;
                    // Fills the shared id array for that version, and the loop below searches it
                    // for the saved lesson.
                    DataUtilities.SharedLessonsData = lesson.getAllLessonsEmpty(context, version);

                    // The saved id is matched by numeric value, so with lastID "17" and ids
                    // {"12","17"} the index becomes 1; if no id matches, SelectedLessonIndex keeps
                    // whatever value it had before.
                    if (!lastID.equalsIgnoreCase("0")){
                        for (int i = 0; i < DataUtilities.SharedLessonsData.length; i++) {
                            if( Integer.parseInt(DataUtilities.SharedLessonsData[i]) == Integer.parseInt(lastID)){
                                DataUtilities.SelectedLessonIndex = i;
                                break;
                            }
                        }
                    }else{
                        // Id "0" selects no lesson, stored as -1.
                        DataUtilities.SelectedLessonIndex = -1;
                    }

                    ((MainActivity)context).openLessonView("" , false);
                }else{
                    // Shown when no lesson could be loaded for the saved id, including the default
                    // "0".
                    Toast.makeText(context,
                            getResources().getString(R.string.no_bookmarked) , Toast.LENGTH_SHORT).show();
                }
            }
        });

        /////////////////////////////open Drawer
        menu_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)context).openDrawer();
            }
        });

        search_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)context).enterFragment(SearchView.getInstance("","","") , true);
            }
        });

        favourite_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes straight through to MainActivity.goToList with playlistID -1 and the
                // localized title.
                goToList(4,0,0,true,false,-1, getString(R.string.favourites));
            }
        });

        playlist_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToList(6,0,0,true,false,-1, getString(R.string.playlist));
            }
        });

        lnr_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chosen version must be set before goToList, because DataUtilities.Version is
                // static state; a missing setting means version 1, and a non-numeric value throws
                // from parseInt.
                String selShareh = settings.getSetting("SharehVersion");

                if (selShareh == null)
                    DataUtilities.Version = 1;
                else
                    DataUtilities.Version = Integer.parseInt(selShareh);

                goToList(1,0,0,true,false,-1, getString(R.string.books));
            }
        });

        lnr_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Both this tile and the choices tile open ViewActivity with tag 0 and differ
                    // only in the extras value (0 here, 1 for choices).
                    openView(0,0);
            }
        });

        lnr_choices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openView(0,1);
            }
        });

        lnr_sheikh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page is bundled in the app's assets, so it opens without network access,
                // under the localized title.
                String url = "file:///android_asset/Static_Pages/Sheikh.html";
                DataUtilities.openWebSite(url,context.getString(R.string.about_sheikh), context);
            }
        });

        lnr_foundation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "file:///android_asset/Static_Pages/About.html";
                DataUtilities.openWebSite(url,context.getString(R.string.foundation), context);
            }
        });

        youtube_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts YoutubeChannel directly rather than going through MainActivity.
                startActivity(new Intent(getActivity() , YoutubeChannel.class));
            }
        });

        facebook_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.facebook.com/ExampleFoundationPage/";
                openUrl(url);
            }
        });

        twitter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://twitter.com/example_foundation";
                openUrl(url);
            }
        });

    }
    /**
     * Forwards all seven arguments unchanged, so callers must follow MainActivity.goToList's
     * meaning for each one.
     */
    private void goToList(int tag, int extras, int openWithCategory, boolean showProgress, boolean hideButton, int playlistID, String title) {
        ((MainActivity)context).goToList(tag,extras,openWithCategory,showProgress,hideButton,playlistID, title);
    }

    /**
     * Packs tag and extras under the keys "Tag" and "Extras", always with showProgress true, for
     * ViewActivity to read from its intent extras.
     */
    public void openView(int tag, int extras){
        Intent intent = new Intent(context, ViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("Tag", tag);
        bundle.putInt("Extras", extras);
        bundle.putBoolean("showProgress", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void go(Context context, int category, int flag){
        ((MainActivity)context).go(MainActivity.class, category, flag);
    }

    /**
     * Delegates to the host activity, which owns the drawer.
     */
    private void closeDrawer(){
        ((MainActivity)context).closeDrawer();
    }

    /**
     * Any app that handles ACTION_VIEW for the URI can open it; if none is installed,
     * startActivity throws ActivityNotFoundException.
     */
    private void openUrl(String url) {
        Intent iIntent= new Intent(Intent.ACTION_VIEW);
        iIntent.setData(Uri.parse(url));
        startActivity(iIntent);
    }

}

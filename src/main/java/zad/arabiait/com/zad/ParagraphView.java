/*
 * Shows one paragraph's text in a WebView, using a fixed styled HTML wrapper, with a sound player
 * below it; both use the paragraph and lesson ids from the launching intent. It sets shared
 * DataUtilities state (CanPlaySpecificTag, PlayTagType, StartTime, EndTime) from the paragraph's
 * marker times; onRestart reapplies that state and onBackPressed clears it. When the title bar
 * shows the lesson button, pressing it locates the lesson among all lessons of its version, sets a
 * question tag and starts MainActivity with Tag 23, which opens the lesson view.
 */
package zad.arabiait.com.zad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.customui.SoundPlayerView;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.data.Paragraph;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.DataUtilities;

public class ParagraphView extends AppCompatActivity {
    Paragraph paragraph;
    WebView paragraphWebView;
    SoundPlayerView playerView;
    boolean hideButton;
    CustomTitle customTitle;
    /**
     * Question id from the intent, used to build the "QU_" tag for the lesson view.
     */
    int qid;
    int extraID;
    int lesson_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_paragraph_view);
        // getExtras() must be non-null; an absent int extra reads as 0 and an absent boolean as
        // false.
        qid =getIntent().getExtras().getInt("QuestionID");
        extraID =getIntent().getExtras().getInt("PHID");
        lesson_id =getIntent().getExtras().getInt("LessonID");
        hideButton=getIntent().getExtras().getBoolean("hideButton");
        paragraphWebView    = (WebView) findViewById(R.id.paragraphview_web_text);
        playerView = (SoundPlayerView)findViewById(R.id.paragraphview_playerview);
        initWeb();
        paragraph=new Paragraph();
        paragraph.setId(extraID);
        if (paragraph.getParagraph(this)!=null)
        {
            // The lookup by id returns a list, and its first element replaces the placeholder that
            // carried only the id.
            paragraph=paragraph.getParagraph(this).get(0);


            String HTML_STYLE = " <html>"
                    +"<meta name='viewport' content='width=device-width; initial-scale=1; maximum-scale=10; user-scalable=1; minimum-scale=1'>"
                    +
                    "<head>"
                    +
                    "<link href='style.css' type='text/css' rel='Stylesheet'/>"
                    +
                    "<style>"
                    +
                    "@font-face {" +
                    "font-family: regular;" + "src: url('file:///android_asset/fonts/regular.ttf#regular') ; " +
                    " line-height:200% " +
                    " }" +
                    "  </style> " +
                    "</head> " +
                    "<body bgcolor='#FFFFFFFF' align='center'> " +
                    "<font size='5' face='regular' color='#119911'>";//GREEN Color

            //Custom color
            HTML_STYLE=HTML_STYLE.replace("5","3");
            // The replace just above turns every "5" into "3", and the font size is the only "5"
            // in this template; these two lines then swap the text colour and the page background.
            HTML_STYLE=HTML_STYLE.replace("119911", "6e5658");
            HTML_STYLE=HTML_STYLE.replace("FFFFFFFF", "fdf8e8");

            // The asset base URL lets the relative style.css link and the font url resolve inside
            // the app's assets; the font and body tags are closed after the paragraph text.
            paragraphWebView.loadDataWithBaseURL("file:///android_asset/", HTML_STYLE+ paragraph.getP_text()+"</font></body></html>", "text/html", "utf-8", null);}

            // Sits outside the if block, so it runs even when the lookup returned null; parseInt
            // requires numeric marker strings.
            DataUtilities.CanPlaySpecificTag=true;
            DataUtilities.PlayTagType=1;
            DataUtilities.StartTime=Integer.parseInt(paragraph.getMarkerTime());
            DataUtilities.EndTime=Integer.parseInt(paragraph.getMarkerEndTime());


        customTitle=(CustomTitle) findViewById(R.id.paragraphview_cs_title);
        customTitle.hideMenu();
        // With the button hidden, the title offers only the normal state, whose code triggers
        // Back.
        if (hideButton==true)
        {
            customTitle.initView(getString(R.string.question),CustomTitle.NormalState, new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int code) {
                    if (code== customTitle.NormalState)
                        ParagraphView.this.onBackPressed();
                }
            });
        }
        else
        {
            customTitle.initView(getString(R.string.question),CustomTitle.ShowLesson, new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int code) {
                    if (code== customTitle.NormalState)
                        ParagraphView.this.onBackPressed();
                    else if (code== customTitle.ShowLesson)
                    {

                        //Load the lesson
                        Lesson l =new Lesson();
                        l=l.loadME(ParagraphView.this, lesson_id);
                        int version= Integer.parseInt(l.getVersion());
                        // A stored version of 0 is treated as 1, the same default
                        // initializeVersion uses.
                        if (version==0)
                            version=1;
                        DataUtilities.Version=version;
                        DataUtilities.SharedLessonsData = new Lesson().getAllLessonsEmpty(ParagraphView.this,version);
                        for (int i = 0; i <DataUtilities.SharedLessonsData.length; i++) {
                            // Finds the lesson's position in the array of lesson ids; if nothing
                            // matches, SelectedLessonIndex keeps its earlier value.
                            if ( Integer.parseInt(DataUtilities.SharedLessonsData[i])==lesson_id)
                            {
                                DataUtilities.SelectedLessonIndex=i;

                                // For example, qid 12 gives "QU_12".
                                DataUtilities.SpecificTag="QU_"+qid;
                                DataUtilities.CanPlaySpecificTag=false;
                                DataUtilities.PlayTagType=0;
                                DataUtilities.StartTime=0;
                                DataUtilities.EndTime=0;
                                if (playerView!=null)
                                    playerView.resetPlayer();
                                break;
                            }
                        }

                        // Cleared whether or not a match was found; Tag 23 is above 21, so
                        // MainActivity opens the lesson view.
                        DataUtilities.CanPlaySpecificTag=false;
                        Intent mainIntent = new Intent(ParagraphView.this, MainActivity.class);
                        mainIntent.putExtra("Tag", 23);
                        startActivity(mainIntent);
                    }
                }
            });
        }
        playerView.initPlayer(playerView.paragraph_playlist);
        playerView.setLesson_id(lesson_id);
    }

    /**
     * Enables JavaScript and pinch zoom without on-screen zoom buttons, and fits wide content to
     * the screen width.
     */
    private void initWeb()
    {
        paragraphWebView.getSettings().setLoadWithOverviewMode(true);
        paragraphWebView.getSettings().setUseWideViewPort(true);
        paragraphWebView.setHorizontalScrollBarEnabled(false);
        paragraphWebView.setWebChromeClient(new WebChromeClient());
        paragraphWebView.getSettings().setBuiltInZoomControls(true);
        paragraphWebView.getSettings().setDisplayZoomControls(false);
        paragraphWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onBackPressed() {

        // super runs first and finishes the activity; the shared player state is cleared after it.
        super.onBackPressed();
        DataUtilities.SpecificTag=null;
        if (playerView!=null)
        {
            playerView.resetPlayer();
            playerView.stopSound();
        }
        DataUtilities.CanPlaySpecificTag=false;
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Restores the paragraph's marker state, which the lesson path and other screens may have
     * changed while this activity was stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        DataUtilities.CanPlaySpecificTag=true;
        DataUtilities.PlayTagType=1;
        DataUtilities.EndTime=Integer.parseInt(paragraph.getMarkerEndTime());
        DataUtilities.StartTime=Integer.parseInt(paragraph.getMarkerTime());
    }
}

/*
 * Shows one choice's HTML body and can jump from it to the lesson it belongs to. onCreate reads
 * the choice id and a hideButton flag from the extras, loads the choice, and renders its body in a
 * styled WebView or, on older Android, in a TextView. The title bar then offers back, plus a
 * show-lesson action unless hideButton is set. That action fills static lesson state in
 * DataUtilities before opening MainActivity, and onBackPressed clears the tag it set.
 */
package zad.arabiait.com.zad;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.data.Choice;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;

public class ChoiceDetailsView extends AppCompatActivity {
    Choice choice;
    WebView choiseWebView;
    /**
     * Id of the shown choice from the CHID extra, kept so the show-lesson action can build its
     * tag.
     */
    int extraID;
    CustomTitle customTitle;
    TextView choiseview_text;
    /**
     * When true the title is set up in NormalState only, with no show-lesson action;
     * Bundle.getBoolean gives false if the extra is absent.
     */
    boolean hideButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choice_details_view);
        choiseWebView = (WebView)this.findViewById(R.id.choiseview_web_text);
        choiseview_text = (TextView)this.findViewById(R.id.choiseview_text);
        choiseview_text.setTypeface(AppFont.getFont(this, AppFont.KufyanRegularFont));
        // getExtras() is dereferenced directly, so the starting intent must carry an extras
        // bundle; a missing CHID reads as 0.
        extraID = getIntent().getExtras().getInt("CHID");
        hideButton = getIntent().getExtras().getBoolean("hideButton");
        choice = new Choice();
        choice.setId(extraID);
        // loadME may give null. The body is then never shown, and the title's show-lesson does
        // nothing.
        choice = choice.loadME(this);
        initWeb();
        if(choice != null)
        {
            // Above KitKat the body goes into the WebView with a stylesheet and font; otherwise
            // the WebView is hidden and Html.fromHtml renders the body into the TextView.
            if( Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                String htmlHeader = " <html><meta name='viewport' content='width=device-width; initial-scale=1; maximum-scale=10; user-scalable=1; minimum-scale=1'><head><link href='style.css' type='text/css' rel='Stylesheet'/><style>@font-face {font-family: regular; src: url('file:///android_asset/fonts/regular.ttf#regular') ; line-height:200%  }  </style> </head> <body bgcolor='#FFFFFFFF' align='center'> <font size='5' face='regular' color='#119911'>";
                // The only '5' in the header is the font size, so it becomes 3; the next two calls
                // swap in this screen's text and background colors.
                String resultHtmlString = htmlHeader.replace("5", "3");
                resultHtmlString = resultHtmlString.replace("119911","6e5658");
                resultHtmlString = resultHtmlString.replace("FFFFFFFF","fdf8e8");
                // The asset base URL lets the relative style.css and the font url resolve inside
                // the app's assets; the font and body tags opened by the header are closed after
                // the body.
                choiseWebView.loadDataWithBaseURL("file:///android_asset/", resultHtmlString + choice.getBody() + "</font></body></html>", "text/html", "utf-8", null);
            }
            else
            {
                choiseWebView.setVisibility(View.GONE);
                choiseview_text.setVisibility(View.VISIBLE);
                choiseview_text.setText(Html.fromHtml(choice.getBody()));
            }
        }
        customTitle = (CustomTitle)this.findViewById(R.id.choiseview_cs_title);
        customTitle.hideMenu();
        if(hideButton)
            customTitle.initView(getString(R.string.choises), customTitle.NormalState, new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operationID) {

                    if(operationID == customTitle.NormalState)
                        finish();
                }
            });
        else
            customTitle.initView(getString(R.string.choises), customTitle.ShowLesson, new OnSelectOperationListener() {
                @Override
                public void selectedOperation(int operationID) {

                    if(operationID == customTitle.NormalState)
                        finish();
                    else if(operationID == customTitle.ShowLesson && choice != null)
                    {
                        // getLesson_id is a string, so it is parsed to an int here and in the
                        // loop; the lesson's version chooses which lesson list is loaded.
                        Lesson lesson = new Lesson().loadME(ChoiceDetailsView.this, Integer.parseInt(choice.getLesson_id()));
                        int version = Integer.parseInt(lesson.getVersion());
                        if(version == 0)
                            version = 1;//First Version Value is 1
                        DataUtilities.Version = version;
                        DataUtilities.SharedLessonsData = new Lesson().getAllLessonsEmpty(ChoiceDetailsView.this, version);
                        // Lesson-list entries are compared as parsed ints. For example, if lesson
                        // 12 sits at position 3, SelectedLessonIndex becomes 3 and SpecificTag
                        // becomes CH_ plus the choice id. If no entry matches, both keep their
                        // earlier values.
                        for(int i = 0;i<DataUtilities.SharedLessonsData.length;i++)
                            if(Integer.parseInt(DataUtilities.SharedLessonsData[i]) == Integer.parseInt(choice.getLesson_id()))
                            {
                                DataUtilities.SelectedLessonIndex = i;
                                DataUtilities.SpecificTag = "CH_" + extraID;
                                break;
                            }
                        Intent mainIntent = new Intent(ChoiceDetailsView.this, MainActivity.class);
                        // Only Tag 23 travels in the intent; the lesson selection is passed
                        // through the static DataUtilities fields set above.
                        mainIntent.putExtra("Tag", 23);
                        startActivity(mainIntent);
                    }

                }
            });
    }

    /**
     * Called before the body is loaded. Wide viewport with overview mode fits the page to the
     * screen width, and zoom is by pinch only because the on-screen controls are hidden.
     */
    private void initWeb()
    {
        choiseWebView.getSettings().setLoadWithOverviewMode(true);
        choiseWebView.getSettings().setUseWideViewPort(true);
        choiseWebView.setHorizontalScrollBarEnabled(false);
        choiseWebView.setWebChromeClient(new WebChromeClient());
        choiseWebView.getSettings().setBuiltInZoomControls(true);
        choiseWebView.getSettings().setDisplayZoomControls(false);
        choiseWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the tag set by the show-lesson action once the user leaves this screen.
        DataUtilities.SpecificTag = null;
    }
}

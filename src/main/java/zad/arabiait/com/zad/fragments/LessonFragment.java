/*
 * Shows one lesson in two WebViews, one for the matin text and one for the shareh, inside a
 * container split into upper and lower panes by a draggable middle bar. The arguments from
 * newInstance are read in onCreateView. Each onStart then splits the container height, loads the
 * Lesson and calls drawData. drawData builds each page with showShareh, which edits an HTML header
 * template from AppSettings and passes the result through getHighlightedTxt to wrap search hits.
 * When a page finishes loading, injected JavaScript scrolls to the search hit, to a requested tag
 * or to the first start element, using the shared DataUtilities.SHWord and SpecificTag.
 */
package zad.arabiait.com.zad.fragments;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.interfaces.JSInterface;
import zad.arabiait.com.zad.interfaces.OnUpdateViewListener;
import zad.arabiait.com.zad.utility.DataUtilities;
import zad.arabiait.com.zad.utility.LessonParser;
import zad.arabiait.com.zad.utility.ResizableLayout;

public class LessonFragment extends Fragment {
    View rootView;
    private static final String Lesson_Number = "lesson_number";
    @BindView(R.id.fglesson_wv_shareh)
    WebView wvShareh;
    @BindView(R.id.fglesson_wv_matin)
    WebView wvMatin;
    @BindView(R.id.upperView)
    LinearLayout upperView;
    @BindView(R.id.middleView)
    LinearLayout middle;
    @BindView(R.id.lowerView)
    LinearLayout lowerView;
    @BindView(R.id.resizable_layouts_container)
    LinearLayout resizable_layouts_container;
    /**
     * Layout params of the two panes. initialize fetches them before calling adjustSizes, so its
     * layout listener writes the computed heights into these same objects.
     */
    LinearLayout.LayoutParams p_upperView, p_lowerView;
    /**
     * Measured in the global layout callback; both stay 0 until the first layout pass has run.
     */
    int resizable_container_H, middleHeight;
    boolean shWithLesson, shWithMatin;
    String shWord;
    /**
     * Y position of the middle bar after layout, handed to ResizableLayout as its starting point.
     */
    float middle_Y;
    Lesson _lesson;
    String lessID;
    AppSettings settings;
    Lesson _Lesson;

    /**
     * Stores the four values under the keys that onCreateView reads back. A fragment built any
     * other way has no arguments, and getArguments() in onCreateView returns null.
     */
    public static LessonFragment newInstance(String LessonID, String Extras, boolean ShWithMatin, boolean ShWithLesson) {
        LessonFragment fragment = new LessonFragment();
        Bundle args = new Bundle();
        args.putString("LessonID", LessonID);
        args.putString("SHText", Extras);
        args.putBoolean("withMatin", ShWithMatin);
        args.putBoolean("withLesson", ShWithLesson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not once, so each return to the fragment re-measures the panes,
        // reloads the Lesson and reloads both pages.
        initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        ButterKnife.bind(this, rootView);
        lessID = getArguments().getString("LessonID");
        shWord = getArguments().getString("SHText");
        shWithLesson = getArguments().getBoolean("withLesson");
        shWithMatin = getArguments().getBoolean("withMatin");
        return rootView;
    }

    private void initialize() {
        // These must be fetched before adjustSizes, whose deferred callback assigns heights into
        // them.
        p_lowerView = (LinearLayout.LayoutParams) lowerView.getLayoutParams();
        p_upperView = (LinearLayout.LayoutParams) upperView.getLayoutParams();
        adjustSizes();
        // Integer.parseInt throws NumberFormatException if the LessonID argument is null or not a
        // decimal number.
        _lesson = new Lesson().loadME(getActivity(), Integer.parseInt(lessID));

        // settings must be set before drawData, since showShareh reads every style choice from it.
        settings = AppSettings.getSettingInstance(getActivity(), getString(R.string.app_name));

        drawData();

        // resizable_container_H and middle_Y are copied by value here, before the layout callback
        // registered by adjustSizes has run. ResizableLayout therefore gets the values from an
        // earlier layout pass, or 0 on the first start.
        middle.setOnTouchListener(new ResizableLayout(upperView, lowerView, resizable_container_H, middle_Y, 1, new OnUpdateViewListener() {
            @Override
            public void updateView(LinearLayout.LayoutParams p_upperView, LinearLayout.LayoutParams p_lowerView) {
                // The check reads the heights already on screen, not the proposed ones in the
                // arguments, and applies the new params only while both panes are taller than 50
                // pixels.
                if (upperView.getLayoutParams().height > 50 && lowerView.getLayoutParams().height > 50) {
                    upperView.setLayoutParams(p_upperView);
                    lowerView.setLayoutParams(p_lowerView);
                }
            }
        }));
    }

    /**
     * Builds a full HTML page. It edits a header template by plain string replacement for night
     * mode, size, font and colour, then appends the body text and wraps search hits through
     * getHighlightedTxt. The closing tags are added after highlighting, so they are never
     * searched. forMatin selects the Matin* setting keys. The call also registers the JavaScript
     * bridge on webView and, in night mode, changes the container background.
     */
    private String showShareh(String coreTxt, WebView webView, boolean forMatin) {
        String MainHtmlPage;

        String NightMode = settings.getSetting("NightMode");
        // A missing setting counts as day mode.
        if (NightMode == null) NightMode = "0";

        // Only "1" selects the night stylesheet. Each placeholder (size 5, face regular, colour
        // #119911, background #FFFFFFFF) is later found by its exact text, so the template must
        // keep those texts verbatim.
        if (NightMode.equalsIgnoreCase("1"))
            MainHtmlPage = " <html><meta name='viewport' content='width=device-width; initial-scale=1; maximum-scale=10; user-scalable=1; minimum-scale=1'><head><link href='stylenight.css' type='text/css' rel='Stylesheet'/>" + "<style>@font-face {font-family: regular; src: url('file:///android_asset/fonts/regular.ttf#regular') ; line-height:200% " + " } " + " </style> </head> <body bgcolor='#FFFFFFFF' align='center'> <font size='5' face='regular' color='#119911'>";
        else
            MainHtmlPage = " <html><meta name='viewport' content='width=device-width; initial-scale=1; maximum-scale=10; user-scalable=1; minimum-scale=1'><head><link href='style.css' type='text/css' rel='Stylesheet'/>" + "<style>@font-face {font-family: regular; src: url('file:///android_asset/fonts/regular.ttf#regular') ; line-height:200% " + " } " + " </style> </head> <body bgcolor='#FFFFFFFF' align='center'> <font size='5' face='regular' color='#119911'>";

        String tSize = null;

        if (forMatin)
            tSize = settings.getSetting("MatinTFSize");
        else
            tSize = settings.getSetting("TFSize");

        // The stored size replaces the default 5, so "7" yields font size='7'. A non-numeric value
        // throws NumberFormatException.
        if (tSize != null)
            MainHtmlPage = MainHtmlPage.replace("font size='5'", "font size='" + Integer.parseInt(tSize) + "'");

        String tFont = null;

        if (forMatin)
            tFont = settings.getSetting("MatinTFFontType");
        else
            tFont = settings.getSetting("TFFontType");

        // replaceAll takes a regex, so the dot in "regular.ttf" matches any character. The first
        // call swaps the file name, and the second renames every remaining "regular": in the
        // font-family, in the url fragment and in the face attribute. An unrecognised value leaves
        // the template unchanged, and no setting at all falls back to trado.ttf and Traditional
        // Arabic.
        if (tFont != null) {
            if (tFont.equalsIgnoreCase("Font1"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "regular.ttf").replaceAll("regular", "Droid Arabic Kufi");
            else if (tFont.equalsIgnoreCase("Font2"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "XB Riyaz.ttf").replaceAll("regular", "XB Riyaz");
            else if (tFont.equalsIgnoreCase("Font3"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "Kufyan Arabic Regular.ttf").replaceAll("regular", "Kufyan Arabic Regular");
            else if (tFont.equalsIgnoreCase("Font4"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "LateefRegOT.ttf").replaceAll("regular", "Lateef");
            else if (tFont.equalsIgnoreCase("Font5"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "MyriadArabic-Regular.otf").replaceAll("regular", "Myriad Arabic");
            else if (tFont.equalsIgnoreCase("Font6"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "NassimArabic-Regular.otf").replaceAll("regular", "Nassim Arabic");
            else if (tFont.equalsIgnoreCase("Font7"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "Scheherazade-Regular.ttf").replaceAll("regular", "Scheherazade");
            else if (tFont.equalsIgnoreCase("Font8"))
                MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "trado.ttf").replaceAll("regular", "Traditional Arabic");
        } else
            MainHtmlPage = MainHtmlPage.replaceAll("regular.ttf", "trado.ttf").replaceAll("regular", "Traditional Arabic");

        String tCol = null;

        if (forMatin)
            tCol = settings.getSetting("MatinTFTheme");
        else
            tCol = settings.getSetting("TFTheme");

        // When NightMode is "0", themes "1" to "6" each pick a colour and any other value keeps
        // #119911. Otherwise the text is white whatever the theme.
        if (tCol != null) {

            if (NightMode.equalsIgnoreCase("0")) {
                if (tCol.equalsIgnoreCase("1"))
                    MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#093963'");
                else if (tCol.equalsIgnoreCase("2"))
                    MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#795230'");
                else if (tCol.equalsIgnoreCase("3"))
                    MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#D18C0A'");
                else if (tCol.equalsIgnoreCase("4"))
                    MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#4b4b4b'");
                else if (tCol.equalsIgnoreCase("5"))
                    MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#C47451'");
                else if (tCol.equalsIgnoreCase("6"))
                    MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#000000'");
            } else
                MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#ffffff'");

        } else {
            // With no theme saved, text is black when NightMode is "0" and white otherwise.
            if (NightMode.equalsIgnoreCase("0")) {
                MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#000000'");
            } else {
                MainHtmlPage = MainHtmlPage.replace("color='#119911'", "color='#ffffff'");
            }
        }

        // Night mode also darkens the body background and switches the container to its dark
        // rounded drawable.
        if (NightMode.equalsIgnoreCase("1")) {
            MainHtmlPage = MainHtmlPage.replace("#FFFFFFFF", "#453633");
            resizable_layouts_container.setBackgroundResource(R.drawable.rounded_corner_theme1_black);
        }
        // The bridge is added to the view passed in, so each call in drawData registers a new
        // instance on its own WebView.
        webView.addJavascriptInterface(new JSInterface(getActivity()), "jsinterface");
        return getHighlightedTxt(MainHtmlPage + coreTxt) + "<br/><br/><br/></font></body></html>";
    }

    /**
     * Shared setup for both WebViews: fit the page to the screen width, allow pinch zoom without
     * on-screen buttons, and enable JavaScript for the scroll scripts and the bridge. It also
     * bypasses the cache.
     */
    private void initWeb(WebView wv) {
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        wv.setHorizontalScrollBarEnabled(false);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        wv.getSettings().setJavaScriptEnabled(true);
        // Uses a hardware layer from KitKat on and a software layer on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    /**
     * Heights can only be read after layout has run, so the work is deferred to a one-shot global
     * layout listener. onConfigurationChanged calls this again to re-split the panes after a
     * configuration change.
     */
    protected void adjustSizes() {
        ViewTreeObserver vto = resizable_layouts_container.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {

                // Removed first so the callback runs only once; the setLayoutParams calls below
                // trigger another layout pass that would otherwise call it again.
                resizable_layouts_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // now that the layout is finished and before the screen is
                // drawn, get the measured height
                resizable_container_H = resizable_layouts_container.getMeasuredHeight();

                // middle height
                middleHeight = middle.getMeasuredHeight();

                // now set the heights based on available height
                p_upperView.height = resizable_container_H * 1 / 3 - middleHeight;
                // Example: a 900 px container and a 30 px middle bar give an upper pane of
                // 900*1/3-30 = 270 and a lower pane of 900*2/3-30 = 570. Integer arithmetic
                // multiplies before it divides.
                p_lowerView.height = resizable_container_H * 2 / 3 - middleHeight;

                // set the new layout params
                upperView.setLayoutParams(p_upperView);
                lowerView.setLayoutParams(p_lowerView);

                // set the middle y
                middle_Y = middle.getY();

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustSizes();
    }

    /**
     * Runs LessonParser over the page first. Search matches are wrapped only when the fragment was
     * opened with a lesson or matin search flag and a non-empty word is set. The word is read from
     * the shared DataUtilities.SHWord, not from the shWord argument.
     */
    public String getHighlightedTxt(String orgTxt) {

        String newHGText = null;

        newHGText = new LessonParser().parseLesson(getActivity(), orgTxt);

        if (!shWithLesson && !shWithMatin)
            return newHGText;

        if (DataUtilities.SHWord == null)
            return newHGText;

        if (DataUtilities.SHWord.length() == 0)
            return newHGText;


        // Matches the whole run of non-space characters around the word, so "book" inside
        // "bookshelf." wraps "bookshelf.". The run stops at tag brackets, and a run inside a tag
        // (followed by its '>' before any '<') is skipped, so only text is wrapped.
        // The word is the search engine's pattern.
        String sPattern = "[^\\s<>]*" + DataUtilities.SHWord + "[^\\s<>]*(?![^<>]*>)";
        Pattern searchWordPattern = Pattern.compile(sPattern);
        Matcher searchMatcher = searchWordPattern.matcher(newHGText);

        // Each match is wrapped where it stands, so each occurrence gets one span. The scroll
        // scripts look up this id with getElementById, which returns the first such element.
        newHGText = searchMatcher.replaceAll(" <span id='searchtxt' style='color:red;background-color:yellow;'> $0 </span> ");
        return newHGText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the page and drops the reference. The page-finished callbacks check for a null
        // WebView before they inject any script.
        wvShareh.loadUrl(null);
        wvShareh = null;
    }

    /**
     * Null until initialize has run in onStart.
     */
    public Lesson getLesson() {
        return _lesson;
    }

    /**
     * Must run after _lesson and settings are set. Each WebView gets its client before
     * loadDataWithBaseURL, so the finish callback sees that load.
     */
    public void drawData() {

        String pageHtml = null;

        initWeb(wvMatin);
        // The matin text has its newlines turned into <br/>; the shareh text is used as stored.
        pageHtml = showShareh(_lesson.getMatin(getActivity()).replaceAll("\n", "<br/>"), wvMatin, true);

        wvMatin.setWebViewClient(new WebViewClient() {

                                     @Override
                                     public void onPageFinished(WebView view, String url) {

                                         // When both values are set, both scrolls are issued and
                                         // the tag scroll comes second. A word or tag of only one
                                         // character scrolls nowhere.
                                         if (DataUtilities.SHWord != null) {

                                             if (DataUtilities.SHWord.length() > 1 && wvMatin != null)
                                                 wvMatin.loadUrl("javascript:(function() { document.getElementById('searchtxt').scrollIntoView(true);})()");
                                         }

                                         if (DataUtilities.SpecificTag != null) {

                                             if (DataUtilities.SpecificTag.length() > 1 && wvMatin != null)
                                                 wvMatin.loadUrl("javascript:(function() { document.getElementById('" + DataUtilities.SpecificTag + "').scrollIntoView(true);})()");
                                         }

                                     }
                                 }
        );

        // The asset base URL lets style.css, stylenight.css and the fonts folder resolve from the
        // app's assets.
        wvMatin.loadDataWithBaseURL("file:///android_asset/", pageHtml, "text/html", "utf-8", null);

        initWeb(wvShareh);
        pageHtml = showShareh(_lesson.getShareh(), wvShareh, false);


        wvShareh.setWebViewClient(new WebViewClient() {

                                      @Override
                                      public void onPageFinished(WebView view, String url) {

                                          scrollToRequiredTag();
                                      }
                                  }
        );

        wvShareh.loadDataWithBaseURL("file:///android_asset/", pageHtml, "text/html", "utf-8", null);
    }


    /**
     * Order of precedence: any non-null search word wins, even one too short to scroll. Otherwise
     * a requested tag is used if the shareh text contains it, and tags containing "QU_" first get
     * the highlightedtag class. A tag that is present but only one character long causes no
     * scroll. If the tag is absent from the text, or none is set, the first start element is
     * scrolled to.
     */
    private void scrollToRequiredTag() {
        // we need to check the tags in this order


        if (DataUtilities.SHWord != null) {

            if (DataUtilities.SHWord.length() > 1 && wvShareh != null)
                wvShareh.loadUrl("javascript:(function() { document.getElementById('searchtxt').scrollIntoView(true);})()");
        } else if (DataUtilities.SpecificTag != null) {

            if (_lesson.getShareh().contains(DataUtilities.SpecificTag)) {
                if (DataUtilities.SpecificTag.length() > 1 && wvShareh != null) {

                    if (DataUtilities.SpecificTag.contains("QU_"))
                        wvShareh.loadUrl("javascript:(function() { document.getElementById('" + DataUtilities.SpecificTag + "').setAttribute('class','highlightedtag');})()");

                    wvShareh.loadUrl("javascript:(function() { document.getElementById('" + DataUtilities.SpecificTag + "').scrollIntoView(true);})()");
                }
            } else if (wvShareh != null)
                wvShareh.loadUrl("javascript:(function() { document.getElementsByTagName('start')[0].scrollIntoView(true);})()");
        } else if (wvShareh != null)
            wvShareh.loadUrl("javascript:(function() { document.getElementsByTagName('start')[0].scrollIntoView(true);})()");
    }

}

/*
 * Prints a lesson's text through Android printing by rendering it as HTML in an off-screen
 * WebView. printHtml loads the lesson by id, builds the page from a styled header plus the lesson
 * text, and loads it into the view. When the page finishes loading, the WebViewClient callback
 * hands the view to createWebPrintJob, which starts a print job named after the app and the
 * lesson. buildHeader reads font size, font and theme from the app settings and edits a fixed HTML
 * template by string replacement. The lesson, settings and view are shared static fields, so one
 * page must finish loading before the next printHtml call.
 */
package zad.arabiait.com.zad.utility;

import android.content.Context;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.data.Lesson;

public class PrinterManager {

    static AppSettings settings ;
    /**
     * Read again by onPageFinished when loading ends, so a later printHtml call before then would
     * give the first job the later lesson's name.
     */
    static Lesson lesson;
    // Holds the page's WebView until its print job is made, so it is not collected while loading.
    static WebView webView;
    public static  void printHtml(String lessonID,final Context context){
        lesson = new Lesson();
        // lessonID must be a decimal integer; otherwise Integer.parseInt throws
        // NumberFormatException.
        lesson = lesson.loadME(context,Integer.parseInt(lessonID))  ;
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load any clicked link itself rather than
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Prints from the view passed to the callback, not the static field, which a newer
                // call may have replaced.
                createWebPrintJob(view,context , lesson.getName());
                webView = null;
            }
        });

        // The header leaves the body and font tags open; this closes them after the lesson text,
        // with blank lines at the end.
        String htmlDocument = buildHeader(lesson.getShareh(),context)+ lesson.getShareh()+ "<br/><br/><br/></font></body></html>";
        webView.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null);
    }

    private static void createWebPrintJob(WebView webView,Context context,String lessonName) {
        PrintJob printJob = null;
        PrintManager printManager = (PrintManager)context.getSystemService(Context.PRINT_SERVICE);
        // Printing from a WebView needs API 19 (KitKat) or later; on older versions no job is
        // made.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();
            // The job name is the app name, then ' _ ', then the lesson name; for a lesson named
            // Intro it ends in ' _ Intro'.
            String jobName = context.getString(R.string.app_name) + " _ " + lessonName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                printJob = printManager.print(jobName, printAdapter,new PrintAttributes.Builder().build());
            }
            printManager.getPrintJobs().add(printJob);
        }
    }

    private static String buildHeader(String shareh_att,final Context context) {

        // Settings are looked up under the app name and kept in the static field.
        settings = AppSettings.getSettingInstance(context, context.getString(R.string.app_name));

        String header="";
        header = " <html><meta name='viewport' content='width=device-width; initial-scale=1; maximum-scale=10; user-scalable=1; minimum-scale=1'><head><link href='style.css' type='text/css' rel='Stylesheet'/>" +
                "<style>@font-face {font-family: regular; src: url('file:///android_asset/fonts/regular.ttf#regular') ; line-height:200%  }  </style>" +
                " </head> <body bgcolor='#FFFFFFFF' align='center'> <font size='5' face='regular' color='#119911'>" ;

        // TFSize replaces the template's font size 5. Parsing drops leading zeros, so '07' becomes
        // size='7', and a non-numeric value throws NumberFormatException.
        String fsize=settings.getSetting("TFSize");
        if(fsize!=null)
            header=header.replace("font size='5'","font size='"+ Integer.parseInt(fsize)+"'");

        // Font
        String tFont = settings.getSetting("TFFontType");
        // replaceAll treats its first argument as a regex, and the second call swaps every
        // 'regular' still in the header: in the file name, the font-family and the face attribute.
        // For Font2, 'regular.ttf' becomes 'XB Riyaz.ttf', then family and face become 'XB Riyaz'.
        // For Font1 the first call leaves the text as it was, so the url becomes 'Droid Arabic
        // Kufi.ttf#Droid Arabic Kufi'. An unknown name keeps 'regular'.
        if (tFont != null) {
            if (tFont.equalsIgnoreCase("Font1")) {
                header = header.replaceAll("regular.ttf", "regular.ttf").replaceAll("regular", "Droid Arabic Kufi");
            } else if (tFont.equalsIgnoreCase("Font2")) {
                header = header.replaceAll("regular.ttf", "XB Riyaz.ttf").replaceAll("regular", "XB Riyaz");
            } else if (tFont.equalsIgnoreCase("Font3")) {
                header = header.replaceAll("regular.ttf", "Kufyan Arabic Regular.ttf").replaceAll("regular", "Kufyan Arabic Regular");
            } else if (tFont.equalsIgnoreCase("Font4")) {
                header = header.replaceAll("regular.ttf", "LateefRegOT.ttf").replaceAll("regular", "Lateef");
            } else if (tFont.equalsIgnoreCase("Font5")) {
                header = header.replaceAll("regular.ttf", "MyriadArabic-Regular.otf").replaceAll("regular", "Myriad Arabic");
            } else if (tFont.equalsIgnoreCase("Font6")) {
                header = header.replaceAll("regular.ttf", "NassimArabic-Regular.otf").replaceAll("regular", "Nassim Arabic");
            } else if (tFont.equalsIgnoreCase("Font7")) {
                header = header.replaceAll("regular.ttf", "Scheherazade-Regular.ttf").replaceAll("regular", "Scheherazade");
            } else if (tFont.equalsIgnoreCase("Font8")) {
                header = header.replaceAll("regular.ttf", "trado.ttf").replaceAll("regular", "Traditional Arabic");
            }
        }

        //Theme: the print goes on white paper, so it keeps the day colours whatever NightMode says.
        String theme = settings.getSetting("TFTheme");
        // Theme codes 1 to 6 pick the text colour, and an unset theme gives '#000000'. Any other
        // value keeps the template's '#119911'.
        if (theme != null) {
            if (theme.equalsIgnoreCase("1")) {
                header = header.replace("color='#119911'", "color='#093963'");
            } else if (theme.equalsIgnoreCase("2")) {
                header = header.replace("color='#119911'", "color='#795230'");
            } else if (theme.equalsIgnoreCase("3")) {
                header = header.replace("color='#119911'", "color='#D18C0A'");
            } else if (theme.equalsIgnoreCase("4")) {
                header = header.replace("color='#119911'", "color='#4b4b4b'");
            } else if (theme.equalsIgnoreCase("5")) {
                header = header.replace("color='#119911'", "color='#C47451'");
            } else if (theme.equalsIgnoreCase("6")) {
                header = header.replace("color='#119911'", "color='#000000'");
            }
        } else {
            header = header.replace("color='#119911'", "color='#000000'");
        }

        // Runs after the font edits. Only the '@font-face' keyword is swapped for
        // DataUtilities.StaticStyle; the braces and font rule after it stay, so that text directly
        // precedes them.
        header = header.replace("@font-face", DataUtilities.StaticStyle);

        return header;
    }



}

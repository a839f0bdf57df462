package zad.arabiait.com.zad.utility;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import zad.arabiait.com.zad.WebActivity;
import zad.arabiait.com.zad.data.Book;

/**
 * State shared by the screens while the app runs; what must last is kept in AppSettings.
 */
public class DataUtilities {
    /** Settings key prefix of the comma-joined lesson ids of each sharh version, e.g. PathOfLessons+"1". */
    public static final String PathOfLessons = "PathOfLessons";
    /** The web service that takes an error report on a lesson (Title, Details, LessonId). */
    public static final String ReportError = "http://app-data.example/ReportError";
    /** Printed pages load with no base URL, so the style that style.css gives is written inline. */
    public static final String StaticStyle = "body {direction: rtl; text-align: justify; line-height: 200%} "
            + ".highlightedtag {background-color: #FFFF99} @font-face";

    /** Lesson ids of the current version, in order; null when not loaded. */
    public static String[] SharedLessonsData;
    public static int SelectedLessonIndex = -1;
    /** The sharh version, 1 to 3; 0 when not chosen yet. */
    public static int Version;

    /** The search word to highlight in the opened lesson, and where to look for it. */
    public static String SHWord;
    public static boolean WithMatin;
    public static boolean WithSharh;
    /** Id of the element of the lesson page to scroll to, e.g. "QU_3" or "CH_5". */
    public static String SpecificTag;

    public static boolean FirstTimeOpenBooks = true;
    public static List<Book> SelectedSearchBooks;
    public static String SelectedBooksIDS;
    public static HashMap<Integer, Boolean> checkedItems;

    /** Where the player starts: PlayTagType 1 seeks to StartTime, 12 to TimeOfSpecificTag in lesson PlayLessonID. */
    public static boolean CanPlaySpecificTag;
    public static int PlayTagType;
    public static int StartTime;
    public static int EndTime;
    public static int PlayLessonID;
    public static int TimeOfSpecificTag;

    /** The book the lesson list was opened from; 0 for none. */
    public static int BookSelected;

    /**
     * The folder of the downloaded lesson sounds, the same one the player plays from.
     */
    public static String getMediaPath(Context ctx) {
        return "/data/data/zad.arabiait.com.zad/databases/";
    }

    public static void openWebSite(String url, String title, Context ctx) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }
}

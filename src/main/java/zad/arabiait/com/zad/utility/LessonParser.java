package zad.arabiait.com.zad.utility;

import android.content.Context;

/**
 * Turns the lesson text into the page's HTML. A word explained in the text is marked
 * <tooltip mean='explanation'>word</tooltip>; the page shows it as a link that opens the
 * explanation through the page's "jsinterface" (JSInterface.showToolTip).
 */
public class LessonParser {
    public String parseLesson(Context ctx, String lesson) {
        return lesson.replaceAll("<tooltip mean='([^']*)'>(.*?)</tooltip>",
                "<a class='tooltip' onclick=\"jsinterface.showToolTip('$1')\">$2</a>");
    }
}

package zad.arabiait.com.zad.utility;

import android.content.Context;
import android.content.Intent;

public class ShareUtility {
    /**
     * Sends the text as plain text through the system chooser.
     */
    public static void shareData(Context ctx, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        ctx.startActivity(Intent.createChooser(intent, null));
    }
}

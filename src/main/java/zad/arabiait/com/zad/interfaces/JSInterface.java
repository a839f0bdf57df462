package zad.arabiait.com.zad.interfaces;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.dialog.PopupText;

public class JSInterface {
    Context jContext;

    public JSInterface(Context jContext) {
        this.jContext = jContext;
    }

    @JavascriptInterface
    public void showInfo(String Id) {
    }

    /** The page calls this on the web view's own thread; the popup is shown on the UI thread. */
    @JavascriptInterface
    public void showToolTip(final String mean) {
        ((Activity) jContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PopupText pt = new PopupText(jContext, jContext.getString(R.string.tool_tip), mean);
                pt.show();
            }
        });
    }
}

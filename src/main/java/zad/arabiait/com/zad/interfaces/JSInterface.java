package zad.arabiait.com.zad.interfaces;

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

    @JavascriptInterface
    public void showToolTip(String mean) {
        PopupText pt = new PopupText(jContext, jContext.getString(R.string.tool_tip), mean);
        pt.show();
    }
}

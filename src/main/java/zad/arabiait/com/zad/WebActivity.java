/*
 * Shows one web page full-screen under the app's custom title bar. The launching intent supplies
 * the page address and the title under the extras "url" and "title". onCreate wires the title bar
 * so that its back action finishes the activity, then configures the WebView in initWebView and
 * only afterwards loads the address, so the settings apply to the first page load.
 */
package zad.arabiait.com.zad;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;

public class WebActivity extends Activity {

    String mURL;
    WebView wvDisplay;
    CustomTitle mCustomTitle;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; called afterwards it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.webview_activity);
        mCustomTitle = (CustomTitle) findViewById(R.id.sharedview_com_title);
        // The launching intent must carry extras, because getExtras() returns null when there are
        // none.
        mURL = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        mCustomTitle.initView(title, CustomTitle.NormalState, new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int op) {
                // Only the back state is handled, and finishing returns the user to the previous
                // screen.
                if (op == CustomTitle.NormalState) {
                    WebActivity.this.finish();
                }
            }
        });
        // The callback ignores the menu operation, so the menu button is hidden.
        mCustomTitle.hideMenu();
        wvDisplay = (WebView) findViewById(R.id.wvDisplay);
        initWebView();
        wvDisplay.loadUrl(mURL);
    }

    private void initWebView() {
        wvDisplay.getSettings().setJavaScriptEnabled(true);
        wvDisplay.getSettings().setSupportZoom(true);
        // Superseded by the setInitialScale(50) at the end of this method; the last call wins, so
        // pages open at 50 percent.
        wvDisplay.setInitialScale(1);
        wvDisplay.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvDisplay.getSettings().setUseWideViewPort(true);
        wvDisplay.getSettings().setSupportMultipleWindows(true);
        wvDisplay.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvDisplay.getSettings().setLoadsImagesAutomatically(true);
        // setDisplayZoomControls only exists from API 11. The guard keeps pinch zoom while hiding
        // the on-screen zoom buttons on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wvDisplay.getSettings().setBuiltInZoomControls(true);
            wvDisplay.getSettings().setDisplayZoomControls(false);
        }
        wvDisplay.setInitialScale(50);
    }
}

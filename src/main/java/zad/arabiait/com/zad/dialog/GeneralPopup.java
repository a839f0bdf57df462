/*
 * Shows a given text in a plain popup, with the layout's title and image hidden.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.utility.AppFont;

public class GeneralPopup extends Dialog {
    public GeneralPopup(Context context,String desc) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.general_popup);
        // Both views are GONE rather than invisible, so they leave no empty gap.
        findViewById(R.id.generalpopup_txt_title).setVisibility(View.GONE);
        findViewById(R.id.imageView1).setVisibility(View.GONE);
        ((EditText)findViewById(R.id.generalpopup_txt_desc)).setText(desc);
        ((EditText) findViewById(R.id.generalpopup_txt_desc)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
    }
}

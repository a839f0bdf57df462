/*
 * Shows a titled, read-only text popup whose title and description get separate fonts, with an OK
 * button that only dismisses it.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.utility.AppFont;

public class PopupText extends Dialog {

    public PopupText(Context context, String title, String desc) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setContentView must come after requestWindowFeature and before the findViewById calls,
        // which need the inflated views.
        setContentView(R.layout.text_popup);

        ((TextView)findViewById(R.id.textpopup_txt_title)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.textpopup_txt_desc)).setTypeface(AppFont.getFont(context, AppFont.LateefFont));

        ((TextView)findViewById(R.id.textpopup_txt_desc)).setText(desc);
        ((TextView)findViewById(R.id.textpopup_txt_title)).setText(title);

        ((Button)findViewById(R.id.textpopup_btn_ok)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.textpopup_btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports nothing back to whoever created the popup.
                dismiss();
            }
        });
    }


}

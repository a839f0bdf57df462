/*
 * Asks which download to start, text only or the whole lesson, and reports the choice as 1 or 2
 * when Start is pressed. The report goes to the listener given to the constructor. The two radio
 * buttons keep the choice in the operation field and uncheck each other by hand. Start closes the
 * dialog after reporting.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class AskToDownload extends Dialog {
    /**
     * Starts at 1, so pressing Start without touching either option reports the text-only choice.
     */
    int operation=1;
    public AskToDownload(Context context,final OnSelectOperationListener operationListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ask_download);
        ((TextView) findViewById(R.id.askdownload_txt_title)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.askdownload_txt_textonly)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.askdownload_txt_alllesson)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button) findViewById(R.id.askdownload_btn_start)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));

        ((RadioButton)findViewById(R.id.askdownload_rd_textonly)).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the option being checked acts; the other one's unchecking is not a choice.
                if (b) {
                    // Text only maps to 1; unchecking the other button fires its listener with
                    // false, which its guard ignores, so it cannot overwrite this value.
                    operation=1;
                    ((RadioButton)findViewById(R.id.askdownload_rd_alllesson)).setChecked(false);
                }
            }
        });
        ((RadioButton)findViewById(R.id.askdownload_rd_alllesson)).setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The whole-lesson option maps to 2.
                    operation=2;
                    ((RadioButton)findViewById(R.id.askdownload_rd_textonly)).setChecked(false);
                }
            }
        });

        ((Button)findViewById(R.id.askdownload_btn_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null listener is allowed; the dialog then just closes.
                if (operationListener!=null){
                    operationListener.selectedOperation(operation);
                }
                dismiss();
            }
        });

    }
}

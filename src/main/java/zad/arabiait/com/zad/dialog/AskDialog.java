/*
 * Shows a yes/no question with a caller-supplied title and message, and reports the answer to an
 * optional OnSelectOperationListener as 1 for yes and 0 for no. Each button calls the listener
 * first and then dismisses, so the caller's code runs while the dialog is still showing. Closing
 * with the back key, which Dialog allows by default, calls neither.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class AskDialog extends Dialog {
    OnSelectOperationListener listener;
    Context askContext;
    public AskDialog(Context context,String title,String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ask_dialog);
        // Kept so the button labels and fonts can be read from resources in initialize.
        askContext=context;
        initialize(title,msg);
    }

    /**
     * The yes/no labels set here replace whatever text the layout gives the buttons.
     */
    private void initialize(String title,String msg){
        ((TextView)findViewById(R.id.askdialog_txt_msg)).setText(msg);
        ((TextView)findViewById(R.id.askdialog_txt_title)).setText(title);
        ((Button)findViewById(R.id.askdialog_btn_yes)).setText(askContext.getResources().getString(R.string.yes));
        ((Button)findViewById(R.id.askdialog_btn_no)).setText(askContext.getResources().getString(R.string.no));
        ((TextView) findViewById(R.id.askdialog_txt_msg)).setTypeface(AppFont.getFont(askContext, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.askdialog_txt_title)).setTypeface(AppFont.getFont(askContext, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.askdialog_btn_yes)).setTypeface(AppFont.getFont(askContext, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.askdialog_btn_no)).setTypeface(AppFont.getFont(askContext, AppFont.KufyanRegularFont));

        ((Button)findViewById(R.id.askdialog_btn_yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.selectedOperation(1);
                dismiss();
            }
        });
        ((Button)findViewById(R.id.askdialog_btn_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.selectedOperation(0);
                dismiss();
            }
        });

    }
    /**
     * May be left unset; both buttons then only close the dialog.
     */
    public void setListener(OnSelectOperationListener listener){
        this.listener=listener;
    }
}

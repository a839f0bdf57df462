/*
 * Lets the user pick one of three versions stored under the SharehVersion setting. The constructor
 * checks the radio button that matches the stored value, treating a missing value as version 1,
 * and sets the fonts. The yes button writes the choice to the settings and to the static
 * DataUtilities.Version, then dismisses. The no button dismisses without writing anything.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;

public class SharhSelectionDialog extends Dialog {

    AppSettings settings;

    public SharhSelectionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_shareh);
        // Settings are looked up by the app name string, and the yes handler later writes through
        // this same instance.
        settings = AppSettings.getSettingInstance(context, context.getString(R.string.app_name));
        String selShareh = settings.getSetting("SharehVersion");
        // A stored "2" checks the second button. Any value other than null, "1", "2" or "3"
        // matches no branch, so this code checks no button.
        if (selShareh == null)
            ((RadioButton) findViewById(R.id.selectsharhdialog_rd_one)).setChecked(true);
        else if (selShareh.equalsIgnoreCase("1"))
            ((RadioButton) findViewById(R.id.selectsharhdialog_rd_one)).setChecked(true);
        else if (selShareh.equalsIgnoreCase("2"))
            ((RadioButton) findViewById(R.id.selectsharhdialog_rd_two)).setChecked(true);
        else if (selShareh.equalsIgnoreCase("3"))
            ((RadioButton) findViewById(R.id.selectsharhdialog_rd_three)).setChecked(true);

        ((TextView)findViewById(R.id.selectsharhdialog_txt_msg)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.selectsharhdialog_txt_title)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.selectsharhdialog_txt_hint)).setTypeface(AppFont.getFont(context, AppFont.LateefFont));


        ((RadioButton)findViewById(R.id.selectsharhdialog_rd_one)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((RadioButton)findViewById(R.id.selectsharhdialog_rd_three)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((RadioButton)findViewById(R.id.selectsharhdialog_rd_two)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));

        ((Button)findViewById(R.id.selectsharhdialog_btn_no)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.selectsharhdialog_btn_yes)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));

        ((Button) findViewById(R.id.selectsharhdialog_btn_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without touching the setting or DataUtilities.Version.
                dismiss();
            }
        });

        ((Button) findViewById(R.id.selectsharhdialog_btn_yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns -1 when no button in the group is checked. In that case none of the
                // branches below match, nothing is saved, and the dialog still closes.
                int selection = ( (RadioGroup) findViewById(R.id.selectsharhdialog_rg_group)).getCheckedRadioButtonId();

                if (selection == R.id.selectsharhdialog_rd_one) {
                    settings.changeSetting("SharehVersion", "1");
                    // The static Version is set alongside the stored setting, so both hold the
                    // same number after a choice.
                    DataUtilities.Version = 1;
                } else if (selection == R.id.selectsharhdialog_rd_two) {
                    settings.changeSetting("SharehVersion", "2");
                    DataUtilities.Version = 2;
                } else if (selection == R.id.selectsharhdialog_rd_three) {
                    settings.changeSetting("SharehVersion", "3");
                    DataUtilities.Version = 3;
                }

                dismiss();
            }
        });
    }
}

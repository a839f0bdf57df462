/*
 * Shows a title-less wait message in the Kufyan font. Since setCancelable(false) stops the back
 * key from closing it, the code that shows it must also dismiss it.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.utility.AppFont;

public class WaitDialog extends Dialog {

	public WaitDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wait_dialog);

		((TextView) findViewById(R.id.waitdialog_txt_wait))
				.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));

		setCancelable(false);

	}

}

/*
 * Asks the user whether to download or stream a file, in a title-less dialog using the Kufyan
 * font. The constructor fills in the title and message. The yes button reports 1 (download) and
 * the no button reports 0 (stream) to the listener given by setListener, and then the dialog
 * closes. A click before any listener is set just closes the dialog.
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

public class StreamOrDownload extends Dialog {
	/**
	 * Optional: it stays null until setListener is called.
	 */
	OnSelectOperationListener listener;

	Context askContext;

	public StreamOrDownload(Context context, String title, String msg) {
		super(context);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ask_dialog);
		askContext = context;

		initialize(title, msg);
	}

	private void initialize(String title, String msg) {

		((TextView) findViewById(R.id.askdialog_txt_msg)).setText(msg);
		((TextView) findViewById(R.id.askdialog_txt_title)).setText(title);
		((Button) findViewById(R.id.askdialog_btn_yes)).setText(askContext
				.getResources().getString(R.string.download_file));
		((Button) findViewById(R.id.askdialog_btn_no)).setText(askContext.getResources().getString(R.string.stream));

		((TextView) findViewById(R.id.askdialog_txt_msg)).setTypeface(AppFont
				.getFont(askContext, AppFont.KufyanRegularFont));
		((TextView) findViewById(R.id.askdialog_txt_title))
				.setTypeface(AppFont.getFont(askContext,
						AppFont.KufyanRegularFont));
		((Button) findViewById(R.id.askdialog_btn_yes)).setTypeface(AppFont
				.getFont(askContext, AppFont.KufyanRegularFont));
		((Button) findViewById(R.id.askdialog_btn_no)).setTypeface(AppFont
				.getFont(askContext, AppFont.KufyanRegularFont));

		// 1 = download, 0 = stream
		((Button) findViewById(R.id.askdialog_btn_yes))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (listener != null)
							listener.selectedOperation(1);
						// The dialog is dismissed whether or not a listener was told.
						dismiss();
					}

				});
		((Button) findViewById(R.id.askdialog_btn_no))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (listener != null)
							listener.selectedOperation(0);
						dismiss();
					}
				});
	}

	/**
	 * Can be called after show(), because the click handlers read this field when the click
	 * happens.
	 */
	public void setListener(OnSelectOperationListener listener) {
		this.listener = listener;
	}
}

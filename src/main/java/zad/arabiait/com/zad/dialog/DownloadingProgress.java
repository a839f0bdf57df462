/*
 * Shows a download's progress bar with a cancel button that tells the given Downloader to cancel
 * before closing. The caller sets the bar's maximum at construction and then pushes values through
 * updateProgress. hideCancel turns it into a dialog that only code can close.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.download.bean.Downloader;
import zad.arabiait.com.zad.utility.AppFont;

public class DownloadingProgress extends Dialog {
    ProgressBar progress;
    Button btnCancel;
    Downloader downloader;
    TextView downloadprogress_txt;
    public DownloadingProgress(Context context,int max,final Downloader downloader) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.download_progress);
        this.downloader=downloader;
        btnCancel=(Button)findViewById(R.id.downloadprogress_btn_cancel);
        downloadprogress_txt=(TextView)findViewById(R.id.downloadprogress_txt);
        downloadprogress_txt.setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        progress=(ProgressBar)findViewById(R.id.downloadprogress_pro_progress);
        // Progress values passed later are measured against this maximum.
        progress.setMax(max);
        progress.setProgress(0);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The downloader may be null, in which case Cancel only closes the dialog.
              if(downloader!=null){
                  downloader.downLoadCancelled();
              }
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.downloadprogress_txt_title)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.downloadprogress_txt_downloading)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        btnCancel.setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
    }
    public void updateProgress(int pro){
        progress.setProgress(pro);
        // The label shows the raw value with a percent sign, e.g. 42 gives "42 %", whatever the
        // maximum is.
        downloadprogress_txt.setText(pro+" %");
    }

    /**
     * Removes the button and blocks the back key, so the dialog stays until code calls dismiss.
     */
    public void hideCancel(){
        btnCancel.setVisibility(View.GONE);
        setCancelable(false);
    }

    public TextView getDownloadprogress_txt() {
        return downloadprogress_txt;
    }
}

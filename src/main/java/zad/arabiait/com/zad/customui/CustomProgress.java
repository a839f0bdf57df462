/*
 * A download-status widget that shows one of three looks: a download button, a progress wheel with
 * a cancel button and text, or a done mark. The owner calls initComponents first to bind the child
 * views and the task key, then drives the look through setState and updateProgress. Both post
 * their work to the hosting Activity's UI thread, so the Context given to the constructor must be
 * an Activity. Button taps are not acted on here; they are forwarded to the
 * OnSelectOperationListener as 1 for download and 2 for cancel. registerMeAsListener makes the row
 * follow a DownloadService task already running under its key, turning its progress, completion
 * and cancel into the matching updates.
 */
package zad.arabiait.com.zad.customui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.ODownListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.services.DownloadService;

public class CustomProgress extends LinearLayout {

    ProgressWheel progressWheel;
    ImageButton btnCancel;
    ImageButton btnDownload;
    LinearLayout lnrCancelAndProgress;
    ImageButton btnDone;
    TextView txtProgress;
    private ODownListener listener;
    /**
     * Kept from the constructor and cast to Activity each time UI work is posted, so this view
     * must be created with an Activity context.
     */
    Context pContext;
    DownloadService service;
    private OnSelectOperationListener ckListener;
    /**
     * Set by initComponents; registerMeAsListener uses it to choose which service task this row
     * follows.
     */
    String taskKey;
    public CustomProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this LinearLayout lets the findViewById calls in
        // initComponents find the children.
        inflater.inflate(R.layout.custom_progress, this, true);

        pContext =context;
    }
    public CustomProgress(Context context) {
        this(context, null);
    }

    /**
     * Call this before any other method. It binds the child views and wires the buttons. key is
     * the key used to find this row's task in DownloadService, e.g. "L_12".
     */
    public void initComponents(String key)
    {
        txtProgress=(TextView)this.findViewById(R.id.customprogress_txt_progress);
        btnCancel=(ImageButton)this.findViewById(R.id.customprogress_btn_delete);
        btnDownload=(ImageButton)this.findViewById(R.id.customprogress_btn_download);
        btnDone=(ImageButton)this.findViewById(R.id.customprogress_btn_done);
        lnrCancelAndProgress=(LinearLayout)this.findViewById(R.id.customprogress_lnr_proandcancel);
        progressWheel =(ProgressWheel)this.findViewById(R.id.customprogress_pr_progress);
        progressWheel.setBarLength(100);

        taskKey=key;
       // The click handlers are attached only after the button fields are bound above, because
       // handleClick dereferences them.
       handleClick();
    }

    private void handleClick()
    {
        btnDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the tap; starting the download is left to the listener, and taps
                // made before setClickListener are dropped.
                if(ckListener!=null){ckListener.selectedOperation(1);}
            }
        });
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is reported as code 2 in the same way; nothing is stopped here.
                if(ckListener!=null){ckListener.selectedOperation(2);}
            }
        });
    }

    public void setClickListener(OnSelectOperationListener clickListener)
    {
        ckListener=clickListener;
    }

    /**
     *
     * @param state int 1
     *               Active  , 2
     *               Nonactive , 3
     *               Done ,
     * @param progress int 0 :360
     */
    public void setState(final int state, final int progress, final String overAllProgress)
    {
       ((Activity)pContext).runOnUiThread(new Runnable() {
           @Override
           public void run() {
       // A state other than 1, 2 or 3 changes no view but still reaches the redraw request at the
       // end.
       if(state==1)
       {
           // Converts wheel units (0 to 360) to a percent only to choose the text, e.g. progress
           // 180 gives 180/360*100 = 50, so the caller's text is shown.
           int percent = (int) (((double)progress / 360.0) * 100.0);

           if(percent<=100)
           {
               txtProgress.setText(overAllProgress);
           }
           else if(percent>100)
           {
               // Past a full turn, e.g. progress 400 gives 111 percent, the caller's text is
               // replaced by a fixed 100 %.
               txtProgress.setText("100 %");
           }
           lnrCancelAndProgress.setVisibility(VISIBLE);
           btnDownload.setVisibility(GONE);
           progressWheel.setProgress(progress);
           btnDone.setVisibility(GONE);
       }
       else if(state==2)
       {
           // Idle look: the download button returns, and the wheel keeps whatever progress it last
           // had.
           lnrCancelAndProgress.setVisibility(GONE);
           btnDownload.setVisibility(VISIBLE);
           btnDone.setVisibility(GONE);
       }
       else if(state==3)
       {
           lnrCancelAndProgress.setVisibility(GONE);
           btnDownload.setVisibility(GONE);
           // Fills the wheel to a full turn whatever progress was passed in.
           progressWheel.setProgress(360);
           btnDone.setVisibility(VISIBLE);
       }
               CustomProgress.this.invalidate();
           }
       });   }

    /**
     * Does the same text and wheel update as state 1 of setState but leaves button visibility
     * alone, so it suits repeated ticks once the row already shows the active look.
     */
    public void updateProgress(final int progress,final String overAllProgress)
    {
             ((Activity)pContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int percent = (int) (((double)progress / 360.0) * 100.0);

                if(percent<=100)
                {
                    txtProgress.setText(overAllProgress);
                }
                else if(percent>100)
                {
                    txtProgress.setText("100 %");
                }
                progressWheel.setProgress(progress);

            }
        });
    }

    public void setListener(ODownListener oDownListener)
    {
        listener=oDownListener;
    }

    /**
     * Re-attaches to a task already held by the service under taskKey. It does nothing when
     * the service has not been created yet.
     */
    public void registerMeAsListener()
    {
        service =DownloadService.getService();
        if(service!=null)
        {
            service.setListenerForKey(new ODownListener() {
                @Override
                public void onDoProgress(final int pro,final String overAllProgress) {

                    // Same 0 to 360 to percent conversion as setState; above 100 percent the
                    // service's text is replaced by a fixed 100%.
                    int percent = (int) (((double)pro / 360.0) * 100.0);

                    if(percent<=100)
                    {

                        ((Activity)pContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtProgress.setText(overAllProgress);
                            }
                        });


                    }
                    else if(percent>100)
                    {
                        ((Activity)pContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtProgress.setText("100%");
                            }
                        });
                    }
                    progressWheel.setProgress(pro);
                }

                @Override
                public void onComplete() {
                    // Completion and cancel are routed through setState with the wheel's current
                    // value; state 3 overrides it with 360 and state 2 does not touch the wheel.
                    setState(3 , progressWheel.progress, "");
                }

                @Override
                public void onCancel() {
                    setState(2,progressWheel.progress ,"");
                }
            } ,taskKey);
        }
    }
    /**
     * Returns the wheel's progress in wheel units, 0 to 360.
     */
    public int getProgress(){return progressWheel.progress;}
    /**
     * Only the download button is enabled or disabled; the cancel button stays usable.
     */
    public void setProgressActive(boolean isActive){
        if(isActive)
        {
            btnDownload.setEnabled(true);
        }
        else
        {
            btnDownload.setEnabled(false);
        }

    }
}

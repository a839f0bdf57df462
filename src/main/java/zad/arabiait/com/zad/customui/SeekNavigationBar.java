/*
 * Wraps the seek_navigation layout around a SeekBar. The caller sets its progress and maximum, and
 * a drag is reported only when the user lets go, by passing the bar's current progress through
 * selectedOperation. The same listener interface the delete dialogs use carries a progress value
 * here instead of an operation code.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;

/**
 * Seek bar for lesson navigation; initialize must run before any other method, since skLessons is
 * null until then.
 */
public class SeekNavigationBar extends LinearLayout {

    SeekBar skLessons ;

    Context sContext ;

    public SeekNavigationBar(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root given and no attach flag, the layout is attached to this view.
        inflater.inflate(R.layout.seek_navigation,this);
        sContext = context ;
    }

    public void initialize() {
        skLessons = (SeekBar)findViewById(R.id.actlessonview_sk_progress);
    }

    public void updateProgress(int progress)
    {
        skLessons.setProgress(progress);
    }

    public void setMaxForProgress(int progressMax)
    {
        skLessons.setMax(progressMax);
    }

    /**
     * Each call replaces the previous change listener. Because onProgressChanged does nothing, a
     * setProgress from updateProgress never reaches seekListener.
     */
    public void setSeekListener(final OnSelectOperationListener seekListener)
    {
        skLessons.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position at release is reported, so intermediate positions during a
                // drag are not passed on.
                if (seekListener!=null)
                    seekListener.selectedOperation(skLessons.getProgress());
            }
        });
    }


}

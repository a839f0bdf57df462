/*
 * Callback handing over layout parameters for a web view and an update frame.
 */
package zad.arabiait.com.zad.interfaces;

import android.widget.LinearLayout;

public interface OnUpdateViewListener {
    void updateView(LinearLayout.LayoutParams webParams, LinearLayout.LayoutParams updateFrame);
}

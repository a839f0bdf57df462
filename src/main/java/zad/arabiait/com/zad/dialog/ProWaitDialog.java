/*
 * Shows an untitled wait dialog that the back key cannot cancel, so only a dismiss call from code
 * closes it.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import zad.arabiait.com.zad.R;

public class ProWaitDialog extends Dialog {

    public ProWaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.prowait_dialog);
        setCancelable(false);
    }
}

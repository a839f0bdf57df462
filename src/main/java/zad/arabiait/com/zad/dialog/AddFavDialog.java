/*
 * Collects a name for a favourite and passes it to an OnFavNameAdded listener set through
 * setNameListener. The Add button only raises the added flag and closes. The dismiss listener then
 * reads that flag and, when it is set, reads the field and shows a centred toast, so the hand-over
 * happens in onDismiss rather than in the click.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.OnFavNameAdded;
import zad.arabiait.com.zad.utility.AppFont;

/**
 * Asks for a favourite's name. The name is handed over when the dialog closes after Add.
 */
public class AddFavDialog extends Dialog {
    Context context;
    OnFavNameAdded nameAdded;
    EditText edName;
    /**
     * Set only by the Add button and read when the dialog closes, which separates Add from Cancel
     * and the back key.
     */
    boolean added;
    public AddFavDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_fav_dialog);
        this.context=context;
        initialize();
    }

    private void initialize(){
        edName=(EditText)findViewById(R.id.fav_ed_add);
        // Every way of closing reaches here, both buttons and the back key alike; only Add
        // hands over the current text, which may be empty, and shows the toast.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(!added)
                    return;
                // Without a listener the toast still shows even though the name goes nowhere.
                if(nameAdded!=null)
                    nameAdded.setName(edName.getText().toString());
                Toast toast=Toast.makeText(context,context.getString(R.string.fav_added),Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
        ((Button)findViewById(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be set before dismiss, because dismiss triggers the listener that
                // reads it.
                added=true;
                dismiss();

            }
        });
        ((Button)findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Opens the keyboard as the dialog appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ((TextView) findViewById(R.id.addFav)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.fav_name)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.btn_cancel)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.btn_add)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
    }
    /**
     * Must be called before the dialog is closed with Add for the name to be delivered.
     */
    public void setNameListener(OnFavNameAdded nameAdded){
        this.nameAdded=nameAdded;
    }
}

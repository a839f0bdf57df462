/*
 * Shows one dialog both for naming a new album and for renaming an existing one. It picks the mode
 * from whether the given Albumes already exists. initialize fills the form. The Add button then
 * checks the typed name, writes it through Albumes, shows a centred toast and tells the optional
 * listener with operation 1. Cancel closes without writing or calling back. The listener is set
 * after construction, so it must be set before the user presses Add to be told.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class AddAlbumDialog extends Dialog {
    EditText edName;
    Context context;
    OnSelectOperationListener operationListener;
    /**
     * The album being edited, or a blank one; its isExist answer decides the mode both when the
     * form is filled and when Add is pressed.
     */
    Albumes albumes;
    public AddAlbumDialog(Context context
            ,Albumes albumes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_album);
        this.context=context;
        this.albumes=albumes;
        initialize();
    }
    private void initialize(){
        edName=(EditText)findViewById(R.id.album_ed_add);
        // In edit mode the field starts with the current name and the button and title switch to
        // edit wording; add mode keeps the layout's own text.
        if(albumes.isExist(context)){
            edName.setText(albumes.getName());
            ((Button) findViewById(R.id.btn_add)).setText(context.getString(R.string.edit));
            ((TextView) findViewById(R.id.addalbum_txt_title)).setText(context.getString(R.string.edit_album));
        }
        ((Button)findViewById(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is checked again at click time rather than reused from initialize.
                if(albumes.isExist(context)){
                    // The trimmed length only gates the input: a name of three spaces is refused,
                    // while " Trip " passes and is stored untrimmed.
                    if(edName.getText().toString().trim().length()>0) {
                        // The comparison uses the untrimmed text, so an unchanged name closes the
                        // dialog without writing, toasting or calling the listener.
                        if(!edName.getText().toString().equals(albumes.getName())) {
                            albumes.changeName(context, edName.getText().toString());
                            Toast toast = Toast.makeText(context, context.getString(R.string.album_updated), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            if (operationListener != null) {
                                operationListener.selectedOperation(1);
                            }
                        }
                        dismiss();

                    }
                    else{
                        Toast toast = Toast.makeText(context, context.getString(R.string.enter_albumname), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                else
                //--------------for add new album--------------------------
                {
                    // Unlike edit mode, add mode dismisses before calling the listener, and it
                    // calls the listener after every successful create whenever one is set.
                    if (edName.getText().toString().trim().length() > 0) {
                        albumes.createAlbum(context, edName.getText().toString());
                        Toast toast = Toast.makeText(context, context.getString(R.string.album_added), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        dismiss();
                        if (operationListener != null) {
                            operationListener.selectedOperation(1);
                        }
                    } else {
                        Toast toast = Toast.makeText(context, context.getString(R.string.enter_albumname), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });
        ((Button)findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Asks for the keyboard to open as soon as the dialog shows, so the name can be typed at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ((TextView) findViewById(R.id.addalbum_txt_title)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.album_name)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.btn_cancel)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.btn_add)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));

    }

    public void setOperationListener(OnSelectOperationListener operationListener){
        this.operationListener=operationListener;
    }
}

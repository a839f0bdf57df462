/*
 * Builds one row of an album list from the album_item layout, showing the album name with a delete
 * and an edit button. Delete opens a confirmation dialog that is built once in the constructor.
 * Confirming removes the album through the data object, shows a centered toast and notifies the
 * optional operation listener. Edit opens a new album dialog for the same album and notifies the
 * listener in the same way when that dialog reports back. The listener is read at click time, so
 * it can be set any time before a click.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.dialog.AddAlbumDialog;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class AlbumItem extends LinearLayout {
    Button  delete, edit;
    AskDialog dialog;
    Albumes  albumes;
    AddAlbumDialog albumDialog;
    Context  context;
    /**
     * Optional: when it is null, clicks still act on the album but no owner is told.
     */
    IListOperationListener  operationListener;

    public void setOperationListener(IListOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public AlbumItem(final Context context, final Albumes albumes) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this row with attach set to true makes the inflated views its children, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.album_item, this, true);
        delete = (Button) findViewById(R.id.delete);
        edit = (Button) findViewById(R.id.edit);
        dialog = new AskDialog(context, context.getResources().getString(R.string.delete_albume),
                context.getResources().getString(R.string.wantToDeleteAlbume));
        this.albumes = albumes;
        this.context = context;
        ((TextView) findViewById(R.id.name)).setText(albumes.getName());

        ((TextView) findViewById(R.id.name)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        delete.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        edit.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));

        delete.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // Each click installs a new listener on the single dialog instance, so the dialog
                // always reports to the current handler.
                dialog.setListener(new OnSelectOperationListener() {
                    public void selectedOperation(int op) {
                        // Only choice 1 deletes the album; any other answer just closes the
                        // dialog.
                        if (op == 1) {
                            albumes.deleteAlbum(context);
                            // The name is read from the in-memory object after the delete call, so
                            // the toast can still show it.
                            Toast to = Toast
                                    .makeText(
                                            context,
                                           context.getString(R.string.album_deleted)+" "+ albumes.getName(),
                                            Toast.LENGTH_SHORT);
                            to.setGravity(Gravity.CENTER, 0, 0);
                            to.show();

                            if (operationListener != null) operationListener.onDeleteClicked(0);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });

        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the delete dialog, this dialog is created anew on every click.
                albumDialog = new AddAlbumDialog(context, albumes);
                albumDialog.setOperationListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int operation) {
                        // An edit result reaches the owner through the same onDeleteClicked(0)
                        // call as a delete, whatever operation value the dialog passes.
                        if (operationListener != null) operationListener.onDeleteClicked(0);
                    }
                });
                albumDialog.show();

            }
        });

    }

}

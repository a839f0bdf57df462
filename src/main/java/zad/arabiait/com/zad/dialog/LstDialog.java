/*
 * Lists the stored albums and offers a button that opens AddAlbumDialog. Tapping an album reports
 * its id and name to an optional IListItemListener and closes the dialog. fillData reloads the
 * albums and rebuilds the adapter. It runs at construction, after an album is added and after a
 * delete in a row, so the list, the albumes field and the adapter refer to the same data.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Albumes;
import zad.arabiait.com.zad.interfaces.IListItemListener;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.LstAdaptor;

public class LstDialog extends Dialog {
    ListView lst;
    List<Albumes> albumes;
    LstAdaptor adaptor;
    IListItemListener listener;
    /**
     * A fresh Albumes made by each fillData, used both to load the list and as the album handed to
     * AddAlbumDialog.
     */
    Albumes album;
    public LstDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lst_dialog);
        lst=(ListView)findViewById(R.id.lstdialog_lst_items);
        ((TextView)findViewById(R.id.lstdialog_txt_title)).setText(context.getString(R.string.albumes));
        ((TextView) findViewById(R.id.lstdialog_txt_title)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.add_new)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        fillData(context);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if(listener!=null){
                    // The position indexes albumes directly, which matches the rows because
                    // fillData gives the adapter that same list.
                    listener.onListItemSelected(albumes.get(pos).getId(),albumes.get(pos).getName());
                }
                dismiss();
            }
        });
        ((Button)findViewById(R.id.add_new)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAlbumDialog albumDialog=new AddAlbumDialog(context,album);
                // Reloads the list when the dialog reports a change, so a new album shows without
                // reopening this dialog.
                albumDialog.setOperationListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int operation) {
                        fillData(context);

                    }
                });
                albumDialog.show();

            }
        });

    }

    public void fillData(final Context context){
        album=new Albumes();
        albumes= album.getAllAlbums(context);
        // Mode 6 with no checked map; the list is reloaded in full rather than changed in place.
        adaptor=new LstAdaptor(context,6,null);
        adaptor.setAlbumes(albumes);
        adaptor.setListItemListener(new IListOperationListener() {
            @Override
            public void onDeleteClicked(int pos) {
                fillData(context);
            }
        });
        lst.setAdapter(adaptor);
    }
    public void setListener(IListItemListener listener){
        this.listener=listener;
    }

}

/*
 * Builds one row of a playlist: it inflates playlist_item, shows the lesson name and the path
 * resolved from the lesson's id in the Kufyan font, and colours the background to mark the
 * selected lesson. The delete button opens a confirmation dialog. Confirming removes nothing here
 * and only notifies the listener set by setOperationListener. Other choices dismiss the dialog.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class PlaylistItem  extends LinearLayout {

    Button delete ;
    /**
     * May be null; it is checked only when the user confirms, so it can be set after construction.
     */
    IListOperationListener operationListener ;


    /**
     * Created once per row and reused on each click, with its selection listener replaced every
     * time.
     */
    AskDialog askDialog ;
    public PlaylistItem(final Context context,Lesson lesson,boolean selected) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.playlist_item,this,true);

        ((TextView)findViewById(R.id.playlist_item_name)).setText(lesson.getName());
        ((TextView)findViewById(R.id.playlist_item_path)).setText(lesson.getLesson_path(context,lesson.getId()));
        askDialog = new AskDialog(context, context.getResources().getString(R.string.deleteLesson), context.getResources().getString(R.string.wantToDeleteFromPlaylist));
        delete = (Button)findViewById(R.id.delete) ;
        ((TextView)findViewById(R.id.playlist_item_name)).setTypeface(AppFont.getFont(context, AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.playlist_item_path)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        delete.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                askDialog.setListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int operation) {
                        // Operation 1 means confirm; the listener receives 0, not the lesson's id.
                        if (operation == 1 )
                        {
                            if (operationListener != null)
                                operationListener.onDeleteClicked(0);
                        }else
                            askDialog.dismiss();
                    }
                });
                askDialog.show();
            }
        });


        // The selected lesson gets dark_beige and every other row gets bg_color, so the background
        // is always set explicitly.
        if (selected)
            setBackgroundColor(getResources().getColor(R.color.dark_beige));
        else
            setBackgroundColor(getResources().getColor(R.color.bg_color));
    }

    public void setOperationListener (IListOperationListener listener){
        this.operationListener =listener ;
    }

}

/*
 * A list row for one favourite: it fills in the lesson path from the favourite's lesson id, shows
 * the name and path in the app font, and offers a delete button. Delete opens a confirmation
 * AskDialog; on choice 1 the favourite removes itself and the owner is told through
 * IListOperationListener, and any other choice dismisses the dialog.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Favourite;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class FavLstItem extends LinearLayout {

    Favourite fav;
    Button delete;
    AskDialog askDialog;
    IListOperationListener favListener;

    /**
     * Changes the passed Favourite itself: its path and lesson name are set before it is stored
     * and shown.
     */
    public FavLstItem(final Context context, final Favourite fav_) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fav_lst_item, this, true);

         delete = (Button) this.findViewById(R.id.delete);
        // One dialog is built per row up front and reused on every delete tap.
        askDialog = new AskDialog(context , context.getResources().getString(R.string.deleteFav),
                                      context.getResources().getString(R.string.wantToDeleteFav));
        Lesson lesson  = new Lesson();
        // The path comes from a fresh Lesson looked up by the favourite's lesson id.
        fav_.setLesson_path(lesson.getLesson_path(context,fav_.getLesson_id()));
        fav_.setLesson_name(fav_.getTitle());
        fav = fav_;
       ((TextView)this.findViewById(R.id.fav_item_name)).setText(fav_.getLesson_name());
        ((TextView)this.findViewById(R.id.fav_item_path)).setText(fav_.getLesson_path());

        ((TextView) this.findViewById(R.id.fav_item_name)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView) this.findViewById(R.id.fav_item_path)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        delete.setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog listener is replaced on each tap, so only the latest one is attached.
                askDialog.setListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int index) {
                        if (index == 1) {
                            fav_.removeFav(context);
                            // Always passes 0 rather than the row's position.
                            if(favListener!=null) favListener.onDeleteClicked(0);
                        } else
                        {
                            askDialog.dismiss();
                        }

                    }
                });
                askDialog.show();
            }

        });
    }

    public void setFavListener(IListOperationListener favListener) {
        this.favListener = favListener;
    }

    /**
     * Inflates no layout and sets no favourite, so getLessonName needs a row built by the other
     * constructor.
     */
    public FavLstItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public String getLessonName(){return fav.getLesson_name();}
}

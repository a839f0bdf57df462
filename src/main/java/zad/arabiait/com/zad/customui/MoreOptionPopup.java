/*
 * A popup view of six menu entries that turns a tap on an entry into one call to the listener with
 * that entry's CustomTitle.Open* code. The layout is inflated into this LinearLayout itself, which
 * is why its entries can be found by id below.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;

/**
 * The title's menu of screens; a tap on an entry reports its CustomTitle.Open* code.
 */
public class MoreOptionPopup extends LinearLayout {

    public MoreOptionPopup(Context context, final OnSelectOperationListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.more_option, this, true);
        // ids and codes are parallel: entry ids[i] reports codes[i]. Reordering one array without
        // the other sends taps to the wrong screen.
        int[] ids = {R.id.moreoption_txt_favourites, R.id.moreoption_txt_search, R.id.moreoption_txt_notes,
                R.id.moreoption_txt_playlist, R.id.moreoption_txt_books, R.id.moreoption_txt_setting};
        final int[] codes = {CustomTitle.OpenFavourites, CustomTitle.OpenSearch, CustomTitle.OpenNotes,
                CustomTitle.OpenPlaylist, CustomTitle.OpenBooks, CustomTitle.OpenSettings};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local on each pass so that each click listener keeps its own
            // code rather than reading the loop index.
            final int code = codes[i];
            findViewById(ids[i]).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectedOperation(code);
                }
            });
        }
    }
}

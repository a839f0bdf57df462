/*
 * Shows one saved search as a row: the searched word, four checkboxes for the choice, matin,
 * question and sharh flags, and a delete button, all labels in the Kufyan font. The bean's
 * updateState runs first, and the checkboxes then read its flags. Each delete click builds a fresh
 * confirmation dialog, and confirming passes the entry's id to the listener given at construction,
 * which does the removal. Unlike the note and playlist rows, the listener is fixed in the
 * constructor and cannot be set later.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.SearchHistoryBean;
import zad.arabiait.com.zad.dialog.AskDialog;
import zad.arabiait.com.zad.interfaces.IListOperationListener;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class SearchHistoryItem extends LinearLayout {

    public SearchHistoryItem(final Context context, final SearchHistoryBean historyBean, final IListOperationListener operationListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_history_item,this,true);

        // Runs before the isChoice, isMatin, isSharh and isQuestion getters at the end of the
        // constructor, so whatever it sets on the bean is what the checkboxes show; keep it ahead
        // of them.
        historyBean.updateState();


        ((TextView)findViewById(R.id.searchhistoryitem_txt_question)).setText(historyBean.getSh_word());
        ((TextView)findViewById(R.id.searchhistoryitem_txt_question)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.searchhistory_txt_choice)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.searchhistory_txt_matin)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.searchhistory_txt_question)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.searchhistory_txt_sharh)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.searchhistoryitem_btn_delete)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((Button)findViewById(R.id.searchhistoryitem_btn_delete)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click instead of one being kept per row.
                final AskDialog askDialog = new AskDialog(context,context.getString(R.string.delete),
                        context.getString(R.string.deletesearchhistory));

                askDialog.setListener(new OnSelectOperationListener() {
                    @Override
                    public void selectedOperation(int operation) {
                        // Only operation 1 acts, and it passes h_id, so the receiver learns which
                        // entry to delete, unlike the note and playlist rows, which pass 0.
                        if (operation==1)
                        { if (operationListener!=null)
                            operationListener.onDeleteClicked(historyBean.getH_id());
                        }
                    }
                });
                askDialog.show();

            }
        });
        ((CheckBox)findViewById(R.id.searchhistory_ch_choice)).setChecked(historyBean.isChoice());
        ((CheckBox)findViewById(R.id.searchhistory_ch_matin)).setChecked(historyBean.isMatin());
        ((CheckBox)findViewById(R.id.searchhistory_ch_sharh)).setChecked(historyBean.isSharh());
        ((CheckBox)findViewById(R.id.searchhistory_ch_question)).setChecked(historyBean.isQuestion());
        
    }
}

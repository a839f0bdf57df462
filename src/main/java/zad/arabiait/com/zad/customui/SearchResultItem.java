/*
 * Shows one search hit: the lesson name goes in the path line, and the lesson's sharh text goes in
 * the Lateef font with one marked stretch coloured red. The text carries M and N marker
 * characters. drawData removes them and colours the span running from the first M to the first N
 * after it. When sharh is null, the text view keeps its layout content and only the name and fonts
 * are applied.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Lesson;
import zad.arabiait.com.zad.utility.AppFont;

public class SearchResultItem extends LinearLayout {

    Context shContext ;

    public SearchResultItem(final Context context, Lesson lessonDB, String word) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_result_item,this,true);
        drawData(lessonDB,word,context);
    }

    public void drawData (Lesson lessonDB, String word,Context context)
    {
        if (lessonDB.getShareh() != null) {
            String sTxt = "M" ;
            String closeTxt = "N" ;

            String newTxt = lessonDB.getShareh();
            // indexOf gives -1 when there is no M, and indexOf("N", -1) then searches from the
            // start. With no markers at all, the start -1 is clamped to 0 and the end -1-1=-2 is
            // clamped to 0, which gives an empty span.
            int startSpan = lessonDB.getShareh().indexOf("M");
            int endSpan = lessonDB.getShareh().indexOf("N",startSpan);

            // Every M and N is removed, not only the first pair, while the offsets above were
            // taken on the text before removal.
            newTxt = newTxt.replace(sTxt, "").replace(closeTxt, "") ;
            Spannable spanRange = new SpannableString(newTxt);

            // The end is shifted left by one for the removed M, and each bound is clamped at 0;
            // for example M at 2 and N at 5 give a span from 2 to 4.
            spanRange.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),startSpan >0 ? startSpan : 0, endSpan-closeTxt.length() > 0 ? endSpan-closeTxt.length() : 0, 0);

            ((TextView) findViewById(R.id.searchresultitem_txt_shtxt)).setText(spanRange);
        }




        ((TextView)findViewById(R.id.searchresultitem_txt_path)).setText(lessonDB.getName());

        ((TextView)findViewById(R.id.searchresultitem_txt_shtxt)).setTypeface(AppFont.getFont(context, AppFont.LateefFont));
        ((TextView)findViewById(R.id.searchresultitem_txt_path)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));

    }
}

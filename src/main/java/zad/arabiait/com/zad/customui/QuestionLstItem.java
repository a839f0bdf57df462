/*
 * Shows one question as a list row by inflating question_item and letting drawData fill in the
 * question text and its path, both in the Kufyan font.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Question;
import zad.arabiait.com.zad.utility.AppFont;

public class QuestionLstItem extends LinearLayout {
    public QuestionLstItem(final Context context, Question question) {

        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.question_item,this,true);

        drawData(context,question);


    }

    /**
     * Only sets text and typeface on views that are already inflated. It can therefore be called
     * again to show another question in the same row without inflating again.
     */
    public void drawData(Context context,Question question)
    {

        ((TextView)findViewById(R.id.questionitem_txt_text)).setText(question.getQuestionTxt());
        ((TextView)findViewById(R.id.questionitem_txt_text)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
        ((TextView)findViewById(R.id.questionitem_txt_tabweb)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));

        ((TextView)findViewById(R.id.questionitem_txt_tabweb)).setText(question.getPath());
    }
}

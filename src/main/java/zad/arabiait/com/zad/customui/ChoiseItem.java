/*
 * Shows one choice as a row with its text and its path, both drawn in the app font.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.Choice;
import zad.arabiait.com.zad.utility.AppFont;

public class ChoiseItem extends LinearLayout {

	public ChoiseItem(Context context,Choice choice) {
		super(context);
		 LayoutInflater inflater;
		    inflater = (LayoutInflater) context
		      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    // With a non-null root and no attach flag, inflate attaches the layout to this row, so
		    // drawData can find the views.
		    inflater.inflate(R.layout.choise_layout, this);
		    drawData(context, choice);
	}

	
	public void drawData(Context context, Choice choice) {
		// The brief is shown only when it is longer than 10 characters; a brief of 8 characters,
		// for example, falls back to the body. The brief must not be null, since its length is
		// read.
		if(choice.getBrief().length() > 10){			
			((TextView) findViewById(R.id.choiseitem_txt_text)).setText(choice.getBrief());
		}else{			
			((TextView) findViewById(R.id.choiseitem_txt_text)).setText(choice.getBody());
		}
		
		((TextView) findViewById(R.id.choiseitem_txt_text)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
		((TextView) findViewById(R.id.choiseitem_txt_path)).setText(choice.getPath());
		((TextView) findViewById(R.id.choiseitem_txt_path)).setTypeface(AppFont.getFont(context,AppFont.KufyanRegularFont));
		
	}
	
	
	
	
}

/*
 * A title bar that shows a title in the app font and a row of optional buttons, where one state
 * value passed to initView decides which extra buttons become visible. Every click goes through
 * onClick, which maps the clicked view back to one of the state constants and hands that integer
 * to the OnSelectOperationListener, leaving the action to the caller. The constants in the 100
 * range identify entries of a MoreOptionPopup: openOperations shows that popup under the options
 * button and starts the matching activity, using go to attach the list type for ListActivity.
 * initView must run before the buttons respond, since it attaches the click handlers and stores
 * the listener.
 */
package zad.arabiait.com.zad.customui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import zad.arabiait.com.zad.ListActivity;
import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.SearchView;
import zad.arabiait.com.zad.SettingsView;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

/**
 * Note : this view calls back the OnSelectOperationListener passed to initView
 * with the state of the clicked button, e.g.
 * 1- going back -> callBack with 1
 * 2- open options -> callBack  with  10
 */

public class CustomTitle extends LinearLayout implements View.OnClickListener{
    /**
     * Codes sent to the listener: each button reports one of these, and initView also takes them
     * to decide which buttons to reveal.
     */
    public static  int NormalState = 1;
    public static  int MoreState = 2;
    public static  int SearchState = 3;
    public static  int DeleteState = 4;
    public static  int ADDPlaylistState = 5;
    public static  int ADDLessonState = 8;
    public static  int DeleteAndMoreState = 6;
    public static  int ShowLesson = 7;
    public static  int ShowMenu = 10;  // for open menu

    /**
     * Values the MoreOptionPopup passes back to the callback in openOperations; they lie apart
     * from the button codes above so the two sets do not overlap.
     */
    public static  int OpenFavourites= 100; // for open fav activity
    public static  int OpenSearch= 101; // for open search activity
    public static  int OpenNotes= 102; // for open note activity
    public static  int OpenPlaylist= 103; // for open playlist activity
    public static  int OpenBooks= 104; // for open books
    public static  int OpenSettings= 105; // for open settings activity
    OnSelectOperationListener listener;
    Context csContext;
    /**
     * Replaced each time openOperations runs; the popup's callback dismisses it after starting an
     * activity.
     */
    PopupWindow window; //for operations in pop up view

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, this two-argument inflate attaches the layout to this view.
        inflater.inflate(R.layout.custom_title, this);

        csContext=context;
    }
    /**
     * Inflates the same layout as the attribute constructor, so initView finds the same children
     * whichever constructor was used.
     */
    public CustomTitle(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_title, this);
        csContext = context;

    }
    /**
     * This Method used to initilaze view
     */
    public void initView(String title, int stateOfButtons , OnSelectOperationListener onSelectOperationListener)
    {
        //initilaze
        ( (TextView)findViewById(R.id.customtitle_txt_title)).setText(title);
        ( (TextView)findViewById(R.id.customtitle_txt_title)).setTypeface
                (AppFont.getFont(csContext , AppFont.KufyanRegularFont));

// (buttons)
        ( (Button)findViewById(R.id.customtitle_btn_add_playlist)).setTypeface
                (AppFont.getFont(csContext , AppFont.KufyanRegularFont));
        ( (Button)findViewById(R.id.customtitle_btn_add_lesson)).setTypeface
                (AppFont.getFont(csContext , AppFont.KufyanRegularFont));
        ( (Button)findViewById(R.id.customtitle_btn_show)).setTypeface
                ( AppFont.getFont(csContext , AppFont.KufyanRegularFont));
        //add click listener
        findViewById(R.id.customtitle_btn_back).setOnClickListener(this);
        findViewById(R.id.customtitle_btn_delete).setOnClickListener(this);
        findViewById(R.id.customtitle_btn_more).setOnClickListener(this);
        findViewById(R.id.customtitle_btn_search).setOnClickListener(this);

        findViewById(R.id.customtitle_btn_add_playlist).setOnClickListener(this);
        findViewById(R.id.customtitle_btn_add_lesson).setOnClickListener(this);
        findViewById(R.id.customtitle_btn_show).setOnClickListener(this);

        // The options button is always wired, and initWithState never changes its visibility;
        // hideMenu is the way to remove it.
        findViewById(R.id.customtitle_btn_options).setOnClickListener(this);

        // The listener is stored only after the handlers are attached; a click that arrives
        // earlier is dropped by the null check in doOperation.
        listener = onSelectOperationListener;
        initWithState(stateOfButtons);
    }
    /**
     * This Method used to handle state and render corresponding view
     */
    private void initWithState(int state)
    {
        // Only reveals buttons and never hides them, so all others keep their layout visibility;
        // NormalState or any unlisted value reveals nothing. Calling initView a second time with a
        // different state leaves the buttons of both states shown.
        if(state == MoreState)
        {
            findViewById(R.id.customtitle_btn_more).setVisibility(VISIBLE);
        }
        else if(state == SearchState)
        {
             findViewById(R.id.customtitle_btn_search).setVisibility(VISIBLE);
        }
        else if(state == DeleteState)
        {
             findViewById(R.id.customtitle_btn_delete).setVisibility(VISIBLE);
        }
        else if(state == ADDPlaylistState)
        {
            findViewById(R.id.customtitle_btn_add_playlist).setVisibility(VISIBLE);
        }
        else if(state == ADDLessonState)
        {
            findViewById(R.id.customtitle_btn_add_lesson).setVisibility(VISIBLE);
        }
        else if(state == ShowLesson)
        {
            findViewById(R.id.customtitle_btn_show).setVisibility(VISIBLE);
        }
         else if(state == DeleteAndMoreState)
        {
            findViewById(R.id.customtitle_btn_more).setVisibility(VISIBLE);
            findViewById(R.id.customtitle_btn_delete).setVisibility(VISIBLE);
        }
    }

    public void hideMenu(){
        findViewById(R.id.customtitle_btn_options).setVisibility(GONE);

    }
    @Override
    public void onClick(View v) {

        // Compares by identity against each button, looked up again on every click; the first
        // match decides the code, and an unlisted view sends nothing. The back button reports
        // NormalState, 1.
        if(v == findViewById(R.id.customtitle_btn_back))
        {
           doOperation(NormalState);
        }
        else if(v == findViewById(R.id.customtitle_btn_more))
        {
            doOperation(MoreState);
        }
        else if(v == findViewById(R.id.customtitle_btn_search))
        {
            doOperation(SearchState);
        }
        else if(v == findViewById(R.id.customtitle_btn_delete))
        {
            doOperation(DeleteState);
        }
        else if(v == findViewById(R.id.customtitle_btn_add_playlist))
        {
            doOperation(ADDPlaylistState);
        }
        else if(v == findViewById(R.id.customtitle_btn_add_lesson))
        {
            doOperation(ADDLessonState);
        }
        else if(v == findViewById(R.id.customtitle_btn_show))
        {
            doOperation(ShowLesson);
        }
        else if(v == findViewById(R.id.customtitle_btn_options))
        {
            doOperation(ShowMenu);
        }

    }

    /**
     * This Method used to open Navigation operations
     */
    private void openOperations()
    {
        // The popup reports the picked entry, and each index gets its own target activity.
        MoreOptionPopup moreOptionPopup = new MoreOptionPopup(csContext, new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int index) {
                Intent goTolst = null;
                if(index == OpenSearch)
                {
                    goTolst =   new Intent(csContext , SearchView.class);
                }
                else if(index == OpenSettings)
                {
                    goTolst =   new Intent(csContext , SettingsView.class);
                }
                else if(index == OpenBooks)
                {
                    // Books, favourites, notes and playlist all open ListActivity and differ only
                    // in the Tag extra set by go: 1, 4, 5 or 6.
                    goTolst =   new Intent(csContext , ListActivity.class);
                    go(1,0,goTolst);
                }
                else if(index == OpenFavourites)
                {
                    goTolst =   new Intent(csContext , ListActivity.class);
                    go(4,0,goTolst);
                }
                else if(index == OpenNotes)
                {
                    goTolst =   new Intent(csContext , ListActivity.class);
                    go(5,0,goTolst);
                }
                else if(index == OpenPlaylist)
                {
                    goTolst =   new Intent(csContext , ListActivity.class);
                    go(6,0,goTolst);
                }

                // CLEAR_TOP reuses an existing instance of the target in the task and removes the
                // activities above it, instead of stacking another copy.
                goTolst.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                csContext.startActivity(goTolst);
                // The popup closes only after the activity start has been requested.
                window.dismiss();
            }
        });


        window = new PopupWindow(moreOptionPopup ,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup closes it.
        window.setBackgroundDrawable(new BitmapDrawable());
        // Anchors the popup just below the options button.
        window.showAsDropDown(findViewById(R.id.customtitle_btn_options));
    }

    /**
     * This Method get index and call back to activity
     */
    private void doOperation(int index) {
        if(listener!=null)
        {
            listener.selectedOperation(index);
        }
    }
    /**
     * Only fills the intent's extras and starts nothing; putExtras merges them into any extras
     * already there, e.g. go(4, 0, intent) adds Tag=4, Extras=0 and showProgress=true.
     */
    public void go(int tag , int extra , Intent intent)
    {
        Bundle extras = new Bundle();
        extras.putInt("Tag",tag);
        extras.putInt("Extras",extra);
        extras.putBoolean("showProgress" , true);
        intent.putExtras(extras);
    }

    /**
     * This Method used to get title of view
     */
    public String getStrTitle()
    {
        // Reads the title currently shown, so it reflects the text last set by initView.
        return ((TextView)findViewById(R.id.customtitle_txt_title)).getText().toString();
    }
}

/*
 * Shows the about-app screen as a fragment. The about text gets the Kufyan regular font, and a tap
 * on the root view pops the fragment back stack. The title bar, set up in onStart, passes its back
 * and menu actions to the hosting MainActivity.
 */
package zad.arabiait.com.zad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;

public class AboutView extends Fragment {

     CustomTitle title;
    View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_about_view,container,false);
        ((TextView) rootView.findViewById(R.id.aboutview_txt_about)).setTypeface(AppFont.getFont(getActivity(), AppFont.KufyanRegularFont));
        // popBackStackImmediate runs the pop synchronously instead of queuing it, so the previous
        // screen returns within this click.
        rootView.setOnClickListener(new View.OnClickListener() {//Click on any thing to go back
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // rootView is assigned in onCreateView, which the fragment lifecycle runs before onStart,
        // so this lookup finds the inflated title.
        title = (CustomTitle)rootView.findViewById(R.id.aboutview_title);
        title.initView(getResources().getString(R.string.about_app), CustomTitle.NormalState, new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int operationID) {
                // The casts require the host activity to be MainActivity; operation ids other than
                // these two are ignored.
                if(operationID == title.NormalState)
                    ((MainActivity)getActivity()).goBack();
                else if(operationID == title.ShowMenu)
                    ((MainActivity)getActivity()).openDrawer();
            }
        });
    }
}

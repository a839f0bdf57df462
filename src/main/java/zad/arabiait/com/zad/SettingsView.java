/*
 * A settings screen made of tappable text rows, each leading somewhere: a share sheet, an email
 * composer, an external link, a bundled help page, a selection dialog or the about screen.
 * onCreateView inflates the layout and keeps it in rootView. onActivityCreated then looks up every
 * row, registers the fragment as their single click listener, applies one font and sets up the
 * title bar. onClick switches on the tapped view's id to choose the action, and external links go
 * through openUrl. The fragment expects to be hosted by MainActivity, because the title callback
 * and the about row cast the activity to that type.
 */
package zad.arabiait.com.zad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zad.arabiait.com.zad.customui.CustomTitle;
import zad.arabiait.com.zad.dialog.SharhSelectionDialog;
import zad.arabiait.com.zad.interfaces.OnSelectOperationListener;
import zad.arabiait.com.zad.utility.AppFont;
import zad.arabiait.com.zad.utility.DataUtilities;

public class SettingsView extends Fragment implements View.OnClickListener {

    /**
     * The hosting activity, assigned in onActivityCreated before any click listener is registered,
     * so every click finds it set.
     */
    Context sContext;
    /**
     * Kept from onCreateView so that onActivityCreated, which runs later, can look up the rows
     * inside it.
     */
    View rootView;
    SharedPreferences prefs;
    int mIndexOfLanguage;
    TextView SettingsFragment_tell_our_friend, SettingsFragment_contact_us, SettingsFragment_follow_us_twitter,
            SettingsFragment_follow_us_twitter_org, SettingsFragment_follow_us_fb, SettingsFragment_visit_our_site,
            SettingsFragment_app_evalution, SettingsFragment_app_description, SettingsFragment_app_about,
            SettingsFragment_company_developed, SettingsFragment_Copyright, txtSharowhSettings,
            SettingsFragment_follow_us_soundcloud, SettingsFragment_follow_us_instgram, SettingsFragment_follow_us_youtupe;
    CustomTitle title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would attach it twice.
        rootView = inflater.inflate(R.layout.settings_fragment_custom, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The context and preferences are fetched here rather than in onCreateView, because by
        // this point the fragment is attached and getActivity() returns its host.
        sContext = getActivity();
        prefs = PreferenceManager.getDefaultSharedPreferences(sContext);

        SettingsFragment_tell_our_friend = (TextView) rootView.findViewById(R.id.SettingsFragment_tell_our_friend);
        SettingsFragment_contact_us = (TextView) rootView.findViewById(R.id.SettingsFragment_contact_us);
        SettingsFragment_follow_us_twitter = (TextView) rootView.findViewById(R.id.SettingsFragment_follow_us_twitter);
        SettingsFragment_follow_us_twitter_org = (TextView) rootView.findViewById(R.id.SettingsFragment_follow_us_twitter_org);
        // The resource ids for the social rows are spelled "foloow", unlike the field names; the
        // same spelling must be used in the layout and in the onClick switch.
        SettingsFragment_follow_us_fb = (TextView) rootView.findViewById(R.id.SettingsFragment_foloow_us_fb);
        SettingsFragment_visit_our_site = (TextView) rootView.findViewById(R.id.SettingsFragment_visit_our_site);
        SettingsFragment_app_evalution = (TextView) rootView.findViewById(R.id.SettingsFragment_app_evalution);
        SettingsFragment_app_description = (TextView) rootView.findViewById(R.id.SettingsFragment_app_description);
        SettingsFragment_app_about = (TextView) rootView.findViewById(R.id.SettingsFragment_app_about);
        SettingsFragment_company_developed = (TextView) rootView.findViewById(R.id.SettingsFragment_company_developed);
        SettingsFragment_Copyright = (TextView) rootView.findViewById(R.id.SettingsFragment_Copyright);
        txtSharowhSettings = (TextView) rootView.findViewById(R.id.SettingsFragment_txt_sharh);
        SettingsFragment_follow_us_soundcloud = (TextView) rootView.findViewById(R.id.SettingsFragment_foloow_us_soundcloud);
        SettingsFragment_follow_us_instgram = (TextView) rootView.findViewById(R.id.SettingsFragment_foloow_us_instgram);
        SettingsFragment_follow_us_youtupe = (TextView) rootView.findViewById(R.id.SettingsFragment_foloow_us_youtupe);

        title = (CustomTitle) rootView.findViewById(R.id.view_activity_title);


        // All rows share this fragment as their listener, so onClick must tell them apart by view
        // id, and each id needs a matching case there.
        SettingsFragment_tell_our_friend.setOnClickListener(this);
        SettingsFragment_contact_us.setOnClickListener(this);
        SettingsFragment_follow_us_twitter.setOnClickListener(this);
        SettingsFragment_follow_us_twitter_org.setOnClickListener(this);
        SettingsFragment_follow_us_fb.setOnClickListener(this);
        SettingsFragment_visit_our_site.setOnClickListener(this);
        SettingsFragment_app_evalution.setOnClickListener(this);
        SettingsFragment_app_description.setOnClickListener(this);
        SettingsFragment_app_about.setOnClickListener(this);
        SettingsFragment_company_developed.setOnClickListener(this);
        SettingsFragment_Copyright.setOnClickListener(this);
        txtSharowhSettings.setOnClickListener(this);
        SettingsFragment_follow_us_soundcloud.setOnClickListener(this);
        SettingsFragment_follow_us_instgram.setOnClickListener(this);
        SettingsFragment_follow_us_youtupe.setOnClickListener(this);


        // Every row gets the same font from AppFont, looked up once per row.
        SettingsFragment_tell_our_friend.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_contact_us.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_follow_us_twitter.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_follow_us_twitter_org.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_follow_us_fb.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_visit_our_site.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_app_evalution.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_app_description.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_app_about.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_company_developed.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_Copyright.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        txtSharowhSettings.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_follow_us_soundcloud.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_follow_us_instgram.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));
        SettingsFragment_follow_us_youtupe.setTypeface(AppFont.getFont(sContext, AppFont.KufyanRegularFont));

        //Set Default title and view
        title.initView(sContext.getResources().getString(R.string.setting), CustomTitle.NormalState, new OnSelectOperationListener() {
            @Override
            public void selectedOperation(int op) {
                // Both branches cast the host to MainActivity, so hosting this fragment in any
                // other activity throws ClassCastException when the bar is used.
                if (op == CustomTitle.NormalState) {
                    ((MainActivity) sContext).goBack();
                } else if (op == CustomTitle.ShowMenu) {
                    ((MainActivity) getActivity()).openDrawer();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        Intent mailerToUS, mailerToFriend;
        Intent iIntent = null;
        String url;
        // Only the ids listed below do anything; a click from any other view falls through the
        // switch silently.
        switch (v.getId()) {
            case R.id.SettingsFragment_txt_sharh:

                // setting dialog
                final SharhSelectionDialog sharhDialog = new SharhSelectionDialog(getActivity());
                sharhDialog.show();
                break;

            // Shares a plain-text subject and body taken from string resources.
            case R.id.SettingsFragment_tell_our_friend:
                iIntent = new Intent(android.content.Intent.ACTION_SEND);
                iIntent.setType("text/plain");
                iIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.zad_text));
                iIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.share_text));
                // A chooser with a null title makes the system show the app picker on every tap
                // instead of reusing a remembered default app.
                mailerToFriend = Intent.createChooser(iIntent, null);
                startActivity(mailerToFriend);
                break;


            // Each social or web row only differs in the address it hands to openUrl, which opens
            // it in whatever app can view it.
            case R.id.SettingsFragment_follow_us_twitter:
                url = "https://twitter.com/sample_scholar";
                openUrl(url, iIntent);
                break;
            case R.id.SettingsFragment_follow_us_twitter_org:
                url = "https://twitter.com/sample_foundation";
                openUrl(url, iIntent);
                break;

            case R.id.SettingsFragment_foloow_us_fb:
                url = "https://www.facebook.com/SampleScholarPage/";
                openUrl(url, iIntent);
                break;
            case R.id.SettingsFragment_foloow_us_youtupe:
                url = "https://www.youtube.com/user/samplescholartv";
                openUrl(url, iIntent);
                break;

            case R.id.SettingsFragment_foloow_us_soundcloud:
                url = "https://soundcloud.com/samplescholar-tv";
                openUrl(url, iIntent);
                break;
            case R.id.SettingsFragment_foloow_us_instgram:
                url = "https://www.instagram.com/samplescholar/";
                openUrl(url, iIntent);
                break;

            case R.id.SettingsFragment_visit_our_site:
                url = "http://scholar-site.example/";
                openUrl(url, iIntent);
                break;
            case R.id.SettingsFragment_contact_us:
                iIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email.
                iIntent.setType("message/rfc822");
                iIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.zad));
                // EXTRA_EMAIL must be a String array, even for a single recipient.
                iIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"info@scholar-site.example"});
                mailerToUS = Intent.createChooser(iIntent, null);
                startActivity(mailerToUS);
                break;

            case R.id.SettingsFragment_app_evalution:
                // The store link comes from a string resource, so it can change without touching
                // this switch.
                url = sContext.getResources().getString(R.string.app_link);
                openUrl(url, iIntent);
                break;

            case R.id.SettingsFragment_app_description:
                url = "file:///android_asset/Static_Pages/appspecs.html";
                DataUtilities.openWebSite(url, sContext.getString(R.string.app_description), sContext);
                break;
            // Unlike the other rows, the about screen replaces this fragment inside MainActivity
            // instead of starting a new screen.
            case R.id.SettingsFragment_app_about:
                ((MainActivity) getActivity()).enterFragment(new AboutView(), true);
                break;
            case R.id.SettingsFragment_company_developed:
                url = "file:///android_asset/Static_Pages/ArabiaIT.html";
                DataUtilities.openWebSite(url, sContext.getString(R.string.company_developed), sContext);
                break;

            case R.id.SettingsFragment_Copyright:
                url = "file:///android_asset/Static_Pages/Copyright_ar.html";
                DataUtilities.openWebSite(url, sContext.getString(R.string.Copyright), sContext);
                break;
        }

    }

    /**
     * Builds an ACTION_VIEW intent from the parsed address and starts it through the stored
     * activity context, so the system picks a browser or a matching app.
     */
    private void openUrl(String url, Intent iIntent) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setData(Uri.parse(url));
        sContext.startActivity(viewIntent);

    }

}

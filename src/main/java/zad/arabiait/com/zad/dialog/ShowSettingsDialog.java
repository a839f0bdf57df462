/*
 * Lets the user edit text size, font, colour theme and night mode for two separately stored
 * targets, chosen by the Shareh and Matin tabs. The field state picks the target: 0 uses the TF
 * keys and 1 the Matin keys. Handlers write through AppSettings straight away under the current
 * target's key, except NightMode, which both targets share. loadDefaults pushes the stored values
 * into the controls, putOnState switches target and reloads them, and resetDefaults followed by
 * loadTheme redraws the theme highlight. Every write sets requireReload, which willReload exposes.
 */
package zad.arabiait.com.zad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import zad.arabiait.com.zad.R;
import zad.arabiait.com.zad.data.AppSettings;
import zad.arabiait.com.zad.interfaces.ISettingChangeListener;
import zad.arabiait.com.zad.utility.AppFont;

public class ShowSettingsDialog extends  Dialog implements View.OnClickListener {
    private ISettingChangeListener listener;
    Context tContext;
    String[] fonts;
    ArrayAdapter<String> fontsAdaptor;
    AppSettings settings;

    Switch showsetting_switch_readnight;

    ToggleButton btnReadNight;
    Button btnShareh;
    Button btnMatin;

    ImageView imgShareh;
    ImageView imgMatin;

    /**
     * Progress runs from 0 to 8 and is stored as its decimal string, so progress 5 is saved as
     * "5".
     */
    SeekBar skFSize;
    Spinner spFTypes;
    ImageButton btnBlue, btnRamady, btnDarkBrown, btnDarkGold, btnSienna, btnBlack;
    /**
     * 0 selects TFSize, TFFontType and TFTheme, and 1 the Matin keys. It starts at 1, so edits go
     * to the Matin keys until btnShareh is tapped.
     */
    int state = 1;

    /**
     * Set by each handler that writes a setting and never cleared in this class, so once true it
     * stays true while the dialog lives.
     */
    boolean requireReload = false;
    /**
     * Counts only the first spinner callback, which writes nothing; every later one stores the font
     * and sets requireReload.
     */
    private int first_selection = 0;

    public ShowSettingsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.show_setting);

        // tContext and settings are assigned before initialize because it ends in loadDefaults,
        // which reads settings and uses tContext for resources.
        tContext = context;
        settings = AppSettings
                .getSettingInstance(tContext, tContext.getString(R.string.app_name));

        initialize();

        // Tapping outside closes the dialog; values already passed to settings are not undone.
        setCanceledOnTouchOutside(true);
    }

    private void initialize() {
        showsetting_switch_readnight = (Switch)findViewById(R.id.showsetting_switch_readnight);

        btnReadNight = (ToggleButton) findViewById(R.id.showsetting_tg_readnight);
        btnShareh = (Button) findViewById(R.id.showsetting_btn_shareh);
        btnMatin = (Button) findViewById(R.id.showsetting_btn_matin);
        imgShareh = (ImageView) findViewById(R.id.showsetting_img_shareh);
        imgMatin = (ImageView) findViewById(R.id.showsetting_img_matin);

        btnMatin.setTypeface(AppFont.getFont(tContext, AppFont.KufyanRegularFont));
        btnShareh.setTypeface(AppFont.getFont(tContext, AppFont.KufyanRegularFont));


        ((TextView) findViewById(R.id.showsetting_txt_fcolor)).setTypeface(AppFont.getFont(tContext, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.showsetting_txt_fsize)).setTypeface(AppFont.getFont(tContext, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.showsetting_txt_ftype)).setTypeface(AppFont.getFont(tContext, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.showsetting_txt_title)).setTypeface(AppFont.getFont(tContext, AppFont.KufyanRegularFont));
        ((TextView) findViewById(R.id.showsetting_txt_readnight)).setTypeface(AppFont.getFont(tContext, AppFont.KufyanRegularFont));

        skFSize = (SeekBar) findViewById(R.id.showsetting_sk_fsize);
        spFTypes = (Spinner) findViewById(R.id.showsetting_sp_ftype);
        btnBlue = (ImageButton) findViewById(R.id.showsetting_btn_bluedark);
        btnRamady = (ImageButton) findViewById(R.id.showsetting_btn_ramady);
        btnDarkBrown = (ImageButton) findViewById(R.id.showsetting_btn_darkbrown);
        btnDarkGold = (ImageButton) findViewById(R.id.showsetting_btn_darkgold);
        btnSienna = (ImageButton) findViewById(R.id.showsetting_btn_sienna);
        btnBlack = (ImageButton) findViewById(R.id.showsetting_btn_black);

        // Spinner positions index this array, and the handlers map position pos to the name
        // Font(pos+1).
        fonts = tContext.getResources().getStringArray(R.array.fonts);
        fontsAdaptor = new ArrayAdapter<String>(tContext, android.R.layout.simple_list_item_1,android.R.id.text1, fonts);

        // initBtnsClicks attaches the listeners before calling loadDefaults, so setChecked and
        // setSelection calls made while loading can reach those listeners.
        initBtnsClicks();
    }

    private void initBtnsClicks() {
        spFTypes.setAdapter(fontsAdaptor);

        // Eight steps give progress 0 to 8; setProgress clamps a larger stored size to 8.
        skFSize.setMax(8);
        skFSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writing only when the finger lifts stores one value per drag instead of one per
                // step.
                if (state == 0)
                    settings.changeSetting("TFSize", seekBar.getProgress() + "");
                else
                    settings.changeSetting("MatinTFSize", seekBar.getProgress() + "");

                requireReload= true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });

        btnBlue.setOnClickListener(this);
        btnDarkBrown.setOnClickListener(this);
        btnDarkGold.setOnClickListener(this);
        btnRamady.setOnClickListener(this);
        btnSienna.setOnClickListener(this);
        btnBlack.setOnClickListener(this);

        // Apart from the ignored first callback, a setSelection from loadDefaults that changes the
        // position also lands here, storing the loaded font back under the current state's key and
        // setting requireReload.
        spFTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int pos, long arg3) {
                // The first selection comes from the initial setup, not the user
                if (first_selection == 0) {
                    first_selection++;
                    return;
                }
                // Position 0 is stored as "Font1" and position 7 as "Font8".
                if (state == 0)
                    settings.changeSetting("TFFontType", "Font" + (pos + 1));
                else
                    settings.changeSetting("MatinTFFontType", "Font" + (pos + 1));

                requireReload= true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The switch and the toggle both write NightMode as "1" or "0". Neither updates the other
        // here, but loadDefaults sets both from the stored value.
        showsetting_switch_readnight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    settings.changeSetting("NightMode", "1");
                } else {
                    settings.changeSetting("NightMode", "0");
                }
                requireReload = true;
            }
        });

        btnReadNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    settings.changeSetting("NightMode", "1");
                } else {
                    settings.changeSetting("NightMode", "0");
                }
                requireReload = true;

            }
        });

        // The Shareh tab selects state 0 and the Matin tab state 1, and each reloads the controls
        // from that target's keys.
        btnShareh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putOnState(0);
            }
        });

        btnMatin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putOnState(1);
            }
        });

        loadDefaults();


    }

    private void putOnState(int newState) {
        state = newState;

        if (state == 0) {
            btnShareh.setTextColor(tContext.getResources().getColor(R.color.orange));
            btnMatin.setTextColor(tContext.getResources().getColor(R.color.ramady));
            imgShareh.setBackgroundColor(tContext.getResources().getColor(R.color.orange));
            imgMatin.setBackgroundColor(tContext.getResources().getColor(android.R.color.transparent));
        } else {
            btnShareh.setTextColor(tContext.getResources().getColor(R.color.ramady));
            btnMatin.setTextColor(tContext.getResources().getColor(R.color.orange));
            imgShareh.setBackgroundColor(tContext.getResources().getColor(android.R.color.transparent));
            imgMatin.setBackgroundColor(tContext.getResources().getColor(R.color.orange));
        }

        // resetDefaults must run first, because loadTheme only adds the new target's highlight. If
        // Shareh had theme 2 and Matin theme 5, switching without it would leave both brown and
        // sienna marked.
        resetDefaults();
        loadDefaults();
    }

    /**
     * A missing setting leaves its control as it is, so after a tab switch a target with no stored
     * size or font keeps showing the other target's values.
     */
    private void loadDefaults() {
        String fsize;
        if (state == 0)
            fsize = settings.getSetting("TFSize");
        else
            fsize = settings.getSetting("MatinTFSize");

        // A stored size that is not an integer makes Integer.parseInt throw NumberFormatException.
        if (fsize != null)
            skFSize.setProgress((Integer.parseInt(fsize)));

        String tFont;
        if (state == 0)
            tFont = settings.getSetting("TFFontType");
        else
            tFont = settings.getSetting("MatinTFFontType");

        if (tFont != null) {
            // Matching ignores case, so "font3" selects position 2. A name outside Font1 to Font8
            // leaves the spinner where it was.
            if (tFont.equalsIgnoreCase("Font1"))
                spFTypes.setSelection(0);
            else if (tFont.equalsIgnoreCase("Font2"))
                spFTypes.setSelection(1);
            else if (tFont.equalsIgnoreCase("Font3"))
                spFTypes.setSelection(2);
            else if (tFont.equalsIgnoreCase("Font4"))
                spFTypes.setSelection(3);
            else if (tFont.equalsIgnoreCase("Font5"))
                spFTypes.setSelection(4);
            else if (tFont.equalsIgnoreCase("Font6"))
                spFTypes.setSelection(5);
            else if (tFont.equalsIgnoreCase("Font7"))
                spFTypes.setSelection(6);
            else if (tFont.equalsIgnoreCase("Font8"))
                spFTypes.setSelection(7);
        }

        String nightMode = settings.getSetting("NightMode");

        // A missing NightMode counts as off, like any value other than "1".
        if (nightMode == null) {
            btnReadNight.setChecked(false);
            showsetting_switch_readnight.setChecked(false);
        } else {
            if (nightMode.equalsIgnoreCase("1")) {
                btnReadNight.setChecked(true);
                showsetting_switch_readnight.setChecked(true);
            } else {
                btnReadNight.setChecked(false);
                showsetting_switch_readnight.setChecked(false);
            }
        }

        loadTheme();
    }

    /**
     * Maps the six theme buttons to fixed numbers, stored under TFTheme or MatinTFTheme depending
     * on state: blue 1, dark brown 2, dark gold 3, ramady 4, sienna 5, black 6. With state 1,
     * tapping btnSienna stores MatinTFTheme = "5", and loadTheme then gives btnSienna the
     * sienna_selected background.
     */
    @Override
    public void onClick(View v) {
        // Clearing every highlight first leaves only the newly chosen button marked after
        // loadTheme.
        resetDefaults();
        requireReload = true;

        if (v == btnBlue)
            if (state == 0)
                settings.changeSetting("TFTheme", "1");
            else
                settings.changeSetting("MatinTFTheme", "1");
        else if (v == btnDarkBrown)
            if (state == 0)
                settings.changeSetting("TFTheme", "2");
            else
                settings.changeSetting("MatinTFTheme", "2");
        else if (v == btnDarkGold)
            if (state == 0)
                settings.changeSetting("TFTheme", "3");
            else
                settings.changeSetting("MatinTFTheme", "3");
        else if (v == btnRamady)
            if (state == 0)
                settings.changeSetting("TFTheme", "4");
            else
                settings.changeSetting("MatinTFTheme", "4");
        else if (v == btnSienna)
            if (state == 0)
                settings.changeSetting("TFTheme", "5");
            else
                settings.changeSetting("MatinTFTheme", "5");
        else if (v == btnBlack)
            if (state == 0)
                settings.changeSetting("TFTheme", "6");
            else
                settings.changeSetting("MatinTFTheme", "6");

        loadTheme();
    }

    /**
     * Restores each theme button's plain colour, replacing any selected drawable that loadTheme
     * set.
     */
    private void resetDefaults() {
        btnBlue
                .setBackgroundColor(tContext.getResources().getColor(R.color.blue_dark));
        btnRamady.setBackgroundColor(tContext.getResources().getColor(
                R.color.ramady));
        btnDarkBrown.setBackgroundColor(tContext.getResources().getColor(
                R.color.Dark_Brown));
        btnDarkGold.setBackgroundColor(tContext.getResources().getColor(
                R.color.Dark_Goldenrod));
        btnSienna.setBackgroundColor(tContext.getResources().getColor(R.color.Sienna3));
        btnBlack.setBackgroundColor(tContext.getResources().getColor(R.color.black));
    }

    /**
     * Only adds the highlight for the stored theme and clears none, so callers run resetDefaults
     * first when the highlight may move. A missing or unknown value highlights nothing.
     */
    public void loadTheme() {
        String theme;
        if (state == 0)
            theme = settings.getSetting("TFTheme");
        else
            theme = settings.getSetting("MatinTFTheme");

        if (theme != null) {
            if (theme.equalsIgnoreCase("1"))
                btnBlue.setBackgroundResource(R.drawable.blue_selected);
            else if (theme.equalsIgnoreCase("2"))
                btnDarkBrown
                        .setBackgroundResource(R.drawable.darkbrown_selected);
            else if (theme.equalsIgnoreCase("3"))
                btnDarkGold
                        .setBackgroundResource(R.drawable.darkgold_selected);
            else if (theme.equalsIgnoreCase("4"))
                btnRamady
                        .setBackgroundResource(R.drawable.ramady_selected);
            else if (theme.equalsIgnoreCase("5"))
                btnSienna.setBackgroundResource(R.drawable.sienna_selected);
            else if (theme.equalsIgnoreCase("6"))
                btnBlack.setBackgroundResource(R.drawable.black_selected);
        }
    }

    /**
     * True once any handler has written a setting since the dialog was created.
     */
    public boolean willReload() {
        return requireReload;
    }
}

/*
 * Settings screen that stores speech preferences through the shared MyPreference returned by
 * Config. Two text views open LanguageSelection for the speaking and listening languages, telling
 * them apart by request code, and onActivityResult saves the chosen code unless it equals the
 * other side's language. Three seek bars write pitch, speech rate and volume straight into
 * preferences as they move, and the reset button removes those values and reloads the bars. Other
 * buttons open the guide, the system text-to-speech settings or a share action, and an
 * interstitial ad is requested when the screen is created.
 */
package com.belriza.speak4me.ActivityUtil;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.PrefUtil.MyPreference;
import com.belriza.speak4me.R;
import com.belriza.speak4me.Utility.AvailableLanguages;
import com.belriza.speak4me.Utility.Utility;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

@SuppressWarnings("all")
public class Setting extends AppCompatActivity implements View.OnClickListener, DiscreteSeekBar.OnProgressChangeListener{
    private TextView menu_Text, your_Text, native_Text, app_guide;
    private Button open_Setting, reset_Image, btn_share;
    private ImageView back_icon;
    /**
     * The two request codes only need to differ, so that onActivityResult knows which language
     * text view started the selection.
     */
    private int YOUR_LANGUAGE_SELECTION_CODE = 1;
    private int NATIVE_LANGUAGE_SELECTION_CODE = 2;
    private DiscreteSeekBar voice_Seekbar, speech_rate_Seekbar, speech_Seekbar;
    private MyPreference myPref;
    private float progressValue;
    private AdView mAdView;
    /**
     * Shared by both branches of onActivityResult; it holds the code most recently returned from
     * LanguageSelection.
     */
    private String languageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initUI();
        initAD();
        // Runs after initUI, so the layout and its views are already set up when the ad is
        // requested.
        Utility.showInterstitialAd(Setting.this);
    }

    private void initUI() {
        mAdView = (AdView) findViewById(R.id.adView);
        back_icon = (ImageView) findViewById(R.id.back_icon);
        menu_Text = (TextView) findViewById(R.id.menu_Text);

        app_guide = (TextView) findViewById(R.id.app_guide);

        your_Text = (TextView) findViewById(R.id.your_Text);
        native_Text = (TextView) findViewById(R.id.native_Text);
        open_Setting = (Button) findViewById(R.id.open_setting);
        reset_Image = (Button) findViewById(R.id.reset_Image);
        btn_share = (Button) findViewById(R.id.btn_share);
        voice_Seekbar = (DiscreteSeekBar) findViewById(R.id.voice_Seekbar);
        speech_rate_Seekbar = (DiscreteSeekBar) findViewById(R.id.speech_rate_Seekbar);
        speech_Seekbar = (DiscreteSeekBar) findViewById(R.id.speech_Seekbar);

        // Each label shows the language name found in the AvailableLanguages map under the stored
        // code for that side.
        your_Text.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getSpeak_lng()));
        native_Text.setText(AvailableLanguages.getLanguages().get(Config.getMyPreference().getListen_lng()));

        // A fresh MyPreference is created for this screen and settingPref is called on it before
        // the seek bars read their starting values.
        myPref = new MyPreference(Setting.this);
        myPref.settingPref();
        // The stored values are floats and are cut down to int for the bars, so a stored 1.7 would
        // show as 1.
        voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
        speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());
        speech_Seekbar.setProgress((int) Config.getMyPreference().getVolume());

        voice_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speech_rate_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));
        speech_Seekbar.setThumbColor(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimaryDark));

        back_icon.setVisibility(View.VISIBLE);
        menu_Text.setText(Config.MenuText.SETTING_TEXT);
        back_icon.setOnClickListener(this);
        your_Text.setOnClickListener(this);
        native_Text.setOnClickListener(this);
        voice_Seekbar.setOnProgressChangeListener(this);
        speech_rate_Seekbar.setOnProgressChangeListener(this);
        speech_Seekbar.setOnProgressChangeListener(this);
        reset_Image.setOnClickListener(this);
        open_Setting.setOnClickListener(this);
        app_guide.setOnClickListener(this);
        btn_share.setOnClickListener(this);
    }

    /**
     * Looks the ad view up again itself and loads a default banner request into it.
     */
    private void initAD() {
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest_banner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_banner);
    }

    @Override
    public void onClick(View v) {
        if(v == back_icon) {
            finish();
        }
        if(v == app_guide){
            Intent intent = new Intent(Setting.this, Instructions.class);
            startActivity(intent);
        }
        if(v == open_Setting) {
            // From Ice Cream Sandwich on, the text-to-speech settings are opened by action name;
            // older versions need the settings component named explicitly. Both paths add
            // FLAG_ACTIVITY_NEW_TASK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TextToSpeechSettings"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        if(v == your_Text) {
            Intent intent = new Intent(getApplicationContext(), LanguageSelection.class);
            // The request code marks this as the speaking-language pick, which onActivityResult
            // stores with setSpeak_lng.
            startActivityForResult(intent, YOUR_LANGUAGE_SELECTION_CODE);
        }
        if(v == native_Text) {
            Intent intent = new Intent(getApplicationContext(), LanguageSelection.class);
            // The request code marks this as the listening-language pick, which onActivityResult
            // stores with setListen_lng.
            startActivityForResult(intent, NATIVE_LANGUAGE_SELECTION_CODE);
        }
        if(v == reset_Image) {
            // Removing the three stored values, then calling settingPref again, makes the bars
            // show whatever the getters return once nothing is stored.
            Config.getMyPreference().removePitch();
            Config.getMyPreference().removeSpeech();
            Config.getMyPreference().removeVolume();

            myPref.settingPref();
            voice_Seekbar.setProgress((int) Config.getMyPreference().getPitch());
            speech_rate_Seekbar.setProgress((int) Config.getMyPreference().getSpeech());
            speech_Seekbar.setProgress((int) Config.getMyPreference().getVolume());
        }
        if (v == btn_share){
            Utility.shareApp(this);
        }
    }

    /**
     * As on Dashboard: a language is saved only if it differs from the one chosen for the other side.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only together with RESULT_OK, the only case in which LanguageSelection
        // attaches an intent; back returns RESULT_CANCELED with none.
        if (requestCode == YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            // For example, if the listening language is stored as code X and X is picked here, a
            // toast is shown and nothing is saved or relabelled.
            if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            Config.getMyPreference().setSpeak_lng(languageCode);
            // Saved right away after each change, so the new language is kept even if the screen
            // is left without another action.
            Config.getMyPreference().savingPref();
            your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
        }
        if (requestCode == NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            // This mirrors the check above: a listening language equal to the current speaking one
            // is refused with the same toast.
            if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            Config.getMyPreference().setListen_lng(languageCode);
            Config.getMyPreference().savingPref();
            native_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.Logger("OnResume", "Working");

    }

    /**
     * The fromUser flag is not checked, so every change the bar reports is saved whatever its
     * source. Each branch sets one value and calls savingPref at once.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (seekBar == voice_Seekbar) {
            Config.getMyPreference().setPitch(value);
            Config.getMyPreference().savingPref();
        }
        if (seekBar == speech_rate_Seekbar) {
            Config.getMyPreference().setSpeech(value);
            Config.getMyPreference().savingPref();
        }
        if (seekBar == speech_Seekbar) {
            Config.getMyPreference().setVolume(value);
            Config.getMyPreference().savingPref();
        }
    }

    /**
     * Only the progress value matters here, so the start and stop of touch tracking need no
     * handling.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
    }

}

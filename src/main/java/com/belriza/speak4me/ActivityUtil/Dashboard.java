/*
 * Runs a two-way translator screen in which your_lang holds text in speakLng and native_lang holds
 * text in listLng. Each control first writes the static Configuration.LISTENING_LANGUAGE and
 * SPEAKING_LANGUAGES to pick a direction. The result callbacks compare those two fields with
 * listLng and speakLng to choose which box to fill. Recognized speech reaches a box through
 * onSuccess, onCompletion passes it to Translate, and the result fills the opposite box and goes
 * to text-to-speech. Urdu goes through Hindi, using "hi-ur" before translating and "ur-hi" before
 * speaking. Music volume is raised to maximum on resume and restored on pause and destroy.
 */
package com.belriza.speak4me.ActivityUtil;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.ConfigUtil.Config.Configuration;
import com.belriza.speak4me.ConfigUtil.Config.IntentValue;
import com.belriza.speak4me.ConfigUtil.Config.ToastMessages;
import com.belriza.speak4me.JsonUtil.GetData;
import com.belriza.speak4me.R;
import com.belriza.speak4me.TextviewUtil.UbuntuMediumTextview;
import com.belriza.speak4me.ThreadHandeling;
import com.belriza.speak4me.TranslatorBackgroundTask;
import com.belriza.speak4me.Utility.AvailableLanguages;
import com.belriza.speak4me.Utility.Utility;
import com.belriza.speak4me.translation_engine.TranslatorFactory;
import com.belriza.speak4me.translation_engine.TranslatorFactory.TRANSLATOR_TYPE;
import com.belriza.speak4me.translation_engine.utils.ConversionCallaback;

import static com.belriza.speak4me.ConfigUtil.Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE;
import static com.belriza.speak4me.ConfigUtil.Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE;
import static com.belriza.speak4me.ConfigUtil.Config.SharedPref.NULL;
import static com.belriza.speak4me.ConfigUtil.Config.SharedPref.SELECT_FROM_LANGUAGE;
import static com.belriza.speak4me.ConfigUtil.Config.SharedPref.SELECT_TO_LANGUAGE;

/**
 * Direction A sets LISTENING_LANGUAGE to listLng and SPEAKING_LANGUAGES to speakLng, and carries
 * your_lang into native_lang. Direction B swaps both fields and carries native_lang into
 * your_lang. For example, with speakLng "en" and listLng "fr", holding your_mic selects A.
 * Recognized English lands in your_lang, and the French translation fills native_lang and is
 * spoken. onActivityResult refuses to make the two codes equal, which keeps A and B
 * distinguishable. With equal codes, the A test that each check makes first would always match.
 */
public class Dashboard extends AppCompatActivity implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {

    private final String TAG = Dashboard.class.getSimpleName();
    private ImageView native_speaker, your_speaker, image_your_copy, image_your_share, your_translate, setting_icon, image_native_share, image_native_copy, native_translate;
    private LinearLayout your_mic, native_mic, layoutStarted, layoutTranslation, layoutMessage;
    private UbuntuMediumTextview txtFromLanguage, txtToLanguage;
    /**
     * languageCode holds the last code returned by LanguageSelection. fromLanguage and toLanguage
     * hold the display names set in onResume.
     */
    private String languageCode, fromLanguage, toLanguage;
    private TextView native_Text, your_Text, txt_started;
    private EditText your_lang, native_lang;
    /**
     * Code of the language of your_lang, reloaded from preferences in each onResume; it may hold
     * the SharedPref NULL marker when nothing was chosen.
     */
    private String speakLng;
    /**
     * Code of the language of native_lang, loaded the same way as speakLng.
     */
    private String listLng;
    /**
     * Hindi form of Urdu text. onSuccess sets it when recognized speech belongs to an Urdu side,
     * and TranslateHindiToUrdu sets it after converting Urdu output with "ur-hi". The speaker
     * buttons read it instead of the box when their side is "ur".
     */
    private String hindi;
    private String languageTranslated;
    /**
     * Language pair for the next Translate call, built from LANGUAGE_FORMAT by the translate
     * buttons and recording starters, with the source code first and the target second.
     */
    private String langFormat;
    private AudioManager mAudioManager;
    /**
     * Music stream volume captured once in initUI; onPause and onDestroy put it back after
     * onResume forces the maximum.
     */
    private int originalVolume;
    /**
     * Counts onSuccess calls so that an interstitial is shown on every third one, starting with
     * the first.
     */
    private int numberOfTranslations = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs ThreadHandeling as the process-wide default, so it covers every thread that
        // lacks its own uncaught-exception handler, not only this activity.
        Thread.setDefaultUncaughtExceptionHandler(new ThreadHandeling());
        setContentView(R.layout.activity_dashboard);
        initUI();
    }

    private void initUI() {

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Config.setContext runs before any Config.getMyPreference call in this class, including
        // the isStarted check below.
        Config.setContext(this);
        native_speaker = (ImageView) findViewById(R.id.native_speaker);
        your_speaker = (ImageView) findViewById(R.id.your_speaker);
        your_mic = (LinearLayout) findViewById(R.id.your_mic);
        native_mic = (LinearLayout) findViewById(R.id.native_mic);
        layoutStarted = (LinearLayout) findViewById(R.id.layout_started);
        txtFromLanguage = (UbuntuMediumTextview) findViewById(R.id.txt_from_language);
        txtToLanguage = (UbuntuMediumTextview) findViewById(R.id.txt_to_language);
        txt_started = (TextView) findViewById(R.id.txt_started);
        native_lang = (EditText) findViewById(R.id.native_language);
        your_lang = (EditText) findViewById(R.id.your_language);
        native_Text = (TextView) findViewById(R.id.native_Text);
        your_Text = (TextView) findViewById(R.id.your_Text);
        setting_icon = (ImageView) findViewById(R.id.setting_icon);
        setting_icon.setVisibility(View.VISIBLE);
        layoutTranslation = (LinearLayout) findViewById(R.id.layout_translation);
        layoutMessage = (LinearLayout) findViewById(R.id.layout_message);
        image_native_copy = (ImageView) findViewById(R.id.image_native_copy);
        image_native_share = (ImageView) findViewById(R.id.image_native_share);
        native_translate = (ImageView) findViewById(R.id.native_translate);
        image_your_copy = (ImageView) findViewById(R.id.image_your_copy);
        image_your_share = (ImageView) findViewById(R.id.image_your_share);
        your_translate = (ImageView) findViewById(R.id.your_translate);


        // The started flag persists across launches: once the layoutStarted banner has been
        // tapped, later launches skip the intro message and show the translation layout.
        if (Config.getMyPreference().isStarted()) {
            layoutMessage.setVisibility(View.GONE);
            layoutTranslation.setVisibility(View.VISIBLE);
            txt_started.setText("Keep Enjoying");
        } else {
            layoutMessage.setVisibility(View.VISIBLE);
            layoutTranslation.setVisibility(View.GONE);
        }
        native_speaker.setOnClickListener(this);
        your_speaker.setOnClickListener(this);
        layoutStarted.setOnClickListener(this);
        txtFromLanguage.setOnClickListener(this);
        txtToLanguage.setOnClickListener(this);
        setting_icon.setOnClickListener(this);
        // The mics get touch listeners rather than click listeners, so recording lasts only while
        // the button is held.
        your_mic.setOnTouchListener(this);
        native_mic.setOnTouchListener(this);

        image_native_share.setOnClickListener(this);
        image_native_copy.setOnClickListener(this);
        native_translate.setOnClickListener(this);

        image_your_share.setOnClickListener(this);
        image_your_copy.setOnClickListener(this);
        your_translate.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The branches are separate ifs, not else-ifs; only one can match because each compares
        // against a different stored view.
        if (v == image_native_copy) {
            Utility.copyToClipboard(getApplicationContext(), native_lang.getText().toString());
        }
        if (v == image_native_share) {
            Utility.shareText(getApplicationContext(), native_lang.getText().toString());
        }
        if (v == native_translate) {

            // Direction B, where native_lang text in listLng is translated into speakLng. The
            // Configuration fields are written before validation, so a rejected tap still changes
            // the direction seen by later callbacks.
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;

            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            // Typed text is required here; this EMPTY_BOX toast differs from the EMPTY_EDIT toast
            // used by the speaker buttons.
            if (Utility.isEmpty(native_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), ToastMessages.EMPTY_BOX, Toast.LENGTH_LONG);
                return;
            }
            // Source listLng first, target speakLng. onCompletion(true) is then called directly,
            // reusing the path that translates a filled box.
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            onCompletion(true);
        }
        if (v == image_your_copy) {
            Utility.copyToClipboard(getApplicationContext(), your_lang.getText().toString());
        }
        if (v == image_your_share) {
            Utility.shareText(getApplicationContext(), your_lang.getText().toString());
        }
        // Direction A, the mirror of native_translate: your_lang text in speakLng goes to listLng.
        if (v == your_translate) {
            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), ToastMessages.EMPTY_BOX, Toast.LENGTH_LONG);
                return;
            }
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            onCompletion(true);
        }
        if (v == txtFromLanguage) {

            // The From label chooses speakLng, and the answer comes back in onActivityResult under
            // YOUR_LANGUAGE_SELECTION_CODE.
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), YOUR_LANGUAGE_SELECTION_CODE);
        }
        if (v == txtToLanguage) {

            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), NATIVE_LANGUAGE_SELECTION_CODE);
        }
        if (v == layoutStarted) {
            // Persists the started flag and swaps to the translation layout; onTouch refuses to
            // record while layoutMessage is still visible.
            Config.getMyPreference().setStarted(true);
            Config.getMyPreference().savingPref();
            layoutMessage.setVisibility(View.GONE);
            layoutTranslation.setVisibility(View.VISIBLE);
            txt_started.setText("Keep Enjoying");
        }
        if (v == setting_icon) {
            // Both boxes are cleared before Setting opens, so no text from the old pair remains
            // when onResume reloads the language codes on return.
            native_lang.setText("");
            your_lang.setText("");
            startActivity(new Intent(getApplicationContext(), Setting.class));
        }

        // Replays native_lang through text-to-speech under direction A, and shows EMPTY_EDIT if
        // the box is empty.
        if (v == native_speaker) {

            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(native_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
                return;
            }


            // For Urdu, the stored hindi text is spoken instead of the box, so it relies on
            // TranslateHindiToUrdu having produced the Hindi form of that Urdu text.
            if (listLng.equals("ur")) {
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(hindi, this);
            } else {
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(native_lang.getText().toString(), this);
            }
        }


        if (v == native_mic) {
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            native_lang.setText("");
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);
            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
        }


        // Replays your_lang under direction B, with the same Urdu substitution as native_speaker.
        if (v == your_speaker) {
            Configuration.LISTENING_LANGUAGE = speakLng;
            Configuration.SPEAKING_LANGUAGES = listLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
                return;
            }
            if (speakLng.equals("ur")) {
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(hindi, this);
            } else {
                TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, this).initialize(your_lang.getText().toString(), this);
            }
        }
        if (v == your_mic) {
            Configuration.LISTENING_LANGUAGE = listLng;
            Configuration.SPEAKING_LANGUAGES = speakLng;
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                return;
            }
            your_lang.setText("");
            langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
        }
    }

    /**
     * When returning from LanguageSelection this runs after onActivityResult, so codes saved there
     * are picked up here into speakLng and listLng.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the stored preferences before the getters below are read.
        Config.getMyPreference().settingPref();

        // Resets the shared direction to A, listening listLng and speaking speakLng, on every
        // resume.
        Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();

        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();

        if (!Utility.isEmpty(speakLng)) {
            // The NULL marker means no language was chosen, and the prompt text is shown. Any
            // other code is looked up in the AvailableLanguages map for its display name. An empty
            // code leaves the labels as they were.
            fromLanguage = (speakLng.equals(NULL)) ? SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLng);
            your_Text.setText(fromLanguage);
            txtFromLanguage.setText(fromLanguage);
        }
        if (!Utility.isEmpty(listLng)) {
            toLanguage = ((listLng.equals(NULL)) ? SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listLng));
            native_Text.setText(toLanguage);
            txtToLanguage.setText(toLanguage);
        }

        // Flags 0 changes the volume without showing the system volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Puts back the volume captured in initUI whenever the screen leaves the foreground;
        // onResume raises it again on return.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    /**
     * Saves the chosen code into preferences only, leaving speakLng and listLng to be refreshed by
     * the onResume that follows. A choice equal to the other side's code is rejected with
     * SAME_LANGUAGE_ERROR, and nothing is saved.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(IntentValue.LANGUAGE_CODE);

            // Compares with the stored listen language rather than the listLng field, so the check
            // sees the last saved value.
            if (Config.getMyPreference().getListen_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            Config.getMyPreference().setSpeak_lng(languageCode);
            Config.getMyPreference().savingPref();
            your_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
            txtFromLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
        }
        if (requestCode == NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK) {
            languageCode = data.getStringExtra(IntentValue.LANGUAGE_CODE);

            // Mirror check for the listen side, against the stored speak language.
            if (Config.getMyPreference().getSpeak_lng().equals(languageCode)) {
                Utility.showToast(getApplicationContext(), ToastMessages.SAME_LANGUAGE_ERROR, Toast.LENGTH_SHORT);
                return;
            }
            Config.getMyPreference().setListen_lng(languageCode);
            Config.getMyPreference().savingPref();
            native_Text.setText(AvailableLanguages.getLanguages().get(languageCode));
            txtToLanguage.setText(AvailableLanguages.getLanguages().get(languageCode));
        }

    }

    /**
     * Receives recognized text from the translator engine and files it according to the current
     * direction.
     */
    @Override
    public void onSuccess(String result) {
        // The counter is tested before it is incremented, so values 0, 3 and 6 show the ad, which
        // are the first, fourth and seventh results.
        if(numberOfTranslations % 3 == 0){
            Utility.showInterstitialAd(this);
            Log.d(TAG,"Full Screen Ad");
        }
        numberOfTranslations++;
        // Direction A puts the text into your_lang and direction B into native_lang. When that
        // side is "ur", the text is kept in hindi instead and the box stays empty, which is what
        // onCompletion checks for.
        if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
            if (!speakLng.equals("ur")) {
                your_lang.setText(result);
            } else {
                hindi = result;
            }

        } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {
            if (!listLng.equals("ur")) {
                native_lang.setText(result);
            } else {
                hindi = result;
            }

        }
    }

    @Override
    public void onCompletion(boolean isListening) {
        // Only isListening true starts any work; the translate buttons call it that way.
        if (isListening) {
            if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {
                // Non-Urdu sources, or a box that already holds typed text, are translated
                // straight from your_lang with langFormat.
                if (!speakLng.equals("ur") || !Utility.isEmpty(your_lang.getText().toString())) {
                    languageTranslated = your_lang.getText().toString();
                    Translate(languageTranslated, langFormat);
                } else {
                    // For Urdu speech, the box is still empty and the recognized Hindi text is first
                    // converted to Urdu (isUrdu false). That callback fills the box and then runs
                    // Translate with langFormat. Typed Urdu is translated as it stands.
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }

            } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {

                // Direction B mirror: native_lang is translated, or hindi is converted first when
                // listLng is "ur" and the box is empty.
                if (!listLng.equals("ur") || !Utility.isEmpty(native_lang.getText().toString())) {

                    languageTranslated = native_lang.getText().toString();

                    Translate(languageTranslated, langFormat);
                } else {
                    languageTranslated = hindi;
                    TranslateHindiToUrdu(languageTranslated, "hi-ur", false);
                }
            }
        }
    }

    @Override
    public void onErrorOccured(String errorMessage) {
        // Shows the engine's message as a long toast; no field or box is reset.
        Utility.showToast(getApplicationContext(), errorMessage, Toast.LENGTH_LONG);
    }

    /**
     * Sends the text and language pair to TranslatorBackgroundTask, and on reply fills the
     * opposite box and speaks the result. Without a network, only the no-internet dialog is shown
     * and nothing is sent.
     */
    private void Translate(String textToBeTranslated, String languagePair) {
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
        } else {
            // Java's Locale reports Indonesian, Hebrew and Yiddish with the old codes "in", "iw"
            // and "ji". These are rewritten to "id", "he" and "yi", each wherever it occurs in the
            // pair, so both sides are rewritten.
            if (languagePair.contains("in")) {
                languagePair = languagePair.replace("in", "id");
            }
            if (languagePair.contains("iw")) {
                languagePair = languagePair.replace("iw", "he");
            }
            if (languagePair.contains("ji")) {
                languagePair = languagePair.replace("ji", "yi");
            }
            // The anonymous subclass reads the direction fields when the reply arrives, not when
            // the request is made, so the reply follows whatever direction is current at that
            // moment.
            TranslatorBackgroundTask translatorBackgroundTask = new TranslatorBackgroundTask(getApplicationContext()) {


                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    // The reply is JSON parsed into GetData, and the first entry of its text list
                    // is used as the translation.
                    GetData data = gson.fromJson(result, GetData.class);


                    // Direction A: the translation fills native_lang. An Urdu result is converted
                    // with "ur-hi" for speech; any other result is spoken as it stands.
                    if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {



                        native_lang.setText(data.getText().get(0));

                        if (listLng.equals("ur")) {
                            TranslateHindiToUrdu(data.getText().get(0), "ur-hi", true);
                        } else {
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {

                        your_lang.setText(data.getText().get(0));



                        // Direction B mirror: the translation fills your_lang, and Urdu output is
                        // converted before it is spoken.
                        if (speakLng.equals("ur")) {
                            TranslateHindiToUrdu(data.getText().get(0), "ur-hi", true);
                        } else {
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    }
                }
            };

            translatorBackgroundTask.execute(textToBeTranslated, languagePair);
        }

    }

    /**
     * Runs the same background task for the Urdu conversions. isUrdu false means Hindi recognized
     * speech going to Urdu with "hi-ur" before translation. isUrdu true means an Urdu translation
     * going to Hindi with "ur-hi" for speech only.
     */
    private void TranslateHindiToUrdu(String textToBeTranslated, String languagePair, final boolean isUrdu) {
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
        } else {

            TranslatorBackgroundTask translatorBackgroundTask = new TranslatorBackgroundTask(getApplicationContext()) {


                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    GetData data = gson.fromJson(result, GetData.class);

                    Utility.Logger("Result", data.getText().get(0));

                    if (Configuration.LISTENING_LANGUAGE.equals(listLng) && Configuration.SPEAKING_LANGUAGES.equals(speakLng)) {



                        // In direction A, onCompletion issues the false case when speakLng is
                        // "ur", so the first branch fills your_lang, which Translate then reads.
                        if (!isUrdu) {

                            if (speakLng.equals("ur")) {
                                your_lang.setText(data.getText().get(0));
                            } else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                            }

                            Translate(your_lang.getText().toString(), langFormat);
                        } else {
                            // The Hindi form is stored so the speaker buttons can replay it, and
                            // is then spoken; the box keeps the Urdu text.
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    } else if (Configuration.LISTENING_LANGUAGE.equals(speakLng) && Configuration.SPEAKING_LANGUAGES.equals(listLng)) {



                        // In direction B, the converted Urdu is written into the box of the Urdu
                        // side, and that same box is translated.
                        if (!isUrdu) {

                            if (speakLng.equals("ur")) {
                                your_lang.setText(data.getText().get(0));
                                Translate(your_lang.getText().toString(), langFormat);
                            } else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                                Translate(native_lang.getText().toString(), langFormat);
                            }

                        } else {
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.TEXT_TO_SPEECH, Dashboard.this).initialize(data.getText().get(0), Dashboard.this);
                        }
                    }
                }
            };

            translatorBackgroundTask.execute(textToBeTranslated, languagePair);
        }

    }

    /**
     * Push-to-talk. ACTION_DOWN starts recognition and ACTION_UP or ACTION_CANCEL stops it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == your_mic) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Recording is refused while the intro message shows, when a language is missing,
                // or when there is no network. Returning false on ACTION_DOWN leaves the rest of
                // that gesture unhandled here, so no stop is sent for a recording that never
                // started.
                if (!(layoutMessage.getVisibility() == View.GONE)) {
                    Utility.showToast(getApplicationContext(), ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    return false;
                }

                if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                }

                if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                }

                startRecordingOfUser();
                Utility.showToast(getApplicationContext(), ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
            }
            // Release and cancel both stop the recognizer, so an interrupted gesture still ends
            // recording.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording();
                Utility.showToast(getApplicationContext(), ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);
            }

        }
        if (v == native_mic) {

            // Same sequence for the listen side, except that the start toast appears before
            // recording begins.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                if (!(layoutMessage.getVisibility() == View.GONE)) {

                    Utility.showToast(getApplicationContext(), ToastMessages.GET_STARTED, Toast.LENGTH_LONG);
                    return false;
                }

                if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                    Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
                    return false;
                }

                if (!Utility.isNetworkAvailable(this)) {
                    Utility.showNoInternetDialog(this);
                    return false;
                }
                Utility.showToast(getApplicationContext(), ToastMessages.START_SPEAKING, Toast.LENGTH_SHORT);
                startRecordingOfNative();
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                stopRecording();
                Utility.showToast(getApplicationContext(), ToastMessages.STOP_SPEAKING, Toast.LENGTH_SHORT);
            }

        }
        // Returning true consumes the gesture, which keeps the later ACTION_UP or ACTION_CANCEL
        // coming to this listener so recording gets stopped.
        return true;

    }

    /**
     * Disables the recognizer held by Config when one exists; it does nothing if no converter has
     * been created yet.
     */
    private void stopRecording() {
        if (Config.getiConvertor() != null) {
            Config.getiConvertor().disableRecognizer();
        }

    }

    /**
     * Starts recognition for your_lang under direction A. The box is cleared first so onSuccess
     * fills an empty box, and langFormat is set to speakLng then listLng for the later Translate.
     */
    private void startRecordingOfUser() {
        Configuration.LISTENING_LANGUAGE = listLng;
        Configuration.SPEAKING_LANGUAGES = speakLng;
        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            return;
        }
        your_lang.setText("");
        langFormat = String.format(Configuration.LANGUAGE_FORMAT, speakLng, listLng);
        TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
    }

    /**
     * Mirror of startRecordingOfUser for native_lang under direction B, with langFormat built as
     * listLng then speakLng.
     */
    private void startRecordingOfNative() {

        Configuration.LISTENING_LANGUAGE = speakLng;
        Configuration.SPEAKING_LANGUAGES = listLng;
        if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
            Utility.showToast(getApplicationContext(), ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            return;
        }
        native_lang.setText("");
        langFormat = String.format(Configuration.LANGUAGE_FORMAT, listLng, speakLng);

        TranslatorFactory.getInstance().getTranslator(TRANSLATOR_TYPE.SPEECH_TO_TEXT, this).initialize("Hello There", this);
    }
}

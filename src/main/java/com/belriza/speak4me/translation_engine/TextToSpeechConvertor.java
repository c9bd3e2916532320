/*
 * Speaks one message per initialize call. initialize keeps the text and starts a TextToSpeech
 * engine; the engine's asynchronous onInit then sets language, pitch, rate and volume and speaks.
 * Start and language failures go to onErrorOccured.
 */
package com.belriza.speak4me.translation_engine;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.ConfigUtil.Config.Configuration;
import com.belriza.speak4me.translation_engine.utils.ConversionCallaback;
import com.belriza.speak4me.translation_engine.utils.IConvertor;

import java.util.Locale;

/**
 * Speaks a text in the language of Configuration.LISTENING_LANGUAGE, with the pitch, rate and volume
 * of the settings. Urdu is spoken with the Hindi voice, since Dashboard hands Hindi text for it.
 */
public class TextToSpeechConvertor implements IConvertor, TextToSpeech.OnInitListener {
    private final ConversionCallaback callback;
    private TextToSpeech textToSpeech;
    private String message;

    public TextToSpeechConvertor(ConversionCallaback callback) {
        this.callback = callback;
    }

    @Override
    public void initialize(String message, Activity appContext) {
        // Kept for onInit, which runs after this method returns.
        this.message = message;
        textToSpeech = new TextToSpeech(appContext, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            callback.onErrorOccured("Text to speech could not start");
            return;
        }
        String language = Configuration.LISTENING_LANGUAGE.equals("ur") ? "hi" : Configuration.LISTENING_LANGUAGE;
        int result = textToSpeech.setLanguage(new Locale(language));
        // Checked before the settings are applied, so an unsupported language speaks nothing.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            callback.onErrorOccured("This language is not supported for speech");
            return;
        }
        textToSpeech.setPitch(Config.getMyPreference().getPitch());
        textToSpeech.setSpeechRate(Config.getMyPreference().getSpeech());
        Bundle params = new Bundle();
        // The stored volume is divided by 10 to fit the 0 to 1 parameter range: the default 10
        // gives 1.0, full volume, and 5 gives 0.5.
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, Config.getMyPreference().getVolume() / 10f);
        // QUEUE_FLUSH drops anything this engine still had queued.
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, params, "speak4me");
    }

    @Override
    public void disableRecognizer() {
        // Precondition: initialize has run; otherwise the engine field is null.
        textToSpeech.stop();
    }
}

/*
 * Runs one round of Android speech recognition per initialize call and reports through the
 * ConversionCallaback. Success gives the top result to onSuccess and then calls
 * onCompletion(true); failure gives a message to onErrorOccured. initialize starts listening and
 * registers this converter in Config, so another screen can later call disableRecognizer on it to
 * end the capture. Each round creates its own SpeechRecognizer and destroys it when results or an
 * error arrive.
 */
package com.belriza.speak4me.translation_engine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.ConfigUtil.Config.Configuration;
import com.belriza.speak4me.translation_engine.utils.ConversionCallaback;
import com.belriza.speak4me.translation_engine.utils.IConvertor;

import java.util.ArrayList;

/**
 * Listens in the language of Configuration.SPEAKING_LANGUAGES (Hindi for Urdu, whose text Dashboard
 * takes as Hindi) until disableRecognizer, then hands the best result to onSuccess and calls
 * onCompletion(true).
 */
public class SpeechToTextConvertor implements IConvertor, RecognitionListener {
    private final ConversionCallaback callback;
    private SpeechRecognizer speechRecognizer;

    public SpeechToTextConvertor(ConversionCallaback callback) {
        this.callback = callback;
    }

    @Override
    public void initialize(String message, Activity appContext) {
        // Recording is a runtime permission: ask for it, and the next hold of the mic listens.
        if (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0. This round ends here with no callback; listening begins only on a
            // later initialize call after the permission is granted.
            ActivityCompat.requestPermissions(appContext, new String[]{android.Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        // For example, "ur" sends "hi", while any other code, such as "es", passes unchanged.
        String language = Configuration.SPEAKING_LANGUAGES.equals("ur") ? "hi" : Configuration.SPEAKING_LANGUAGES;
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(appContext);
        speechRecognizer.setRecognitionListener(this);
        speechRecognizer.startListening(intent);
        // Set only after listening starts, so Config holds a converter whose recognizer exists.
        Config.setiConvertor(this);
    }

    @Override
    public void disableRecognizer() {
        // Precondition: initialize must have created the recognizer. Stopping makes the recognizer
        // finish and deliver onResults or onError.
        speechRecognizer.stopListening();
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Released before reporting; another round needs a new initialize call.
        speechRecognizer.destroy();
        // A null or empty match list produces no callback at all.
        if (matches != null && !matches.isEmpty()) {
            callback.onSuccess(matches.get(0));
            callback.onCompletion(true);
        }
    }

    @Override
    public void onError(int error) {
        // Released first in every case; the switch only picks the message.
        speechRecognizer.destroy();
        switch (error) {
            case SpeechRecognizer.ERROR_NO_MATCH:
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                callback.onErrorOccured("Didn't catch that, please try again");
                break;
            case SpeechRecognizer.ERROR_NETWORK:
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
            case SpeechRecognizer.ERROR_SERVER:
                callback.onErrorOccured("Speech recognition needs a network connection");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                callback.onErrorOccured("Please allow the app to record audio");
                break;
            default:
                callback.onErrorOccured("Speech recognition failed, please try again");
        }
    }

    /**
     * The remaining listener callbacks are required by RecognitionListener and do nothing.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}

package com.belriza.speak4me.translation_engine.utils;

import android.app.Activity;

/**
 * A text-to-speech or speech-to-text conversion, reporting through its ConversionCallaback.
 */
public interface IConvertor {
    void initialize(String message, Activity appContext);

    void disableRecognizer();
}

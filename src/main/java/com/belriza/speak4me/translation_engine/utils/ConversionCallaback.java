/*
 * Callback contract reporting a result string, an error message, or a completion flag.
 */
package com.belriza.speak4me.translation_engine.utils;

public interface ConversionCallaback {
    void onSuccess(String result);
    void onErrorOccured(String message);
    void onCompletion(boolean completed);
}

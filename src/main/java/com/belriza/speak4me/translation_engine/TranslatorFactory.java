/*
 * A single shared factory with no state that builds a new converter on each call; nothing is
 * cached, so each converter keeps its own callback.
 */
package com.belriza.speak4me.translation_engine;

import com.belriza.speak4me.translation_engine.utils.ConversionCallaback;
import com.belriza.speak4me.translation_engine.utils.IConvertor;

/**
 * Hands out a new converter of the asked type, reporting to the given callback.
 */
public class TranslatorFactory {
    private static final TranslatorFactory INSTANCE = new TranslatorFactory();

    public enum TRANSLATOR_TYPE {TEXT_TO_SPEECH, SPEECH_TO_TEXT}

    public static TranslatorFactory getInstance() {
        return INSTANCE;
    }

    public IConvertor getTranslator(TRANSLATOR_TYPE type, ConversionCallaback callback) {
        if (type == TRANSLATOR_TYPE.TEXT_TO_SPEECH) {
            return new TextToSpeechConvertor(callback);
        }
        // Any other value, null included, gives speech-to-text.
        return new SpeechToTextConvertor(callback);
    }
}

package com.belriza.speak4me.ConfigUtil;

import android.content.Context;

import com.belriza.speak4me.PrefUtil.MyPreference;
import com.belriza.speak4me.translation_engine.utils.IConvertor;

/**
 * App-wide state and constants: the preferences, the speech-to-text converter that is listening,
 * the direction flags and the texts and codes that the screens share.
 */
public class Config {
    private static MyPreference myPreference;
    private static IConvertor iConvertor;

    public static void setContext(Context context) {
        myPreference = new MyPreference(context.getApplicationContext());
    }

    public static MyPreference getMyPreference() {
        return myPreference;
    }

    public static IConvertor getiConvertor() {
        return iConvertor;
    }

    public static void setiConvertor(IConvertor convertor) {
        iConvertor = convertor;
    }

    public static class Configuration {
        /**
         * Language of the box that a result is spoken from or written into.
         */
        public static String LISTENING_LANGUAGE = "";
        /**
         * Language of the box that is read or listened to.
         */
        public static String SPEAKING_LANGUAGES = "";
        /**
         * Language pair as the translate API takes it, source first: "hi-ur".
         */
        public static final String LANGUAGE_FORMAT = "%s-%s";
        /**
         * Default address of the translate web API; the system property speak4me.translate.url
         * points it elsewhere, speak4me.translate.key gives its key.
         */
        public static final String TRANSLATE_URL = "https://translate.yandex.net/api/v1.5/tr.json/translate";
    }

    public static class IntentValue {
        public static final String LANGUAGE_NAME = "language_name";
        public static final String LANGUAGE_CODE = "language_code";
    }

    public static class ToastMessages {
        public static final String SELECT_LANGAUE = "Please select both languages first";
        public static final String EMPTY_BOX = "Please type something to translate";
        public static final String EMPTY_EDIT = "There is nothing to speak";
        public static final String SAME_LANGUAGE_ERROR = "This language is already chosen on the other side";
        public static final String GET_STARTED = "Please tap Get Started first";
        public static final String START_SPEAKING = "Start speaking";
        public static final String STOP_SPEAKING = "Stopped listening";
    }

    public static class RequestCode {
        public static final int YOUR_LANGUAGE_SELECTION_CODE = 1;
        public static final int NATIVE_LANGUAGE_SELECTION_CODE = 2;
    }

    public static class SharedPref {
        /**
         * Stored in place of a language code until one is chosen.
         */
        public static final String NULL = "null";
        public static final String SELECT_FROM_LANGUAGE = "Select FROM language";
        public static final String SELECT_TO_LANGUAGE = "Select TO language";
        public static final String PREF_NAME = "speak4me";
        public static final String STARTED = "started";
        public static final String SPEAK_LANGUAGE = "speak_language";
        public static final String LISTEN_LANGUAGE = "listen_language";
        public static final String PITCH = "pitch";
        public static final String SPEECH = "speech";
        public static final String VOLUME = "volume";
    }

    public static class MenuText {
        public static final String SETTING_TEXT = "Settings";
        public static final String LANGUAGE_SELECTION = "Select Language";
        public static final String INSTRUCTION_TEXT = "Instructions";
    }
}

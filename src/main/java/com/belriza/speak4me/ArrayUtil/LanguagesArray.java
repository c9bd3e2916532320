package com.belriza.speak4me.ArrayUtil;

/**
 * One language of the picker: its English name and its code.
 */
public class LanguagesArray {
    private final String languageName;
    private final String languageCode;

    public LanguagesArray(String languageName, String languageCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}

/*
 * Holds a fixed table of translation languages, built once when the class loads: a map from code
 * to English name, and a list of the same pairs sorted by name for the picker. Both getters return
 * the shared static objects themselves. A change made through either getter is seen by every
 * caller, but it is not reflected in the other structure.
 */
package com.belriza.speak4me.Utility;

import com.belriza.speak4me.ArrayUtil.LanguagesArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The languages offered for translation, by code. Hebrew, Indonesian and Yiddish carry the old codes
 * that Java's Locale reports (iw, in, ji); Dashboard rewrites them for the translate API.
 */
public class AvailableLanguages {
    /**
     * Keys are the codes, some of three letters such as "ceb" or "udm"; a repeated put would
     * replace the name and leave a single entry.
     */
    private static final HashMap<String, String> LANGUAGES = new HashMap<>();
    /**
     * Filled from the map below, one entry per map key.
     */
    private static final ArrayList<LanguagesArray> LANGUAGES_ARRAYS = new ArrayList<>();

    static {
        LANGUAGES.put("af", "Afrikaans");
        LANGUAGES.put("am", "Amharic");
        LANGUAGES.put("ar", "Arabic");
        LANGUAGES.put("az", "Azerbaijani");
        LANGUAGES.put("ba", "Bashkir");
        LANGUAGES.put("be", "Belarusian");
        LANGUAGES.put("bg", "Bulgarian");
        LANGUAGES.put("bn", "Bengali");
        LANGUAGES.put("bs", "Bosnian");
        LANGUAGES.put("ca", "Catalan");
        LANGUAGES.put("ceb", "Cebuano");
        LANGUAGES.put("cs", "Czech");
        LANGUAGES.put("cy", "Welsh");
        LANGUAGES.put("da", "Danish");
        LANGUAGES.put("de", "German");
        LANGUAGES.put("el", "Greek");
        LANGUAGES.put("en", "English");
        LANGUAGES.put("eo", "Esperanto");
        LANGUAGES.put("es", "Spanish");
        LANGUAGES.put("et", "Estonian");
        LANGUAGES.put("eu", "Basque");
        LANGUAGES.put("fa", "Persian");
        LANGUAGES.put("fi", "Finnish");
        LANGUAGES.put("fr", "French");
        LANGUAGES.put("ga", "Irish");
        LANGUAGES.put("gd", "Scottish Gaelic");
        LANGUAGES.put("gl", "Galician");
        LANGUAGES.put("gu", "Gujarati");
        // The old code is the key, so a lookup with "he" finds nothing.
        LANGUAGES.put("iw", "Hebrew");
        LANGUAGES.put("hi", "Hindi");
        LANGUAGES.put("hr", "Croatian");
        LANGUAGES.put("ht", "Haitian Creole");
        LANGUAGES.put("hu", "Hungarian");
        LANGUAGES.put("hy", "Armenian");
        LANGUAGES.put("in", "Indonesian");
        LANGUAGES.put("is", "Icelandic");
        LANGUAGES.put("it", "Italian");
        LANGUAGES.put("ja", "Japanese");
        LANGUAGES.put("jv", "Javanese");
        LANGUAGES.put("ka", "Georgian");
        LANGUAGES.put("kk", "Kazakh");
        LANGUAGES.put("km", "Khmer");
        LANGUAGES.put("kn", "Kannada");
        LANGUAGES.put("ko", "Korean");
        LANGUAGES.put("ky", "Kyrgyz");
        LANGUAGES.put("la", "Latin");
        LANGUAGES.put("lb", "Luxembourgish");
        LANGUAGES.put("lo", "Lao");
        LANGUAGES.put("lt", "Lithuanian");
        LANGUAGES.put("lv", "Latvian");
        LANGUAGES.put("mg", "Malagasy");
        LANGUAGES.put("mhr", "Mari");
        LANGUAGES.put("mi", "Maori");
        LANGUAGES.put("mk", "Macedonian");
        LANGUAGES.put("ml", "Malayalam");
        LANGUAGES.put("mn", "Mongolian");
        LANGUAGES.put("mr", "Marathi");
        LANGUAGES.put("mrj", "Hill Mari");
        LANGUAGES.put("ms", "Malay");
        LANGUAGES.put("mt", "Maltese");
        LANGUAGES.put("my", "Burmese");
        LANGUAGES.put("ne", "Nepali");
        LANGUAGES.put("nl", "Dutch");
        LANGUAGES.put("no", "Norwegian");
        LANGUAGES.put("pa", "Punjabi");
        LANGUAGES.put("pap", "Papiamento");
        LANGUAGES.put("pl", "Polish");
        LANGUAGES.put("pt", "Portuguese");
        LANGUAGES.put("ro", "Romanian");
        LANGUAGES.put("ru", "Russian");
        LANGUAGES.put("si", "Sinhala");
        LANGUAGES.put("sk", "Slovak");
        LANGUAGES.put("sl", "Slovenian");
        LANGUAGES.put("sq", "Albanian");
        LANGUAGES.put("sr", "Serbian");
        LANGUAGES.put("su", "Sundanese");
        LANGUAGES.put("sv", "Swedish");
        LANGUAGES.put("sw", "Swahili");
        LANGUAGES.put("ta", "Tamil");
        LANGUAGES.put("te", "Telugu");
        LANGUAGES.put("tg", "Tajik");
        LANGUAGES.put("th", "Thai");
        LANGUAGES.put("tl", "Tagalog");
        LANGUAGES.put("tr", "Turkish");
        LANGUAGES.put("tt", "Tatar");
        LANGUAGES.put("udm", "Udmurt");
        LANGUAGES.put("uk", "Ukrainian");
        LANGUAGES.put("ur", "Urdu");
        LANGUAGES.put("uz", "Uzbek");
        LANGUAGES.put("vi", "Vietnamese");
        LANGUAGES.put("xh", "Xhosa");
        LANGUAGES.put("ji", "Yiddish");
        LANGUAGES.put("zh", "Chinese");
        // HashMap iteration order is unspecified, so after this loop the list's order is
        // arbitrary; the sort below fixes it.
        for (String code : LANGUAGES.keySet()) {
            LANGUAGES_ARRAYS.add(new LanguagesArray(LANGUAGES.get(code), code));
        }
        // Case-sensitive comparison of names, all capitalized here. For example, "Hill Mari" comes
        // before "Hindi" because 'l' precedes 'n', and "Marathi" comes before "Mari" because 'a'
        // precedes 'i' after the shared "Mar".
        LANGUAGES_ARRAYS.sort((a, b) -> a.getLanguageName().compareTo(b.getLanguageName()));
    }

    /**
     * Code to English name.
     */
    public static HashMap<String, String> getLanguages() {
        // A lookup by code gives the name, so "es" gives "Spanish"; an unknown code gives null.
        return LANGUAGES;
    }

    /**
     * The same languages sorted by name.
     */
    public static ArrayList<LanguagesArray> getLanguagesArrays() {
        // Sorted once in the static block; the list is not sorted again if a caller adds to it.
        return LANGUAGES_ARRAYS;
    }
}

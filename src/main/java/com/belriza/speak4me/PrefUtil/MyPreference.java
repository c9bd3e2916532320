/*
 * Keeps the settings in the private "speak4me" preference file and mirrors them in static fields,
 * so every instance reads and writes one in-memory copy. Setters change only that copy.
 * savingPref() writes all six values back, and settingPref() reloads all six from storage,
 * overwriting any change not yet saved. The constructor calls settingPref(), so creating an
 * instance also discards unsaved changes made through older ones.
 */
package com.belriza.speak4me.PrefUtil;

import android.content.Context;
import android.content.SharedPreferences;

import static com.belriza.speak4me.ConfigUtil.Config.SharedPref.*;

/**
 * The stored settings. The values are shared by every instance, so that one loaded or changed
 * through any instance is seen through all; settingPref() loads them, savingPref() writes them.
 */
public class MyPreference {
    private static boolean started;
    private static String speak_lng, listen_lng;
    private static float pitch, speech, volume;
    private final SharedPreferences preferences;

    public MyPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        settingPref();
    }

    /**
     * Defaults when a key is absent: not started, both languages the "null" marker, pitch and rate
     * 1, volume 10.
     */
    public void settingPref() {
        started = preferences.getBoolean(STARTED, false);
        speak_lng = preferences.getString(SPEAK_LANGUAGE, NULL);
        listen_lng = preferences.getString(LISTEN_LANGUAGE, NULL);
        pitch = preferences.getFloat(PITCH, 1f);
        speech = preferences.getFloat(SPEECH, 1f);
        volume = preferences.getFloat(VOLUME, 10f);
    }

    public void savingPref() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an instance created right after reads the saved values.
        preferences.edit().putBoolean(STARTED, started).putString(SPEAK_LANGUAGE, speak_lng)
                .putString(LISTEN_LANGUAGE, listen_lng).putFloat(PITCH, pitch).putFloat(SPEECH, speech)
                .putFloat(VOLUME, volume).apply();
    }

    /**
     * Removes only the stored key; the static value stays until the next settingPref() or
     * constructor call, which then reads the default.
     */
    public void removePitch() {
        preferences.edit().remove(PITCH).apply();
    }

    public void removeSpeech() {
        preferences.edit().remove(SPEECH).apply();
    }

    public void removeVolume() {
        preferences.edit().remove(VOLUME).apply();
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        MyPreference.started = started;
    }

    public String getSpeak_lng() {
        return speak_lng;
    }

    public void setSpeak_lng(String speak_lng) {
        MyPreference.speak_lng = speak_lng;
    }

    public String getListen_lng() {
        return listen_lng;
    }

    public void setListen_lng(String listen_lng) {
        MyPreference.listen_lng = listen_lng;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        MyPreference.pitch = pitch;
    }

    public float getSpeech() {
        return speech;
    }

    public void setSpeech(float speech) {
        MyPreference.speech = speech;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        MyPreference.volume = volume;
    }
}

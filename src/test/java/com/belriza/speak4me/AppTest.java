/*
 * Base class for the Robolectric screen tests. It starts TranslateServer once per test class
 * unless a translate address is already set, and it seeds stored preferences before building a
 * Dashboard. Its helpers wrap user actions and reads by view id. idleUntil drives the main looper
 * while polling, so background results get delivered; spoken finishes the text-to-speech start by
 * hand.
 */
package com.belriza.speak4me;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.widget.TextView;

import com.belriza.speak4me.ActivityUtil.Dashboard;
import com.belriza.speak4me.ActivityUtil.LanguageSelection;
import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.PrefUtil.MyPreference;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import translate.TranslateServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screens' tests share: the stand-in translate server, a started Dashboard, and a user's
 * taps, typing and reading.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws IOException {
        // The app reads this same property on each request, so a run that sets it uses that server
        // and does not start one here.
        if (System.getProperty("speak4me.translate.url") == null) {
            TranslateServer.start();
        }
    }

    /**
     * Dashboard past its get-started message, with the two languages stored as the pickers store them.
     */
    protected Dashboard dashboard(String from, String to) {
        return launch(from, to).get();
    }

    protected ActivityController<Dashboard> launch(String from, String to) {
        // The constructor reloads the shared static settings from storage before they are changed
        // and saved.
        MyPreference preference = new MyPreference(app);
        preference.setStarted(true);
        preference.setSpeak_lng(from);
        preference.setListen_lng(to);
        // Saved before the activity is built, so Dashboard reads these values when it is created;
        // setup() then takes it through create, start and resume.
        preference.savingPref();
        return Robolectric.buildActivity(Dashboard.class).setup();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Taps a language name and answers the picker that it opens with the given code.
     */
    protected static void pick(Activity activity, int id, String code) {
        click(activity, id);
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(LanguageSelection.class.getName(), picker.getComponent().getClassName());
        // receiveResult matches the started intent to its request code, so the activity takes this
        // as the picker's answer for the tapped side.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Config.IntentValue.LANGUAGE_CODE, code));
    }

    protected static void touch(Activity activity, int id, int action) {
        // A motion event at (0, 0) with zero times; only the action, such as ACTION_DOWN, decides
        // what the view does.
        activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Sets the text directly, with no key events.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds; each round idles the main looper so
        // posted work such as onPostExecute runs.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Lets the latest text-to-speech engine start with the given language and returns what it spoke.
     */
    protected static String spoken(String language) throws InterruptedException {
        idleUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // Marked available before onInit, or setLanguage would report it unsupported and nothing
        // would be spoken; pass "hi" for Urdu, as the converter swaps it.
        ShadowTextToSpeech.addLanguageAvailability(new Locale(language));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Fired here by the test, so the converter's speak call happens within this method.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }
}

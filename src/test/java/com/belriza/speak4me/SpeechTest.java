/*
 * Checks the Dashboard's speaking and listening. A speaker icon on an empty box toasts and creates
 * no TextToSpeech, while a filled box is spoken in its language at the stored volume. Push-to-talk
 * first asks for the microphone, listens in the box's language while held, and then fills,
 * translates and speaks what was heard.
 */
package com.belriza.speak4me;

import android.Manifest;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;

import com.belriza.speak4me.ActivityUtil.Dashboard;
import com.belriza.speak4me.ConfigUtil.Config.ToastMessages;
import com.belriza.speak4me.PrefUtil.MyPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SpeechTest extends AppTest {

    @Test
    public void speaksABoxWithTheSettingsVoice() throws Exception {
        MyPreference preference = new MyPreference(app);
        // Volume 5 is saved here and heard below as 0.5 in the speech parameters, a tenth of the
        // stored value.
        preference.setVolume(5);
        preference.savingPref();
        Dashboard dashboard = dashboard("en", "es");
        click(dashboard, R.id.native_speaker);
        assertEquals(ToastMessages.EMPTY_EDIT, toast());
        // No TextToSpeech instance exists yet, so the empty-box refusal comes before any engine is
        // made.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        type(dashboard, R.id.your_language, "good night");
        click(dashboard, R.id.your_speaker);
        assertEquals("good night", spoken("en"));
        assertEquals(0.5f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0);
    }

    @Test
    public void pushToTalkFillsTranslatesAndSpeaks() throws Exception {
        Dashboard dashboard = dashboard("en", "es");
        touch(dashboard, R.id.your_mic, MotionEvent.ACTION_DOWN);
        // The first press without permission only requests RECORD_AUDIO, so the press is repeated
        // once it is granted.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        touch(dashboard, R.id.your_mic, MotionEvent.ACTION_DOWN);
        assertEquals(ToastMessages.START_SPEAKING, toast());
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("en", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        touch(dashboard, R.id.your_mic, MotionEvent.ACTION_UP);
        assertEquals(ToastMessages.STOP_SPEAKING, toast());

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("where is the station")));
        // Recognition results are fed in by hand. The first result fills your box at once, while
        // the translation arrives later, so the native box is polled.
        recognizer.triggerOnResults(results);
        assertEquals("where is the station", text(dashboard, R.id.your_language));
        // The server prefixes the text with the target code, so "[es] where is the station" shows
        // Spanish was the target.
        idleUntil(() -> text(dashboard, R.id.native_language).equals("[es] where is the station"));
        assertEquals("[es] where is the station", spoken("es"));

        touch(dashboard, R.id.native_mic, MotionEvent.ACTION_DOWN);
        recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("es", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // A no-match error from the native mic's recogniser ends in a retry toast.
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("Didn't catch that, please try again", toast());
    }
}

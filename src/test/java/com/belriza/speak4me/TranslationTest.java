/*
 * Checks translation between the Dashboard's two boxes against the local translate server, which
 * returns the text marked with its target code: "hello" to Spanish comes back "[es] hello". Each
 * direction fills the other box and speaks it in that box's language, and Urdu goes by way of
 * Hindi for speech. Missing languages, empty text or no network are refused.
 */
package com.belriza.speak4me;

import android.Manifest;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;

import com.belriza.speak4me.ActivityUtil.Dashboard;
import com.belriza.speak4me.ConfigUtil.Config.ToastMessages;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import static com.belriza.speak4me.ConfigUtil.Config.SharedPref.NULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TranslationTest extends AppTest {

    @Test
    public void translatesTypedTextIntoNativeBoxAndSpeaksIt() throws Exception {
        // Hebrew is stored under Java's old code "iw"; the API is asked for "he".
        Dashboard dashboard = dashboard("en", "iw");
        type(dashboard, R.id.your_language, "hello");
        click(dashboard, R.id.your_translate);
        // The answer arrives asynchronously, so the test waits for the box to hold it before
        // reading what was spoken.
        idleUntil(() -> text(dashboard, R.id.native_language).equals("[he] hello"));
        // The box shows the API code "[he]", while speech still uses the stored "iw".
        assertEquals("[he] hello", spoken("iw"));
    }

    @Test
    public void translatesNativeBoxBackIntoYourBox() throws Exception {
        Dashboard dashboard = dashboard("en", "es");
        type(dashboard, R.id.native_language, "hola");
        click(dashboard, R.id.native_translate);
        idleUntil(() -> text(dashboard, R.id.your_language).equals("[en] hola"));
        assertEquals("[en] hola", spoken("en"));
    }

    @Test
    public void goesThroughHindiForUrdu() throws Exception {
        Dashboard dashboard = dashboard("en", "ur");
        type(dashboard, R.id.your_language, "hello");
        click(dashboard, R.id.your_translate);
        // The native box keeps "[ur] hello", and its Hindi form is marked again by the server,
        // giving the spoken "[hi] [ur] hello".
        idleUntil(() -> text(dashboard, R.id.native_language).equals("[ur] hello"));
        // The Urdu result is turned into Hindi ("ur-hi") and spoken with the Hindi voice.
        assertEquals("[hi] [ur] hello", spoken("hi"));

        // Urdu speech is heard as Hindi, which goes to Urdu ("hi-ur") and then on to English.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(dashboard, R.id.native_mic, MotionEvent.ACTION_DOWN);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("namaste")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // "namaste" heard as Hindi becomes "[ur] namaste" in the native box, and that translated
        // on gives "[en] [ur] namaste" in your box.
        idleUntil(() -> text(dashboard, R.id.your_language).equals("[en] [ur] namaste"));
        assertEquals("[ur] namaste", text(dashboard, R.id.native_language));

        // Urdu typed into the box is translated as it stands, not the stored Hindi.
        type(dashboard, R.id.native_language, "shukriya");
        click(dashboard, R.id.native_translate);
        idleUntil(() -> text(dashboard, R.id.your_language).equals("[en] shukriya"));
    }

    @Test
    public void refusesWithoutLanguagesTextOrNetwork() {
        // With neither language set, the translate icon refuses with a toast even though the box
        // has text.
        Dashboard dashboard = dashboard(NULL, NULL);
        type(dashboard, R.id.your_language, "hello");
        click(dashboard, R.id.your_translate);
        assertEquals(ToastMessages.SELECT_LANGAUE, toast());

        dashboard = dashboard("en", "es");
        click(dashboard, R.id.native_translate);
        assertEquals(ToastMessages.EMPTY_BOX, toast());

        // Dropping the active network makes the next translate show a dialog, and the native box
        // stays empty because no answer fills it.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        type(dashboard, R.id.your_language, "hello");
        click(dashboard, R.id.your_translate);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", text(dashboard, R.id.native_language));
    }
}

/*
 * Robolectric tests that drive the Dashboard screen through its views. They cover the one-time
 * get-started message and picking a different language on each side. They also cover copying and
 * sharing a box, raising music volume while the screen is in front, and installing a crash
 * handler. Most tests seed storage through AppTest; the others rely on what an earlier step in the
 * same test saved.
 */
package com.belriza.speak4me;

import android.content.ClipboardManager;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

import com.belriza.speak4me.ActivityUtil.Dashboard;
import com.belriza.speak4me.ConfigUtil.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.belriza.speak4me.ConfigUtil.Config.SharedPref.NULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTest {

    @Test
    public void firstLaunchAsksToGetStartedOnce() {
        // Confirms that the launcher entry opens Dashboard, then starts it with nothing seeded, so
        // started is false.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Dashboard.class.getName(), launch.getComponent().getClassName());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, launch).setup().get();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_message).getVisibility());
        // Before Get Started, holding the mic only shows a toast.
        touch(dashboard, R.id.your_mic, MotionEvent.ACTION_DOWN);
        assertEquals(Config.ToastMessages.GET_STARTED, toast());

        click(dashboard, R.id.layout_started);
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_message).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_translation).getVisibility());
        assertEquals("Keep Enjoying", text(dashboard, R.id.txt_started));

        // A second Dashboard without reseeding shows that started was saved.
        Dashboard again = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.layout_message).getVisibility());
    }

    @Test
    public void choosesOneLanguageEachSide() {
        // The "null" marker on both sides shows the select prompts instead of names.
        Dashboard dashboard = dashboard(NULL, NULL);
        assertEquals(Config.SharedPref.SELECT_FROM_LANGUAGE, text(dashboard, R.id.txt_from_language));
        assertEquals(Config.SharedPref.SELECT_TO_LANGUAGE, text(dashboard, R.id.txt_to_language));

        pick(dashboard, R.id.txt_from_language, "es");
        assertEquals("Spanish", text(dashboard, R.id.txt_from_language));
        assertEquals("Spanish", text(dashboard, R.id.your_Text));
        assertEquals("es", Config.getMyPreference().getSpeak_lng());

        // Choosing the language already set on the other side is refused with a toast, and the
        // stored code stays at the marker.
        pick(dashboard, R.id.txt_to_language, "es");
        assertEquals(Config.ToastMessages.SAME_LANGUAGE_ERROR, toast());
        assertEquals(NULL, Config.getMyPreference().getListen_lng());
        pick(dashboard, R.id.txt_to_language, "fr");
        // A newly built Dashboard shows French, so the pick was saved and not just displayed.
        assertEquals("French", text(Robolectric.buildActivity(Dashboard.class).setup().get(), R.id.native_Text));
    }

    @Test
    public void copiesAndSharesABox() {
        Dashboard dashboard = dashboard("en", "es");
        type(dashboard, R.id.your_language, "good morning");
        click(dashboard, R.id.image_your_copy);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        type(dashboard, R.id.native_language, "buenos dias");
        click(dashboard, R.id.image_native_share);
        // The chooser wraps the plain-text send intent, and the box text travels as EXTRA_TEXT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("buenos dias", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void raisesMusicVolumeWhileInFront() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Volume 3 is set first, so both the raise on resume and the return to 3 on pause can be
        // seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.pause();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void registersTheCrashHandler() {
        dashboard("en", "es");
        // Dashboard installs ThreadHandeling as the default uncaught exception handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ThreadHandeling);
    }
}

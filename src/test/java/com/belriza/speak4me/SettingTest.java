/*
 * Exercises the Setting activity as reached from the Dashboard gear icon. It covers sliders that
 * persist as they move with a reset to defaults, language changes the Dashboard shows after
 * resuming, and the buttons for system speech settings, sharing, the guide and back. setting()
 * fills both Dashboard boxes first so the gear click can be shown to clear them.
 */
package com.belriza.speak4me;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import com.belriza.speak4me.ActivityUtil.Dashboard;
import com.belriza.speak4me.ActivityUtil.Instructions;
import com.belriza.speak4me.ActivityUtil.Setting;
import com.belriza.speak4me.ConfigUtil.Config;
import com.belriza.speak4me.PrefUtil.MyPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /**
     * Opens Setting as the gear icon does, after checking that the icon clears both boxes.
     */
    private Setting setting(Dashboard dashboard) {
        type(dashboard, R.id.your_language, "hello");
        type(dashboard, R.id.native_language, "hola");
        click(dashboard, R.id.setting_icon);
        // Joining both boxes gives one check: the result is "" only when each box is empty.
        assertEquals("", text(dashboard, R.id.your_language) + text(dashboard, R.id.native_language));
        // The intent the gear icon started is taken from the application and reused, so Setting is
        // built as the app would open it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Setting.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Setting.class, intent).setup().get();
    }

    private static int progress(Activity activity, int id) {
        return ((SeekBar) activity.findViewById(id)).getProgress();
    }

    @Test
    public void slidersSaveAtOnceAndResetRestoresDefaults() {
        Setting setting = setting(dashboard("en", "es"));
        ((SeekBar) setting.findViewById(R.id.voice_Seekbar)).setProgress(7);
        ((SeekBar) setting.findViewById(R.id.speech_Seekbar)).setProgress(4);
        // A fresh MyPreference reads the pitch already stored, with no save call in between, so
        // the slider writes at once.
        assertEquals(7f, new MyPreference(app).getPitch(), 0);
        // A second Setting built without an intent shows the stored values are loaded back into
        // the sliders.
        Setting again = Robolectric.buildActivity(Setting.class).setup().get();
        assertEquals(7, progress(again, R.id.voice_Seekbar));
        assertEquals(4, progress(again, R.id.speech_Seekbar));

        click(again, R.id.reset_Image);
        // After reset, the voice and rate sliders read 1 and the speech slider 10. Pitch 1 is
        // checked both in Config's preference object and in a freshly read one, so the reset holds
        // in memory and in storage.
        assertEquals(1, progress(again, R.id.voice_Seekbar));
        assertEquals(1, progress(again, R.id.speech_rate_Seekbar));
        assertEquals(10, progress(again, R.id.speech_Seekbar));
        assertEquals(1f, Config.getMyPreference().getPitch(), 0);
        assertEquals(1f, new MyPreference(app).getPitch(), 0);
    }

    @Test
    public void changesALanguageHere() {
        ActivityController<Dashboard> dashboard = launch("en", "es");
        Setting setting = setting(dashboard.get());
        assertEquals("English", text(setting, R.id.your_Text));
        assertEquals("Spanish", text(setting, R.id.native_Text));

        pick(setting, R.id.native_Text, "en");
        // Choosing, for the native side, the language already set on the other side is refused
        // with this toast.
        assertEquals(Config.ToastMessages.SAME_LANGUAGE_ERROR, toast());
        pick(setting, R.id.your_Text, "de");
        assertEquals("German", text(setting, R.id.your_Text));
        // The Dashboard shows German only after a pause and resume, so the new language is read
        // when it comes back to the front.
        dashboard.pause().resume();
        assertEquals("German", text(dashboard.get(), R.id.txt_from_language));
    }

    @Test
    public void opensSpeechSettingsShareGuideAndGoesBack() {
        Setting setting = setting(dashboard("en", "es"));
        click(setting, R.id.open_setting);
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        click(setting, R.id.btn_share);
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getPackageName()));
        click(setting, R.id.app_guide);
        assertEquals(Instructions.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(setting, R.id.back_icon);
        assertTrue(setting.isFinishing());
    }
}

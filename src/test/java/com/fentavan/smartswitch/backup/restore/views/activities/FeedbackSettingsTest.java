/*
 * Robolectric tests that reach the feedback and settings screens through the home drawer and check
 * what each screen does with user input. The feedback check refuses an empty message, then expects
 * a mail intent whose body lists the chosen categories before the typed text. The voice check
 * shares the text-to-speech singleton and its static engine with the settings screen. Speech stays
 * silent until the switch is turned on, and the stored choice is read back by a fresh settings
 * screen.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import static com.fentavan.smartswitch.backup.restore.views.activities.HomeScreenTest.click;
import static com.fentavan.smartswitch.backup.restore.views.activities.HomeScreenTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.managers.TTSManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Feedback and settings with the voice it switches, each opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSettingsTest {

    /** Opens the drawer entry and starts the screen it asks for. */
    private static <T extends android.app.Activity> T openFromDrawer(int entry, Class<T> screen) {
        // startHome sets consent and the premium counter first, so no consent form or premium
        // dialog covers the drawer.
        MainActivity home = startHome();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // click idles the main looper for a second before reading the started intent, so a delayed
        // navigation is still caught.
        Intent intent = click(home, entry);
        // The target is checked before the screen is built, so a wrong route fails here rather
        // than inside setup.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the drawer's own intent, so it receives any extras the drawer
        // added.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void feedbackRefusesEmptyTextAndMailsCategoriesAndText() {
        FeedbackActivity feedback = openFromDrawer(R.id.feedback, FeedbackActivity.class);
        feedback.findViewById(R.id.submit).performClick();
        // An empty submission has to set a non-empty error on the input layout.
        assertTrue(((TextInputLayout) feedback.findViewById(R.id.feedback_layout)).getError().length() > 0);
        // With the text refused, no activity may be started.
        assertNull(shadowOf(feedback).getNextStartedActivity());

        feedback.findViewById(R.id.design).performClick();
        feedback.findViewById(R.id.performance).performClick();
        ((EditText) feedback.findViewById(R.id.feedback)).setText("Backups are slow");
        feedback.findViewById(R.id.submit).performClick();
        // The started intent wraps the mail in EXTRA_INTENT, so the mail is unpacked from that
        // extra before it is checked.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        // Categories appear in click order, joined by a comma and a space, then a blank line, then
        // the typed text. Design then Performance gives the first line shown here.
        assertEquals("Categories: Design, Performance\n\nBackups are slow", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsSwitchesTheVoiceThatTtsSpeaksWith() {
        TTSManager tts = TTSManager.getInstance();
        // The engine is a private static field read by reflection, so the test watches the same
        // TextToSpeech the singleton speaks through.
        TextToSpeech engine = ReflectionHelpers.getStaticField(TTSManager.class, "textToSpeech");
        // The engine is static and outlives a single screen, so text spoken earlier is cleared
        // first.
        shadowOf(engine).clearLastSpokenText();
        tts.play(RuntimeEnvironment.getApplication(), "Backup done");
        // No spoken text means play stays silent while the voice preference is off.
        assertNull(shadowOf(engine).getLastSpokenText());

        SettingsActivity settings = openFromDrawer(R.id.settings, SettingsActivity.class);
        SwitchCompat voice = settings.findViewById(R.id.switch_voice);
        // The switch starts unchecked, matching the silent engine above.
        assertFalse(voice.isChecked());
        voice.performClick();
        tts.play(RuntimeEnvironment.getApplication(), "Backup done");
        assertEquals("Backup done", shadowOf(engine).getLastSpokenText());
        settings.findViewById(R.id.ic_back).performClick();
        // The back icon finishes the settings screen.
        assertTrue(settings.isFinishing());

        // A new instance reads the stored value, so a checked switch shows that the earlier click
        // was saved.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        voice = settings.findViewById(R.id.switch_voice);
        assertTrue(voice.isChecked());
        voice.performClick();
        // Turning it off again stores false under the key taken from the tts_voice string
        // resource.
        assertFalse(SharedPreferencesManager.getInstance().getBoolean(settings.getString(R.string.tts_voice)));
    }
}

/*
 * Shows the settings screen and keeps its voice switch in step with a boolean preference held by
 * SharedPreferencesManager. The switch starts from the stored value, and each toggle writes the
 * new value back at once, so there is no separate save step.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;

/**
 * The app's settings: the voice switch, stored under the preference TTSManager reads.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        String voiceKey = getString(R.string.tts_voice);
        SwitchCompat switchVoice = findViewById(R.id.switch_voice);
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not trigger a write back.
        switchVoice.setChecked(SharedPreferencesManager.getInstance().getBoolean(voiceKey));
        switchVoice.setOnCheckedChangeListener((button, isChecked) ->
                SharedPreferencesManager.getInstance().setBoolean(voiceKey, isChecked));
        findViewById(R.id.ic_back).setOnClickListener(view -> finish());
    }
}

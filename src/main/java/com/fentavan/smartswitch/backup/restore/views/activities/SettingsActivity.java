package com.fentavan.smartswitch.backup.restore.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavan.smartswitch.backup.restore.R;

/**
 * The app's settings: the voice switch.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}

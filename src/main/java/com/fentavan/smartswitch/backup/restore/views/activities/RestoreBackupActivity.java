package com.fentavan.smartswitch.backup.restore.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityRestoreBackupBinding;

/**
 * Restores a backup made by this app, from the phone or from Google Drive, into the phone.
 */
public class RestoreBackupActivity extends AppCompatActivity {
    private ActivityRestoreBackupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_backup);
        binding.setListener(this);
    }

    public void showAllBackupData() {
    }

    public void onStorageClicked() {
    }

    public void onDirectShareClicked() {
    }

    public void onCp() {
    }

    public void onSmsClicked() {
    }

    public void onLogsClicked() {
    }

    public void onDictionaryClicked() {
    }

    public void onRestoreBackupClicked() {
    }

    public void onDoneClicked() {
    }

    public void onCancelClicked() {
    }
}

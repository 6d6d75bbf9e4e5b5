/*
 * Shows the disclaimer screen. Tapping its allow button opens the main screen when both external
 * storage read and write permissions are already granted, and the permission screen otherwise.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityDisclaimerBinding;
import com.fentavan.smartswitch.backup.restore.managers.ActivityManager;

public class DisclaimerActivity extends AppCompatActivity {
    private ActivityDisclaimerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disclaimer);
        binding.tvAllow.setOnClickListener(v -> {
            // Both checks must pass to go straight to MainActivity, and a missing grant for either
            // sends the user to PermissionActivity instead. The check runs at tap time, not in
            // onCreate, so it reflects grants made while this screen was open.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                ActivityManager.getInstance().openNewActivity(DisclaimerActivity.this,MainActivity.class,false);
            }else{
                ActivityManager.getInstance().openNewActivity(DisclaimerActivity.this,PermissionActivity.class,false);
            }
        });
    }
}

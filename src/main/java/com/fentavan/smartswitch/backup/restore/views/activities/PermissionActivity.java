/*
 * Asks at runtime for SMS read, call log read and write, and external storage write permissions
 * when the allow button is tapped, and opens the main screen once all four are granted. The screen
 * is always drawn in night mode. The request made in askPermissions comes back through
 * onRequestPermissionsResult under the same request code, and any other code falls through the
 * switch with no effect.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityPermissionBinding;
import com.fentavan.smartswitch.backup.restore.helpers.AppConstants;
import com.fentavan.smartswitch.backup.restore.managers.ActivityManager;

public class PermissionActivity extends AppCompatActivity {
    ActivityPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_permission);
        // Forces the dark theme for this activity only, through its own delegate, whatever the
        // system setting is.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        binding.tvAllow.setOnClickListener(v -> {
            askPermissions();
        });

    }
    private void askPermissions()
    {
        // Runtime requests exist from API 23. On older versions these permissions are granted at
        // install and this method does nothing, so the tap leaves the user on this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE}, AppConstants.REQUEST_RUNTIME_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // The request code must match the one passed to requestPermissions above.
            case AppConstants.REQUEST_RUNTIME_PERMISSIONS: {
                // The request above asks for four permissions, so all four results must be
                // present and granted; any denial returns and the user stays here to tap again.
                if (grantResults.length <= 3 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED || grantResults[3] != PackageManager.PERMISSION_GRANTED)
                    return;

                // permission granted logic here

                Toast.makeText(PermissionActivity.this, "Permissions granted" , Toast.LENGTH_SHORT).show();

                // Reached only when all four results are granted; the toast is shown first, then
                // the main screen is opened.
                ActivityManager.getInstance().openNewActivity(PermissionActivity.this,MainActivity.class,false);

                break;
            }
        }
    }
}

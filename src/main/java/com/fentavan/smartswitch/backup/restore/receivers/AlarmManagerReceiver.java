/*
 * Only an intent whose action is exactly action_alarm starts the service; any other broadcast sent
 * here is ignored.
 */
package com.fentavan.smartswitch.backup.restore.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.fentavan.smartswitch.backup.restore.services.BackupService;

/**
 * Receives the scheduled-backup alarm and starts the backup service in the foreground.
 */
public class AlarmManagerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_alarm".equals(intent.getAction())) {
            // On Android 8 and later this starts the service as a foreground service, which must
            // then call startForeground soon after starting.
            ContextCompat.startForegroundService(context, new Intent(context, BackupService.class));
        }
    }
}

/*
 * Service with no behaviour of its own; onBind returns null, so no client can bind to it.
 */
package com.fentavan.smartswitch.backup.restore.receivers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.annotation.Nullable;

public class HeadlessSmsSendServices extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

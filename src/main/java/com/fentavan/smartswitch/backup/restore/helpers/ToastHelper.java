package com.fentavan.smartswitch.backup.restore.helpers;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fentavan.smartswitch.backup.restore.Application;

public class ToastHelper {

    /**
     * Shows a short toast on the main thread, so it may be called from a worker thread too.
     */
    public static void makeToast(String message) {
        // A Handler on the main looper runs the toast there whatever thread calls this. The
        // application context means no Activity is kept.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(Application.getContext(), message, Toast.LENGTH_SHORT).show());
    }
}

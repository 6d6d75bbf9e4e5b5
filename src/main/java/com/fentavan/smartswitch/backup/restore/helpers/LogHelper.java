/*
 * Routes debug logging through one call to Log.d with tag and message.
 */
package com.fentavan.smartswitch.backup.restore.helpers;

import android.util.Log;

public class LogHelper {

    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }
}

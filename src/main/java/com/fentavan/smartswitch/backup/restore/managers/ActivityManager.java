/*
 * Lazily created singleton that holds no state; each openNewActivity call starts the target screen
 * from the activity it is given, so any screen can use it.
 */
package com.fentavan.smartswitch.backup.restore.managers;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens screens; keep=false also closes the screen that opened the new one.
 */
public class ActivityManager {
    private static ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void openNewActivity(Activity activity, Class<?> cls, boolean keep) {
        // The new screen is started before the caller finishes, so the caller is still alive when
        // the intent is sent.
        activity.startActivity(new Intent(activity, cls));
        if (!keep) {
            activity.finish();
        }
    }
}

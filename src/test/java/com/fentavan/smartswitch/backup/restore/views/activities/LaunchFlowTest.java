/*
 * Robolectric tests for the launch path from the disclaimer to the permission screen. The
 * disclaimer's allow button finishes it and routes on storage permission: to the permission screen
 * without it and to home with it. The permission screen asks for four permissions with request
 * code 7 and moves to home only when the result holds four grants.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.fentavan.smartswitch.backup.restore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The disclaimer routes by storage permission; the permission screen goes on only
 * when all four permissions are granted.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * The order matches the result arrays below, so the third result always answers
     * WRITE_CALL_LOG.
     */
    private static final String[] ASKED = {Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Short names for the grant codes, so each result array reads as a row of grants and denials.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED;
    private static final int D = PackageManager.PERMISSION_DENIED;

    private static String allowOnDisclaimer() {
        // Builds the disclaimer, presses allow, checks that it finishes, and returns the class it
        // opened next.
        Activity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        activity.findViewById(R.id.tv_allow).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void disclaimerOpensPermissionScreenWithoutStorageAccess() {
        assertEquals(PermissionActivity.class.getName(), allowOnDisclaimer());
    }

    @Test
    public void disclaimerOpensHomeWithStorageAccess() {
        // Granting read and write external storage is enough to skip the permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(MainActivity.class.getName(), allowOnDisclaimer());
    }

    @Test
    public void permissionScreenGoesHomeOnlyWhenAllGranted() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.tv_allow).performClick();
        // The request made by the allow button uses code 7, the code the result calls below must
        // repeat.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Removes the system's permission request intent, so later reads only see navigation done
        // by the screen.
        shadowOf(activity).getNextStartedActivity(); // the system's permission request

        // One denial, of WRITE_CALL_LOG, keeps the screen open.
        activity.onRequestPermissionsResult(7, ASKED, new int[]{G, G, D, G});
        // Three grants for four asked permissions also count as not all granted.
        activity.onRequestPermissionsResult(7, ASKED, new int[]{G, G, G});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Four grants show a toast, open home and finish the screen.
        activity.onRequestPermissionsResult(7, ASKED, new int[]{G, G, G, G});
        assertEquals("Permissions granted", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

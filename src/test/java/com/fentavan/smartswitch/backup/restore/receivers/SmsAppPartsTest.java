/*
 * Asks the package manager, limited to the app's own package, which component answers each intent
 * a default SMS app must handle: SMS delivery, MMS WAP push delivery, respond-via-message and
 * SENDTO to an smsto: URI. Each query must find exactly one match, and that match must name the
 * expected class. A second test checks that JsonUtils returns null, rather than throwing, for a
 * missing asset.
 */
package com.fentavan.smartswitch.backup.restore.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Telephony;

import com.fentavan.smartswitch.backup.restore.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The parts Android requires of a default SMS app resolve for their intents; asset reading
 * gives null for a missing asset.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsAppPartsTest {

    /**
     * Receivers and activities report their match in activityInfo, and services in serviceInfo.
     * The size assertion fails first if a component is missing or declared twice.
     */
    private static String only(List<ResolveInfo> found) {
        assertEquals(1, found.size());
        return found.get(0).activityInfo != null ? found.get(0).activityInfo.name : found.get(0).serviceInfo.name;
    }

    @Test
    public void defaultSmsAppPartsResolve() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(SmsReceiver.class.getName(), only(pm.queryBroadcastReceivers(
                new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION).setPackage(pkg), 0)));
        // The MMS receiver's filter matches on the MIME type as well as the action, so the intent
        // carries that type in order to resolve.
        assertEquals(MmsReceiver.class.getName(), only(pm.queryBroadcastReceivers(
                new Intent(Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION)
                        .setType("application/vnd.wap.mms-message").setPackage(pkg), 0)));
        assertEquals(HeadlessSmsSendServices.class.getName(), only(pm.queryIntentServices(
                new Intent(android.telephony.TelephonyManager.ACTION_RESPOND_VIA_MESSAGE, Uri.parse("smsto:123")).setPackage(pkg), 0)));
        assertEquals(ComposeSmsActivity.class.getName(), only(pm.queryIntentActivities(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:123")).setPackage(pkg), 0)));
    }

    @Test
    public void missingAssetReadsAsNull() {
        assertNull(JsonUtils.readJsonFromAssets(RuntimeEnvironment.getApplication(), "no_such.json"));
    }
}

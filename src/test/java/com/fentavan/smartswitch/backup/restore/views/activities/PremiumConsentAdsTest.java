/*
 * Robolectric tests for the premium dialog and billing, the consent form, the native ad slots and
 * the cross-promotion image on the home screen. The billing, ad loader, cross-promotion and
 * consent classes hold static state that the tests set before starting the screen, and the After
 * method clears it, so no test leaks a purchase, an ad or a geography into the next. Home is
 * started through HomeScreenTest's helpers. Stored preferences such as the premium counter, the
 * ad-free flag and the npa choice decide what each opening shows.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import static com.fentavan.smartswitch.backup.restore.views.activities.HomeScreenTest.click;
import static com.fentavan.smartswitch.backup.restore.views.activities.HomeScreenTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.vending.billing.BillingProcessor;
import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.helpers.NodeModel;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.AdLoader;
import com.mm.dogidentifier.crossPromotion.CrossPromotionAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Premium dialog and billing; consent form, ad slots and cross-promotion.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumConsentAdsTest {
    private static final SharedPreferencesManager PREFS = SharedPreferencesManager.getInstance();

    /**
     * Runs after each test and resets every static value these tests set: purchases, the served
     * ad, the promotion and the debug geography.
     */
    @After
    public void clearStandIns() {
        BillingProcessor.clearPurchases();
        AdLoader.setServedAd(null);
        CrossPromotionAds.setPromotion(null);
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_DISABLED);
    }

    /**
     * The premium dialog is the showing dialog that contains the three-month view; the result is
     * null when none shows.
     */
    private static Dialog premiumDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.forThreeMonths) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void premiumDialogShowsOnEveryFifthOpening() {
        // A counter of 0 makes this the first opening, on which the dialog shows.
        PREFS.setInt("premium_count", 0);
        MainActivity activity = startHome();
        assertTrue(premiumDialog() != null);
        // The exit text closes the premium dialog.
        premiumDialog().findViewById(R.id.exitDialogTextView).performClick();
        assertNull(premiumDialog());
        activity.finish();

        // Openings 2 to 5 show no dialog and opening 6 shows it again, so the dialog appears on
        // openings 1 and 6.
        for (int opening = 2; opening <= 6; opening++) {
            activity = startHome();
            assertEquals("opening " + opening, opening == 6, premiumDialog() != null);
            activity.finish();
        }
        // The counter rises by one on each of the six openings, from 0 to 6.
        assertEquals(6, PREFS.getInt("premium_count"));
    }

    @Test
    public void paidPackDismissesDialogAndOwnedSubscriptionMakesAdFree() {
        PREFS.setInt("premium_count", 0);
        MainActivity activity = startHome();
        // Only the three-month product is recorded as purchased.
        BillingProcessor.setPurchase("fentavan.smartswitch.backup.restore.three.month");
        // The seven-day and one-month packs are not purchased, so pressing them leaves the dialog
        // showing.
        premiumDialog().findViewById(R.id.forSevenDaysView).performClick();
        premiumDialog().findViewById(R.id.forOneMonth).performClick();
        assertTrue(premiumDialog() != null);
        // The purchased three-month pack closes the dialog.
        premiumDialog().findViewById(R.id.forThreeMonths).performClick();
        assertNull(premiumDialog());

        // With a subscription owned, the premium entry opens no dialog and the ad-free flag is
        // stored.
        click(activity, R.id.tv_premium);
        assertNull(premiumDialog());
        assertTrue(PREFS.getBoolean("is_ad_free"));
        // Result code -1 is Activity.RESULT_OK. Passing it with the purchase-flow request code
        // shows the billing toast.
        activity.onActivityResult(BillingProcessor.PURCHASE_FLOW_REQUEST_CODE, -1, new Intent());
        assertEquals("Billing Done", ShadowToast.getTextOfLatestToast());
        activity.finish();

        // A promotion is served here to check that the ad-free state hides it anyway.
        CrossPromotionAds.setPromotion(new ArrayList<>(Collections.singletonList(new NodeModel("file:///none.gif", "market://details?id=x"))));
        activity = startHome();
        // All five premium and cross-promotion views are gone once the app is ad-free.
        for (int id : new int[]{R.id.iv_prem_main, R.id.tv_premium, R.id.iv_prem, R.id.cp_drawer, R.id.iv_cp}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void firstStartAsksConsentAndStoresTheChoiceAsNpa() {
        // A counter of 1 keeps the premium dialog away, so the latest alert dialog is the consent
        // form.
        PREFS.setInt("premium_count", 1);
        // The arrays are paired by index: the negative button gives NON_PERSONALIZED and sets npa,
        // and the positive button gives PERSONALIZED and clears it.
        ConsentStatus[] statuses = {ConsentStatus.NON_PERSONALIZED, ConsentStatus.PERSONALIZED};
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        for (int i = 0; i < 2; i++) {
            // An unknown status is what makes the screen show the form, so each pass resets it.
            ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.UNKNOWN);
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(form.isShowing());
            form.getButton(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // npa is true only on the first pass, the non-personalized choice.
            assertEquals(i == 0, PREFS.getBoolean(RuntimeEnvironment.getApplication().getString(R.string.npa)));
            assertEquals(statuses[i], ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).getConsentStatus());
        }
        // The status is kept: the next start asks no more.
        ShadowAlertDialog.reset();
        // The loop left the status at PERSONALIZED, so this start shows no form.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void privacyEntryOutsideEeaOpensPolicyPage() {
        // Outside the EEA the privacy entry opens the policy page directly instead of a consent
        // form.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
        MainActivity activity = startHome();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        assertEquals("https://docs.example/PrivacyPolicy.htm", click(activity, R.id.privacy_policy).getDataString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void nativeAdSlotsShowServedAdsWithTheConsentChoice() {
        // A backup count makes the card layout appear, yet with no ad served the native slot stays
        // gone.
        PREFS.setString("sms_count", "5");
        MainActivity activity = startHome();
        FrameLayout container = activity.findViewById(R.id.native_container);
        assertEquals(View.GONE, container.getVisibility());
        activity.finish();

        // The stored npa flag has to reach the ad request as a non-personalized request.
        PREFS.setBoolean(RuntimeEnvironment.getApplication().getString(R.string.npa), true);
        AdLoader.setServedAd(new AdLoader.Ad("Great app", "Try it"));
        activity = startHome();
        // The same served ad fills both slots, each with its headline.
        for (int id : new int[]{R.id.native_container, R.id.native_container_main}) {
            container = activity.findViewById(id);
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals("Great app", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        }
        assertTrue(AdLoader.isLastRequestNonPersonalized());
        activity.finish();

        // The ad is still served from earlier in this test, so only the ad-free flag hides both
        // slots.
        PREFS.setBoolean("is_ad_free", true);
        activity = startHome();
        assertEquals(View.GONE, activity.findViewById(R.id.native_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.native_container_main).getVisibility());
    }

    @Test
    public void crossPromotionShowsImageAndOpensItsLink() {
        // The store app is made to appear installed before the screen starts.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MainActivity activity = startHome();
        // With no promotion served, the image stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_cp).getVisibility());
        activity.finish();

        CrossPromotionAds.setPromotion(new ArrayList<>(Collections.singletonList(
                new NodeModel("file:///promo.gif", "market://details?id=promoted.app"))));
        activity = startHome();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_cp).getVisibility());
        // Clicking the image opens the promotion's link.
        assertEquals("market://details?id=promoted.app", click(activity, R.id.iv_cp).getDataString());
    }
}

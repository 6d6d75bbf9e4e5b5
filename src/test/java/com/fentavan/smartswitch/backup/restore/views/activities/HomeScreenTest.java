/*
 * Robolectric tests for the home screen: the cards built from stored backup counts, the drawer
 * entries, and the back and exit handling. Preferences are written before the screen starts
 * because the screen reads them during setup. The static helpers startHome, click and settle are
 * also used by other test classes. click and settle advance the paused main looper by fixed
 * amounts of time, so delayed navigation and drawer slides can finish without real frames.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Home screen cards and drawer, back and exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The preferences singleton through which tests seed the counts, paths and reminder values the
     * screen shows.
     */
    private static final SharedPreferencesManager PREFS = SharedPreferencesManager.getInstance();

    /** Starts the home screen on a later opening (no premium dialog) with consent already given. */
    static MainActivity startHome() {
        // Personalized consent is already recorded, so no consent form opens over the screen.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        // The counter is only seeded when missing, so a test that set its own count, such as 0 to
        // force the premium dialog, keeps it.
        if (!PREFS.contains("premium_count")) {
            PREFS.setInt("premium_count", 1);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs all posted work so the cards and dialogs are in their final state before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Advances one second of looper time so clicks that post their navigation have started it;
        // the result is null if nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, which would drive it. */
    static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms give one second of looper time, and each computeScroll moves the
        // drawer's scroller one step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedBackupShowsCardsAndCardsOpenTheirScreens() {
        // SMS count 12 with a call count of 0 checks that a kind with a count of zero gets no row.
        PREFS.setString("sms_count", "12");
        PREFS.setString("call_count", "0");
        PREFS.setString("backup_loc", "/sdcard/Backups/monday");
        PREFS.setString("alarm_set_date", "01-Jan-2030");
        PREFS.setString("backup_scheduling_time", "10:30");
        MainActivity activity = startHome();

        assertEquals(View.VISIBLE, visibility(activity, R.id.card_last_backup));
        assertEquals(View.VISIBLE, visibility(activity, R.id.smsLayout));
        assertEquals("12", text(activity, R.id.tv_sms_count));
        // The call count of "0" hides the calls row while the SMS row stays visible.
        assertEquals(View.GONE, visibility(activity, R.id.callsLayout));
        assertEquals("/sdcard/Backups/monday", text(activity, R.id.tv_path_backup_location));
        // The reminder joins the stored date and time with one space: "01-Jan-2030" and "10:30".
        assertEquals("01-Jan-2030 10:30", text(activity, R.id.tv_reminder_text));
        // The red marker stays hidden here; the next test shows when it appears.
        assertEquals(View.GONE, visibility(activity, R.id.view_red));
        assertEquals(View.VISIBLE, visibility(activity, R.id.restore));

        assertEquals(CreateBackupActivity.class.getName(), click(activity, R.id.card_old).getComponent().getClassName());
        assertEquals(RestoreBackupActivity.class.getName(), click(activity, R.id.card_new).getComponent().getClassName());
        Intent backupData = click(activity, R.id.card_backup_data);
        assertEquals(CreateBackupActivity.class.getName(), backupData.getComponent().getClassName());
        // Only the backup-data card adds isBackupCard, which sets it apart from the plain create
        // card that opens the same screen.
        assertTrue(backupData.getBooleanExtra("isBackupCard", false));
        assertEquals(ScheduleBackupActivity.class.getName(), click(activity, R.id.card_next_schedule).getComponent().getClassName());
        // Opening other screens from the cards leaves home running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cardsStayHiddenWhenNothingWasBackedUp() {
        // With no counts stored at all, the last-backup card, the schedule card and the restore
        // entry stay hidden.
        MainActivity activity = startHome();
        assertEquals(View.GONE, visibility(activity, R.id.card_last_backup));
        assertEquals(View.GONE, visibility(activity, R.id.card_next_schedule));
        assertEquals(View.GONE, visibility(activity, R.id.restore));
        // Each round finishes the old screen before a new one is built with the changed
        // preferences.
        activity.finish();

        PREFS.setString("sms_count", "0");
        PREFS.setString("call_count", "0");
        PREFS.setString("user_dictionary_count", "0");
        // Counts that are all "0" still hide the last-backup card.
        activity = startHome();
        assertEquals(View.GONE, visibility(activity, R.id.card_last_backup));
        activity.finish();

        PREFS.setString("user_dictionary_count", "3");
        activity = startHome();
        // A single non-zero count, three dictionary words here, shows the card and also the red
        // marker.
        assertEquals(View.VISIBLE, visibility(activity, R.id.card_last_backup));
        assertEquals(View.VISIBLE, visibility(activity, R.id.view_red));
    }

    @Test
    public void drawerEntriesOpenWhatTheySay() {
        MainActivity activity = startHome();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer icon opens the drawer with an animation, so settle has to run it before the
        // open state is checked.
        activity.findViewById(R.id.ic_drawer).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Picking an entry closes the drawer again, which the next settle and assertion confirm.
        Intent settings = click(activity, R.id.settings);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The drawer is reopened without animation so the next entries can be clicked at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals(FeedbackActivity.class.getName(), click(activity, R.id.feedback).getComponent().getClassName());
        drawer.openDrawer(GravityCompat.START, false);
        // The more-apps entry opens a store link for the developer.
        assertEquals("market://developer?id=Example+Studio",
                click(activity, R.id.more_apps).getDataString());
        // The rate entry builds its store page link from this app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                click(activity, R.id.rate_us).getDataString());
        Intent restore = click(activity, R.id.restore);
        // The drawer's restore entry marks its intent with restoreFromDrawer.
        assertTrue(restore.getBooleanExtra("restoreFromDrawer", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesDrawerThenAsksToExit() {
        MainActivity activity = startHome();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer and shows no dialog.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // With the drawer closed, back shows the exit dialog, which carries an ad view.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(exit.findViewById(R.id.adView) != null);
        // The negative button closes the dialog and keeps the screen running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button on the exit dialog finishes the home screen.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

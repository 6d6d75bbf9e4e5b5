package com.fentavan.smartswitch.backup.restore.views.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.UserDictionary;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.managers.ZipManager;
import com.fentavan.smartswitch.backup.restore.models.Backup;
import com.fentavan.smartswitch.backup.restore.receivers.AlarmManagerReceiver;
import com.fentavan.smartswitch.backup.restore.services.BackupService;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The schedule screen's choices act as one, a picked time arms one exact alarm and saves the
 * schedule, which the home screen shows; clearing every choice cancels it. The fired alarm
 * runs BackupService, which zips the scheduled kinds (one with nothing on the phone as an empty
 * list) and arms the next alarm at the saved time.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleBackupTest {
    /**
     * Shared by every test here, which reads back what the schedule screen saved under these keys.
     */
    private static final SharedPreferencesManager PREFS = SharedPreferencesManager.getInstance();

    /** Taps a row or box of the schedule screen and picks hour:minute in the time picker it opens. */
    private static void pickRow(ScheduleBackupActivity activity, int rowId, int hour, int minute) {
        activity.findViewById(rowId).performClick();
        // Runs the click's posted work, so the time picker is showing before it is fetched.
        shadowOf(getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's answer on the main thread before the caller checks the alarm and the
        // saved values.
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the schedule screen and its advanced settings, where the interval rows are. */
    private static ScheduleBackupActivity openScheduleScreen() {
        ScheduleBackupActivity activity = Robolectric.buildActivity(ScheduleBackupActivity.class).setup().get();
        // The interval rows are reached only after this tap.
        activity.findViewById(R.id.tv_advance_setting).performClick();
        return activity;
    }

    private static ShadowAlarmManager alarmManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return alarmManager().getScheduledAlarms();
    }

    /** Today plus days, at hour:minute. */
    private static long at(int days, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Days are added before the time is set, so at(7, 15, 5) is the same weekday next week at
        // 15:05, whatever the current time.
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Asserts the single pending alarm is the backup alarm, due at the given time (to the second). */
    private static void assertOneBackupAlarmAt(long when) {
        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Compared in whole seconds, so 15:05:00.000 and 15:05:00.700 match; at() zeroes the
        // seconds and milliseconds.
        assertEquals(when / 1000, alarm.triggerAtTime / 1000);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isBroadcast());
        // The backup alarm is told apart by request code 1 and action "action_alarm" together with
        // its receiver class.
        assertEquals(1, operation.getRequestCode());
        Intent intent = operation.getSavedIntent();
        assertEquals("action_alarm", intent.getAction());
        assertEquals(AlarmManagerReceiver.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void weeklyAtATimeArmsTheAlarmSavesItAndHomeShowsIt() {
        ScheduleBackupActivity activity = openScheduleScreen();
        // The button stays disabled until an interval has a time.
        assertFalse(activity.findViewById(R.id.scheduler_btn).isEnabled());

        pickRow(activity, R.id.cl_weekly, 15, 5);

        assertTrue(((CheckBox) activity.findViewById(R.id.cb_weekly_backup)).isChecked());
        assertTrue(activity.findViewById(R.id.scheduler_btn).isEnabled());
        // A weekly pick is due seven days from today, even when 15:05 today is still ahead.
        assertOneBackupAlarmAt(at(7, 15, 5));
        // Same pattern and default locale as the saved date, so both strings agree on any machine.
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
        // Saved in 12-hour form: 15:05 becomes "03:05 PM".
        assertEquals("03:05 PM", PREFS.getString("backup_scheduling_time"));
        assertTrue(PREFS.getBoolean("backup_scheduling_enabled"));
        assertEquals(today, PREFS.getString("alarm_set_date"));
        assertEquals("backup_weekly", PREFS.getString("backup_scheduling_interval"));

        // With a backup on record, the home screen's schedule card shows the saved date and time.
        PREFS.setString("sms_count", "3");
        // Built after the count is set, so the home screen reads it when it is created.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(today + " 03:05 PM", ((TextView) home.findViewById(R.id.tv_reminder_text)).getText().toString());
    }

    @Test
    public void anotherChoiceReplacesTheFirstAndClearingOrCancellingCancels() {
        ScheduleBackupActivity activity = openScheduleScreen();
        CheckBox daily = activity.findViewById(R.id.cb_daily_backup);
        CheckBox weekly = activity.findViewById(R.id.cb_weekly_backup);
        pickRow(activity, R.id.cl_weekly, 9, 30);

        // A direct tap on the daily box unchecks weekly and leaves one alarm, for tomorrow.
        pickRow(activity, R.id.cb_daily_backup, 21, 45);
        assertTrue(daily.isChecked());
        assertFalse(weekly.isChecked());
        // Daily is due tomorrow, even when 21:45 today has not passed.
        assertOneBackupAlarmAt(at(1, 21, 45));
        assertEquals("09:45 PM", PREFS.getString("backup_scheduling_time"));
        assertEquals("backup_daily", PREFS.getString("backup_scheduling_interval"));

        // Clearing the only choice cancels the alarm and clears the time and the flag.
        activity.findViewById(R.id.cl_daily).performClick();
        assertFalse(daily.isChecked());
        assertTrue(alarms().isEmpty());
        assertEquals("", PREFS.getString("backup_scheduling_time"));
        assertFalse(PREFS.getBoolean("backup_scheduling_enabled"));
        assertEquals("", PREFS.getString("backup_scheduling_interval"));
        assertFalse(activity.findViewById(R.id.scheduler_btn).isEnabled());

        // Another choice whose time picker is cancelled leaves no box checked and no alarm.
        pickRow(activity, R.id.cl_weekly, 9, 30);
        // Tapping another row unchecks weekly and cancels its alarm before this picker is
        // answered.
        activity.findViewById(R.id.cl_monthly).performClick();
        shadowOf(getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_monthly_backup)).isChecked());
        assertFalse(weekly.isChecked());
        assertTrue(alarms().isEmpty());
        assertFalse(PREFS.getBoolean("backup_scheduling_enabled"));
    }

    /**
     * Fires the pending alarm as the system does (the alarm is removed and its broadcast sent) and
     * runs the service the receiver started until it stops itself, while the main thread, where
     * the backup steps report back, runs too. The caller destroys it, as the system does next.
     */
    private static ServiceController<BackupService> fireAlarmAndRunService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Firing removes this alarm from the list, so any alarm left after the run is one the
        // service armed.
        alarmManager().fireAlarm(alarms().get(0));
        shadowOf(getMainLooper()).idle();
        // Taking the intent from the queue also checks that the receiver started exactly this
        // service.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackupService.class.getName(), started.getComponent().getClassName());
        // The service runs with the intent the receiver sent; startCommand passes flags 0 and
        // start id 1.
        ServiceController<BackupService> service = Robolectric.buildService(BackupService.class, started)
                .create().startCommand(0, 1);
        // onHandleIntent runs on the service's own thread and stops the service when it returns.
        for (int i = 0; i < 500 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        return service;
    }

    /** Puts a received and a sent message and one call on the phone, and grants reading them. */
    private static void putMessagesAndACall() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted here; the last test denies one of them again afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG);
        ContentResolver resolver = app.getContentResolver();
        ContentValues sms = new ContentValues();
        sms.put("address", "555-0101");
        sms.put("body", "received");
        resolver.insert(Uri.parse("content://sms/inbox"), sms);
        sms.put("body", "sent");
        // The same values are reused with only the body changed, so both messages have one
        // address.
        resolver.insert(Uri.parse("content://sms/sent"), sms);
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "555-0102");
        call.put(CallLog.Calls.DURATION, 42);
        resolver.insert(CallLog.Calls.CONTENT_URI, call);
    }

    /**
     * Checks that the backup has already reported completion (the last step zips and notifies),
     * then reads the one zip written and checks the messages and the call in it.
     */
    private static Backup theBackupOfMessagesAndACall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Completion is the notification with id 1.
        Notification done = shadowOf(notifications).getNotification(1);
        assertEquals("Backup Process Completed", shadowOf(done).getContentTitle());
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
        File[] zips = folder.listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        File out = new File(app.getCacheDir(), "unzipped");
        assertTrue(ZipManager.getInstance().unzip(zips[0].getPath(), out.getPath()));
        // The JSON inside the archive has the zip's name with a .json extension.
        File json = new File(out, zips[0].getName().replace(".zip", ".json"));
        Backup backup = new Gson().fromJson(new String(Files.readAllBytes(json.toPath())), Backup.class);
        assertEquals(2, backup.getMessages().size());
        assertEquals("received", backup.getMessages().get(0).getBody());
        assertEquals("sent", backup.getMessages().get(1).getBody());
        assertEquals(1, backup.getCallLogs().size());
        assertEquals("555-0102", backup.getCallLogs().get(0).getNumber());
        // The duration inserted as the number 42 comes back as the string "42".
        assertEquals("42", backup.getCallLogs().get(0).getDuration());
        return backup;
    }

    @Test
    public void firedAlarmZipsTheScheduledKindsAndArmsTheNextRun() throws Exception {
        putMessagesAndACall();
        ContentValues word = new ContentValues();
        word.put(UserDictionary.Words.WORD, "hello");
        RuntimeEnvironment.getApplication().getContentResolver().insert(UserDictionary.Words.CONTENT_URI, word);
        // The dictionary is left out of the scheduled kinds (chosen on the backup screen).
        PREFS.setBoolean("is_backup_dictionary_in_schedule", false);
        pickRow(openScheduleScreen(), R.id.cl_daily, 15, 5);

        ServiceController<BackupService> service = fireAlarmAndRunService();

        // The service stops only once the backup is written; then the next run is one interval
        // (a day) after today's run, at the saved time.
        assertTrue(theBackupOfMessagesAndACall().getDictionary().isEmpty());
        // The service is destroyed before the next alarm is checked, as the system destroys it
        // after it stops itself.
        service.destroy();
        assertOneBackupAlarmAt(at(1, 15, 5));
        // The saved date moves to the next run's day, tomorrow.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(at(1, 15, 5))),
                PREFS.getString("alarm_set_date"));
    }

    @Test
    public void aScheduledKindWithNothingOnThePhoneIsAnEmptyListAndNoonStaysNoon() throws Exception {
        // Every kind is scheduled (the default), and the phone has no dictionary words.
        putMessagesAndACall();
        pickRow(openScheduleScreen(), R.id.cl_weekly, 12, 30);
        // Noon stays "12:30 PM" and is not turned into "00:30 PM".
        assertEquals("12:30 PM", PREFS.getString("backup_scheduling_time"));

        ServiceController<BackupService> service = fireAlarmAndRunService();

        // The dictionary is scheduled by default; with no words on the phone it is written as an
        // empty list.
        assertTrue(theBackupOfMessagesAndACall().getDictionary().isEmpty());
        service.destroy();
        assertOneBackupAlarmAt(at(7, 12, 30));
    }

    @Test
    public void withoutOneOfTheReadPermissionsNothingIsReadAndTheNextRunIsArmed() throws Exception {
        putMessagesAndACall();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALL_LOG);
        pickRow(openScheduleScreen(), R.id.cl_daily, 15, 5);

        fireAlarmAndRunService().destroy();
        // Runs the toast the service posted to the main thread.
        ShadowLooper.idleMainLooper();

        assertEquals("Permissions Not Granted", ShadowToast.getTextOfLatestToast());
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // Without one of the permissions nothing is written, not even the folder.
        assertFalse(folder.exists());
        // The next run is armed even though this one read nothing.
        assertOneBackupAlarmAt(at(1, 15, 5));
    }
}

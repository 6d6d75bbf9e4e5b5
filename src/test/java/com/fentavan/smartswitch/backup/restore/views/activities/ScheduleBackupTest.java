package com.fentavan.smartswitch.backup.restore.views.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.receivers.AlarmManagerReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * J13: the schedule screen's choices act as one, a picked time arms one exact alarm and saves the
 * schedule, which the home screen shows; clearing every choice cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleBackupTest {
    private static final SharedPreferencesManager PREFS = SharedPreferencesManager.getInstance();

    /** Taps a row or box of the schedule screen and picks hour:minute in the time picker it opens. */
    public static void pickRow(ScheduleBackupActivity activity, int rowId, int hour, int minute) {
        activity.findViewById(rowId).performClick();
        shadowOf(getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the schedule screen and its advanced settings, where the interval rows are. */
    public static ScheduleBackupActivity openScheduleScreen() {
        ScheduleBackupActivity activity = Robolectric.buildActivity(ScheduleBackupActivity.class).setup().get();
        activity.findViewById(R.id.tv_advance_setting).performClick();
        return activity;
    }

    static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** Today plus days, at hour:minute. */
    static long at(int days, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Asserts the single pending alarm is the backup alarm, due at the given time (to the second). */
    static void assertOneBackupAlarmAt(long when) {
        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(when / 1000, alarm.triggerAtTime / 1000);
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isBroadcast());
        assertEquals(1, operation.getRequestCode());
        Intent intent = operation.getSavedIntent();
        assertEquals("action_alarm", intent.getAction());
        assertEquals(AlarmManagerReceiver.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void weeklyAtATimeArmsTheAlarmSavesItAndHomeShowsIt() {
        ScheduleBackupActivity activity = openScheduleScreen();
        assertFalse(activity.findViewById(R.id.scheduler_btn).isEnabled());

        pickRow(activity, R.id.cl_weekly, 15, 5);

        assertTrue(((CheckBox) activity.findViewById(R.id.cb_weekly_backup)).isChecked());
        assertTrue(activity.findViewById(R.id.scheduler_btn).isEnabled());
        assertOneBackupAlarmAt(at(7, 15, 5));
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
        assertEquals("03:05 PM", PREFS.getString("backup_scheduling_time"));
        assertTrue(PREFS.getBoolean("backup_scheduling_enabled"));
        assertEquals(today, PREFS.getString("alarm_set_date"));
        assertEquals("backup_weekly", PREFS.getString("backup_scheduling_interval"));

        // With a backup on record, the home screen's schedule card shows the saved date and time.
        PREFS.setString("sms_count", "3");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(today + " 03:05 PM", ((TextView) home.findViewById(R.id.tv_reminder_text)).getText().toString());
    }

    @Test
    public void anotherChoiceReplacesTheFirstAndClearingCancels() {
        ScheduleBackupActivity activity = openScheduleScreen();
        CheckBox daily = activity.findViewById(R.id.cb_daily_backup);
        CheckBox weekly = activity.findViewById(R.id.cb_weekly_backup);
        pickRow(activity, R.id.cl_weekly, 9, 30);

        // A direct tap on the daily box unchecks weekly and leaves one alarm, for tomorrow.
        pickRow(activity, R.id.cb_daily_backup, 21, 45);
        assertTrue(daily.isChecked());
        assertFalse(weekly.isChecked());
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
    }
}

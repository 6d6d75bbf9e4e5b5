/*
 * Schedules a one-time backup alarm at a time the user picks, a day, a week or 30 days ahead, and
 * records the choice in shared preferences. Clicks on a row or its checkbox go to onClick, which
 * builds a midnight-based calendar and opens the time picker; the picker's callback replaces the
 * alarm and saves the time, the enabled flag and the date. onCheckedChanged keeps at most one box
 * checked, updates the saved interval and the scheduler button, and clears the alarm and saved
 * time once no box is checked. scheduleBackup and unScheduleBackup build identical PendingIntents,
 * which is what lets the cancel find the alarm.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityScheduleBackupBinding;
import com.fentavan.smartswitch.backup.restore.helpers.AppConstants;
import com.fentavan.smartswitch.backup.restore.helpers.ToastHelper;
import com.fentavan.smartswitch.backup.restore.managers.AdsManager;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.receivers.AlarmManagerReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleBackupActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ActivityScheduleBackupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_backup);
        initVars();
        setDataToXml();
        setListeners();
        loadNativeAds();
        // The message view is shown only when the starting intent carries isBackupData set to
        // true; the extra defaults to false when missing.
        if (getIntent().getBooleanExtra("isBackupData",false)){
            binding.message.setVisibility(View.VISIBLE);
        }
        // Sets the scheduler button's state from the boxes as they stand at creation; later
        // changes update it through onCheckedChanged.
        checkIfNothingSelected();
    }

    private void initVars() {
    }

    private void setListeners() {
        binding.cbDailyBackup.setOnClickListener(this);
        binding.cbWeeklyBackup.setOnClickListener(this);
        binding.cbMonthlyBackup.setOnClickListener(this);
        binding.tvAdvanceSetting.setOnClickListener(this);
        binding.icBack.setOnClickListener(this);
        binding.schedulerBtn.setOnClickListener(this);

        binding.clDaily.setOnClickListener(this);
        binding.clWeekly.setOnClickListener(this);
        binding.clMonthly.setOnClickListener(this);

        binding.cbDailyBackup.setOnCheckedChangeListener(this);
        binding.cbWeeklyBackup.setOnCheckedChangeListener(this);
        binding.cbMonthlyBackup.setOnCheckedChangeListener(this);
    }

    private void loadNativeAds() {
        AdsManager.getInstance().loadNativeAppInstall(this, binding.nativeAdScheduler, R.layout.native_banner_layout);
    }

    /**
     * The scheduler button is blue and enabled when at least one interval box is checked, and gray
     * and disabled otherwise.
     */
    private void checkIfNothingSelected() {
        if (binding.cbDailyBackup.isChecked() || binding.cbWeeklyBackup.isChecked() || binding.cbMonthlyBackup.isChecked()) {
            binding.schedulerBtn.setTextColor(getResources().getColor(R.color.colorBlue));
            binding.schedulerBtn.setEnabled(true);

        } else {
            binding.schedulerBtn.setTextColor(getResources().getColor(R.color.colorDarkGray));
            binding.schedulerBtn.setEnabled(false);
        }
    }

    /**
     * Preference keys for the enabled flag, the interval token written by onCheckedChanged, and
     * the 12-hour time label written by the time picker.
     */
    public static final String BACKUP_SCHEDULING_ENABLED = "backup_scheduling_enabled";
    public static final String BACKUP_SCHEDULING_INTERVAL = "backup_scheduling_interval";
    public static final String BACKUP_SCHEDULING_TIME = "backup_scheduling_time";

    private void setDataToXml() {
    }

    /**
     * Holds the date the alarm was set (today, as "dd MMM yyyy"), not the date it fires.
     */
    public static final String BACKUP_SCHEDULING_DATE = "alarm_set_date";

    private void scheduleBackup(Calendar calendar) {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            ToastHelper.makeToast("Scheduling Error");
            return;
        }
        // Request code 1, together with the same receiver class and action, makes this
        // PendingIntent match the one built in unScheduleBackup; FLAG_UPDATE_CURRENT keeps an
        // existing one and replaces its extras.
        int uniqueId = 1;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleBackupActivity.this, uniqueId,
                new Intent(ScheduleBackupActivity.this, AlarmManagerReceiver.class).setAction("action_alarm"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP takes a wall-clock time and wakes the device. setExact fires once, so nothing
        // here repeats the backup.
        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    private void unScheduleBackup() {
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            ToastHelper.makeToast("Scheduling Error");
            return;
        }
        int uniqueId = 1;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(ScheduleBackupActivity.this, uniqueId,
                new Intent(ScheduleBackupActivity.this, AlarmManagerReceiver.class).setAction("action_alarm"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancels whatever alarm uses the matching PendingIntent; with none set, nothing changes.
        manager.cancel(pendingIntent);
    }

    /**
     * The given calendar already holds midnight plus the interval's days. The picker opens at the
     * current hour and minute in 12-hour mode and adds the chosen time to that calendar, and the
     * alarm is set only when a time is confirmed.
     */
    private void showTimePicker(Calendar calendar) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(ScheduleBackupActivity.this,
                (timePicker, hourOfDay, minutes) -> {
                    // Example: with daily picked and 07:30 chosen, the alarm time becomes tomorrow
                    // at 07:30:00.
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    calendar.set(Calendar.MINUTE, minutes);
                    calendar.set(Calendar.SECOND, 0);
                    Calendar current = Calendar.getInstance();
                    // A time that has already passed moves one day later, so the alarm is never
                    // set in the past.
                    if (calendar.before(current)) {
                        calendar.add(Calendar.DATE, 1);
                    }
                    // The old alarm is cancelled first, so choosing a new interval or time leaves
                    // just one pending alarm.
                    unScheduleBackup();
                    scheduleBackup(calendar);
                    String amPmText = " AM";
                    // Converts to a 12-hour label, e.g. 15:05 gives "03:05 PM"; hour 12 gives
                    // "12:xx PM" and hour 0 gives "12:xx AM".
                    if (hourOfDay == 12) amPmText = " PM";
                    if (hourOfDay == 0) hourOfDay = 12;
                    if (hourOfDay > 12) {
                        amPmText = " PM";
                        hourOfDay -= 12;
                    }

                    // Pads both parts to two digits, e.g. hour 7 and minute 5 give "07:05".
                    String hoursText = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                    String minutesText = minutes < 10 ? "0" + minutes : "" + minutes;
                    String time = hoursText + ":" + minutesText + amPmText;
                    SharedPreferencesManager.getInstance().setString(BACKUP_SCHEDULING_TIME, time);
                    SharedPreferencesManager.getInstance().setBoolean(BACKUP_SCHEDULING_ENABLED, true);

                    // Uses the device's default locale, so the month abbreviation follows the
                    // phone's language.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                    String date = formatter.format(new Date());
                    SharedPreferencesManager.getInstance().setString(BACKUP_SCHEDULING_DATE, date);
                }, hour, minute, false);

        // Cancelling the picker clears the box just checked (the others are clear already), which
        // cancels the alarm as clearing every box does, so no box shows without its alarm.
        timePickerDialog.setOnCancelListener(dialog -> {
            dialog.dismiss();
            binding.cbDailyBackup.setChecked(false);
            binding.cbWeeklyBackup.setChecked(false);
            binding.cbMonthlyBackup.setChecked(false);
        });
        timePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // The advance-setting toggle, the back icon and the scheduler button are checked first;
        // the row and checkbox clicks that start a schedule are handled further down.
        if (v.getId() == binding.tvAdvanceSetting.getId()) {
            if (binding.clAdvanceSetting.getVisibility() == View.VISIBLE) {
                binding.tvAdvanceSetting.setText("Show Advance Setting");
                binding.clAdvanceSetting.setVisibility(View.GONE);
            } else {
                binding.tvAdvanceSetting.setText("Hide Advance Setting");
                binding.clAdvanceSetting.setVisibility(View.VISIBLE);
            }
        }
        if (v.getId() == binding.icBack.getId()) {
            onBackPressed();
        }
        // Closing is all the scheduler button does, because the alarm was already set when a time
        // was picked.
        if (v.getId() == R.id.scheduler_btn) {
            finish();
        }

        // Built on every click but read only by the row and checkbox branches below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Resets the time to midnight today, so each interval below counts whole days from the
        // start of today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // A row click toggles its own box, which fires onCheckedChanged to clear the other boxes.
        // It asks for a time only if the box is now checked, because unchecking the last box makes
        // onCheckedChanged cancel the alarm.
        if (v.getId() == binding.clDaily.getId()) {
            binding.cbDailyBackup.setChecked(!binding.cbDailyBackup.isChecked());
            if (binding.cbDailyBackup.isChecked()) {
                calendar.add(Calendar.DATE, 1);
                showTimePicker(calendar);
            }
        } else if (v.getId() == binding.clWeekly.getId()) {
            binding.cbWeeklyBackup.setChecked(!binding.cbWeeklyBackup.isChecked());
            if (binding.cbWeeklyBackup.isChecked()) {
                calendar.add(Calendar.DATE, AppConstants.TOTAL_DAYS_IN_WEEK);
                showTimePicker(calendar);
            }
        } else if (v.getId() == binding.clMonthly.getId()) {
            binding.cbMonthlyBackup.setChecked(!binding.cbMonthlyBackup.isChecked());
            if (binding.cbMonthlyBackup.isChecked()) {
                // Monthly uses a fixed 30 days rather than a calendar month.
                calendar.add(Calendar.DATE, 30);
                showTimePicker(calendar);
            }
        }

        // A checkbox has already toggled itself before its click listener runs, so these branches
        // read its new state without toggling it again.
        if (v.getId() == binding.cbDailyBackup.getId()) {

            if (binding.cbDailyBackup.isChecked()) {
                calendar.add(Calendar.DATE, 1);
                showTimePicker(calendar);
            }
        } else if (v.getId() == binding.cbWeeklyBackup.getId()) {

            if (binding.cbWeeklyBackup.isChecked()) {
                calendar.add(Calendar.DATE, AppConstants.TOTAL_DAYS_IN_WEEK);
                showTimePicker(calendar);
            }
        } else if (v.getId() == binding.cbMonthlyBackup.getId()) {

            if (binding.cbMonthlyBackup.isChecked()) {
                calendar.add(Calendar.DATE, 30);
                showTimePicker(calendar);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Starts from the string stored under the key "interval"; the result is written under
        // BACKUP_SCHEDULING_INTERVAL at the end.
        String interval = SharedPreferencesManager.getInstance().getString("interval");

        if (buttonView.getId() == binding.cbDailyBackup.getId()) {
            if (isChecked) {
                // Checking sets the interval to this box's token unless it is already present, and
                // unchecking removes the token, e.g. "backup_daily" becomes "".
                if (!interval.contains("backup_daily")) {
                    interval = "backup_daily";
                }
                // Unchecking the other boxes calls this listener again for each one that was
                // checked. Those nested calls write their own interval first, so this call's write
                // at the end is the one that stays.
                binding.cbWeeklyBackup.setChecked(false);
                binding.cbMonthlyBackup.setChecked(false);
            } else {
                interval = interval.replace("backup_daily", "");
            }
            checkIfNothingSelected();
        } else if (buttonView.getId() == binding.cbWeeklyBackup.getId()) {
            if (isChecked) {
                if (!interval.contains("backup_weekly")) {
                    interval = "backup_weekly";
                }
                binding.cbDailyBackup.setChecked(false);
                binding.cbMonthlyBackup.setChecked(false);
            } else {
                interval = interval.replace("backup_weekly", "");
            }
            checkIfNothingSelected();
        } else if (buttonView.getId() == binding.cbMonthlyBackup.getId()) {
            if (isChecked) {
                if (!interval.contains("backup_monthly")) {
                    interval = "backup_monthly";
                }
                binding.cbDailyBackup.setChecked(false);
                binding.cbWeeklyBackup.setChecked(false);
            } else {
                interval = interval.replace("backup_monthly", "");
            }
            checkIfNothingSelected();
        }

        // When switching boxes, the new box is already checked while the old one is being cleared.
        // So this runs only when the user clears the last box or cancels the picker, and it then
        // cancels the alarm and clears the saved time and enabled flag.
        if (binding.cbDailyBackup.isChecked() == false && binding.cbWeeklyBackup.isChecked() == false && binding.cbMonthlyBackup.isChecked() == false) {
            unScheduleBackup();
            SharedPreferencesManager.getInstance().setString(BACKUP_SCHEDULING_TIME, "");
            SharedPreferencesManager.getInstance().setBoolean(BACKUP_SCHEDULING_ENABLED, false);
        }


        // Saved on every change, including the empty string once no token remains.
        SharedPreferencesManager.getInstance().setString(BACKUP_SCHEDULING_INTERVAL, interval);
    }
}

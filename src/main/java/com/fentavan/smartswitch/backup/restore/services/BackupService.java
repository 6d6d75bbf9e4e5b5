/*
 * Runs one backup of the device's SMS messages, call log and user dictionary as a foreground
 * IntentService, then saves it as a zipped JSON file and sets the next scheduled run.
 * onHandleIntent shows a progress notification, checks permissions and content, reads which
 * categories to include from shared preferences and starts a chain of steps. startBackupProcess
 * runs each enabled step in turn; each step fills the shared Backup object on an AsyncTask and
 * calls startBackupProcess again when it is done. The last step calls finalizeBackupProcess, which
 * writes and zips the file, posts the result notification and releases the latch that keeps
 * onHandleIntent waiting. onDestroy then works out the next run time from the saved settings and
 * sets an exact alarm for it.
 */
package com.fentavan.smartswitch.backup.restore.services;

import android.Manifest;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.Telephony;
import android.provider.UserDictionary;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.GsonBuilder;
import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.helpers.AppConstants;
import com.fentavan.smartswitch.backup.restore.helpers.ToastHelper;
import com.fentavan.smartswitch.backup.restore.managers.AnalyticsManager;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.managers.ZipManager;
import com.fentavan.smartswitch.backup.restore.models.Backup;
import com.fentavan.smartswitch.backup.restore.models.Sms;
import com.fentavan.smartswitch.backup.restore.receivers.AlarmManagerReceiver;
import com.fentavan.smartswitch.backup.restore.utils.Utils;
import com.fentavan.smartswitch.backup.restore.views.activities.CreateBackupActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class BackupService extends IntentService {

    private static final String TAG = "BackupService";
    /**
     * One id serves both the ongoing progress notification and the completed or failed
     * notification, so the result replaces the progress entry.
     */
    private final int NOTIFICATION_ID = 1;
    private final String NOTIFICATION_CHANNEL_ID = "drive_upload_channel_id";
    private final String NOTIFICATION_CHANNEL_NAME = "drive_upload_channel_name";
    /**
     * Holds the step that is running now, so that each call to startBackupProcess can pick the
     * next enabled step; it returns to Start after finalizing.
     */
    private CreateBackupActivity.BackupProcess backupProcess = CreateBackupActivity.BackupProcess.Start;
    private int smsTag;
    private int logsTag;
    private int dictionaryTag;
    /**
     * Set only once a backup really starts, so onHandleIntent waits on the latch only in that
     * case; each step writes its list into it and finalizeBackupProcess serializes it.
     */
    Backup backup;
    /**
     * Base name shared by the temporary .json file and the final .zip archive.
     */
    private String backupFileName;
    /**
     * Which categories to include, loaded from preferences in initBackupProcess and read by every
     * step of the chain.
     */
    boolean smsBackup, logsBackup, userDictionaryBackup;
    /**
     * Count of one, released by finalizeBackupProcess or by the call-log permission failure, so
     * the worker thread in onHandleIntent can return and the service can be destroyed.
     */
    private final CountDownLatch backupFinished = new CountDownLatch(1);

    public BackupService() {
        // IntentService uses this name for its worker thread.
        super("Backup");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // A null intent does no work, so no foreground notification is shown and nothing is
        // awaited.
        if (intent != null) {

            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // setProgress(0, 0, true) makes the bar indeterminate, because the number of records
            // is not known yet.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("Backup Process")
                    .setProgress(0, 0, true)
                    .setSmallIcon(R.mipmap.ic_launcher);

            // Channels exist only on Android O and later; creating a channel whose id already
            // exists does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH
                );
                channel.enableLights(true);
                channel.setLightColor(Color.RED);

                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                manager.createNotificationChannel(channel);

            }
            // The service goes into the foreground before any reading starts, so it keeps running
            // for the whole backup.
            startForeground(NOTIFICATION_ID, builder.build());
            // Returns once the first step has started; later steps finish through AsyncTask
            // callbacks on the main thread.
            initBackupProcess();
            // The backup steps report back on the main thread; the service stays until the last
            // one has written the zip, so that onDestroy runs after it.
            if (backup != null) {
                try {
                    backupFinished.await();
                } catch (InterruptedException e) {
                    Log.e(TAG, "onHandleIntent: " + e.toString());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        // Runs after every intent, including those where no backup was made, so the next alarm is
        // set even when this run was skipped.
        Calendar calendar = Calendar.getInstance();

        // Reschedule the next backup according to the saved time and interval
        if (SharedPreferencesManager.getInstance().getBoolean("backup_scheduling_enabled")) {
            int hour = 0;
            int hourOfDay = 0;
            int minute = 0;
            // The saved time is expected as "hh:mm AM" or "hh:mm PM": hours at 0-2, minutes at
            // 3-5, the marker at 6-8.
            String startAt = SharedPreferencesManager.getInstance().getString("backup_scheduling_time");
            if (!startAt.equals("")) {
                hour = Integer.parseInt(startAt.substring(0, 2));
                minute = Integer.parseInt(startAt.substring(3, 5));
                // Example: "07:30 PM" gives hour 7, so 7 % 12 + 12 = 19; "12:15 AM" gives 12 % 12
                // = 0; "12:15 PM" gives 0 + 12 = 12.
                if (startAt.substring(6, 8).equals("PM"))
                    hourOfDay = (hour % 12) + 12;
                else
                    hourOfDay = hour % 12;

                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                // This alarm uses the same PendingIntent as the one set after the interval is
                // added below, so the later call replaces it.
                scheduleBackup(calendar);
            } else {
                // With no saved time the next run falls at midnight, counted from the start of
                // today.
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
            }

            // Each matching interval moves the date forward from today's set time; for example,
            // 19:00 today with "backup_daily" becomes 19:00 tomorrow.
            if (SharedPreferencesManager.getInstance().getString("backup_scheduling_interval").contains("backup_daily")) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (SharedPreferencesManager.getInstance().getString("backup_scheduling_interval").contains("backup_weekly")) {
                // A week is AppConstants.TOTAL_DAYS_IN_WEEK days.
                calendar.add(Calendar.DAY_OF_MONTH, AppConstants.TOTAL_DAYS_IN_WEEK);
            }
            if (SharedPreferencesManager.getInstance().getString("backup_scheduling_interval").contains("backup_monthly")) {
                // A month is taken as a fixed 30 days, whatever the calendar month's length.
                calendar.add(Calendar.DAY_OF_MONTH, 30);
            }


            // Setting it again with the same PendingIntent cancels the earlier alarm and keeps
            // only this time.
            scheduleBackup(calendar);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            Date date = new Date(calendar.getTimeInMillis());


            // Stores the next run date, for example "14 Mar 2025" in an English locale, in the
            // format dd MMM yyyy of the device's locale.
            SharedPreferencesManager.getInstance().setString("alarm_set_date", dateFormat.format(date));
        } else {
            // With scheduling off, the flag is written again as false and the stored next date is
            // cleared; no alarm is cancelled here.
            SharedPreferencesManager.getInstance().setBoolean("backup_scheduling_enabled", false);
            SharedPreferencesManager.getInstance().setString("alarm_set_date", "");
        }

        // Removes any foreground notification still left, for example when the backup was skipped
        // before finalizing.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Sets an exact wake-up alarm at the calendar's wall-clock time that sends the "action_alarm"
     * broadcast to AlarmManagerReceiver; if the alarm service is not available nothing is
     * scheduled.
     */
    private void scheduleBackup(Calendar calendar) {
        AlarmManager manager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        if (manager == null)
            return;

        Intent intent = new Intent(this, AlarmManagerReceiver.class);
        intent.setAction("action_alarm");

        // The fixed request code 1 and FLAG_UPDATE_CURRENT make every call reuse one
        // PendingIntent, so only one backup alarm exists at a time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP wakes the device at the given time; setExact avoids the delivery delay that
        // inexact alarms allow.
        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }

    /**
     * Closes a cursor only when it exists and is still open, and logs close errors instead of
     * throwing.
     */
    private void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        } catch (Exception ex) {
            Log.e(TAG, "closeCursor: " + ex.toString());
        }
    }

    /**
     * Returns false when permissions are missing or a selected category has nothing to back up; a
     * null cursor does not count as empty.
     */
    private boolean checkIfThereIsContentInDevice() {
        Cursor sentCursor, inboxCursor, callsCursor, dictionaryCursor;

        // Both the call-log and the SMS permission are required, even if only one of those
        // categories is selected.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            ToastHelper.makeToast("Permissions Not Granted");
            return false;
        }

        sentCursor = getContentResolver().query(Uri.parse("content://sms/sent"), null, null, null, null);
        inboxCursor = getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
        callsCursor = getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI, null, null, null, null);
        dictionaryCursor = getContentResolver().query(UserDictionary.CONTENT_URI, null, null, null, null);

        // The SMS case counts as empty only when both the sent box and the inbox have zero rows.
        if (sentCursor != null && sentCursor.getCount() == 0 &&
                inboxCursor != null && inboxCursor.getCount() == 0 && smsBackup) {
            Log.d(TAG, "checkIfThereIsContentInDevice: NO MESSAGES FOUND");
            closeCursor(sentCursor);
            closeCursor(inboxCursor);
            closeCursor(callsCursor);
            closeCursor(dictionaryCursor);
            return false;
        } else if (callsCursor != null && callsCursor.getCount() == 0 && logsBackup) {
            Log.d(TAG, "checkIfThereIsContentInDevice: NO CALL LOGS FOUND");
            closeCursor(sentCursor);
            closeCursor(inboxCursor);
            closeCursor(callsCursor);
            closeCursor(dictionaryCursor);
            return false;
        } else if (dictionaryCursor != null && dictionaryCursor.getCount() == 0 && userDictionaryBackup) {
            closeCursor(sentCursor);
            closeCursor(inboxCursor);
            closeCursor(callsCursor);
            closeCursor(dictionaryCursor);
            return false;
        }
        // All four cursors are closed on every return path, whichever branch is taken.
        closeCursor(sentCursor);
        closeCursor(inboxCursor);
        closeCursor(callsCursor);
        closeCursor(dictionaryCursor);
        return true;
    }

    /**
     * If the check fails, backup stays null, so onHandleIntent returns at once without waiting on
     * the latch.
     */
    public void initBackupProcess() {
        if (!checkIfThereIsContentInDevice()) {
            return;
        }

        // Every category defaults to true when no preference has been saved.
        smsBackup = SharedPreferencesManager.getInstance().getBoolean("is_backup_sms_in_schedule", true);
        logsBackup = SharedPreferencesManager.getInstance().getBoolean("is_backup_calls_in_schedule", true);
        userDictionaryBackup = SharedPreferencesManager.getInstance().getBoolean("is_backup_dictionary_in_schedule", true);

        // With all three categories turned off, no file name is made and no backup runs.
        if (smsBackup || logsBackup || userDictionaryBackup) {
            inputBackupFileName();
        }
    }

    /**
     * Makes a fresh Backup and sets the step back to Start, so a new run never carries data from
     * an earlier one.
     */
    private void initializePreRequisiteAndStartBackupProcess() {
        AnalyticsManager.getInstance().sendAnalytics("Create_Backup", "Backup_Started");
        //Initialization
        backupProcess = CreateBackupActivity.BackupProcess.Start;

        backup = new Backup();

        startBackupProcess();
    }

    /**
     * The name comes from Utils.getCurrentDateTime at the start, so the .json and .zip names match
     * even if the run crosses a minute.
     */
    private void inputBackupFileName() {
        backupFileName = Utils.getCurrentDateTime();
        initializePreRequisiteAndStartBackupProcess();
    }

    /**
     * Moves one step along the fixed order SMS, call logs, dictionary, skipping disabled ones, and
     * finalizes after the last enabled step. Example with SMS off: Start goes to CALL_LOGS, the
     * call-log callback goes to USER_DICTIONARY, and the dictionary callback finalizes. The step
     * field is set before a step starts, because that step calls back into this method when it
     * finishes.
     */
    private void startBackupProcess() {

        if (backupProcess == CreateBackupActivity.BackupProcess.Start) {
            // The first step runs on the IntentService worker thread; later steps are called from
            // onPostExecute on the main thread.
            if (smsBackup) {
                backupProcess = CreateBackupActivity.BackupProcess.SMS;
                backupMessages();
            } else if (logsBackup) {
                backupProcess = CreateBackupActivity.BackupProcess.CALL_LOGS;
                backupCallLogs();
            } else if (userDictionaryBackup) {
                backupProcess = CreateBackupActivity.BackupProcess.USER_DICTIONARY;
                backupDictionary();
            } else {
                backupProcess = CreateBackupActivity.BackupProcess.Start;
                finalizeBackupProcess();
            }
        } else if (backupProcess == CreateBackupActivity.BackupProcess.SMS) {
            if (logsBackup) {
                backupProcess = CreateBackupActivity.BackupProcess.CALL_LOGS;
                backupCallLogs();
            } else if (userDictionaryBackup) {
                backupProcess = CreateBackupActivity.BackupProcess.USER_DICTIONARY;
                backupDictionary();
            } else {
                backupProcess = CreateBackupActivity.BackupProcess.Start;
                finalizeBackupProcess();
            }
        } else if (backupProcess == CreateBackupActivity.BackupProcess.CALL_LOGS) {
            if (userDictionaryBackup) {
                backupProcess = CreateBackupActivity.BackupProcess.USER_DICTIONARY;
                backupDictionary();
            } else {
                backupProcess = CreateBackupActivity.BackupProcess.Start;
                finalizeBackupProcess();
            }
        } else if (backupProcess == CreateBackupActivity.BackupProcess.USER_DICTIONARY) {
            // After the dictionary no step is left, so the chain always ends here when the
            // dictionary is included.
            backupProcess = CreateBackupActivity.BackupProcess.Start;
            finalizeBackupProcess();
        }
        return;
    }

    private void finalizeBackupProcess() {
        // Gson turns the Backup object and its lists into JSON text.
        String backupString = new GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(backup);

        // The root folder is named after the app_name string resource and is made only if it does
        // not exist yet.
        String externalStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
        File rootFolder = new File(externalStorageDirectory + "/" + getResources().getString(R.string.app_name));
        if (!rootFolder.exists()) rootFolder.mkdir();

        File backupFolder = new File(rootFolder.getAbsolutePath() + "/Backup/");
        if (!backupFolder.exists()) {
            backupFolder.mkdir();
        }

        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle("Backup Process Completed")
                .setSmallIcon(R.mipmap.ic_launcher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.enableLights(true);
            channel.setLightColor(Color.RED);

            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            manager.createNotificationChannel(channel);

        }


        // The foreground notification goes first, so that onDestroy does not take the result
        // notification (same id) with it.
        stopForeground(true);

        // The JSON file takes the shared base name, for example "<name>.json" next to the later
        // "<name>.zip".
        File backupFile = new File(backupFolder, backupFileName + ".json");

        FileOutputStream fos;

        try {
            fos = new FileOutputStream(backupFile);
            try {
                // getBytes uses the platform's default charset.
                fos.write(backupString.getBytes());
            } finally {
                // The stream is closed in finally, so a failed write does not leave it open before
                // the IOException reaches the catch below.
                fos.close();
            }

            ZipManager zipManager = ZipManager.getInstance();
            // The whole Backup folder is zipped, so any other file left inside it ends up in the
            // archive too.
            boolean jsonFileZipped = zipManager.zip(backupFolder.getAbsolutePath(), rootFolder.getAbsolutePath() + "/", backupFileName + ".zip", false);

            if (jsonFileZipped) {
                // Files are deleted only after a successful zip, so a failed zip keeps the .json
                // on disk; the folder is removed only when it held files.
                File[] listOfFiles = backupFolder.listFiles();

                if (listOfFiles != null && listOfFiles.length > 0) {
                    for (File listOfFile : listOfFiles) {
                        listOfFile.delete();
                    }
                    backupFolder.delete();
                }
            }

            // Posted with the same id as the foreground notification that was removed above, so it
            // appears as the result in its place.
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("Backup Process Completed")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build());

        } catch (IOException e) {
            Log.e("createBackup()", "File not found: " + e.getMessage());
            // Any IOException from writing, or one passed up from zipping, ends with a failure
            // notification instead of ending the service.
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("Backup Process Failed")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build());
        }
        // Reached after success and after an IOException, so onHandleIntent stops waiting in both
        // cases.
        backupFinished.countDown();
    }

    /**
     * Reads every user dictionary word on a background thread into the backup, then moves the
     * chain on; a null cursor gives an empty list and moves on at once.
     */
    private void backupDictionary() {
        final Cursor cursor;

        // With this projection, indices 0, 1 and 2 are word, shortcut and frequency, as read
        // below.
        final String[] projection = new String[]{UserDictionary.Words.WORD, UserDictionary.Words.SHORTCUT, UserDictionary.Words.FREQUENCY};
        cursor = getContentResolver().query(UserDictionary.Words.CONTENT_URI, projection, null, null, null);

        if (cursor == null) {
            backup.setDictionary(new ArrayList<com.fentavan.smartswitch.backup.restore.models.UserDictionary>());
            startBackupProcess();
        } else {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    ArrayList<com.fentavan.smartswitch.backup.restore.models.UserDictionary> dataList = new ArrayList<>();
                    // moveToFirst returns false for an empty cursor, so an empty dictionary gives
                    // an empty list instead of null.
                    if (cursor.moveToFirst()) {
                        do {
                            com.fentavan.smartswitch.backup.restore.models.UserDictionary dictionary = new com.fentavan.smartswitch.backup.restore.models.UserDictionary();
                            dictionary.setWord(cursor.getString(0));
                            dictionary.setShortcut(cursor.getString(1));
                            dictionary.setFrequency(cursor.getString(2));

                            dataList.add(dictionary);
                        } while (cursor.moveToNext());
                    }
                    // The cursor is closed on the background thread once all rows are copied.
                    cursor.close();

                    backup.setDictionary(dataList);
                    return null;
                }

                @Override
                protected void onProgressUpdate(Void... values) {
                    super.onProgressUpdate(values);
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // Runs on the main thread after doInBackground, so the next step starts only
                    // once the list is set.
                    startBackupProcess();
                }
            }.execute();
        }
    }

    /**
     * Reads the SMS inbox and sent box into one list on a background thread; when both are empty
     * it stores an empty list and moves straight on.
     */
    private void backupMessages() {
        final Cursor sentCursor;
        final Cursor inboxCursor;

        sentCursor = getContentResolver().query(Uri.parse("content://sms/sent"), null, null, null, null);
        inboxCursor = getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);

        if (sentCursor.getCount() == 0 && inboxCursor.getCount() == 0) {
            closeCursor(sentCursor);
            closeCursor(inboxCursor);
            backup.setMessages(new ArrayList<Sms>());
            startBackupProcess();
        } else {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    ArrayList<Sms> smsList = new ArrayList<>();

                    // Looked up by name on each row, because the query asks for all columns and
                    // their order is not fixed.
                    final String[] columns = new String[]{Telephony.Sms.Inbox.ADDRESS, Telephony.Sms.Inbox.DATE,
                            Telephony.Sms.Inbox.DATE_SENT, Telephony.Sms.Inbox.TYPE, Telephony.Sms.Inbox.BODY,
                            Telephony.Sms.Inbox.READ, Telephony.Sms.Inbox.SERVICE_CENTER};


                    // Inbox messages are added first, then sent ones; each row's TYPE column keeps
                    // them apart in the saved list.
                    if (inboxCursor.moveToFirst()) {
                        do {
                            Sms sms = new Sms();
                            sms.setAddress(inboxCursor.getString(inboxCursor.getColumnIndex(columns[0])));
                            sms.setDate(inboxCursor.getString(inboxCursor.getColumnIndex(columns[1])));
                            sms.setDateSend(inboxCursor.getString(inboxCursor.getColumnIndex(columns[2])));
                            sms.setType(inboxCursor.getString(inboxCursor.getColumnIndex(columns[3])));
                            sms.setBody(inboxCursor.getString(inboxCursor.getColumnIndex(columns[4])));
                            sms.setRead(inboxCursor.getString(inboxCursor.getColumnIndex(columns[5])));
                            sms.setService_center(inboxCursor.getString(inboxCursor.getColumnIndex(columns[6])));

                            smsList.add(sms);
                        } while (inboxCursor.moveToNext());
                    }
                    inboxCursor.close();

                    if (sentCursor.moveToFirst()) {
                        do {
                            Sms sms = new Sms();
                            sms.setAddress(sentCursor.getString(sentCursor.getColumnIndex(columns[0])));
                            sms.setDate(sentCursor.getString(sentCursor.getColumnIndex(columns[1])));
                            sms.setDateSend(sentCursor.getString(sentCursor.getColumnIndex(columns[2])));
                            sms.setType(sentCursor.getString(sentCursor.getColumnIndex(columns[3])));
                            sms.setBody(sentCursor.getString(sentCursor.getColumnIndex(columns[4])));
                            sms.setRead(sentCursor.getString(sentCursor.getColumnIndex(columns[5])));
                            sms.setService_center(sentCursor.getString(sentCursor.getColumnIndex(columns[6])));

                            smsList.add(sms);
                        } while (sentCursor.moveToNext());
                    }
                    sentCursor.close();

                    // Both boxes are stored as one list in the backup.
                    backup.setMessages(smsList);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Moves the chain on from the main thread once both cursors are read.
                    startBackupProcess();
                }
            }.execute();
        }
    }

    /**
     * Reads the call log into the backup on a background thread and reports progress per row;
     * without the call-log permission it releases the latch and stops the chain, so no file is
     * written.
     */
    private void backupCallLogs() {

        int permissionCheck = ContextCompat.checkSelfPermission(BackupService.this, Manifest.permission.READ_CALL_LOG);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "backupCallLogs: LOGS PERMISSIONS NOT GRANTED");
            backupFinished.countDown();
            return;
        }

        // With a null cursor, the else branch runs, so the AsyncTask receives null.
        final Cursor callLogCursor = getContentResolver().query(android.provider.CallLog.Calls.CONTENT_URI, null, null, null, null);

        // An empty call log stores an empty list and moves on without starting a task.
        if (callLogCursor != null && callLogCursor.getCount() == 0) {
            Log.e("backupMessages()", "No message found to create SMS Backup");
            callLogCursor.close();
            backup.setCallLogs(new ArrayList<com.fentavan.smartswitch.backup.restore.models.CallLog>());
            startBackupProcess();
        } else {
            new AsyncTask<Void, Integer, Void>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    // Indices are looked up once before the loop and reused for every row.
                    int typeIndex = callLogCursor.getColumnIndex(CallLog.Calls.TYPE);
                    int dateIndex = callLogCursor.getColumnIndex(CallLog.Calls.DATE);
                    int numIndex = callLogCursor.getColumnIndex(CallLog.Calls.NUMBER);
                    int duraIndex = callLogCursor.getColumnIndex(CallLog.Calls.DURATION);

                    ArrayList<com.fentavan.smartswitch.backup.restore.models.CallLog> dataList = new ArrayList<>();

                    if (callLogCursor.moveToFirst()) {
                        do {
                            com.fentavan.smartswitch.backup.restore.models.CallLog cl = new com.fentavan.smartswitch.backup.restore.models.CallLog();
                            cl.setNumber(callLogCursor.getString(numIndex));
                            cl.setCallType(callLogCursor.getString(typeIndex));
                            cl.setDuration(callLogCursor.getString(duraIndex));
                            cl.setDate(callLogCursor.getString(dateIndex));
                            dataList.add(cl);

                            if (!callLogCursor.isClosed()) {
                                // Position is 0-based, so with 200 rows the row at position 49
                                // gives 49 / 200 * 100 = 24.5, sent as 24; the last row gives 99,
                                // never 100.
                                double completionPercentage = ((double) callLogCursor.getPosition() / callLogCursor.getCount()) * 100;
                                publishProgress((int) completionPercentage);
                            }
                        } while (callLogCursor.moveToNext());
                    }

                    // Closed after all rows are read, and before the list is stored in the backup.
                    callLogCursor.close();
                    backup.setCallLogs(dataList);

                    return null;
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Moves the chain on from the main thread once the call-log list is stored.
                    startBackupProcess();
                }
            }.execute();
        }
    }
}

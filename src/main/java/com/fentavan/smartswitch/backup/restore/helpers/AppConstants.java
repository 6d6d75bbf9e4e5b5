/*
 * Shared constants for the backup app: the backup folder path, activity and permission request
 * codes, progress-dialog message codes, time and plan lengths, query ids, and string identifiers
 * for scheduling options, counts and alarm actions.
 */
package com.fentavan.smartswitch.backup.restore.helpers;

import android.os.Environment;

public class AppConstants {
    /**
     * Resolved once, when the class loads, from the external storage directory. The trailing slash
     * lets callers append a file name directly.
     */
    public static final String BACKUP_LOCATION = Environment.getExternalStorageDirectory() + "/Smart Switch Mobile/";

    public static final String IS_APP_ADS_FREE = "is_ad_free";


    /**
     * The four request codes 4 to 7 are all distinct, so a handler that compares codes cannot
     * mistake one result for another.
     */
    public static final int SENDER_ACTIVITY_REQUEST_CODE = 6;
    public static final int RECEIVER_ACTIVITY_REQUEST_CODE = 5;
    public static final int REQUEST_RUNTIME_PERMISSIONS = 7;
    public static final int REQUEST_PERMISSION_DEFAULT_SMS_APP = 4;
    /**
     * Kilograms in one pound. Multiply pounds by it: 10 lb gives about 4.536 kg.
     */
    public static final float POUND_IN_KG = 0.45359236f;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, one day.
     */
    public static final long ONE_DAY_INTERVAL = 86400000;
    /**
     * The three progress-dialog message codes 1 to 3 are distinct, so a receiver can switch on
     * them.
     */
    public static final int UPDATE_PROGRESS_OF_PROGRESS_DIALOG = 2;
    public static final int UPDATE_MESSAGE_OF_PROGRESS_DIALOG = 1;
    public static final int UPDATE_PROGRESS_DIALOG_MAX_VALUE = 3;

    public static final int TOTAL_DAYS_IN_PLAN = 28;
    public static String DEFAULT_SMS_APP = "Default Sms App";

    public static final int ALL_CONTACT_QUERY_ID = 1;
    public static final int ALL_CALL_LOGS_QUERY_ID = 2;


    /**
     * String identifiers for the scheduled-backup options; the same string must be used to write
     * and to read each value.
     */
    public static final String IS_BACKUP_CALLS_IN_SCHEDULE = "is_backup_calls_in_schedule";
    public static final String IS_BACKUP_SMS_IN_SCHEDULE = "is_backup_sms_in_schedule";
    public static final String IS_BACKUP_DICTIONARY_IN_SCHEDULE = "is_backup_dictionary_in_schedule";
    public static final String SCHEDULING_ENABLED = "backup_scheduling_enabled";
    public static final String SCHEDULING_TIME = "backup_scheduling_time";
    public static final String SCHEDULING_BACKUP_INTERVAL = "backup_scheduling_interval";
    public static final String CALL_COUNT = "call_count";
    public static final String SMS_COUNT = "sms_count";
    public static final String USER_DICTIONARY_COUNT = "user_dictionary_count";
    public static final String BACKUP_LOC = "backup_loc";

    public static final String BACKUP_DAILY = "backup_daily";
    public static final String BACKUP_MONTHLY = "backup_monthly";
    public static final String BACKUP_WEEKLY = "backup_weekly";


    public static final String ACTION_ALARM = "action_alarm";
    public static final String ACTION_TYPE = "action_type";

    public static final String ALARM_SET_DATE = "alarm_set_date";


    public static final int TOTAL_DAYS_IN_WEEK = 7;
}

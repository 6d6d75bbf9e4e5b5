/*
 * Drives CreateBackupActivity under Robolectric after seeding the SMS, call log and user
 * dictionary providers. It checks the counts on screen, the zip written under the app's folder on
 * external storage, and the share and removal screens that follow. Helpers insert rows with
 * ordered dates, click through the file-name dialog, and poll the main looper until the background
 * backup makes the message view visible. readZip then unzips NAME.zip with ZipManager and parses
 * NAME.json with Gson into a Backup. Choices and counts pass through the SharedPreferencesManager
 * singleton, which several assertions read back.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.role.RoleManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.Telephony;
import android.provider.UserDictionary;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.managers.ZipManager;
import com.fentavan.smartswitch.backup.restore.models.Backup;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;

/**
 * Create a local backup, share it and remove the originals: CreateBackupActivity on rows
 * the test puts into the phone's providers (the host's stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateBackupActivityTest {
    private Application app;
    private File appFolder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any test builds the activity, which reads the SMS and call log providers,
        // deletes call log rows and writes its zip to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folder the activity writes NAME.zip into: the app name under external storage.
        // tv_path, backup_loc and readZip are all resolved against it.
        appFolder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    /** Each message is older than the one before, so the provider's newest-first order is insertion order. */
    private void sms(String folder, String address, String body) {
        ContentValues row = new ContentValues();
        row.put("address", address);
        row.put("body", body);
        row.put("date", String.valueOf(1700000000000L - 1000 * rows(Uri.parse("content://sms"))));
        row.put("date_sent", "1700000000000");
        row.put("read", "1");
        // The folder segment sets the message type; the tests read back type 1 for an inbox row
        // and type 2 for a sent row.
        app.getContentResolver().insert(Uri.parse("content://sms/" + folder), row);
    }

    /** Each call is newer than the one before. */
    private void call(String number) {
        ContentValues row = new ContentValues();
        row.put(CallLog.Calls.NUMBER, number);
        row.put(CallLog.Calls.TYPE, "1");
        row.put(CallLog.Calls.DURATION, "42");
        // Counted before the insert, so the first call is dated 1700000000000 and the second
        // 1700000001000.
        row.put(CallLog.Calls.DATE, String.valueOf(1700000000000L + 1000 * rows(CallLog.Calls.CONTENT_URI)));
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
    }

    private void word(String word) {
        ContentValues row = new ContentValues();
        row.put(UserDictionary.Words.WORD, word);
        // substring(0, 2) needs a word of at least two characters; a shorter word throws
        // StringIndexOutOfBoundsException before anything is inserted.
        row.put(UserDictionary.Words.SHORTCUT, word.substring(0, 2));
        row.put(UserDictionary.Words.FREQUENCY, "250");
        app.getContentResolver().insert(UserDictionary.Words.CONTENT_URI, row);
    }

    private int rows(Uri uri) {
        // try-with-resources closes the cursor once it is counted; the null projection, selection
        // and sort return every row of the URI.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    private static String text(CreateBackupActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(CreateBackupActivity activity, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks a kind's row: the ConstraintLayout slot that holds its CheckBox. */
    private static void clickRow(CreateBackupActivity activity, int checkBoxId) {
        ((View) activity.findViewById(checkBoxId).getParent()).performClick();
    }

    /** Idles the main looper until the condition holds, while AsyncTasks and loaders run. */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // A 30-second deadline: each pass asserts it has not passed, so a condition that never
        // holds fails with "timed out" instead of hanging the run.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-thread work the background tasks have posted, such as their completion
            // callbacks. The 5 ms sleep gives worker threads time between passes.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /** Create, then the file-name dialog with the given name, then Backup; returns that dialog. */
    private static AlertDialog createWithName(CreateBackupActivity activity, String name) {
        // Create opens the file-name dialog; idling lets it show, so getLatestDialog returns that
        // dialog.
        activity.findViewById(R.id.create_backup).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fileName)).setText(name);
        // The positive button starts the backup. Callers then check the outcome: a toast for a
        // blank name, a further alert for a taken name, or the backup running.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private CreateBackupActivity backUp(String name) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so counts and check boxes
        // are filled before Create is clicked.
        CreateBackupActivity activity = Robolectric.buildActivity(CreateBackupActivity.class).setup().get();
        createWithName(activity, name);
        // The message view turns visible when the backup is done, which is the signal polled here.
        await(() -> shown(activity, R.id.message));
        return activity;
    }

    /** The backup JSON inside NAME.zip, unzipped with the app's ZipManager. */
    private Backup readZip(String name) throws Exception {
        File out = new File(app.getCacheDir(), "unzipped");
        // assertTrue fails the test when unzip reports failure; the output goes to the cache dir.
        assertTrue(ZipManager.getInstance().unzip(new File(appFolder, name + ".zip").getPath(), out.getPath()));
        try (Reader reader = new FileReader(new File(out, name + ".json"))) {
            // NAME.json inside the zip maps onto Backup's message, call log and dictionary lists.
            return new Gson().fromJson(reader, Backup.class);
        }
    }

    @Test
    public void createsZipOfTheChosenKinds() throws Exception {
        // Two inbox messages, one sent message, two calls and one word, which gives the on-screen
        // counts 3, 2 and 1.
        sms("inbox", "+15550001", "hello");
        sms("inbox", "+15550002", "see you");
        sms("sent", "+15550001", "hi back");
        call("+15550003");
        call("+15550004");
        word("thanks");
        CreateBackupActivity activity = Robolectric.buildActivity(CreateBackupActivity.class).setup().get();
        assertEquals("3", text(activity, R.id.sms_count));
        assertEquals("2", text(activity, R.id.tv_count_calls));
        assertEquals("1", text(activity, R.id.tv_user_dictionary_count));

        // A row click toggles its kind and stores the choice under an is_backup_..._in_schedule
        // key. Each getBoolean default is the opposite of the expected value, so every assertion
        // depends on the stored value.
        clickRow(activity, R.id.iv_sms_checked);
        assertFalse(SharedPreferencesManager.getInstance().getBoolean("is_backup_sms_in_schedule", true));
        clickRow(activity, R.id.iv_sms_checked);
        assertTrue(SharedPreferencesManager.getInstance().getBoolean("is_backup_sms_in_schedule", false));
        // The dictionary is turned off here, so the zip keeps SMS and calls but holds an empty
        // dictionary list.
        clickRow(activity, R.id.iv_dictionary_checked);
        assertFalse(SharedPreferencesManager.getInstance().getBoolean("is_backup_dictionary_in_schedule", true));

        activity.findViewById(R.id.create_backup).performClick();
        ShadowLooper.idleMainLooper();
        EditText fileName = ShadowDialog.getLatestDialog().findViewById(R.id.fileName);
        // The suggested name is a timestamp: two-digit day, a capitalised three-letter month, a
        // four-digit year, then hours, minutes and seconds.
        assertTrue(fileName.getText().toString().matches("\\d\\d-[A-Z][a-z]{2}-\\d{4}_\\d\\d-\\d\\d-\\d\\d"));
        fileName.setText("first");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> shown(activity, R.id.message));

        // getShownDialogs keeps every dialog ever shown, so this holds even if the progress dialog
        // has since closed.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog));
        assertEquals(View.GONE, activity.findViewById(R.id.create_backup_screen).getVisibility());
        assertTrue(shown(activity, R.id.share_screen));
        assertTrue(shown(activity, R.id.skip));
        // The path shown is the folder plus the chosen name, without the .zip extension.
        String location = appFolder + "/first";
        assertEquals(location, text(activity, R.id.tv_path));
        // The counts are saved as strings together with the location, ready for later screens.
        assertEquals("3", SharedPreferencesManager.getInstance().getString("sms_count"));
        assertEquals("2", SharedPreferencesManager.getInstance().getString("call_count"));
        assertEquals("1", SharedPreferencesManager.getInstance().getString("user_dictionary_count"));
        assertEquals(location, SharedPreferencesManager.getInstance().getString("backup_loc"));

        Backup backup = readZip("first");
        assertEquals(3, backup.getMessages().size());
        // Index 0 is the newest message by date, the first one inserted.
        assertEquals("hello", backup.getMessages().get(0).getBody());
        assertEquals("1", backup.getMessages().get(0).getType());
        assertEquals("hi back", backup.getMessages().get(2).getBody());
        assertEquals("2", backup.getMessages().get(2).getType());
        // Both calls are in the backup, with the duration the call helper stored.
        assertEquals(2, backup.getCallLogs().size());
        assertEquals("42", backup.getCallLogs().get(0).getDuration());
        assertTrue(backup.getDictionary().isEmpty());
    }

    @Test
    public void kindsWithNoRowsAreLeftOutAndKeptOnRemoval() throws Exception {
        // Only the call log has a row; SMS and the dictionary count zero.
        call("+15550003");
        CreateBackupActivity activity = backUp("callsonly");
        assertEquals("0", text(activity, R.id.sms_count));
        // A kind with no rows starts unchecked, so it is left out of the zip.
        assertFalse(((CheckBox) activity.findViewById(R.id.iv_sms_checked)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.iv_dictionary_checked)).isChecked());
        Backup backup = readZip("callsonly");
        assertTrue(backup.getMessages().isEmpty());
        assertEquals("+15550003", backup.getCallLogs().get(0).getNumber());
        assertTrue(backup.getDictionary().isEmpty());

        // Without SMS in the backup, no SMS role is asked for and no message is deleted.
        sms("inbox", "+15550001", "arrived after the backup");
        // Skip moves from the share screen to the removal screen, and remove_original starts
        // deleting.
        activity.findViewById(R.id.skip).performClick();
        activity.findViewById(R.id.remove_original).performClick();
        // card_original_deleted shows when removal ends. At that point the call log is empty and
        // the later SMS row is still there.
        await(() -> shown(activity, R.id.card_original_deleted));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(0, rows(CallLog.Calls.CONTENT_URI));
        assertEquals(1, rows(Uri.parse("content://sms")));
    }

    @Test
    public void zipOfAFolderThatIsNotThereFails() {
        // zip reports false instead of throwing when the source folder does not exist.
        assertFalse(ZipManager.getInstance().zip(new File(appFolder, "missing").getPath(), appFolder.getPath(), "missing.zip", false));
    }

    @Test
    public void blankOrExistingFileNameMakesNoBackup() throws Exception {
        sms("inbox", "+15550001", "hello");
        // mkdirs and createNewFile both return true only on a fresh folder, so the test starts
        // with exactly one empty file there.
        assertTrue(appFolder.mkdirs() && new File(appFolder, "taken.zip").createNewFile());
        CreateBackupActivity activity = Robolectric.buildActivity(CreateBackupActivity.class).setup().get();

        // A name of only spaces counts as blank and shows the valid_file_name toast.
        createWithName(activity, "   ");
        assertEquals(app.getString(R.string.valid_file_name), ShadowToast.getTextOfLatestToast());

        // The name matches an existing NAME.zip, so a second alert opens on top of the name
        // dialog.
        AlertDialog nameDialog = createWithName(activity, "taken");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert != nameDialog && alert.isShowing());
        assertEquals(app.getString(R.string.file_already_exists),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Its positive button brings back a dialog with the fileName field, so another name can be
        // entered.
        alert.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.fileName) != null);

        // No backup ran: the message view is hidden, taken.zip keeps length 0 and the folder still
        // holds only that file.
        assertFalse(shown(activity, R.id.message));
        assertEquals(0, new File(appFolder, "taken.zip").length());
        assertEquals(1, appFolder.list().length);
    }

    @Test
    public void sharesTheZip() throws Exception {
        sms("inbox", "+15550001", "hello");
        CreateBackupActivity activity = backUp("toshare");
        File zip = new File(appFolder, "toshare.zip");

        activity.findViewById(R.id.card_bluetooth).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/zip", send.getType());
        assertEquals(Uri.parse("file://" + zip.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Once the zip is gone, the same card starts nothing and shows the
        // file_not_found_to_upload toast instead.
        assertTrue(zip.delete());
        activity.findViewById(R.id.card_bluetooth).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.file_not_found_to_upload), ShadowToast.getTextOfLatestToast());

        // The Wi-Fi card shows only a fixed toast.
        activity.findViewById(R.id.card_wifi).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("This medium is in progress! it will be functional soon.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removesTheBackedUpOriginals() throws Exception {
        // Makes ROLE_SMS available in RoleManager, so the removal path can request it.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        sms("inbox", "+15550001", "hello");
        sms("sent", "+15550002", "hi back");
        call("+15550003");
        word("thanks");
        CreateBackupActivity activity = backUp("beforeremoval");
        // A message and a call from a backed-up number arrive after the backup.
        sms("inbox", "+15550001", "arrived after the backup");
        call("+15550003");

        // Skip hides the share screen and shows the removal screen.
        activity.findViewById(R.id.skip).performClick();
        assertTrue(shown(activity, R.id.remove_original_screen));
        assertEquals(View.GONE, activity.findViewById(R.id.share_screen).getVisibility());

        activity.findViewById(R.id.remove_original).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.default_app_to_delete),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Accepting the default_app_to_delete prompt starts a role request for result with code 4.
        // Until that result arrives no SMS is deleted, so all three rows remain.
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, request.requestCode);
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(3, rows(Uri.parse("content://sms")));

        // The system grants the role: the app is now the default SMS app.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        // Delivering RESULT_OK to the pending request resumes removal, with the app now reported
        // as the default SMS package.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        await(() -> shown(activity, R.id.card_original_deleted));

        // The remove card hides once deletion has finished.
        assertEquals(View.GONE, activity.findViewById(R.id.card_remove_original).getVisibility());
        // Only what the backup holds is deleted; the backup itself stays as it was made.
        assertEquals(1, rows(Uri.parse("content://sms")));
        // Of the two calls from the same number, only the backed-up one was deleted. The
        // dictionary's one backed-up word is gone too.
        assertEquals(1, rows(CallLog.Calls.CONTENT_URI));
        assertEquals(0, rows(UserDictionary.Words.CONTENT_URI));
        Backup backup = readZip("beforeremoval");
        // The zip still lists the two messages and the one call it was made with.
        assertEquals(2, backup.getMessages().size());
        assertEquals(1, backup.getCallLogs().size());
        // The SMS default is handed back to the app that held it before.
        Intent back = shadowOf(activity).getNextStartedActivity();
        // The hand-back is an ACTION_CHANGE_DEFAULT intent whose package extra names the previous
        // default.
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, back.getAction());
        assertEquals("com.android.messaging", back.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
    }
}

/*
 * Restore tests that run the whole path a user takes. The phone's SMS, call log and user
 * dictionary providers are filled, then backed up with the backup screen into a zip in the app's
 * folder on external storage, and optionally uploaded to Drive. The phone is then emptied, and
 * RestoreBackupActivity is asked to list, read and restore the backup. Rows are compared as sorted
 * text over the columns a backup keeps, so new row ids do not matter. Background work runs on real
 * threads, so the await helper polls the main looper until the screen reaches the expected state.
 * The Drive case points the drive_root_url preference at a local DriveServer.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.UserDictionary;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.helpers.CustomDialogClass;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.google.api.services.drive.server.DriveServer;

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
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Restore a backup from the phone and from Drive: a backup made (and uploaded) by the backup
 * screen, the phone emptied, then RestoreBackupActivity lists, reads and restores it into the
 * phone's providers (the host's stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreBackupActivityTest {
    /**
     * The whole SMS table; deleting or querying it covers both inbox and sent.
     */
    static final Uri SMS = Uri.parse("content://sms");
    /**
     * INBOX and SENT are the two SMS folders that are filled and compared separately.
     */
    static final Uri INBOX = Uri.parse("content://sms/inbox");
    static final Uri SENT = Uri.parse("content://sms/sent");
    /**
     * Set afresh before each test from the Robolectric application.
     */
    private Application app;
    /**
     * The backup folder, named after the app, which the tests also write files into or delete from
     * directly.
     */
    private File appFolder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Grants the four permissions the backup and restore screens use to read and write the
        // providers and storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        appFolder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    /**
     * Arguments alternate key, value, key, value; an odd count would read past the end at
     * keyValues[i + 1].
     */
    static void insert(Uri uri, String... keyValues) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Every value is stored as a string, the form it comes back in when rows reads it.
            row.put(keyValues[i], keyValues[i + 1]);
        }
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, row);
    }

    /** Two inbox and one sent message, two calls and two words. */
    static void fillPhone() {
        // Two inbox messages, one read and one unread, with distinct dates, so every kept column
        // is checked after restore.
        insert(INBOX, "address", "+15550001", "body", "hello", "date", "1700000003000", "date_sent", "1700000002000", "read", "1");
        insert(INBOX, "address", "+15550002", "body", "see you", "date", "1700000001000", "date_sent", "1700000000500", "read", "0");
        insert(SENT, "address", "+15550001", "body", "hi back", "date", "1700000002000", "date_sent", "1700000002000", "read", "1");
        // Two calls with types 1 and 2, so more than one call type goes through the round trip.
        insert(CallLog.Calls.CONTENT_URI, "number", "+15550003", "type", "1", "duration", "42", "date", "1700000000000");
        insert(CallLog.Calls.CONTENT_URI, "number", "+15550004", "type", "2", "duration", "7", "date", "1700000009000");
        insert(UserDictionary.Words.CONTENT_URI, "word", "thanks", "shortcut", "th", "frequency", "250");
        insert(UserDictionary.Words.CONTENT_URI, "word", "later", "shortcut", "lt", "frequency", "100");
    }

    /** The rows at uri as sorted text, the columns the backup keeps, without their ids. */
    static List<String> rows(Uri uri) {
        // The column set is chosen by authority: "sms" for messages, "call_log" for calls, and
        // anything else gets the dictionary columns.
        String[] columns = uri.getAuthority().equals("sms")
                ? new String[]{"address", "body", "date", "date_sent", "read", "type"}
                : uri.getAuthority().equals("call_log") ? new String[]{"number", "type", "duration", "date"}
                : new String[]{"word", "shortcut", "frequency"};
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < columns.length; i++) {
                    // A null column is appended as the text "null", so a value lost in the round
                    // trip still changes the row.
                    row.append(cursor.getString(i)).append('|');
                }
                rows.add(row.toString());
            }
        }
        // Sorting removes any dependence on row ids and insertion order, which change when rows
        // are restored.
        Collections.sort(rows);
        return rows;
    }

    static void emptyPhone() {
        // Deleting through the SMS root also clears inbox and sent.
        for (Uri uri : new Uri[]{SMS, CallLog.Calls.CONTENT_URI, UserDictionary.Words.CONTENT_URI}) {
            RuntimeEnvironment.getApplication().getContentResolver().delete(uri, null, null);
        }
    }

    /** Idles the main looper until the condition holds, while AsyncTasks and Drive calls run. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // A 30-second wall-clock deadline, after which the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs results that background threads posted to the main looper, then sleeps briefly
            // so those threads can make progress.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Backs the phone's rows up with the backup screen as a user does, into name.zip. */
    static CreateBackupActivity backUp(String name) throws InterruptedException {
        // Builds the backup screen; the create button opens a dialog that asks for the file name.
        CreateBackupActivity create = Robolectric.buildActivity(CreateBackupActivity.class).setup().get();
        create.findViewById(R.id.create_backup).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fileName)).setText(name);
        // Confirming starts the backup, which is done once the message view shows.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        await(() -> shown(create, R.id.message));
        // The screen is returned so the Drive case can sign in from its Drive card.
        return create;
    }

    /** Clicks button and picks the account on the sign-in screen (the stand-in's result). */
    static void signIn(Activity activity, int button, String email) {
        // Clicking the button starts sign-in for a result with request code 400; the result sends
        // back the account name.
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(400, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
    }

    /** The backup list dialog that opened last, laid out so its rows exist. */
    static CustomDialogClass backupList() throws InterruptedException {
        // The list may be loaded in the background, so this waits for a showing CustomDialogClass.
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialogClass && ShadowDialog.getLatestDialog().isShowing());
        CustomDialogClass dialog = (CustomDialogClass) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_backup_files);
        // A RecyclerView creates no child rows until it is measured and laid out; an exact 800 by
        // 800 size makes the rows exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        return dialog;
    }

    /** Ticks the row named fileName (if given) and presses Select. */
    static void choose(CustomDialogClass dialog, String fileName) {
        RecyclerView list = dialog.findViewById(R.id.rv_backup_files);
        // With a null fileName the loop is skipped and Select is pressed with nothing newly
        // ticked.
        for (int i = 0; fileName != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Row titles are matched exactly, such as "phone.zip".
            if (((TextView) row.findViewById(R.id.tv_title_backup)).getText().toString().equals(fileName)) {
                row.findViewById(R.id.cb_item_backup).performClick();
            }
        }
        dialog.findViewById(R.id.tv_select).performClick();
        ShadowLooper.idleMainLooper();
        // Select always closes the list, whether or not a file was chosen.
        assertFalse(dialog.isShowing());
    }

    /**
     * Opens the restore screen, lists local backups and picks fileName.
     */
    private RestoreBackupActivity openLocal(String fileName) throws InterruptedException {
        RestoreBackupActivity activity = Robolectric.buildActivity(RestoreBackupActivity.class).setup().get();
        activity.findViewById(R.id.layout_local_storage).performClick();
        choose(backupList(), fileName);
        return activity;
    }

    @Test
    public void restoresABackupIntoAnEmptyPhone() throws Exception {
        // The SMS role is made available, so restoring messages asks to become the default SMS
        // app.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        fillPhone();
        // Snapshots are taken before the backup and compared after the restore.
        List<String> inbox = rows(INBOX), sent = rows(SENT);
        List<String> calls = rows(CallLog.Calls.CONTENT_URI), words = rows(UserDictionary.Words.CONTENT_URI);
        backUp("phone");
        // Two backups, so the list below holds two rows.
        backUp("other");
        emptyPhone();

        RestoreBackupActivity activity = Robolectric.buildActivity(RestoreBackupActivity.class).setup().get();
        // The screen starts on the source choice, and the backup details stay hidden until a file
        // is read.
        assertTrue(shown(activity, R.id.restore_sources_screen));
        assertFalse(shown(activity, R.id.restore_backup_screen));
        activity.findViewById(R.id.layout_local_storage).performClick();
        // Choosing local storage ticks its box and opens the list.
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_local_checked)).isChecked());
        CustomDialogClass list = backupList();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_backup_files)).getChildCount());
        choose(list, "phone.zip");

        assertFalse(shown(activity, R.id.restore_sources_screen));
        assertTrue(shown(activity, R.id.restore_backup_screen));
        // The counts come from the chosen zip: 3 messages from two inbox and one sent, 2 calls and
        // 2 words.
        assertEquals("3", text(activity, R.id.sms_count));
        assertEquals("2", text(activity, R.id.tv_count_calls));
        assertEquals("2", text(activity, R.id.tv_user_dictionary_count));

        // Restoring with messages selected first asks to become the default SMS app.
        activity.findViewById(R.id.restore_backup).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.default_app_to_restore),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The role request uses code 4 and the role request action.
        assertEquals(4, request.requestCode);
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        // No message is written before the role result comes back.
        assertTrue(rows(SMS).isEmpty());

        // The system grants the role: the app is now the default SMS app.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        // Only after the package is set as default and RESULT_OK arrives does the restore run.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        await(() -> shown(activity, R.id.card_restored));

        assertFalse(shown(activity, R.id.restore_backup_screen));
        // Each restored provider must match its snapshot row for row.
        assertEquals(inbox, rows(INBOX));
        assertEquals(sent, rows(SENT));
        assertEquals(calls, rows(CallLog.Calls.CONTENT_URI));
        assertEquals(words, rows(UserDictionary.Words.CONTENT_URI));

        // Done opens home and finishes the restore screen.
        activity.findViewById(R.id.done).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restoresOnlyTheChosenKinds() throws Exception {
        // One message and one call but no words, so the backup holds no dictionary entries.
        insert(INBOX, "address", "+15550001", "body", "hello", "date", "1700000003000");
        insert(CallLog.Calls.CONTENT_URI, "number", "+15550003", "type", "1", "duration", "42", "date", "1700000000000");
        List<String> calls = rows(CallLog.Calls.CONTENT_URI);
        backUp("nowords");
        emptyPhone();

        RestoreBackupActivity activity = openLocal("nowords.zip");
        // The backup holds no words: that kind starts unticked.
        assertEquals("0", text(activity, R.id.tv_user_dictionary_count));
        // A kind with a count of 0 starts unticked.
        assertFalse(((CheckBox) activity.findViewById(R.id.iv_dictionary_checked)).isChecked());
        // Unticking SMS and call logs leaves no kind selected, which disables restore; ticking
        // logs again enables it.
        activity.findViewById(R.id.card_sms).performClick();
        activity.findViewById(R.id.card_logs).performClick();
        assertFalse(activity.findViewById(R.id.restore_backup).isEnabled());
        activity.findViewById(R.id.card_logs).performClick();
        assertTrue(activity.findViewById(R.id.restore_backup).isEnabled());

        activity.findViewById(R.id.restore_backup).performClick();
        await(() -> shown(activity, R.id.card_restored));
        // Without messages to restore no SMS role is asked for.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(calls, rows(CallLog.Calls.CONTENT_URI));
        // Only the calls come back; messages and words stay empty.
        assertTrue(rows(SMS).isEmpty());
        assertTrue(rows(UserDictionary.Words.CONTENT_URI).isEmpty());
    }

    @Test
    public void theListKeepsTheOneChoiceItsBoxesShow() throws Exception {
        // One word backed up twice gives a list with two files.
        insert(UserDictionary.Words.CONTENT_URI, "word", "thanks", "shortcut", "th", "frequency", "250");
        backUp("one");
        backUp("two");
        RestoreBackupActivity activity = Robolectric.buildActivity(RestoreBackupActivity.class).setup().get();
        activity.findViewById(R.id.layout_local_storage).performClick();
        CustomDialogClass list = backupList();
        RecyclerView files = list.findViewById(R.id.rv_backup_files);
        // The checkbox in the first row of the list.
        CheckBox box = files.getChildAt(0).findViewById(R.id.cb_item_backup);

        // Checked, cleared and checked again, the box stays checked.
        box.performClick();
        // Three clicks check, clear and check the box again.
        box.performClick();
        box.performClick();
        assertTrue(box.isChecked());
        // The row's view reused for the other file shows that file's state, and back again.
        RecyclerView.ViewHolder row = files.getChildViewHolder(files.getChildAt(0));
        // Binding the same holder to position 1 and back to 0 shows that the checked state is kept
        // per file, not in the reused view.
        files.getAdapter().bindViewHolder(row, 1);
        assertFalse(box.isChecked());
        files.getAdapter().bindViewHolder(row, 0);
        assertTrue(box.isChecked());

        // Clearing the only checked box leaves nothing to restore.
        box.performClick();
        // With the box cleared, Select is pressed with no file chosen, so the screen stays on the
        // source choice.
        choose(list, null);
        assertTrue(shown(activity, R.id.restore_sources_screen));
        assertFalse(shown(activity, R.id.restore_backup_screen));
    }

    @Test
    public void emptyListAndFilesThatAreNoBackupRestoreNothing() throws Exception {
        // No backup folder: the list shows its empty state; Select with nothing chosen changes nothing.
        RestoreBackupActivity activity = Robolectric.buildActivity(RestoreBackupActivity.class).setup().get();
        // No backup folder exists yet, so the list opens empty.
        activity.findViewById(R.id.layout_local_storage).performClick();
        CustomDialogClass list = backupList();
        assertTrue(list.findViewById(R.id.tv_empty_state).getVisibility() == View.VISIBLE);
        choose(list, null);
        assertTrue(shown(activity, R.id.restore_sources_screen));

        // mkdirs returns true only when the folder did not exist before, which confirms the empty
        // state above.
        assertTrue(appFolder.mkdirs());
        // A file with a .zip name that holds plain text.
        try (FileOutputStream out = new FileOutputStream(new File(appFolder, "text.zip"))) {
            out.write("not a zip".getBytes());
        }
        // A valid zip whose only entry is unrelated JSON, so it opens but holds no backup data.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(appFolder, "notes.zip")))) {
            zip.putNextEntry(new ZipEntry("/notes.json"));
            zip.write("{\"title\":\"shopping\"}".getBytes());
        }
        for (String name : new String[]{"text.zip", "notes.zip"}) {
            // The toast record is reset so the toast read below belongs to this pass.
            ShadowToast.reset();
            activity.findViewById(R.id.layout_local_storage).performClick();
            choose(backupList(), name);
            // Both files give the not-a-backup toast and leave the source screen in place.
            assertEquals(app.getString(R.string.not_a_backup), ShadowToast.getTextOfLatestToast());
            assertTrue(shown(activity, R.id.restore_sources_screen));
            assertFalse(shown(activity, R.id.restore_backup_screen));
        }
        // Pressing restore with no backup loaded shows no restored card and writes nothing.
        activity.findViewById(R.id.restore_backup).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shown(activity, R.id.card_restored));
        assertTrue(rows(SMS).isEmpty() && rows(CallLog.Calls.CONTENT_URI).isEmpty());
    }

    @Test
    public void restoresABackupFromDrive() throws Exception {
        // A local Drive server on a temporary folder, stopped in the finally block even if an
        // assertion fails.
        DriveServer server = DriveServer.start(Files.createTempDirectory("drive").toFile());
        try {
            // The stored root URL sends the app's Drive calls to the local server.
            SharedPreferencesManager.getInstance().setString("drive_root_url", server.getRootUrl());
            // A call with type 3 and a zero duration, restored along with one word.
            insert(CallLog.Calls.CONTENT_URI, "number", "+15550003", "type", "3", "duration", "0", "date", "1700000000000");
            insert(UserDictionary.Words.CONTENT_URI, "word", "thanks", "shortcut", "th", "frequency", "250");
            List<String> calls = rows(CallLog.Calls.CONTENT_URI), words = rows(UserDictionary.Words.CONTENT_URI);
            // The backup screen's Drive card signs in and uploads the new backup.
            signIn(backUp("cloud"), R.id.card_drive, "restore.user@example.com");
            // The upload runs in the background, so the test waits for its success toast.
            await(() -> app.getString(R.string.backup_uploaded_successfully).equals(ShadowToast.getTextOfLatestToast()));
            // The local copy is deleted, so the restore has to download from Drive.
            assertTrue(new File(appFolder, "cloud.zip").delete());
            emptyPhone();

            RestoreBackupActivity activity = Robolectric.buildActivity(RestoreBackupActivity.class).setup().get();
            // The current network is saved and then cleared, so the Drive source sees no
            // connection.
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            activity.findViewById(R.id.layout_drive).performClick();
            // With no connection, the Drive source shows a toast and starts no sign-in.
            assertEquals("Internet not connected", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
            // The saved network is put back before signing in for real.
            shadowOf(connectivity).setActiveNetworkInfo(network);

            signIn(activity, R.id.layout_drive, "restore.user@example.com");
            // On Drive the uploaded file is listed as "backup_cloud.zip".
            choose(backupList(), "backup_cloud.zip");
            // The download runs in the background, and the details screen shows once it is read.
            await(() -> shown(activity, R.id.restore_backup_screen));
            // One call is counted from the downloaded backup.
            assertEquals("1", text(activity, R.id.tv_count_calls));
            activity.findViewById(R.id.restore_backup).performClick();
            await(() -> shown(activity, R.id.card_restored));
            assertEquals(calls, rows(CallLog.Calls.CONTENT_URI));
            assertEquals(words, rows(UserDictionary.Words.CONTENT_URI));
        } finally {
            // Stops the local Drive server.
            server.stop();
        }
    }
}

/*
 * Builds a dictionary-only backup through CreateBackupActivity, then uploads it through the real
 * Drive client to a DriveServer that keeps its files in a temporary folder. setUp starts the
 * server and stores its root URL under drive_root_url. It also grants permissions and inserts one
 * dictionary word; tearDown stops the server. upload answers the sign-in request with an account
 * name, and record reads the user's Firebase realtime database node. assertUploaded checks the
 * server metadata and downloads the file with DriveServiceHelper to compare bytes with the local
 * zip. waitFor polls the main looper while the backup, sign-in and Drive requests run.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import static org.junit.Assert.assertArrayEquals;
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
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.UserDictionary;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.helpers.DriveServiceHelper;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.google.android.gms.tasks.Task;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.server.DriveServer;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * A backup made on the screen is uploaded to Drive (the real Drive client against the Drive
 * server replacement), recorded in the realtime database, and found again for the same user.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveUploadTest {
    /**
     * A fresh folder for each test holds the server's files and the downloads; JUnit deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The server keeps one ID.json metadata file per Drive item here, which serverMetadata reads.
     */
    private File driveFolder;
    private DriveServer server;

    @Before
    public void setUp() throws Exception {
        driveFolder = tmp.newFolder("drive");
        server = DriveServer.start(driveFolder);
        // Stored before any activity is built, so the app's Drive requests go to this server.
        SharedPreferencesManager.getInstance().setString("drive_root_url", server.getRootUrl());
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One word gives the dictionary a row, so it stays checked and is the kind backUp leaves
        // in the zip.
        ContentValues word = new ContentValues();
        word.put(UserDictionary.Words.WORD, "restore");
        word.put(UserDictionary.Words.FREQUENCY, 250);
        app.getContentResolver().insert(UserDictionary.Words.CONTENT_URI, word);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newUserGetsFolderAndRecordedUploadOnlyWithNetwork() throws Exception {
        // false leaves isBackupCard off, so uploads start from the share screen's Drive card.
        CreateBackupActivity activity = backUp("first", false);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the Drive card only shows a toast and starts no sign-in.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.card_drive).performClick();
        assertEquals("Internet not connected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With Wi-Fi connected, the click goes on to sign-in, folder creation, upload and the
        // database record.
        upload(activity, R.id.card_drive, "new.user@example.com");
        waitFor(() -> activity.getString(R.string.backup_uploaded_successfully).equals(ShadowToast.getTextOfLatestToast()));

        // A new user's node holds exactly one folder id, the folder just created.
        Map<String, Object> folders = record("new.user@example.com");
        assertEquals(1, folders.size());
        String folderId = folders.keySet().iterator().next();
        JsonObject folder = serverMetadata(folderId);
        // The folder is named app_name plus _backup and carries Drive's folder MIME type.
        assertEquals(activity.getString(R.string.app_name) + "_backup", folder.get("name").getAsString());
        assertEquals("application/vnd.google-apps.folder", folder.get("mimeType").getAsString());
        assertUploaded("first", folderId, folders);
        // The success layout shows the account name, and the progress dialog is closed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_success).getVisibility());
        assertEquals("new.user@example.com", ((TextView) activity.findViewById(R.id.tv_path1)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void knownUserUploadsIntoRecordedFolderAndBackupCardGoesOnToSchedule() throws Exception {
        // The first upload creates the user's folder and records it.
        CreateBackupActivity first = backUp("one", false);
        upload(first, R.id.card_drive, "known.user@example.com");
        waitFor(() -> record("known.user@example.com") != null);
        String folderId = record("known.user@example.com").keySet().iterator().next();

        // true sets isBackupCard: the cb_drive box and the upload button take the place of the
        // Drive card.
        CreateBackupActivity second = backUp("two", true);
        second.findViewById(R.id.cb_drive).performClick();
        upload(second, R.id.upload, "known.user@example.com");
        // After this upload the activity finishes and starts ScheduleBackupActivity.
        waitFor(second::isFinishing);

        Map<String, Object> folders = record("known.user@example.com");
        // Still one folder, now with two files, so a known user's upload goes into the recorded
        // folder id.
        assertEquals(1, folders.size());
        assertEquals(2, ((Map<?, ?>) folders.get(folderId)).size());
        assertUploaded("two", folderId, folders);
        assertEquals(ScheduleBackupActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSignInShowsToastAndClosesProgress() throws Exception {
        CreateBackupActivity activity = backUp("failed", false);
        activity.findViewById(R.id.card_drive).performClick();
        // The click shows a progress dialog before the sign-in request starts.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled sign-in shows signin_failed, closes the progress and writes no record.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertEquals(activity.getString(R.string.signin_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertNull(record("failed@example.com"));
    }

    @Test
    public void unreachableDriveClosesProgressForANewUser() throws Exception {
        CreateBackupActivity activity = backUp("offline", false);
        // Stopped before the click, so the Drive requests after sign-in cannot reach the server.
        server.stop();
        activity.findViewById(R.id.card_drive).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "offline.user@example.com"));
        // The progress still closes and nothing is recorded for the user.
        waitFor(() -> !progress.isShowing());
        assertNull(record("offline.user@example.com"));
    }

    /**
     * Opens the backup screen and makes a dictionary backup NAME.zip as a user does.
     */
    private CreateBackupActivity backUp(String name, boolean backupCard) {
        Intent intent = new Intent(app, CreateBackupActivity.class).putExtra("isBackupCard", backupCard);
        CreateBackupActivity activity = Robolectric.buildActivity(CreateBackupActivity.class, intent).setup().get();
        // SMS and call log rows are clicked off only if checked, so the dictionary is the only
        // kind left.
        for (int id : new int[]{R.id.iv_sms_checked, R.id.iv_logs_checked}) {
            CheckBox kind = activity.findViewById(id);
            if (kind.isChecked()) {
                ((View) kind.getParent()).performClick();
            }
        }
        activity.findViewById(R.id.create_backup).performClick();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.fileName)).setText(name);
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The share screen appears when the backup finishes; after that the zip must exist.
        waitFor(() -> activity.findViewById(R.id.share_screen).getVisibility() == View.VISIBLE);
        assertTrue(zip(name).exists());
        return activity;
    }

    /**
     * Clicks the Drive card or upload button and picks the account on the sign-in screen.
     */
    private static void upload(CreateBackupActivity activity, int button, String email) {
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // Sign-in is started for result with request code 400. The reply carries only the chosen
        // account name.
        assertEquals(400, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
    }

    /**
     * The recorded upload of NAME.zip is a file in folderId on the server holding the zip's bytes.
     */
    private void assertUploaded(String name, String folderId, Map<String, Object> folders) throws Exception {
        Map<?, ?> files = (Map<?, ?>) folders.get(folderId);
        String fileId = null;
        // Picks the entry whose fileName is backup_NAME.zip and checks that its key equals its
        // fileId field.
        for (Object key : files.keySet()) {
            Map<?, ?> model = (Map<?, ?>) files.get(key);
            if (("backup_" + name + ".zip").equals(model.get("fileName"))) {
                fileId = (String) key;
                assertEquals(fileId, model.get("fileId"));
            }
        }
        // The server's metadata lists the recorded folder as the file's first parent.
        assertEquals(folderId, serverMetadata(fileId).getAsJsonArray("parents").get(0).getAsString());
        // A separate client with a fixed bearer header and this server's root URL, used only to
        // fetch the file back.
        Drive drive = new Drive.Builder(new NetHttpTransport(), new GsonFactory(),
                request -> request.getHeaders().setAuthorization("Bearer test"))
                .setApplicationName("test").setRootUrl(server.getRootUrl()).build();
        File downloaded = tmp.newFile();
        Task<File> download = new DriveServiceHelper(drive).downloadFile(fileId, downloaded);
        waitFor(download::isComplete);
        // The downloaded bytes must equal the local zip's bytes.
        assertArrayEquals(Files.readAllBytes(zip(name).toPath()), Files.readAllBytes(download.getResult().toPath()));
    }

    private JsonObject serverMetadata(String id) throws Exception {
        // Parses the server's stored ID.json for an item as a JSON object.
        return JsonParser.parseString(new String(Files.readAllBytes(new File(driveFolder, id + ".json").toPath()))).getAsJsonObject();
    }

    private File zip(String name) {
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/" + name + ".zip");
    }

    /**
     * The realtime database's node for the user: folder id to file id to FileModel, or null.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(String email) {
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference("SmartSwitchMobile").child("G_Drive_Ids").child(email.replace(".", "_"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        value.set(dataSnapshot.getValue());
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
        // One idle delivers the single-value callback on the main looper. The result is null when
        // the node does not exist.
        idle();
        return (Map<String, Object>) value.get();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the main looper until the background work (backup, Drive requests) has made done true.
     */
    private static void waitFor(BooleanSupplier done) {
        // At most 1000 passes with 10 ms sleeps, about ten seconds, before the final assertTrue
        // fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure instead of ending the wait early.
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}

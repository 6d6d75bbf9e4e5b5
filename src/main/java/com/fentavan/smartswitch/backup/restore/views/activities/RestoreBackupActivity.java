/*
 * Two sources produce a list of FileModel entries that CustomDialogClass shows; the dialog hands
 * the chosen entry back through restoreDriveBackup. The drive checkbox, set when a source is
 * tapped, decides whether that entry is downloaded first or read from the app folder. readBackup
 * unzips the file into cache/restore and parses the JSON into the backup field. Each kind's view
 * tag then holds its 0/1 choice, and Restore may first go through the default-SMS role request,
 * whose result loops back through onActivityResult. The provider inserts finally run on an
 * AsyncTask.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.Telephony;
import android.provider.UserDictionary;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityRestoreBackupBinding;
import com.fentavan.smartswitch.backup.restore.helpers.AppConstants;
import com.fentavan.smartswitch.backup.restore.helpers.CustomDialogClass;
import com.fentavan.smartswitch.backup.restore.helpers.DriveServiceHelper;
import com.fentavan.smartswitch.backup.restore.helpers.FileModel;
import com.fentavan.smartswitch.backup.restore.helpers.ToastHelper;
import com.fentavan.smartswitch.backup.restore.interfaces.DriveBackupListener;
import com.fentavan.smartswitch.backup.restore.managers.ActivityManager;
import com.fentavan.smartswitch.backup.restore.managers.AnalyticsManager;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.managers.ZipManager;
import com.fentavan.smartswitch.backup.restore.models.Backup;
import com.fentavan.smartswitch.backup.restore.models.Sms;
import com.fentavan.smartswitch.backup.restore.utils.Utils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Restores a backup made by this app, from the phone or from Google Drive, into the phone: the
 * mirror of CreateBackupActivity. The sources screen shows first; choosing a backup in the list
 * shows its counts and kinds; Restore writes the chosen kinds into the phone's providers and shows
 * the restored card.
 */
public class RestoreBackupActivity extends AppCompatActivity implements DriveBackupListener {
    private ActivityRestoreBackupBinding binding;
    /**
     * Name of the folder under external storage where local backup zips are listed and read.
     */
    private String appName;
    /**
     * Null until readBackup accepts a file, and reset to null whenever a file is refused;
     * onRestoreBackupClicked does nothing while it is null.
     */
    private Backup backup;
    /**
     * Shared by the Drive download and the restore task; each of them creates a fresh dialog here
     * before showing it.
     */
    private ProgressDialog progressDialog;
    /**
     * Built only in listDriveBackups after a Drive sign-in, and used by restoreDriveBackup to
     * download the chosen Drive file.
     */
    private DriveServiceHelper mDriveServiceHelper;
    /**
     * Lets onActivityResult tell the sign-in result apart from the SMS role request, so it must
     * differ from AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP.
     */
    private static final int REQUEST_CODE_SIGN_IN = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_backup);
        binding.setListener(this);
        // Read once here, before any click handler builds paths from it.
        appName = getString(R.string.app_name);
    }

    @Override
    public void onBackPressed() {
        // Logged before super, because super closes the screen.
        AnalyticsManager.getInstance().sendAnalytics("RestoreBackupActivity", "BackFromRestoreActivity");
        super.onBackPressed();
    }

    /**
     * Drive needs a network and a signed-in account, as on the backup screen; the sign-in result
     * comes back in onActivityResult.
     */
    public void showAllBackupData() {
        // These ticks mark the source, and restoreDriveBackup later reads cbDriveChecked to choose
        // between downloading and reading locally.
        binding.cbDriveChecked.setChecked(true);
        binding.cbLocalChecked.setChecked(false);
        if (Utils.isNetworkAvailable(this)) {
            GoogleSignInOptions signInOptions =
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                            .build();
            // The sign-in screen is launched on every tap; its result arrives in onActivityResult
            // under REQUEST_CODE_SIGN_IN.
            startActivityForResult(GoogleSignIn.getClient(this, signInOptions).getSignInIntent(), REQUEST_CODE_SIGN_IN);
        } else {
            Toast.makeText(this, "Internet not connected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the Drive client for the signed-in account as the backup screen does, then lists the
     * user's uploads recorded in the realtime database under G_Drive_Ids, the email key (dots as
     * underscores), the folder id and the file id.
     */
    private void listDriveBackups(Intent data) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(googleAccount -> {
                    GoogleAccountCredential credential =
                            GoogleAccountCredential.usingOAuth2(
                                    this, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
                    // Binds the credential to the signed-in account, so Drive calls run as that
                    // user.
                    credential.setSelectedAccount(googleAccount.getAccount());
                    Drive googleDriveService =
                            new Drive.Builder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName("AppName")
                                    .setRootUrl(SharedPreferencesManager.getInstance().getString("drive_root_url", Drive.DEFAULT_ROOT_URL))
                                    .build();
                    mDriveServiceHelper = new DriveServiceHelper(googleDriveService);
                    FirebaseDatabase.getInstance().getReference("SmartSwitchMobile").child("G_Drive_Ids")
                            .child(googleAccount.getEmail().replace(".", "_"))
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    List<FileModel> files = new ArrayList<>();
                                    // The expected shape is folders, then entries, then maps: {f1:
                                    // {k1: {fileId: x, fileName: backup_a.zip}}} gives one
                                    // FileModel. A missing node gives null and an empty list.
                                    HashMap<String, Object> folders = (HashMap<String, Object>) dataSnapshot.getValue();
                                    if (folders != null) {
                                        // The order follows the HashMap, so the list order is not
                                        // fixed between runs.
                                        for (Object folder : folders.values()) {
                                            for (Object file : ((HashMap<String, Object>) folder).values()) {
                                                FileModel fileModel = new FileModel();
                                                // Each entry must be a map with string fileId and
                                                // fileName values; any other shape throws a
                                                // ClassCastException inside this callback.
                                                fileModel.setFileId((String) ((HashMap<String, Object>) file).get("fileId"));
                                                fileModel.setFileName((String) ((HashMap<String, Object>) file).get("fileName"));
                                                files.add(fileModel);
                                            }
                                        }
                                    }
                                    // The listener can fire after the user has left, and showing a
                                    // dialog on a finishing activity could fail.
                                    if (!isFinishing()) {
                                        new CustomDialogClass(RestoreBackupActivity.this, files, RestoreBackupActivity.this).show();
                                    }
                                }

                                // A cancelled read shows no list and no message.
                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                }
                            });
                })
                .addOnFailureListener(e -> Toast.makeText(this, getString(R.string.signin_failed), Toast.LENGTH_SHORT).show());
    }

    /**
     * Lists the zips the backup screen writes into the app folder on external storage; a missing
     * folder gives an empty list, which the dialog shows as its empty state.
     */
    public void onStorageClicked() {
        binding.cbLocalChecked.setChecked(true);
        binding.cbDriveChecked.setChecked(false);
        List<FileModel> files = new ArrayList<>();
        // The filter is case-sensitive: backup.zip is listed, Backup.ZIP is not.
        File[] zips = new File(Environment.getExternalStorageDirectory(), appName)
                .listFiles((dir, filename) -> filename.endsWith(".zip"));
        if (zips != null) {
            for (File zip : zips) {
                FileModel fileModel = new FileModel();
                // Local entries carry only a name, since they are read by path and need no Drive
                // id.
                fileModel.setFileName(zip.getName());
                files.add(fileModel);
            }
        }
        new CustomDialogClass(this, files, this).show();
    }

    /**
     * The backup chosen in the list; null (Select with nothing checked) leaves the screen as it is.
     * A Drive backup is first downloaded into the cache, a local one is read where it is.
     */
    @Override
    public void restoreDriveBackup(FileModel fileModel) {
        if (fileModel == null) {
            return;
        }
        // An unticked drive box means the local source: the file is opened from the app folder
        // under its listed name.
        if (!binding.cbDriveChecked.isChecked()) {
            readBackup(new File(new File(Environment.getExternalStorageDirectory(), appName), fileModel.getFileName()));
            return;
        }
        // Not cancellable, so the screen cannot be used until the download succeeds or fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(R.string.processing);
        progressDialog.show();
        // The download goes into the cache under the same name, and the file is then read exactly
        // like a local backup.
        mDriveServiceHelper.downloadFile(fileModel.getFileId(), new File(getCacheDir(), fileModel.getFileName()))
                .addOnSuccessListener(file -> {
                    progressDialog.dismiss();
                    readBackup(file);
                })
                .addOnFailureListener(e -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Unzips the backup into a fresh folder in the cache and reads its JSON into a Backup. The zip
     * holds one NAME.json; it is found by its extension because a Drive copy is named
     * "backup_NAME.zip". A file that is no zip, holds no JSON or only empty lists is refused with
     * a toast and the sources screen stays.
     */
    private void readBackup(File zip) {
        // The same cache/restore folder is reused for every read.
        File outDir = new File(getCacheDir(), "restore");
        // Files left from the previous backup are deleted first, so jsons[0] cannot pick up an
        // older JSON; only files at the top level are removed.
        File[] old = outDir.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        // Cleared before parsing, so any failure below leaves no stale backup behind.
        backup = null;
        // When unzip returns false, parsing is skipped and the refusal below applies.
        if (ZipManager.getInstance().unzip(zip.getAbsolutePath(), outDir.getAbsolutePath())) {
            // With several JSON files present, the first one listFiles returns is used, and that
            // order is not specified.
            File[] jsons = outDir.listFiles((dir, filename) -> filename.endsWith(".json"));
            if (jsons != null && jsons.length > 0) {
                try (Reader reader = new FileReader(jsons[0])) {
                    backup = new Gson().fromJson(reader, Backup.class);
                } catch (Exception e) {
                    backup = null;
                }
            }
        }
        // A list is refused when it is null as well as when everything is empty; for example
        // messages [], callLogs [] and dictionary [] are refused together.
        if (backup == null || backup.getMessages() == null || backup.getCallLogs() == null
                || backup.getDictionary() == null || (backup.getMessages().isEmpty()
                && backup.getCallLogs().isEmpty() && backup.getDictionary().isEmpty())) {
            backup = null;
            Toast.makeText(this, getString(R.string.not_a_backup), Toast.LENGTH_SHORT).show();
            return;
        }
        // The counts are shown as plain numbers, e.g. 120 messages gives "120".
        binding.smsCount.setText("" + backup.getMessages().size());
        binding.tvCountCalls.setText("" + backup.getCallLogs().size());
        binding.tvUserDictionaryCount.setText("" + backup.getDictionary().size());
        // A kind with nothing in the backup starts unticked, as on the backup screen.
        if (backup.getMessages().isEmpty()) {
            binding.ivSmsChecked.setTag(0);
            binding.ivSmsChecked.setChecked(false);
        }
        if (backup.getCallLogs().isEmpty()) {
            binding.ivLogsChecked.setTag(0);
            binding.ivLogsChecked.setChecked(false);
        }
        if (backup.getDictionary().isEmpty()) {
            binding.ivDictionaryChecked.setTag(0);
            binding.ivDictionaryChecked.setChecked(false);
        }
        // Enables or disables Restore according to the ticks now set. Kinds that have entries keep
        // whatever choice they already had.
        checkIfNothingSelected();
        // Switches from the sources screen to the details of the chosen backup.
        binding.restoreSourcesScreen.setVisibility(View.GONE);
        binding.restoreBackupScreen.setVisibility(View.VISIBLE);
    }

    public void onDirectShareClicked() {
        ToastHelper.makeToast("This medium is in progress! it will be functional soon.");
    }

    public void onCp() {
        AnalyticsManager.getInstance().sendAnalytics("ClickOnSmartCloneCp", "ClickOnSmartCloneCp");
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
    }

    /**
     * As on the backup screen, a kind's tag holds its choice as 1 or 0 and is changed together
     * with the checked state.
     */
    public void onSmsClicked() {
        // Toggles the choice: a tag of 1 becomes 0 and unchecked, anything else becomes 1 and
        // checked. The tag must hold a number, or parseInt throws.
        boolean checked = Integer.parseInt(binding.ivSmsChecked.getTag().toString()) != 1;
        binding.ivSmsChecked.setTag(checked ? 1 : 0);
        binding.ivSmsChecked.setChecked(checked);
        checkIfNothingSelected();
    }

    public void onLogsClicked() {
        // Same toggle as for messages, applied to call logs.
        boolean checked = Integer.parseInt(binding.ivLogsChecked.getTag().toString()) != 1;
        binding.ivLogsChecked.setTag(checked ? 1 : 0);
        binding.ivLogsChecked.setChecked(checked);
        checkIfNothingSelected();
    }

    public void onDictionaryClicked() {
        // Same toggle as for messages, applied to the dictionary.
        boolean checked = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString()) != 1;
        binding.ivDictionaryChecked.setTag(checked ? 1 : 0);
        binding.ivDictionaryChecked.setChecked(checked);
        checkIfNothingSelected();
    }

    /**
     * Restore stays disabled while none of the three kinds is chosen.
     */
    private void checkIfNothingSelected() {
        // Reads the checked states, which the click handlers always set together with the tags.
        binding.restoreBackup.setEnabled(binding.ivSmsChecked.isChecked()
                || binding.ivLogsChecked.isChecked() || binding.ivDictionaryChecked.isChecked());
    }

    /**
     * Only the default SMS app may write messages, so restoring chosen messages first asks for
     * that role.
     */
    public void onRestoreBackupClicked() {
        // Restore can be reached before any backup is accepted, so it does nothing then.
        if (backup == null) return;
        int isSmsChecked = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        // The SMS role is needed only when there are messages and they are chosen; otherwise the
        // restore starts at once.
        if (backup.getMessages().size() > 0 && isSmsChecked != 0) {
            changeDefaultSmsApp();
        } else {
            restoreToPhone();
        }
    }

    /**
     * Asks to become the default SMS app as the backup screen does before deleting; the request's
     * result comes back here, and the restore goes on once the app holds the role.
     */
    private void changeDefaultSmsApp() {
        // Every attempt, including the repeat from onActivityResult, checks this first, so holding
        // the role leads straight to the restore.
        if (getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
            restoreToPhone();
            return;
        }
        // Not cancellable, so only Yes or No closes it; No restores nothing, not even the other
        // chosen kinds.
        new AlertDialog.Builder(this)
                .setMessage(R.string.default_app_to_restore).setCancelable(false)
                .setTitle(R.string.please_confirm)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // On Android 10 and later the role request goes through RoleManager; if the
                    // SMS role is not available on the device, Yes does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = getSystemService(RoleManager.class);
                        if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                            startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS), AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP);
                        }
                    } else {
                        // Before Android 10, the system change-default screen is asked to make
                        // this package the SMS app.
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                        startActivityForResult(intent, AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP);
                    }
                })
                .show();
    }

    /**
     * Writes the chosen kinds into the phone's providers on a worker thread; the choices are read
     * on the main thread first. Messages go to their inbox or sent folder by type (2 is sent).
     */
    private void restoreToPhone() {
        // The choices come from the tags and are read here, since views must be touched on the
        // main thread.
        final boolean restoreSms = Integer.parseInt(binding.ivSmsChecked.getTag().toString()) != 0;
        // Call logs also need WRITE_CALL_LOG to be granted; without it they are skipped even when
        // chosen, and no message says so.
        final boolean restoreLogs = Integer.parseInt(binding.ivLogsChecked.getTag().toString()) != 0
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED;
        final boolean restoreDictionary = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString()) != 0;
        // Keeps a reference, so the running task is unaffected if the backup field changes while
        // it works.
        final Backup chosen = backup;

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                // Not cancellable, so the restore cannot be interrupted from the dialog.
                progressDialog = new ProgressDialog(RestoreBackupActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setTitle(R.string.please_wait);
                progressDialog.setMessage(getString(R.string.restoring));
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Rows are inserted as they are, with no check for existing ones, so restoring the
                // same backup twice adds every message again.
                if (restoreSms) {
                    for (Sms sms : chosen.getMessages()) {
                        ContentValues row = new ContentValues();
                        row.put("address", sms.getAddress());
                        row.put("date", sms.getDate());
                        row.put("date_sent", sms.getDateSend());
                        row.put("body", sms.getBody());
                        row.put("read", sms.getRead());
                        row.put("service_center", sms.getService_center());
                        String folder = "2".equals(sms.getType()) ? "sent" : "inbox";
                        getContentResolver().insert(Uri.parse("content://sms/" + folder), row);
                    }
                }
                if (restoreLogs) {
                    // The model class is named in full because the platform's CallLog import
                    // already takes the simple name.
                    for (com.fentavan.smartswitch.backup.restore.models.CallLog callLog : chosen.getCallLogs()) {
                        ContentValues row = new ContentValues();
                        row.put(CallLog.Calls.NUMBER, callLog.getNumber());
                        row.put(CallLog.Calls.TYPE, callLog.getCallType());
                        row.put(CallLog.Calls.DURATION, callLog.getDuration());
                        row.put(CallLog.Calls.DATE, callLog.getDate());
                        getContentResolver().insert(CallLog.Calls.CONTENT_URI, row);
                    }
                }
                if (restoreDictionary) {
                    // The model class is named in full because the platform's UserDictionary
                    // import takes the simple name.
                    for (com.fentavan.smartswitch.backup.restore.models.UserDictionary entry : chosen.getDictionary()) {
                        ContentValues row = new ContentValues();
                        row.put(UserDictionary.Words.WORD, entry.getWord());
                        row.put(UserDictionary.Words.SHORTCUT, entry.getShortcut());
                        row.put(UserDictionary.Words.FREQUENCY, entry.getFrequency());
                        getContentResolver().insert(UserDictionary.Words.CONTENT_URI, row);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Dismissed only while it is still showing, to avoid dismissing a dialog that is
                // already closed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Replaces the backup details with the restored card.
                binding.restoreBackupScreen.setVisibility(View.GONE);
                binding.cardRestored.setVisibility(View.VISIBLE);
                AnalyticsManager.getInstance().sendAnalytics("RestoreBackupActivity", "BackupRestored");
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This code comes back from the default-SMS role request; the check runs again and restores
        // once the role is held.
        if (requestCode == AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP) {
            // The result code is ignored: the role check runs again, restores if the role is now
            // held, and otherwise shows the confirmation again until the user picks No.
            changeDefaultSmsApp();
        } else if (requestCode == REQUEST_CODE_SIGN_IN) {
            // Only a successful sign-in goes on to list the Drive backups; a cancelled one shows
            // the failure toast.
            if (resultCode == RESULT_OK) {
                listDriveBackups(data);
            } else {
                Toast.makeText(this, getString(R.string.signin_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onDoneClicked() {
        // Opens the main screen and finishes this one, so back does not return to the restored
        // card.
        ActivityManager.getInstance().openNewActivity(this, MainActivity.class, false);
    }

    public void onCancelClicked() {
        // Goes through onBackPressed, so cancelling is logged as a back action too.
        onBackPressed();
    }
}

/*
 * Lets the user choose SMS, call logs and user-dictionary words, reads each chosen source into a
 * Backup model, writes it as JSON and zips it into the app folder on external storage. After that
 * it offers a Drive upload, a share, or deletion of the originals. A click passes permission
 * checks, a content check and a file-name prompt. It then reaches
 * initializePreRequisiteAndStartBackupProcess, after which startBackupProcess walks the
 * BackupProcess stages: each stage's completion calls it again until finalizeBackupProcess writes
 * the zip. Background tasks report progress by posting to handler, which drives the shared
 * progressDialog on the main thread. The Drive path signs in, finds or creates a per-account
 * folder recorded in Firebase Realtime Database, uploads the zip and records the file id there.
 */
package com.fentavan.smartswitch.backup.restore.views.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.CallLog;
import android.provider.Telephony;
import android.provider.UserDictionary;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;
import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.databinding.ActivityCreateBackupBinding;
import com.fentavan.smartswitch.backup.restore.helpers.AppConstants;
import com.fentavan.smartswitch.backup.restore.helpers.DriveServiceHelper;
import com.fentavan.smartswitch.backup.restore.helpers.FileModel;
import com.fentavan.smartswitch.backup.restore.helpers.LogHelper;
import com.fentavan.smartswitch.backup.restore.helpers.ToastHelper;
import com.fentavan.smartswitch.backup.restore.helpers.UserData;
import com.fentavan.smartswitch.backup.restore.managers.AdsManager;
import com.fentavan.smartswitch.backup.restore.managers.AnalyticsManager;
import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.fentavan.smartswitch.backup.restore.managers.ZipManager;
import com.fentavan.smartswitch.backup.restore.models.Backup;
import com.fentavan.smartswitch.backup.restore.models.Sms;
import com.fentavan.smartswitch.backup.restore.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Screen that builds a backup of SMS, call logs and user dictionary into a zip, optionally uploads
 * it to Drive, and can then delete the originals from the device. It also receives the call-log
 * CursorLoader callbacks, which run under loader id ALL_CALL_LOGS_QUERY_ID.
 */
public class CreateBackupActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {


    private static final String TAG = "CreateBackupActivity";
    /**
     * Drive id of the zip uploaded in this screen, set in uploadFile's success listener and copied
     * into userData before the Firebase record is written.
     */
    String fileID = null;
    private static final JsonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();
    private ActivityCreateBackupBinding binding;
    private String appName;
    private AlertDialog permissionsDialog;
    private Backup backup;
    private ProgressDialog progressDialog;
    /**
     * Name accepted in the file-name dialog, without extension. It names both Backup/<name>.json
     * and <name>.zip in the app folder. It stays null until a name is accepted, which is why
     * onBluetoothShareClicked checks it.
     */
    private String backupFileName;
    /**
     * These totals are kept as strings because they go straight into shared preferences. setCount
     * overwrites them and showBackupSuccessfullyCreated saves them.
     */
    private String total_sms_backed = "0";
    private String total_calls_backed = "0";
    private String total_user_dictionary_backed = "0";
    /**
     * Current stage of the backup state machine. startBackupProcess reads it to decide the next
     * stage, and onLoadFinished acts only while it is CALL_LOGS.
     */
    private BackupProcess backupProcess = BackupProcess.Start;
    /**
     * Holds the constant default until a file name is accepted. After that it holds <app
     * folder>/<name> without .zip, and that is what gets saved and shown as the path.
     */
    private String backup_location = AppConstants.BACKUP_LOCATION;
    /**
     * Taken from the isBackupCard extra. When true, the screen shows the Drive checkbox, ends a
     * successful backup with upload or skip-to-schedule, and hands over to the schedule screen
     * instead of offering deletion.
     */
    private boolean isBackupData=false;

    /**
     * Progress updates come in from the AsyncTask background threads and are applied here on the
     * main looper. UPDATE_MESSAGE_OF_PROGRESS_DIALOG shows the dialog with message.obj as its
     * text, and UPDATE_PROGRESS_OF_PROGRESS_DIALOG sets the progress to the int in message.obj. Messages that arrive after finishing are dropped so a
     * dead dialog is never touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (isFinishing()) {
                return;
            }
            switch (message.what) {
                case AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG:
                    // Showing the dialog on every text change is how a stage's dialog comes back
                    // after the previous stage's onPostExecute dismissed it.
                    progressDialog.setMessage(message.obj.toString());
                    progressDialog.show();
                    break;
                case AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG:
                    // Senders pass an int to obtainMessage, so obj holds a boxed Integer and this
                    // cast unboxes it. Any other object type here would throw ClassCastException.
                    int value = (int) message.obj;
                    progressDialog.setProgress(value);
                    break;
                default:
                    super.handleMessage(message);
            }
        }
    };
    private Drive googleDriveService;
    private ProgressDialog driveProgressDialog;
    /**
     * Built in onActivityResult after a successful sign-in. createUserOnFirebase and uploadFile
     * call it without a null check, so they may only run after that point.
     */
    private DriveServiceHelper mDriveServiceHelper;
    /**
     * State shared by the Drive steps: the email from sign-in, the folder id from Firebase or from
     * folder creation, and the file id after upload.
     */
    private UserData userData;

    /**
     * Records an analytics event and opens a store listing with ACTION_VIEW. Nothing in this class
     * uses the result.
     */
    public void onCp() {
        AnalyticsManager.getInstance().sendAnalytics("ClickOnSmartCloneCp", "ClickOnSmartCloneCp");
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
    }

    /**
     * Stages in the order startBackupProcess visits them. Start marks both the state before the
     * first stage and the state after the last one.
     */
    public enum BackupProcess {
        Start, SMS, CALL_LOGS, USER_DICTIONARY
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_backup);
        binding.setListener(this);
        appName = getString(R.string.app_name);

        preparePermissionsDialog();

        AnalyticsManager.getInstance().sendAnalytics("OldPhoneActivityOpened", "OldPhoneActivity");
        // The flag is read before the layout variant is applied below, and it is used again after
        // the backup to choose between the upload flow and the remove-original flow.
        isBackupData=getIntent().getBooleanExtra("isBackupCard",false);

        userData = new UserData();

        // The Drive card and the upload button below share the same path: a network check first,
        // then Google sign-in, which leads into onActivityResult.
        binding.cardDrive.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("CreateBackupFromDriveClicked", "CreateBackupFromDriveClicked");
            if (Utils.isNetworkAvailable(this)) {
                requestSignIn();
            } else {
                Toast.makeText(this, "Internet not connected", Toast.LENGTH_SHORT).show();
            }
        });

        binding.upload.setOnClickListener(view -> {
            AnalyticsManager.getInstance().sendAnalytics("CreateBackupFromDriveClicked", "CreateBackupFromDriveClicked");
            if (Utils.isNetworkAvailable(this)) {
                requestSignIn();

            } else {
                Toast.makeText(this, "Internet not connected", Toast.LENGTH_SHORT).show();
            }
        });

        // Leaves this screen for the schedule screen and finishes, so Back does not return here.
        binding.skipTop.setOnClickListener(view ->{
            startActivity(new Intent(this,ScheduleBackupActivity.class));
           finish();
        });

        // The upload button is usable only while the Drive checkbox is ticked. The background
        // drawable is swapped together with the enabled state.
        binding.cbDrive.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                binding.upload.setBackground(getResources().getDrawable(R.drawable.blue_gradiant));
                binding.upload.setEnabled(true);
            }else{
                binding.upload.setBackground(getResources().getDrawable(R.drawable.blue_gradiant_disabled));
                binding.upload.setEnabled(false);
            }
        });

        binding.tvPath.setOnClickListener(v -> {
        });

        binding.tvPath1.setOnClickListener(v -> {
        });

        // The layout variant is applied before the permission check, so the rationale dialog
        // appears over the final layout.
        if (isBackupData){
            setViewForBackupData();
        }

        // The counts are only filled in once all four permissions are held. Otherwise the
        // rationale dialog is shown, and its Allow button requests them with REQUEST_RUNTIME_PERMISSIONS.
        if (ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.READ_SMS)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.READ_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.WRITE_CALL_LOG)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Any exception while counting is swallowed so the screen still opens. The count views
            // then keep whatever text they already had.
            try {
                setCount();
            } catch (Exception e) {
            }
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Switches the screen to the backup-to-Drive variant: Bluetooth, Wi-Fi and their dividers are
     * hidden, the title is replaced, and the Drive checkbox appears instead of the arrow.
     */
    private void setViewForBackupData() {
        binding.cardBluetooth.setVisibility(View.GONE);
        binding.cardWifi.setVisibility(View.GONE);
        binding.divider3.setVisibility(View.GONE);
        binding.divider4.setVisibility(View.GONE);
        binding.titleActivity.setText(getResources().getString(R.string.backup_data_title));
        binding.skip.setVisibility(View.GONE);
        binding.cbDrive.setVisibility(View.VISIBLE);
        binding.ivRightDrive.setVisibility(View.GONE);
    }

    /**
     * Request code that onActivityResult matches to route the Google sign-in result.
     */
    private static final int REQUEST_CODE_SIGN_IN = 400;

    /**
     * Requests the account email and the drive.file scope, which limits Drive access to files this
     * app creates or opens. It then shows a non-cancelable spinner. That spinner stays up until a
     * later Drive step dismisses it: sign-in refusal, a Firebase cancel, a folder or upload error,
     * or a finished upload.
     */
    private void requestSignIn() {
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                        .build();
        GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);
        // The result of the sign-in Intent is handled in onActivityResult.
        startActivityForResult(client.getSignInIntent(), REQUEST_CODE_SIGN_IN);
        driveProgressDialog = new ProgressDialog(this);
        driveProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        driveProgressDialog.setTitle(getResources().getString(R.string.processing));
        driveProgressDialog.setCancelable(false);
        driveProgressDialog.show();
    }

    /**
     * Reads the sign-in result through task listeners. On success it builds a Drive client bound
     * to the chosen account and wraps it in a DriveServiceHelper. On failure it only logs and
     * toasts; the spinner is left to onActivityResult.
     */
    private void handleSignInIntent(Intent data) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(googleSignInAccount -> {
                    GoogleAccountCredential credential =
                            GoogleAccountCredential.usingOAuth2(
                                    CreateBackupActivity.this, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
                    credential.setSelectedAccount(googleSignInAccount.getAccount());
                    Drive googleDriveService =
                            new Drive.Builder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName("GDriveUpload")
                                    .setRootUrl(SharedPreferencesManager.getInstance().getString("drive_root_url", Drive.DEFAULT_ROOT_URL))
                                    .build();

                    mDriveServiceHelper = new DriveServiceHelper(googleDriveService);

                })
                .addOnFailureListener(e -> {
                    // Fail to sign in
                    Log.e(TAG, "onFailure: " + e.toString());
                    Toast.makeText(this, "Error Sign In", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * The returned LiveData receives a single value once the database snapshot arrives. If the
     * read is cancelled, it never emits, the upload does not start and the spinner is closed.
     */
    private LiveData<Boolean> isUserAlreadyExist(String userName) {
        MutableLiveData<Boolean> findValue = new MutableLiveData<>();
        FirebaseDatabase.getInstance().getReference("SmartSwitchMobile").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                boolean flag = dataSnapshot.child("G_Drive_Ids").hasChild(userData.getEmail().replace(".", "_"));
                // postValue only queues delivery to the main thread, so the folder-id loop below
                // finishes before the observer in onActivityResult runs and calls uploadFile.
                findValue.postValue(flag);

                // Under the account key, each child key is a folder id, and each folder id holds
                // the file records that uploadFile writes.
                HashMap<String, Object> userGoogleDriveFiles = (HashMap<String, Object>) dataSnapshot.child("G_Drive_Ids").child(userData.getEmail().replace(".", "_")).getValue();
                if (userGoogleDriveFiles != null) {
                    // Each key overwrites the last, so with several folder ids the one visited
                    // last in HashMap order is used.
                    for (String key : userGoogleDriveFiles.keySet())
                        userData.setFolder_id(key);


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                driveProgressDialog.dismiss();
            }
        });
        return findValue;
    }

    /**
     * Creates a Drive folder named after the app plus _backup, passing null as the second
     * argument. It stores the folder's id and name in userData and uploads only after that, so
     * uploadFile has a folder id on this path. The Firebase record for the account appears only
     * when the upload succeeds.
     */
    private void createUserOnFirebase() {
        mDriveServiceHelper.createFolder(getResources().getString(R.string.app_name) + "_backup", null)
                .addOnSuccessListener(googleDriveFileHolder -> {
                    userData.setFolder_id(googleDriveFileHolder.getId());
                    userData.setFolder_name(getResources().getString(R.string.app_name) + "_backup");
                    uploadFile();
                })
                .addOnFailureListener(e -> {
                    driveProgressDialog.dismiss();
                    Log.e(TAG, "folder error: " + e.toString());
                });
    }

    private void uploadFile() {
        mDriveServiceHelper.uploadFile(new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + backupFileName + ".zip"), "application/zip", userData.getFolder_id())
                .addOnSuccessListener(googleDriveFileHolder -> {
                    Toast.makeText(this, getResources().getString(R.string.backup_uploaded_successfully), Toast.LENGTH_SHORT).show();

                    AnalyticsManager.getInstance().sendAnalytics("CreateBackupFromDrive", "CreateBackupFromDrive");

                    fileID = googleDriveFileHolder.getId();
                    DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("SmartSwitchMobile");


                    userData.setFile_id(fileID);
                    FileModel fileModel = new FileModel();
                    fileModel.setFileId(fileID);
                    // The record's name gets a backup_ prefix, so a backup typed as notes is
                    // recorded as backup_notes.zip.
                    fileModel.setFileName("backup_"+backupFileName + ".zip");
                    databaseReference.child("G_Drive_Ids")
                            .child(userData.getEmail().
                                    replace(".", "_"))
                            .child(userData.getFolder_id())
                            .child(fileID).setValue(fileModel);
                    // The spinner is closed before the screen changes so it does not cover the
                    // success views.
                    if (driveProgressDialog != null) {
                        driveProgressDialog.dismiss();
                    }
                    // onSkipClicked runs first because it hides message and message1. Setting them
                    // afterwards leaves the Drive message1 visible and message hidden, with the
                    // account email shown as the path.
                    onSkipClicked();
                    binding.layoutSuccess.setVisibility(View.VISIBLE);
                    binding.message1.setVisibility(View.VISIBLE);
                    binding.message.setVisibility(View.GONE);
                    binding.tvPath1.setText(userData.getEmail());

                })
                .addOnFailureListener(e -> {
                    driveProgressDialog.dismiss();
                    Log.e(TAG, "file error: " + e.toString());


                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The native ad is reloaded into its container on every resume, including the return from
        // sign-in or sharing.
        AdsManager.getInstance().loadNativeAppInstall(this, binding.nativeContainerShare, R.layout.native_banner_layout);
    }

    @Override
    public void onBackPressed() {
        AnalyticsManager.getInstance().sendAnalytics("CreateBackupActivity", "BackFromCreateActivity");
        super.onBackPressed();
    }

    /**
     * Builds the rationale dialog once, from onCreate, and showPermissionDialog reuses it. Dismiss
     * only closes it, Privacy Policy opens the policy page, and Allow asks for the four
     * permissions together.
     */
    private void preparePermissionsDialog() {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.permissions_custom_dailog, null);

        permissionsDialog = new AlertDialog.Builder(CreateBackupActivity.this).create();
        permissionsDialog.setView(view);
        permissionsDialog.setButton(Dialog.BUTTON_NEGATIVE, "Dismiss",
                (dialog, which) -> permissionsDialog.dismiss());
        permissionsDialog.setButton(Dialog.BUTTON_NEUTRAL, "Privacy Policy",
                (dialogInterface, i) -> {
                    showPrivacyPolicy();
                });
        permissionsDialog.setButton(Dialog.BUTTON_POSITIVE, "Allow",
                (dialog, which) -> {
                    // Runtime permission requests only exist from M onward. The request code is
                    // handled in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{
                                Manifest.permission.READ_SMS,
                                Manifest.permission.READ_CALL_LOG,
                                Manifest.permission.WRITE_CALL_LOG,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, AppConstants.REQUEST_RUNTIME_PERMISSIONS);
                    }
                });
    }

    /**
     * Opens the policy page in another app. FLAG_ACTIVITY_NEW_DOCUMENT gives that page its own
     * entry in recents.
     */
    private void showPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://privacy.example/PrivacyPolicy.htm"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

    /**
     * The buttons are styled only after show() because AlertDialog creates them when first shown,
     * so getButton returns null before that. A null transformation method drops the all-caps
     * transform, so the labels appear as written.
     */
    private void showPermissionDialog() {
        if (permissionsDialog != null) {
            permissionsDialog.show();
            permissionsDialog.getButton(Dialog.BUTTON_NEUTRAL)
                    .setTextColor(ContextCompat.getColor(this,
                            R.color.colorPrimary));
            permissionsDialog.getButton(Dialog.BUTTON_NEUTRAL).setTransformationMethod(null);
            permissionsDialog.getButton(Dialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            permissionsDialog.getButton(Dialog.BUTTON_NEGATIVE).setTransformationMethod(null);
            permissionsDialog.getButton(Dialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this,
                            R.color.colorPrimary));
            permissionsDialog.getButton(Dialog.BUTTON_POSITIVE).setTransformationMethod(null);
        }
    }

    /**
     * Flips the SMS selection held in the view's tag, where 1 means selected and 0 not, and
     * mirrors it in the checkbox. It also saves it as the scheduled-backup preference, so the
     * choice here carries over to scheduled backups. The tag must stay a number, because every
     * reader passes it to parseInt.
     */
    public void onSmsClicked() {
        if (Integer.parseInt(binding.ivSmsChecked.getTag().toString()) == 1) {
            binding.ivSmsChecked.setTag(0);
            binding.ivSmsChecked.setChecked(false);
            SharedPreferencesManager.getInstance().setBoolean("is_backup_sms_in_schedule", false);
        } else {
            binding.ivSmsChecked.setTag(1);
            binding.ivSmsChecked.setChecked(true);
            SharedPreferencesManager.getInstance().setBoolean("is_backup_sms_in_schedule", true);
        }

        checkIfNothingSelected();
    }

    /**
     * The backup steps read tags, but this reads isChecked. The two stay in step because every
     * change in this class sets both. With nothing checked, the create button turns grey and is
     * disabled.
     */
    private void checkIfNothingSelected() {
        if (!binding.ivSmsChecked.isChecked() && !binding.ivLogsChecked.isChecked() && !binding.ivDictionaryChecked.isChecked()) {
            binding.createBackup.setTextColor(getResources().getColor(R.color.colorDarkGray));
            binding.createBackup.setEnabled(false);
        } else {
            binding.createBackup.setTextColor(getResources().getColor(R.color.colorBlue));
            binding.createBackup.setEnabled(true);
        }
    }

    /**
     * Same toggle as onSmsClicked, for call logs and their scheduled-backup preference.
     */
    public void onLogsClicked() {
        if (Integer.parseInt(binding.ivLogsChecked.getTag().toString()) == 1) {
            binding.ivLogsChecked.setTag(0);
            binding.ivLogsChecked.setChecked(false);
            SharedPreferencesManager.getInstance().setBoolean("is_backup_calls_in_schedule", false);
        } else {
            binding.ivLogsChecked.setTag(1);
            binding.ivLogsChecked.setChecked(true);
            SharedPreferencesManager.getInstance().setBoolean("is_backup_calls_in_schedule", true);
        }
        checkIfNothingSelected();
    }

    /**
     * Same toggle as onSmsClicked, for user-dictionary words and their scheduled-backup
     * preference.
     */
    public void onDictionaryClicked() {
        if (Integer.parseInt(binding.ivDictionaryChecked.getTag().toString()) == 1) {
            binding.ivDictionaryChecked.setTag(0);
            binding.ivDictionaryChecked.setChecked(false);
            SharedPreferencesManager.getInstance().setBoolean("is_backup_dictionary_in_schedule", false);
        } else {
            binding.ivDictionaryChecked.setTag(1);
            binding.ivDictionaryChecked.setChecked(true);
            SharedPreferencesManager.getInstance().setBoolean("is_backup_dictionary_in_schedule", true);
        }
        checkIfNothingSelected();
    }

    /**
     * Start of the backup flow. With nothing selected it only toasts. Below M, permissions are
     * granted at install time, so the check is skipped. Otherwise, if any of the four permissions
     * is not held, the rationale dialog opens instead of starting the backup.
     */
    public void onCreateBackupClicked() {

        AnalyticsManager.getInstance().sendAnalytics("CreateBackupClicked", "CreateBackupClicked");
        int isSmsChecked = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        int isCallLogChecked = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        int isDictionaryChecked = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());

        if (isSmsChecked == 0 && isCallLogChecked == 0 && isDictionaryChecked == 0) {
            Toast.makeText(CreateBackupActivity.this, getText(R.string.select_contents_to_create_backup), Toast.LENGTH_SHORT).show();

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.READ_SMS)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.READ_CALL_LOG)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.WRITE_CALL_LOG)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    initBackupProcess();
                } else {
                    showPermissionDialog();
                }
            } else {
                initBackupProcess();
            }
        }
    }

    /**
     * Only REQUEST_RUNTIME_PERMISSIONS is handled. A single denial among the results counts as
     * refusal. An empty results array, which the platform returns when the request is interrupted,
     * is treated the same way. With every permission granted, the counts are filled in.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case AppConstants.REQUEST_RUNTIME_PERMISSIONS:
                LogHelper.logD(TAG, "onRequestPermissionsResult granted permissions length: " + grantResults.length);
                if (grantResults.length > 0) {
                    boolean permissionsSafe = true;
                    for (int i : grantResults) {
                        if (i == PackageManager.PERMISSION_DENIED)
                            permissionsSafe = false;
                    }
                    if (!permissionsSafe)
                        Toast.makeText(CreateBackupActivity.this, getString(R.string.grant_permission_to_create_backup), Toast.LENGTH_SHORT).show();
                    else {
                        setCount();
                    }
                } else {
                    Toast.makeText(CreateBackupActivity.this, getString(R.string.grant_permission_to_create_backup), Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Queries the sent and inbox SMS folders, the call log and the user dictionary once, to show
     * their sizes and uncheck any source that is empty. For example, 30 sent and 70 inbox messages
     * show 100 and store "100". With 0 and 0, the view shows 0 and the SMS tag is cleared. A null
     * cursor counts as 0 but leaves the selection unchanged.
     */
    private void setCount() {
        ContentResolver contentResolver = getContentResolver();
        Cursor sentSmsCursor = contentResolver.query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor inboxCursor = contentResolver.query(Uri.parse("content://sms/inbox"), null, null, null, null);

        if (ContextCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor callLogCursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        String[] projection = {
                UserDictionary.Words.WORD,
                UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.FREQUENCY
        };
        Cursor dictionaryCursor = contentResolver.query(UserDictionary.Words.CONTENT_URI, projection, null, null, null);

        int smsCount;
        if (inboxCursor != null && sentSmsCursor != null) {
            smsCount = sentSmsCursor.getCount() + inboxCursor.getCount();
            total_sms_backed = String.valueOf(smsCount);
        } else {
            smsCount = 0;
        }
        binding.smsCount.setText("" + smsCount);
        if (sentSmsCursor != null && sentSmsCursor.getCount() == 0 && inboxCursor != null && inboxCursor.getCount() == 0) {
            binding.ivSmsChecked.setTag(0);
            binding.ivSmsChecked.setChecked(false);
            binding.smsCount.setText("0");
        }
        int callLogsCount;
        if (callLogCursor != null) {
            callLogsCount = callLogCursor.getCount();
        } else {
            callLogsCount = 0;
        }
        total_calls_backed = String.valueOf(callLogsCount);
        binding.tvCountCalls.setText("" + callLogsCount);
        if (callLogCursor != null && callLogCursor.getCount() == 0) {
            binding.ivLogsChecked.setTag(0);
            binding.ivLogsChecked.setChecked(false);
            binding.tvCountCalls.setText("0");
        }

        int userDictionaryCount;
        if (dictionaryCursor != null) {
            userDictionaryCount = dictionaryCursor.getCount();
            total_user_dictionary_backed = String.valueOf(userDictionaryCount);
        } else {
            userDictionaryCount = 0;
        }

        binding.tvUserDictionaryCount.setText("" + userDictionaryCount);

        if (dictionaryCursor != null && dictionaryCursor.getCount() == 0) {
            binding.ivDictionaryChecked.setTag(0);
            binding.ivDictionaryChecked.setChecked(false);
            binding.tvUserDictionaryCount.setText("0");
        }
        // Each cursor is closed only if it was returned and is still open. A failure while closing
        // is logged so the counts already shown are kept.
        try {
            if (sentSmsCursor != null) {
                if (!sentSmsCursor.isClosed()) {
                    sentSmsCursor.close();
                }
            }
            if (inboxCursor != null) {
                if (!inboxCursor.isClosed()) {
                    inboxCursor.close();
                }
            }
            if (callLogCursor != null) {
                if (!callLogCursor.isClosed()) {
                    callLogCursor.close();
                }
            }
            if (dictionaryCursor != null) {
                if (!dictionaryCursor.isClosed()) {
                    dictionaryCursor.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "initBackupProcess closing cursors " + e.getLocalizedMessage());
        }
    }

    /*Animation*/
    private void startCountAnimation(TextView textView, int count) {
        ValueAnimator animator = ValueAnimator.ofInt(0, count);
        // Under 100 the animation lasts one second. Above that, integer division sets the length,
        // so 250 gives (250 / 100) * 1000 = 2000 ms and 199 gives 1000 ms.
        if (count < 100) {
            animator.setDuration(1000);
        } else {
            animator.setDuration((count / 100) * 1000);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textView.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    /**
     * Queries each source again just before backing up, so a source that has become empty is
     * unselected. Then, if the device holds any content, it reads the tags again, reports the
     * chosen mix to analytics and asks for a file name. With everything empty, a dialog reports
     * that no content was found.
     */
    private void initBackupProcess() {
        ContentResolver contentResolver = getContentResolver();
        Cursor sentSmsCursor = contentResolver.query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor inboxCursor = contentResolver.query(Uri.parse("content://sms/inbox"), null, null, null, null);

        if (ContextCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Cursor callLogCursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        String[] projection = {
                UserDictionary.Words.WORD,
                UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.FREQUENCY
        };
        Cursor dictionaryCursor = contentResolver.query(UserDictionary.Words.CONTENT_URI, projection, null, null, null);

        if (sentSmsCursor != null && sentSmsCursor.getCount() == 0 && inboxCursor != null && inboxCursor.getCount() == 0) {
            binding.ivSmsChecked.setTag(0);
            binding.ivSmsChecked.setChecked(false);
        }
        if (callLogCursor != null && callLogCursor.getCount() == 0) {
            binding.ivLogsChecked.setTag(0);
            binding.ivLogsChecked.setChecked(false);
        }
        if (dictionaryCursor != null && dictionaryCursor.getCount() == 0) {
            binding.ivDictionaryChecked.setTag(0);
            binding.ivDictionaryChecked.setChecked(false);
        }
        try {
            if (sentSmsCursor != null) {
                if (!sentSmsCursor.isClosed()) {
                    sentSmsCursor.close();
                }
            }
            if (inboxCursor != null) {
                if (!inboxCursor.isClosed()) {
                    inboxCursor.close();
                }
            }
            if (callLogCursor != null) {
                if (!callLogCursor.isClosed()) {
                    callLogCursor.close();
                }
            }
            if (dictionaryCursor != null) {
                if (!dictionaryCursor.isClosed()) {
                    dictionaryCursor.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "initBackupProcess closing cursors " + e.getLocalizedMessage());
        }
        if (checkIfThereIsContentInDevice()) {
            int isSmsChecked = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
            int isLogsChecked = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
            int isDictionaryChecked = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());

            // Unchecking empty sources above can leave nothing selected even though the user had
            // chosen something, and that case ends here.
            if (isSmsChecked == 0 && isLogsChecked == 0 && isDictionaryChecked == 0) {
                Toast.makeText(CreateBackupActivity.this, getString(R.string.select_contents_to_create_backup), Toast.LENGTH_SHORT).show();
            } else {
                // The event name is built from the selection. SMS and dictionary give
                // Backup_SMS_Dictionary, and calls alone give Backup__Calls, because the SMS part
                // adds nothing.
                String eventName = "Backup_";
                eventName += isSmsChecked != 0 ? "SMS" : "";
                eventName += isLogsChecked != 0 ? "_Calls" : "";
                eventName += isDictionaryChecked != 0 ? "_Dictionary" : "";
                AnalyticsManager.getInstance().sendAnalytics("SelectedBackupContent", eventName);
                inputBackupFileName();
            }
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(CreateBackupActivity.this);
            alert.setTitle(R.string.please_confirm);
            alert.setMessage(getString(R.string.no_content_found));
            alert.setPositiveButton(R.string.ok, null);
            alert.show();
        }
    }

    /**
     * This returns true unless both SMS folders, the call logs and the dictionary are non-null
     * and empty. It also returns false when READ_CALL_LOG is missing.
     */
    private boolean checkIfThereIsContentInDevice() {
        ContentResolver contentResolver = getContentResolver();
        Cursor sentSmsCursor = contentResolver.query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor inboxCursor = contentResolver.query(Uri.parse("content://sms/inbox"), null, null, null, null);

        if (ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Cursor callLogCursor = contentResolver.query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        String[] projection = {
                UserDictionary.Words.WORD,
                UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.FREQUENCY
        };
        Cursor dictionaryCursor = contentResolver.query(UserDictionary.Words.CONTENT_URI, projection, null, null, null);

        // A null cursor counts as content. For example, sent 0, inbox 0, calls 5, dictionary 0
        // gives true, and all four at 0 gives false.
        boolean content = (sentSmsCursor == null || sentSmsCursor.getCount() != 0 || inboxCursor == null || inboxCursor.getCount() != 0 || callLogCursor == null || callLogCursor.getCount() != 0 || dictionaryCursor == null || dictionaryCursor.getCount() != 0);
        for (Cursor cursor : new Cursor[]{sentSmsCursor, inboxCursor, callLogCursor, dictionaryCursor}) {
            if (cursor != null) cursor.close();
        }
        return content;
    }

    /**
     * Prompts for a name prefilled with the current date and time. A blank or whitespace-only name
     * only toasts. A name that matches an existing .zip in the app folder shows an alert whose OK
     * reopens this prompt. Otherwise the location is recorded and the backup starts. The
     * isFinishing check keeps a reopened prompt from appearing on a closing screen.
     */
    private void inputBackupFileName() {
        if (isFinishing())
            return;

        @SuppressLint("InflateParams") View view = LayoutInflater.from(CreateBackupActivity.this).inflate(R.layout.dialog_backup_file_name, null, false);
        final EditText fileName = view.findViewById(R.id.fileName);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CreateBackupActivity.this);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setTitle(R.string.please_confirm);

        fileName.setText(Utils.getCurrentDateTime());

        alertDialogBuilder.setPositiveButton(R.string.backup, (dialog, which) -> {
            backupFileName = fileName.getText().toString();
            if (backupFileName.trim().length() > 0) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                File folder = new File(path + "/" + appName);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                FilenameFilter filter = (dir, filename) -> filename.endsWith(".zip");
                File[] backups = folder.listFiles(filter);
                if (backups != null) {
                    if (backups.length >= 0) {
                        for (File backup : backups) {
                            // The comparison is exact and case-sensitive, so an existing
                            // MyBackup.zip does not block the name mybackup.
                            if (backup.getName().equals(backupFileName + ".zip")) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(CreateBackupActivity.this);
                                alert.setTitle(R.string.alert);
                                alert.setMessage(R.string.file_already_exists);
                                alert.setNegativeButton(R.string.cancel, null);
                                alert.setPositiveButton(R.string.ok, (dialog1, which1) -> inputBackupFileName());
                                alert.show();
                                return;
                            }
                        }
                        AnalyticsManager.getInstance().sendAnalytics("CreateBackupActivity", "BackupFileNameEntered");
                        // The location is stored without .zip, so a name of notes gives <app
                        // folder>/notes. This is the value saved as backup_loc and shown on the
                        // result screen.
                        backup_location = folder + "/" + backupFileName;
                        initializePreRequisiteAndStartBackupProcess();
                    }
                }
            } else {
                Toast.makeText(CreateBackupActivity.this, getString(R.string.valid_file_name), Toast.LENGTH_LONG).show();
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.cancel, null);
        alertDialogBuilder.show();
    }

    /**
     * Sets up one run. The screen is kept on until a failure in finalizeBackupProcess or the end
     * of deletion clears the flag. It builds a horizontal 0 to 100 progress dialog, which the
     * handler shows once a stage posts its first message. Then it resets the stage to Start, gives
     * backup a fresh model and starts the stages.
     */
    private void initializePreRequisiteAndStartBackupProcess() {
        if (!isFinishing()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        backupProcess = BackupProcess.Start;
        backup = new Backup();
        AnalyticsManager.getInstance().sendAnalytics("CreateBackupActivity", "BackupStarted");
        startBackupProcess();
    }

    /**
     * Advances the stage machine by one step. Every stage's work ends by calling this again, so it
     * runs once per selected source plus once more to finalize. With SMS and dictionary chosen,
     * Start leads to SMS and backupMessages. Then SMS skips the calls stage, goes to
     * USER_DICTIONARY and backupDictionary, and finally resets to Start and finalizes. The tags
     * are read again on each step.
     */
    private void startBackupProcess() {
        int isSmsChecked = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        int isLogsChecked = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        int isDictionaryChecked = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());
        if (backupProcess == BackupProcess.Start) {
            if (isSmsChecked != 0) {
                backupProcess = BackupProcess.SMS;
                backupMessages();
            } else {
                if (isLogsChecked != 0) {
                    backupProcess = BackupProcess.CALL_LOGS;
                    // The stage is set before the loader starts because onLoadFinished ignores
                    // deliveries outside CALL_LOGS. restartLoader discards any earlier loader with
                    // this id, so a fresh query is delivered instead of a cached cursor.
                    getLoaderManager().restartLoader(AppConstants.ALL_CALL_LOGS_QUERY_ID, null, this);
                } else if (isDictionaryChecked != 0) {
                    backupProcess = BackupProcess.USER_DICTIONARY;
                    backupDictionary();
                } else {
                    backupProcess = BackupProcess.Start;
                    finalizeBackupProcess();
                }
            }
        } else if (backupProcess == BackupProcess.SMS) {
            if (isLogsChecked != 0) {
                backupProcess = BackupProcess.CALL_LOGS;
                getLoaderManager().restartLoader(AppConstants.ALL_CALL_LOGS_QUERY_ID, null, this);
            } else if (isDictionaryChecked != 0) {
                backupProcess = BackupProcess.USER_DICTIONARY;
                backupDictionary();
            } else {
                backupProcess = BackupProcess.Start;
                finalizeBackupProcess();
            }
        } else if (backupProcess == BackupProcess.CALL_LOGS) {
            if (isDictionaryChecked != 0) {
                backupProcess = BackupProcess.USER_DICTIONARY;
                backupDictionary();
            } else {
                backupProcess = BackupProcess.Start;
                finalizeBackupProcess();
            }
        } else if (backupProcess == BackupProcess.USER_DICTIONARY) {
            backupProcess = BackupProcess.Start;
            finalizeBackupProcess();
        }
    }

    /**
     * Only the call-log id gets a loader: a CursorLoader over every column and row of the call
     * log, with no selection or sort order. Any other id returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        if (i == AppConstants.ALL_CALL_LOGS_QUERY_ID) {
            return new CursorLoader(CreateBackupActivity.this, CallLog.Calls.CONTENT_URI, null, null, null, null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // An empty cursor records an empty list and moves straight on. A closed cursor falls
        // through to backupCallLogs. The loader stays registered and delivers again when the call
        // log changes or the screen is recreated; only the delivery the call-log stage waits for
        // is used.
        if (loader.getId() == AppConstants.ALL_CALL_LOGS_QUERY_ID && backupProcess == BackupProcess.CALL_LOGS) {
            if (cursor != null) {
                if (cursor.isClosed()) {
                } else if (cursor.getCount() == 0) {
                    backup.setCallLogs(new ArrayList<>());
                    cursor.close();
                    startBackupProcess();
                    return;
                }
                backupCallLogs(cursor);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * The inbox and sent folders are queried on the main thread. If both are empty, an empty list
     * is recorded and the next stage starts at once. Otherwise a background task turns every row
     * of both into Sms objects, inbox first, and stores them on backup. onPostExecute then
     * dismisses the dialog and advances on the main thread.
     */
    private void backupMessages() {
        Cursor sentCursor = getContentResolver().query(Uri.parse("content://sms/sent"), null, null, null, null);
        Cursor inboxCursor = getContentResolver().query(Uri.parse("content://sms/inbox"), null, null, null, null);
        if (sentCursor.getCount() == 0 && inboxCursor.getCount() == 0) {
            sentCursor.close();
            inboxCursor.close();
            backup.setMessages(new ArrayList<>());
            startBackupProcess();
            return;
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Each stage sets the 0 to 100 scale again before its worker starts reporting.
                progressDialog.setMax(100);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The stage title reaches the dialog through the handler, because doInBackground
                // must not touch views directly.
                handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.sms_backup)).sendToTarget();
                ArrayList<Sms> messages = new ArrayList<>();
                // The columns are looked up by name on each row, so the order in which the
                // provider returns them does not matter. Every field is kept as a string.
                String[] inboxColumns = new String[]{
                        "address",
                        "date",
                        "date_sent",
                        "type",
                        "body",
                        "read",
                        "service_center"
                };
                if (inboxCursor.moveToFirst()) {
                    do {
                        Sms sms = new Sms();
                        sms.setAddress(inboxCursor.getString(inboxCursor.getColumnIndex(inboxColumns[0])));
                        sms.setDate(inboxCursor.getString(inboxCursor.getColumnIndex(inboxColumns[1])));
                        sms.setDateSend(inboxCursor.getString(inboxCursor.getColumnIndex(inboxColumns[2])));
                        sms.setType(inboxCursor.getString(inboxCursor.getColumnIndex(inboxColumns[3])));
                        sms.setBody(inboxCursor.getString(inboxCursor.getColumnIndex(inboxColumns[4])));
                        sms.setRead(inboxCursor.getString(inboxCursor.getColumnIndex(inboxColumns[5])));
                        sms.setService_center(inboxCursor.getString(inboxCursor.getColumnIndex(inboxColumns[6])));
                        messages.add(sms);
                        // The inbox fills the first half of the bar: with 200 rows, position 100
                        // reports 100 / 200 * 50 = 25, and the last row reports 49.
                        handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, (int) ((double) inboxCursor.getPosition() / inboxCursor.getCount() * 50)).sendToTarget();
                    } while (inboxCursor.moveToNext());
                }
                inboxCursor.close();

                String[] sentColumns = new String[]{
                        "address",
                        "date",
                        "date_sent",
                        "type",
                        "body",
                        "read",
                        "service_center"
                };
                if (sentCursor.moveToFirst()) {
                    do {
                        Sms sms = new Sms();
                        sms.setAddress(sentCursor.getString(sentCursor.getColumnIndex(sentColumns[0])));
                        sms.setDate(sentCursor.getString(sentCursor.getColumnIndex(sentColumns[1])));
                        sms.setDateSend(sentCursor.getString(sentCursor.getColumnIndex(sentColumns[2])));
                        sms.setType(sentCursor.getString(sentCursor.getColumnIndex(sentColumns[3])));
                        sms.setBody(sentCursor.getString(sentCursor.getColumnIndex(sentColumns[4])));
                        sms.setRead(sentCursor.getString(sentCursor.getColumnIndex(sentColumns[5])));
                        sms.setService_center(sentCursor.getString(sentCursor.getColumnIndex(sentColumns[6])));
                        messages.add(sms);

                        // The sent folder fills the second half by adding 50: with 40 rows,
                        // position 20 reports 20 / 40 * 50 + 50 = 75.
                        handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, (int) ((double) sentCursor.getPosition() / sentCursor.getCount() * 50) + 50).sendToTarget();
                    } while (sentCursor.moveToNext());
                }
                sentCursor.close();
                // The list is stored from the worker thread. Later stages read it only after
                // onPostExecute, which AsyncTask runs after doInBackground has returned.
                backup.setMessages(messages);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startBackupProcess();
            }
        }.execute();
    }

    /**
     * Takes the cursor delivered by the loader and copies number, call type, duration and date
     * from every row into the model's CallLog, all as strings. It then closes the cursor and
     * stores the list on backup. The column indexes are looked up once per task, not once per row.
     */
    private void backupCallLogs(final Cursor cursor) {
        new AsyncTask<Void, Void, Void>() {
            int typeCallIndex;
            int timeStampIndex;
            int numberIndex;
            int durationIndex;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMax(100);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.call_logs_backup)).sendToTarget();
                this.typeCallIndex = cursor.getColumnIndex(CallLog.Calls.TYPE);
                this.timeStampIndex = cursor.getColumnIndex(CallLog.Calls.DATE);
                this.numberIndex = cursor.getColumnIndex(CallLog.Calls.NUMBER);
                this.durationIndex = cursor.getColumnIndex(CallLog.Calls.DURATION);
                ArrayList<com.fentavan.smartswitch.backup.restore.models.CallLog> callLogs = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        com.fentavan.smartswitch.backup.restore.models.CallLog callLog = new com.fentavan.smartswitch.backup.restore.models.CallLog();
                        callLog.setNumber(cursor.getString(numberIndex));
                        callLog.setCallType(cursor.getString(typeCallIndex));
                        callLog.setDuration(cursor.getString(durationIndex));
                        callLog.setDate(cursor.getString(timeStampIndex));
                        callLogs.add(callLog);
                        if (!cursor.isClosed()) {
                            // Progress runs from 0 to just under 100, so 4 rows report 0, 25, 50
                            // and 75.
                            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, (int) ((double) cursor.getPosition() / cursor.getCount() * 100)).sendToTarget();
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                backup.setCallLogs(callLogs);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startBackupProcess();
            }
        }.execute();
    }

    /**
     * A null cursor records an empty list and advances at once. An empty cursor goes through the
     * task and also ends with an empty list.
     */
    private void backupDictionary() {
        String[] projection = {
                UserDictionary.Words.WORD,
                UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.FREQUENCY
        };
        final Cursor cursor =
                getContentResolver().query(UserDictionary.Words.CONTENT_URI, projection, null, null, null);
        if (cursor == null) {
            backup.setDictionary(new ArrayList<>());
            startBackupProcess();
            return;
        }
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.setMax(100);
            }

            @Override
            protected Void doInBackground(Void... voids) {
                handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.dictionary_backup)).sendToTarget();
                ArrayList<com.fentavan.smartswitch.backup.restore.models.UserDictionary> dictionary = new ArrayList<>();
                if (cursor.moveToFirst()) {
                    do {
                        com.fentavan.smartswitch.backup.restore.models.UserDictionary entry = new com.fentavan.smartswitch.backup.restore.models.UserDictionary();
                        // The fields are read by position, so they depend on the projection order
                        // WORD, SHORTCUT, FREQUENCY. Reordering the projection would swap the
                        // fields.
                        entry.setWord(cursor.getString(0));
                        entry.setShortcut(cursor.getString(1));
                        entry.setFrequency(cursor.getString(2));
                        dictionary.add(entry);
                        if (!cursor.isClosed()) {
                            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, (int) ((double) cursor.getPosition() / cursor.getCount() * 100)).sendToTarget();
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                backup.setDictionary(dictionary);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                startBackupProcess();
            }
        }.execute();
    }

    /**
     * Turns backup into pretty-printed JSON at <app folder>/Backup/<name>.json, zips that Backup
     * folder to <app folder>/<name>.zip, and then empties and removes the Backup folder. Any file
     * error is logged and the keep-screen-on flag is cleared. No success screen follows, and no
     * message is shown to the user.
     */
    private void finalizeBackupProcess() {
        String json = new GsonBuilder().setPrettyPrinting().create().toJson(backup);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        final File folder = new File(path + "/" + appName);
        if (!folder.exists()) {
            folder.mkdir();
        }

        File cacheFile = new File(folder.getAbsolutePath() + "/Backup/");
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        File file = new File(cacheFile, backupFileName + ".json");
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
            try {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                fileOutputStream.write(json.getBytes());
            } finally {
                fileOutputStream.close();
            }
            // The temporary folder is deleted only if the zip succeeds. A zip that fails is
            // handled as the failed write above, and no success is shown.
            if (ZipManager.getInstance().zip(cacheFile.getAbsolutePath(), folder.getAbsolutePath() + "/", backupFileName + ".zip", false)) {
                File[] files = cacheFile.listFiles();
                // File.delete removes only an empty directory, so the files go first. With an
                // empty listing, the Backup folder is left in place.
                if (files != null) {
                    if (files.length > 0) {
                        for (File f : files) {
                            f.delete();
                        }
                        cacheFile.delete();
                    }
                }
            } else {
                throw new IOException("Zip not written: " + backupFileName + ".zip");
            }
            showBackupSuccessfullyCreated();
        } catch (FileNotFoundException ex) {
            if (!isFinishing()) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            Log.e("createBackup()", "File not found: " + ex.getMessage());
        } catch (IOException ex) {
            if (!isFinishing()) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            Log.e("createBackup()", "Error accessing file: " + ex.getMessage());
        }
    }

    /**
     * Replaces the selection screen with the result screen. In isBackupData mode the next actions
     * are upload or skip-to-schedule; otherwise skip leads to the remove-original screen. It also
     * saves the totals and the location to shared preferences and shows the path.
     */
    private void showBackupSuccessfullyCreated() {
        AnalyticsManager.getInstance().sendAnalytics("CreateBackupActivity", "BackupSuccessfullyCreated");
        binding.createBackup.setVisibility(View.INVISIBLE);
        binding.createBackupScreen.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.tvMessageStatus.setText(getResources().getString(R.string.backup_created_successfully));
        if (isBackupData) {
            binding.upload.setVisibility(View.VISIBLE);
            binding.skipTop.setVisibility(View.VISIBLE);
            binding.icCross.setVisibility(View.GONE);
        } else {
            binding.skip.setVisibility(View.VISIBLE);
        }
        binding.shareScreen.setVisibility(View.VISIBLE);
        AdsManager.getInstance().showInterstitialAd();

        // The saved totals are the ones setCount took when the screen opened or permissions were
        // granted, whatever was selected. An unselected source with 120 messages still saves
        // "120".
        SharedPreferencesManager.getInstance().setString("sms_count", total_sms_backed);
        SharedPreferencesManager.getInstance().setString("call_count", total_calls_backed);
        SharedPreferencesManager.getInstance().setString("user_dictionary_count", total_user_dictionary_backed);
        SharedPreferencesManager.getInstance().setString("backup_loc", backup_location);

        binding.tvPath.setText(backup_location);
    }

    public void onDirectShareClicked() {
        ToastHelper.makeToast("This medium is in progress! it will be functional soon.");
    }

    /**
     * Routes three request codes: the share sender's completion, Google sign-in, and the return
     * from the default-SMS request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstants.SENDER_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, getString(R.string.backup_file_shared_successfully), Toast.LENGTH_LONG).show();
                    finish();
                }

                break;
            case REQUEST_CODE_SIGN_IN:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, getResources().getString(R.string.signin_successfull), Toast.LENGTH_SHORT).show();
                    handleSignInIntent(data);
                    // getResult reads the account from the same sign-in Intent at once, while
                    // handleSignInIntent above reads it through listeners that run later.
                    GoogleSignInAccount googleAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult();
                    GoogleAccountCredential credential =
                            GoogleAccountCredential.usingOAuth2(
                                    this, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
                    credential.setSelectedAccount(googleAccount.getAccount());
                    googleDriveService =
                            new Drive.Builder(
                                    AndroidHttp.newCompatibleTransport(),
                                    new GsonFactory(),
                                    credential)
                                    .setApplicationName("AppName")
                                    .setRootUrl(SharedPreferencesManager.getInstance().getString("drive_root_url", Drive.DEFAULT_ROOT_URL))
                                    .build();
                    mDriveServiceHelper = new DriveServiceHelper(googleDriveService);

                    // The email must be in userData before the lookup, because isUserAlreadyExist
                    // and uploadFile build the Firebase key from it.
                    userData.setEmail(googleAccount.getEmail());
                    // The observer gets the single value posted by isUserAlreadyExist. An unknown
                    // account gets a folder first; a known one uploads into the folder id taken
                    // from the snapshot.
                    isUserAlreadyExist(googleAccount.getEmail()).observe(CreateBackupActivity.this, aBoolean -> {
                        if (!aBoolean) {
                            // user is not exist on db
                            createUserOnFirebase();

                        } else {
                            uploadFile();
                        }
                    });
                } else {
                    Toast.makeText(this, getResources().getString(R.string.signin_failed), Toast.LENGTH_SHORT).show();
                    driveProgressDialog.dismiss();
                }
                break;
            // This code comes back from the default-SMS role request. The deletion path is run again
            // so that it can continue once the role has been granted.
            case AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP:
                changeDefaultSmsApp();
                break;
        }
    }

    /**
     * Shares this run's zip through the system chooser. The file is found by a name match that
     * ignores case, so a typed mybackup finds MyBackup.zip. Without a backup name from this
     * screen, or without the app folder, nothing happens. A missing file only toasts.
     */
    public void onBluetoothShareClicked() {
        AnalyticsManager.getInstance().sendAnalytics("CreateBackupFromBluetoothClicked", "CreateBackupFromBluetoothClicked");
        if (backupFileName != null) {
            File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
            if (folder.exists()) {
                FilenameFilter filter = (dir, filename) -> filename.toLowerCase().equalsIgnoreCase(backupFileName + ".zip");
                File[] backups = folder.listFiles(filter);
                if (backups == null || backups.length == 0) {
                    Toast.makeText(CreateBackupActivity.this, getString(R.string.file_not_found_to_upload), Toast.LENGTH_SHORT).show();
                    return;
                }
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/zip");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + backups[0].getPath()));
                // The read grant goes with the stream URI to whichever app the user picks in the
                // chooser.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_to)));
            }
        }
    }

    /**
     * Leaves the share screen. In isBackupData mode it hands over to the schedule screen with
     * isBackupData set and finishes; otherwise it reveals the remove-original screen. uploadFile
     * also calls it after a Drive upload.
     */
    public void onSkipClicked() {
        binding.skip.setVisibility(View.GONE);
        binding.shareScreen.setVisibility(View.GONE);
        binding.skip.setVisibility(View.GONE);
        if (isBackupData){
            startActivity(new Intent(this,ScheduleBackupActivity.class).putExtra("isBackupData",true));
            finish();
        }else {
            binding.removeOriginalScreen.setVisibility(View.VISIBLE);
        }
        binding.message.setVisibility(View.GONE);
        binding.message1.setVisibility(View.GONE);
    }

    public void onCancelClicked() {
        onBackPressed();
    }

    /**
     * backup is null until a backup has started in this screen, so before that the click does
     * nothing. Deleting backed-up SMS first passes the default-SMS check, and any other selection
     * goes straight to deletion.
     */
    public void onRemoveOriginalClicked() {
        if (backup == null) return;

        int isSmsChecked = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        if (backup.getMessages().size() > 0 && isSmsChecked != 0) {
            changeDefaultSmsApp();
        } else {
            deleteAllContentFromPhone();
        }
    }

    /**
     * Below KitKat any app may write to the SMS provider, so deletion runs directly. From KitKat
     * on, only the default SMS app may, so when another package is default the user is asked to
     * switch. After the request returns, onActivityResult calls this method again, and deletion
     * runs once this app is the default. Answering No leaves everything as it is.
     */
    private void changeDefaultSmsApp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            deleteAllContentFromPhone();
        } else {
            String my_package = getPackageName();
            if (!Telephony.Sms.getDefaultSmsPackage(this).equals(my_package)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CreateBackupActivity.this);
                alertDialogBuilder.setMessage(R.string.default_app_to_delete).setCancelable(false)
                        .setTitle(R.string.please_confirm)
                        .setNegativeButton(R.string.no, null)
                        .setPositiveButton(R.string.yes, (dialog, which) -> {
                            Intent intent;
                            // From Q onward the SMS role is requested through RoleManager. On
                            // earlier versions the change-default intent is used. On both, the
                            // current default is saved so that it can be restored after deleting.
                            SharedPreferencesManager.getInstance().setString(AppConstants.DEFAULT_SMS_APP, Telephony.Sms.getDefaultSmsPackage(this));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                RoleManager roleManager = getSystemService(RoleManager.class);
                                String role = RoleManager.ROLE_SMS;
                                // If the SMS role is not available on the device, no request is
                                // started and nothing further happens.
                                if (roleManager.isRoleAvailable(role)) {
                                    if (roleManager.isRoleHeld(role)) {
                                        Log.d("role", "role");
                                        intent = roleManager.createRequestRoleIntent(role);
                                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, SharedPreferencesManager.getInstance().getString(AppConstants.DEFAULT_SMS_APP));
                                        startActivityForResult(intent, AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP);
                                    } else {
                                        intent = roleManager.createRequestRoleIntent(role);
                                        startActivityForResult(intent, AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP);
                                    }
                                }

                            } else {
                                intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                                startActivityForResult(intent, AppConstants.REQUEST_PERMISSION_DEFAULT_SMS_APP);
                            }
                        });
                alertDialogBuilder.show();
            } else {
                deleteAllContentFromPhone();
            }
        }
    }

    /**
     * The tags are read on the main thread and captured as finals because the worker must not
     * touch views. A new progress dialog replaces the one from the backup. Each category is
     * deleted only if it was backed up non-empty and is still selected. Afterwards, if this app is
     * still the default SMS app, it asks to hand the role back to the package saved before the
     * switch, clears keep-screen-on and shows the done card.
     */
    private void deleteAllContentFromPhone() {
        final int isSmsChecked = Integer.parseInt(binding.ivSmsChecked.getTag().toString());
        final int isLogsChecked = Integer.parseInt(binding.ivLogsChecked.getTag().toString());
        final int isDictionaryChecked = Integer.parseInt(binding.ivDictionaryChecked.getTag().toString());

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(CreateBackupActivity.this);
                progressDialog.setCancelable(false);
                progressDialog.setMax(100);
                progressDialog.setMessage("");
                progressDialog.setTitle(R.string.please_wait);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                if (backup.getMessages().size() > 0 && isSmsChecked != 0) {
                    deleteAllMessages();
                }
                if (backup.getCallLogs().size() > 0 && isLogsChecked != 0) {
                    deleteAllCallLogs();
                }
                if (backup.getDictionary().size() > 0 && isDictionaryChecked != 0) {
                    deleteAllDictionary();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String my_package = getPackageName();
                    if (Telephony.Sms.getDefaultSmsPackage(CreateBackupActivity.this).equals(my_package)) {
                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, SharedPreferencesManager.getInstance().getString(AppConstants.DEFAULT_SMS_APP));
                        startActivity(intent);
                    }
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                binding.cardRemoveOriginal.setVisibility(View.GONE);
                binding.cardOriginalDeleted.setVisibility(View.VISIBLE);
                AdsManager.getInstance().showInterstitialAd();
                AnalyticsManager.getInstance().sendAnalytics("RemoveOriginalContent", "RemoveOriginalContent");
            }
        }.execute();

    }

    public void onDoneClicked() {
        onBackPressed();
    }

    private void deleteAllMessages() {
        // This call runs on the deletion worker, so the title reaches the dialog through the
        // handler.
        handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.deleting_sms)).sendToTarget();
        Uri uriSentMessage = Uri.parse("content://sms/sent");
        Uri uriInboxMessage = Uri.parse("content://sms/inbox");
        Cursor sentCursor = getContentResolver().query(uriSentMessage, null, null, null, null);
        Cursor inboxCursor = getContentResolver().query(uriInboxMessage, null, null, null, null);
        // Only the backed-up messages are deleted, each known by its date, address and body; a
        // message that arrived after the backup stays.
        HashSet<String> backedUp = new HashSet<>();
        for (Sms sms : backup.getMessages()) {
            // The key joins date, address and body with a pipe, for example 123|555|hi. The
            // provider rows below are turned into keys the same way so the two can match.
            backedUp.add(sms.getDate() + "|" + sms.getAddress() + "|" + sms.getBody());
        }
        if (inboxCursor != null) {
            if (inboxCursor.getCount() > 0) {
                // The cursor starts before the first row, so moveToNext visits every row. Column 0
                // is used as the message id for the delete URI. A row that fails to delete is
                // skipped silently, and so is one that is not in the backup.
                while (inboxCursor.moveToNext()) {
                    try {

                        // Progress for the inbox runs over 0 to 49: with 10 rows it reports 0, 5,
                        // 10 and so on up to 45.
                        int value = (int) ((double) inboxCursor.getPosition() / inboxCursor.getCount() * 50);
                        handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, value).sendToTarget();

                        String deleteUri = "content://sms/" + inboxCursor.getString(0);

                        if (backedUp.contains(inboxCursor.getString(inboxCursor.getColumnIndex("date")) + "|" + inboxCursor.getString(inboxCursor.getColumnIndex("address")) + "|" + inboxCursor.getString(inboxCursor.getColumnIndex("body"))))
                            getContentResolver().delete(Uri.parse(deleteUri), null, null);
                    } catch (Exception ex) {

                    }
                }
            }
            inboxCursor.close();
        }
        if (sentCursor != null) {
            if (sentCursor.getCount() > 0) {
                while (sentCursor.moveToNext()) {
                    try {
                        // The sent folder reports on the same 0 to 49 scale, starting again from
                        // 0.
                        int value = (int) ((double) sentCursor.getPosition() / sentCursor.getCount() * 50);
                        handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, value).sendToTarget();

                        String deleteUri = "content://sms/" + sentCursor.getString(0);

                        if (backedUp.contains(sentCursor.getString(sentCursor.getColumnIndex("date")) + "|" + sentCursor.getString(sentCursor.getColumnIndex("address")) + "|" + sentCursor.getString(sentCursor.getColumnIndex("body"))))
                            getContentResolver().delete(Uri.parse(deleteUri), null, null);
                    } catch (Exception ex) {

                    }
                }
            }
            sentCursor.close();
        }
    }

    /**
     * Reports progress as i / size * 100, so 4 entries give 0, 25, 50 and 75. The write permission
     * is checked on every pass. If it has been revoked, deletion stops there, and entries already
     * removed stay removed. isFinishing is checked only once, before the loop.
     */
    private void deleteAllCallLogs() {
        if (isFinishing())
            return;

        handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.deleting_call_logs)).sendToTarget();
        for (int i = 0; i < backup.getCallLogs().size(); i++) {
            int value = (int) ((double) i / backup.getCallLogs().size() * 100);
            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, value).sendToTarget();
            if (ActivityCompat.checkSelfPermission(CreateBackupActivity.this, Manifest.permission.WRITE_CALL_LOG)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // This deletes by number and date, so a later call from the same number, which is not
            // in the backup, stays.
            getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.NUMBER + "=? AND " + CallLog.Calls.DATE + "=?", new String[]{backup.getCallLogs().get(i).getNumber(), backup.getCallLogs().get(i).getDate()});
        }
    }

    /**
     * Deletes by word alone, so every dictionary row with a backed-up word is removed whatever its
     * shortcut or frequency. A word that appears twice in the backup repeats a delete that then
     * matches nothing.
     */
    private void deleteAllDictionary() {
        if (isFinishing())
            return;

        handler.obtainMessage(AppConstants.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, getString(R.string.deleting_dictionary)).sendToTarget();
        for (int i = 0; i < backup.getDictionary().size(); i++) {
            int value = (int) ((double) i / backup.getDictionary().size() * 100);
            handler.obtainMessage(AppConstants.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, value).sendToTarget();
            getContentResolver().delete(UserDictionary.Words.CONTENT_URI, UserDictionary.Words.WORD + "=?", new String[]{backup.getDictionary().get(i).getWord()});
        }
    }

}

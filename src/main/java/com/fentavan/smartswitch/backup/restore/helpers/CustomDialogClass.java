/*
 * A dialog that lists backup files in a RecyclerView and hands the one the user selects to a
 * DriveBackupListener. The constructor only stores the activity, the list and the listener.
 * onCreate builds the adapter, looks up the views, wires the Select and Cancel buttons, sizes the
 * window, and shows either the list or an empty-state message.
 */
package com.fentavan.smartswitch.backup.restore.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.interfaces.DriveBackupListener;
import com.fentavan.smartswitch.backup.restore.views.adapters.DriveBackupAdapter;

import java.util.List;

public class CustomDialogClass extends Dialog {


    public Activity context;
    DriveBackupAdapter adapter;
    private TextView tvCancel;
    private TextView tvEmptyStates;
    private TextView tvSelect;
    private RecyclerView recyclerView;

    private List<FileModel> userDataList;

    private DriveBackupListener listener;

    public CustomDialogClass(Activity context, List<FileModel> arrListFileModel, DriveBackupListener driveBackupListener) {
        super(context);

        this.context = context;
        // The list is stored by reference and must be non-null, because onCreate calls size() on
        // it.
        userDataList = arrListFileModel;
        listener = driveBackupListener;


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_backup_layout);

        adapter = new DriveBackupAdapter(userDataList);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSelect = findViewById(R.id.tv_select);
        recyclerView = findViewById(R.id.rv_backup_files);
        tvEmptyStates = findViewById(R.id.tv_empty_state);

        tvSelect.setOnClickListener(view -> {

            FileModel item;

            // Select forwards whatever the adapter reports as selected, then closes the dialog in
            // every case.
            item = adapter.getSelectedUserData();
            listener.restoreDriveBackup(item);
            cancel();
        });

        tvCancel.setOnClickListener(view -> cancel());


        // Integer arithmetic on the screen width: for 1080 px, width is 6480 / 7 = 925, and height
        // is 1080 × 5 / 5 = 1080.
        int width = (context.getResources().getDisplayMetrics().widthPixels * 6) / 7;
        int height = (context.getResources().getDisplayMetrics().widthPixels * 5) / 5;
        getWindow().setLayout(width, height);

        // With an empty list, no layout manager or adapter is attached and only the empty-state
        // text is shown.
        if (userDataList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            tvEmptyStates.setVisibility(View.GONE);
        } else {
            tvEmptyStates.setVisibility(View.VISIBLE);
        }
    }
}

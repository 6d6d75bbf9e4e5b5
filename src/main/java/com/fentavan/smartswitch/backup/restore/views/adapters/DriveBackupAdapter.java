package com.fentavan.smartswitch.backup.restore.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavan.smartswitch.backup.restore.R;
import com.fentavan.smartswitch.backup.restore.helpers.FileModel;

import java.util.List;

/**
 * Lists backup files with one checkbox each and keeps a single selected file for the caller to
 * read back.
 */
public class DriveBackupAdapter extends RecyclerView.Adapter<DriveBackupAdapter.MyViewholder> {

    // Backup files shown in the list.
    private List<FileModel> fileModelList;

    public void setSelectedUserData(FileModel selectedUserData) {
        this.selectedUserData = selectedUserData;
    }

    /**
     * Returns null until a box is checked or a file is set from outside.
     */
    public FileModel getSelectedUserData() {
        return selectedUserData;
    }

    private FileModel selectedUserData;

    private CheckBox lastSelectedCB;

    public class MyViewholder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public CheckBox checkBox;

        public MyViewholder(final View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title_backup);
            checkBox = view.findViewById(R.id.cb_item_backup);
        }
    }

    public DriveBackupAdapter(List<FileModel> fileModelList) {
        this.fileModelList = fileModelList;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent,
                                               int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_backup_file_item, parent, false);

        return new MyViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder,
                                 int position) {
        final FileModel fileModel = fileModelList.get(position);
        holder.tvTitle.setText(fileModel.getFileName());

        // The checked state follows the selected file, not the reused view; the old listener is
        // taken off first, so that setting the state does not change the selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (fileModel == selectedUserData) {
            holder.checkBox.setChecked(true);
            lastSelectedCB = holder.checkBox;

        } else {
            holder.checkBox.setChecked(false);

        }

        // Only one backup can be selected: checking a box unchecks the previous one.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                holder.checkBox.setTag("selected");
                if (lastSelectedCB != null && lastSelectedCB != holder.checkBox) {
                    // Unchecking the previous box fires its own listener, which retags it
                    // "unselected" and clears its file from the selection.
                    lastSelectedCB.setChecked(false);
                }

                setSelectedUserData(fileModel);

                // Kept so the next check can uncheck this box.
                lastSelectedCB = holder.checkBox;
            } else {
                holder.checkBox.setTag("unselected");
                // Unchecking the selected file's box leaves nothing selected.
                if (fileModel == selectedUserData) {
                    setSelectedUserData(null);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return fileModelList.size();
    }
}

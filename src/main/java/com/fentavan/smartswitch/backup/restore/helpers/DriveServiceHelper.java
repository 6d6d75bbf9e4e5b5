package com.fentavan.smartswitch.backup.restore.helpers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the app's Google Drive requests off the main thread; each call gives a Task of the Drive
 * file it made.
 */
public class DriveServiceHelper {
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Drive driveService;

    public DriveServiceHelper(Drive driveService) {
        this.driveService = driveService;
    }

    public Task<com.google.api.services.drive.model.File> createFolder(String name, String parentId) {
        return Tasks.call(executor, () -> {
            throw new UnsupportedOperationException("createFolder");
        });
    }

    public Task<com.google.api.services.drive.model.File> uploadFile(File file, String mimeType, String folderId) {
        return Tasks.call(executor, () -> {
            throw new UnsupportedOperationException("uploadFile");
        });
    }
}

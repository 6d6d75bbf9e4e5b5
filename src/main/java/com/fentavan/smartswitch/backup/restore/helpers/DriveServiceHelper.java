package com.fentavan.smartswitch.backup.restore.helpers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the app's Google Drive requests off the main thread; each call gives a Task of the Drive
 * file it made, or of the local file it downloaded to.
 */
public class DriveServiceHelper {
    /**
     * The MIME type Drive uses to mark a file as a folder.
     */
    private static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    /**
     * One thread runs the requests one at a time, in call order. A folder created before an upload
     * therefore finishes first.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Drive driveService;

    public DriveServiceHelper(Drive driveService) {
        this.driveService = driveService;
    }

    /**
     * Creates a Drive folder named name, inside parentId when one is given (else in My Drive).
     */
    public Task<com.google.api.services.drive.model.File> createFolder(String name, String parentId) {
        // If the request throws, the Task fails with that exception and no result is given.
        return Tasks.call(executor, () -> {
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File()
                    .setName(name)
                    .setMimeType(FOLDER_MIME_TYPE);
            if (parentId != null) {
                metadata.setParents(Collections.singletonList(parentId));
            }
            return driveService.files().create(metadata).execute();
        });
    }

    /**
     * Uploads the file's bytes under its own name into the folder, as one multipart request.
     */
    public Task<com.google.api.services.drive.model.File> uploadFile(File file, String mimeType, String folderId) {
        return Tasks.call(executor, () -> {
            com.google.api.services.drive.model.File metadata = new com.google.api.services.drive.model.File()
                    .setName(file.getName())
                    .setMimeType(mimeType)
                    .setParents(Collections.singletonList(folderId));
            Drive.Files.Create create = driveService.files().create(metadata, new FileContent(mimeType, file));
            // Direct upload keeps no resumable session, so a broken connection means sending the
            // whole file again.
            create.getMediaHttpUploader().setDirectUploadEnabled(true);
            return create.execute();
        });
    }

    /**
     * Downloads the content of the Drive file fileId into target; the task gives target.
     */
    public Task<File> downloadFile(String fileId, File target) {
        return Tasks.call(executor, () -> {
            // try-with-resources closes the stream even when the download throws. Target may then
            // hold only part of the content.
            try (OutputStream out = new FileOutputStream(target)) {
                driveService.files().get(fileId).executeMediaAndDownloadTo(out);
            }
            return target;
        });
    }
}

package com.fentavan.smartswitch.backup.restore.interfaces;

import com.fentavan.smartswitch.backup.restore.helpers.FileModel;

/**
 * Receives the backup chosen in the backup list; null when none was chosen.
 */
public interface DriveBackupListener {
    /**
     * Implementations must accept null; RestoreBackupActivity returns at once and leaves its
     * screen unchanged.
     */
    void restoreDriveBackup(FileModel fileModel);
}

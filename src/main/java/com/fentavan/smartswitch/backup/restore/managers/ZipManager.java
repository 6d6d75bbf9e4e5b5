/*
 * Packs a directory tree into one zip archive, unpacks an archive into a folder, and appends text
 * lines to a file. zip sets the shared static parentPath, then the recursive zipFile names each
 * entry by removing that prefix from the file's absolute path. unzip strips the first segment of
 * each entry name again, so an archive made with the folder name included restores that folder's
 * contents directly under the output path. Failures are logged and reported as false rather than
 * thrown.
 */
package com.fentavan.smartswitch.backup.restore.managers;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipManager {
    private static String TAG = "com.fentavan.smartswitch.backup.restore.managers.ZipManager";
    private static ZipManager zipManager;

    public static ZipManager getInstance() {
        if (zipManager == null)
            zipManager = new ZipManager();
        return zipManager;
    }

    private static final int BUFFER_SIZE = 8192;
    /**
     * Written by zip and read by zipFile, so zipFile depends on zip having set it first.
     */
    private static String parentPath = "";


    /**
     * Zips the contents of the directory parentPath into path/fileName. Example: parentPath
     * "/sdcard/B/Contacts" with withDirectory true gives prefix "/sdcard/B/", so
     * "/sdcard/B/Contacts/a.vcf" becomes entry "Contacts/a.vcf". With false the prefix is
     * "/sdcard/B/Contacts" and the entry is "/a.vcf".
     */
    public boolean zip(String parentPath, String path, String fileName, Boolean withDirectory) {
        String pathIn = parentPath;
        String pathOut = path;

        File outputFilePath = new File(pathOut);
        // The result of mkdirs is ignored. If the folder cannot be made, opening the output stream
        // fails and zip returns false.
        outputFilePath.mkdirs();

        // set folder
        if (!pathOut.endsWith("/"))
            pathOut += "/";
        pathOut += fileName;
        File outputFile = new File(pathOut);

        ZipOutputStream zos = null;
        try {
            // if file already not exist, then create one
            if (!outputFile.exists())
                outputFile.createNewFile();
            // Without the append flag, an existing archive of the same name is truncated and
            // overwritten.
            zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(outputFile)));
            if (withDirectory)
                ZipManager.parentPath = new File(parentPath).getParent() + "/";
            else
                ZipManager.parentPath = parentPath;
            zipFile(zos, pathIn);
            return true;
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        } finally {
            //Close the zip file to not leak resources
            if (zos != null) {
                try {
                    // Closing writes the archive's central directory. The true result is already
                    // chosen and close failures are swallowed, so they do not change what zip
                    // returns.
                    zos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    /**
     * Depth-first walk in which each regular file becomes one entry copied in BUFFER_SIZE chunks
     * and each subdirectory is recursed into. Empty directories produce no entry.
     */
    private void zipFile(ZipOutputStream out, String pathIn) throws IOException {
        // listFiles returns null for an unreadable or missing directory; that is reported as an
        // IOException, so zip returns false.
        File[] directories = new File(pathIn).listFiles();
        if (directories == null)
            throw new IOException("Cannot list " + pathIn);
        for (File file : directories) {
            if (!file.isDirectory()) {
                byte data[] = new byte[BUFFER_SIZE];
                FileInputStream fi = new FileInputStream(file.getPath());
                BufferedInputStream origin = new BufferedInputStream(fi, BUFFER_SIZE);
                // String.replace removes every occurrence of the prefix in the path, not only the
                // leading one.
                String relativePath = file.getAbsolutePath().replace(parentPath, "");
                ZipEntry entry = new ZipEntry(relativePath);
                out.putNextEntry(entry);
                int count;
                try {
                    while ((count = origin.read(data, 0, BUFFER_SIZE)) != -1) {
                        out.write(data, 0, count);
                    }
                } finally {
                    // Closing origin also closes fi. The zip entry itself is closed by the next
                    // putNextEntry or by closing the stream.
                    origin.close();
                }
            } else
                zipFile(out, file.getPath());
        }

    }

    /**
     * Extracts every entry of the archive at pathIn beneath pathOut. It returns false after
     * logging the first IOException, and entries already extracted are left on disk.
     */
    public Boolean unzip(String pathIn, String pathOut) {
        int size;
        ZipInputStream zipInStream = null;
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            zipInStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(pathIn)));
            // Canonical paths resolve ".." and symbolic links, so the containment check below
            // compares real locations.
            String basePath = new File(pathOut).getCanonicalPath();
            while (true) {
                // Names are cut after the first '/'. Both "Contacts/a.vcf" and "/a.vcf" become
                // "a.vcf", and a name without '/' is kept whole because indexOf returns -1.
                ZipEntry entry = zipInStream.getNextEntry();
                if (entry == null)
                    break;

                // Drop the first path segment of the entry name
                String relativePath = entry.getName().substring(entry.getName().indexOf("/") + 1);
                // Once we get the entry from the ZipStream, we extract the zipped file to the specified location.
                File newFile = new File(pathOut, relativePath);
                // Reject entries that would be written outside the output folder
                String newPath = newFile.getCanonicalPath();
                // An entry such as "x/../../y" resolves outside basePath and aborts the whole
                // extraction.
                if (!newPath.equals(basePath) && !newPath.startsWith(basePath + File.separator)) {
                    throw new FileNotFoundException("Invalid path: " + newFile.getAbsolutePath());
                }
                // File entries create their parent folder because an archive need not contain
                // separate directory entries.
                File parent = entry.isDirectory() ? newFile : newFile.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    throw new FileNotFoundException("Invalid path: " + parent.getAbsolutePath());
                }
                if (entry.isDirectory()) {
                    // A directory entry has already been created above.
                    continue;
                }

                // A file was given as an entry, so use the given name and write onto the storage.
                FileOutputStream fOut = new FileOutputStream(newFile);

                try {
                    // read returns -1 at the end of the current entry, not the archive, so this
                    // loop copies exactly one file.
                    while ((size = zipInStream.read(buffer)) != -1) {
                        fOut.write(buffer, 0, size);
                    }
                } finally {
                    fOut.close();
                }
            }
            return true;
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        } finally {
            if (zipInStream != null) {
                try {
                    zipInStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    /**
     * Appends message plus the platform line separator to path+fileName, creating folders and the
     * file when absent. path is joined without a separator, so it must end with one. Text uses the
     * default charset, and errors are only logged.
     */
    public static void saveToFile(String path, String message, String fileName) {
        try {
            new File(path).mkdirs();
            File file = new File(path + fileName);
            if (!file.exists())
                file.createNewFile();
            try (FileOutputStream fOut = new FileOutputStream(file, true)) {
                fOut.write((message + System.getProperty("line.separator")).getBytes());
            }
        } catch (FileNotFoundException e) {
            Log.d(TAG, e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }
    }

}

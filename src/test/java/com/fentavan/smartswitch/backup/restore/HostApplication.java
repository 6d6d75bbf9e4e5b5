package com.fentavan.smartswitch.backup.restore;

import java.io.File;

/**
 * The app's own Application, with only what Robolectric's host lacks filled in first: Fresco's
 * SoLoader needs the native library folder, which a phone sets and Robolectric leaves null.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = new File(getFilesDir(), "lib").getPath();
        super.onCreate();
    }
}

package com.fentavan.smartswitch.backup.restore;

import android.content.pm.ProviderInfo;

import com.android.providers.PhoneDataProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;

/**
 * The app's own Application, with only what Robolectric's host lacks filled in first: Fresco's
 * SoLoader needs the native library folder, which a phone sets and Robolectric leaves null; the
 * phone's SMS, call-log, user-dictionary and contacts providers (a fresh, empty stand-in for each
 * Application); a default SMS app of another package, as a phone has.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        // Set before super.onCreate, because the app's own start-up loads native code through
        // SoLoader and needs this folder to exist as a path.
        getApplicationInfo().nativeLibraryDir = new File(getFilesDir(), "lib").getPath();
        ProviderInfo phoneData = new ProviderInfo();
        phoneData.authority = PhoneDataProvider.AUTHORITIES;
        // Registered under its authorities so the resolver reaches it. Each Application gets a new
        // one, so no test sees another's rows.
        Robolectric.buildContentProvider(PhoneDataProvider.class).create(phoneData);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        // Last, so the app's start-up already finds the folder, the providers and a default SMS
        // package.
        super.onCreate();
    }
}

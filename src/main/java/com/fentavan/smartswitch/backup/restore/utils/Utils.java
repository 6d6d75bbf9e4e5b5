package com.fentavan.smartswitch.backup.restore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The current date and time in a form that is safe as a file name, e.g. 13-Dec-2026_01-15-30.
     */
    public static String getCurrentDateTime() {
        // Locale.US keeps month names in English, so a file name does not change with the phone's
        // language.
        return new SimpleDateFormat("dd-MMM-yyyy_HH-mm-ss", Locale.US).format(new Date());
    }

    public static boolean hasHoneycomb() {
        // True on API 11 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * The bitmap as PNG bytes, the form the contacts provider stores photos in.
     */
    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
}

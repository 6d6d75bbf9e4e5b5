/*
 * Loads a named file from the app's assets and returns its whole content as a UTF-8 string, or
 * logs the error and returns null when opening or reading throws an IOException.
 */
package com.fentavan.smartswitch.backup.restore.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class JsonUtils extends PhoneBookUtils{

    private static final String TAG = "JsonUtils";
    public static String readJsonFromAssets(Context context, String file){

        String json = null;
        try {

            InputStream is = context.getAssets().open(file);

            // The buffer is sized from available() and filled by a single read call, then decoded
            // in one step.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {

            Log.e(TAG, "readJsonFromAssets: "+ex.getLocalizedMessage());
            return null;
        }
        return json;
    }

}

/*
 * Loads a file from the app's assets and returns its bytes decoded as UTF-8 text, or null after
 * logging when opening or reading throws an IOException.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.converters;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    private static final String TAG = AssetReader.class.getSimpleName();

    public static String readAsset(Context context, String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            return json;
        } catch (IOException ex) {
            Log.e(TAG, "readJsonFromAssets: "+ex.getLocalizedMessage());
            return null;
        }
    }

}

// Stand-in for the CacheUtils library, written for this build.
package com.lifeofcoding.cacheutlislibrary;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Named files in the app's files dir (BASE_CACHE_PATH), stored as name + ".txt": plain text, or
 * objects stored as JSON with Gson (so Gson trees such as JsonArray are stored as well as models).
 * A missing or unreadable file reads as null. configureCache must have been called once with any
 * context of the app.
 */
public class CacheUtils {

    private static final String TAG = "CacheUtils";

    public static String BASE_CACHE_PATH;

    private static File cacheDir;
    private static final Gson gson = new Gson();

    public static void configureCache(Context context) {
        cacheDir = new File(context.getApplicationContext().getFilesDir(), "cache_utils");
        cacheDir.mkdirs();
        BASE_CACHE_PATH = cacheDir.getAbsolutePath();
    }

    private static File file(String fileName) {
        return new File(cacheDir, fileName + ".txt");
    }

    public static void writeFile(String fileName, String content) {
        try {
            FileUtils.writeStringToFile(file(fileName), content, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + fileName, e);
        }
    }

    public static String readFile(String fileName) {
        File file = file(fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "Could not read " + fileName, e);
            return null;
        }
    }

    public static void writeObjectFile(String fileName, Object object) {
        writeFile(fileName, gson.toJson(object));
    }

    public static <T> T readObjectFile(String fileName, Class<T> type) {
        String json = readFile(fileName);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.e(TAG, "Could not parse " + fileName, e);
            return null;
        }
    }

    public static void deleteFile(String fileName) {
        file(fileName).delete();
    }
}

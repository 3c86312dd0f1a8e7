// Stand-in for the Matisse library, written for this build.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the picker: from(..).choose(..) builds a selection, and the result intent is
 * read back with obtainResult (content uris) or obtainPathResult (file paths; content the picker
 * returns is copied into the app's cache dir).
 */
public final class Matisse {

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Context context() {
        return activity;
    }

    void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The uris come from the platform picker's ClipData or data uri, or from the camera file when
     * no uri came back. The filters and the maxSelectable limit are applied here, after picking.
     * Matisse itself reads its selection from an extra that its own activity puts in the result,
     * and checks filters while the user picks.
     */
    public static List<Uri> obtainResult(Intent data) {
        SelectionCreator selection = SelectionCreator.pending;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (selection != null && selection.captureFile != null && selection.captureFile.length() > 0) {
            uris.add(selection.captureUri);
        }
        if (selection == null) {
            return uris;
        }
        List<Uri> kept = new ArrayList<>();
        for (Uri uri : uris) {
            boolean accepted = true;
            for (Filter filter : selection.filters) {
                accepted &= filter.accept(selection.context, uri);
            }
            if (accepted && kept.size() < selection.maxSelectable) {
                kept.add(uri);
            }
        }
        return kept;
    }

    public static List<String> obtainPathResult(Intent data) {
        SelectionCreator selection = SelectionCreator.pending;
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            if (selection != null && uri.equals(selection.captureUri)) {
                paths.add(selection.captureFile.getAbsolutePath());
            } else if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else {
                try {
                    paths.add(copyToCache(selection.context, uri).getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return paths;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        // Named after the uri, so reading the same result twice writes the same file.
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        if (name == null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            name = "picked" + (extension != null ? "." + extension : "");
        }
        File file = new File(new File(context.getCacheDir(), "picked"), Math.abs(uri.toString().hashCode()) + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            FileUtils.copyInputStreamToFile(in, file);
        }
        return file;
    }
}

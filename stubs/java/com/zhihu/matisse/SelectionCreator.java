// Stand-in for the Matisse library (SelectionCreator), written for this build.
package com.zhihu.matisse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Collects the picking options and starts the platform picker (ACTION_GET_CONTENT), offering the
 * camera next to it when capture is on. The last started selection is kept so that
 * Matisse.obtainResult can apply its filters and limit and find the captured photo.
 */
public final class SelectionCreator {

    static SelectionCreator pending;

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    int theme;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;
    Context context;
    File captureFile;
    Uri captureUri;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        theme = themeId;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
        return this;
    }

    /** Numbered selection marks belong to the library's own grid; the platform picker has none. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The original/compressed switch belongs to the library's own preview; the platform picker always returns originals. */
    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        context = matisse.context().getApplicationContext();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes.size() == 1) {
            pick.setType(mimeTypes.iterator().next().type);
        } else {
            pick.setType("*/*");
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType mimeType : mimeTypes) {
                types[i++] = mimeType.type;
            }
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Intent intent = pick;
        if (capture && captureStrategy != null) {
            File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), captureStrategy.directory);
            dir.mkdirs();
            captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            captureUri = FileProvider.getUriForFile(context, captureStrategy.authority, captureFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        pending = this;
        matisse.start(intent, requestCode);
    }
}

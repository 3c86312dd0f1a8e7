// Stand-in for the Matisse library (Filter), written for this build.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

/** A rule a picked item must pass to be returned by Matisse.obtainResult. */
public abstract class Filter {

    public static final int K = 1024;

    /** Whether the picked item at uri is kept. */
    public abstract boolean accept(Context context, Uri uri);
}

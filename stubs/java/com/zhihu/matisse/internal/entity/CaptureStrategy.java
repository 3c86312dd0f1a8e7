// Stand-in for the Matisse library (CaptureStrategy), written for this build.
package com.zhihu.matisse.internal.entity;

/** Where a camera capture is written: a folder under the app's pictures dir, shared through a FileProvider authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}

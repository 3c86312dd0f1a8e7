// Stand-in for the pdfium renderer (Size), written for this build.
package com.shockwave.pdfium.util;

/** A page's width and height in whole units. */
public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

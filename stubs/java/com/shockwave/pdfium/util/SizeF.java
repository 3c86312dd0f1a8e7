// Stand-in for the pdfium renderer (SizeF), written for this build.
package com.shockwave.pdfium.util;

/** A page's width and height as laid out on the view. */
public class SizeF {

    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}

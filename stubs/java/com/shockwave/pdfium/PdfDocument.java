// Stand-in for the pdfium renderer (PdfDocument), written for this build.
package com.shockwave.pdfium;

import android.graphics.RectF;

/** An open document: its number of pages. */
public class PdfDocument {

    /** A link on a page; the stand-in finds none. */
    public static class Link {

        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }

    final int pageCount;

    PdfDocument(int pageCount) {
        this.pageCount = pageCount;
    }
}

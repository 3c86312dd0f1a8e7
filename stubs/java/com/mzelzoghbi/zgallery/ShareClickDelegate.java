// Stand-in for the ZGallery library (ShareClickDelegate), written for this build.
package com.mzelzoghbi.zgallery;

/** Told which image is on screen when the gallery's share button is tapped, or a page is tapped. */
public interface ShareClickDelegate {
    void onShareButtonClick(int position, String url);

    void onLoadDocumentClick(int position, String path);
}

package com.android.staytusguestapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

/**
 * Handles taps on links inside a PDF: a web link opens outside the app, a link to another page of
 * the document scrolls the viewer there.
 */
public class DefaultLinkHandler implements LinkHandler {

    private final PDFView pdfView;

    public DefaultLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        String uri = event.getLink().getUri();
        Integer page = event.getLink().getDestPageIdx();
        if (uri != null && !uri.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            try {
                pdfView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("MAS", "No activity to open pdf link:" + uri);
            }
        } else if (page != null) {
            pdfView.jumpTo(page);
        }
    }
}

// Stand-in for the Maps utility library (IconGenerator), written for this build.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Holds the view and background a marker icon would be drawn from; nothing is drawn here. */
public class IconGenerator {

    private View contentView;
    private Drawable background;

    public IconGenerator(Context context) {
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }
}

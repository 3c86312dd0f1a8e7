// Stand-in for the Sharp library, written for this build.
package com.pixplicity.sharp;

import android.graphics.drawable.PictureDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Renders SVG text with AndroidSVG into a view: the image of an ImageView, the background of any
 * other view. into() may be called off the main thread; the view is updated on its own thread.
 */
public class Sharp {

    private final String svgText;

    private Sharp(String svgText) {
        this.svgText = svgText;
    }

    public static Sharp loadString(String svgText) {
        return new Sharp(svgText);
    }

    public void into(final View view) {
        final PictureDrawable drawable;
        try {
            drawable = new PictureDrawable(SVG.getFromString(svgText).renderToPicture());
        } catch (SVGParseException e) {
            Log.e("Sharp", "Could not parse SVG", e);
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                // Pictures are replayed in software, which every API level supports.
                view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(drawable);
                } else {
                    view.setBackground(drawable);
                }
            }
        });
    }
}

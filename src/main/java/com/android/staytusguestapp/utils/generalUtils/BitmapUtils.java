package com.android.staytusguestapp.utils.generalUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtils {

    /**
     * Draws the view into a new width x height ARGB bitmap. The view should already be measured
     * and laid out at that size.
     */
    public static Bitmap createBitmapFromView(Context context, View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}

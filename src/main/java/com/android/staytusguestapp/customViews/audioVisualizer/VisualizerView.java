package com.android.staytusguestapp.customViews.audioVisualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class VisualizerView extends View {
    private Paint linePaint;
    private ArrayList<Float> amplitudes; // amplitudes for line lengths
    private float stroke; // width of line in pixels

    private int width; // width of this View
    private int height; // height of this View

    private int density;

    private static final int MAX_AMPLITUDE = Short.MAX_VALUE;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context,attrs);

        density = getResources().getDisplayMetrics().densityDpi;

        linePaint = new Paint(); // create Paint for lines
        linePaint.setColor(Color.GREEN); // set color to green
        linePaint.setAntiAlias(true); // smooth
    }

    // called when the dimensions of the View change
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        width = w; // new width of this View
        height = h; // new height of this View
        // Like in the recorder view, the list exists only after the first layout, and a resize
        // discards earlier samples.
        amplitudes = new ArrayList<>(width * 2);

         // Stroke grows with width and screen density. For width 1080 at 480 dpi it is 1080*3/1000
         // = 3.24 px, and each sample moves right by that much.
         stroke = (width * (density / 160f)) /1000;
        linePaint.setStrokeWidth(stroke);

    } // end method onSizeChanged

    public void addAmplitude(int amp) {
        // invalidate only schedules a redraw, so the sample added on the next line is drawn too.
        invalidate(); //redraw the canvas
        // Scales to the view height. For an amp of 32767 the line is height-1 tall, and for 16384
        // it is about half.
        float scaled = (amp / (float) MAX_AMPLITUDE) * (height - 1);

        amplitudes.add(scaled);
        // drop the oldest sample once the lines fill the view width
        if (amplitudes.size() * stroke >= width)
            amplitudes.remove(0);
    }
    public void clear() {
        if(amplitudes != null)
            amplitudes.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float curX = 0; // start curX at zero
        float midY = height / 2; // y location of center line

        for (Float f : amplitudes) {
            // draw a line representing this item in the amplitudes collection
            canvas.drawLine(curX, midY + f / 2, curX, midY - f / 2, linePaint);
            curX += stroke;
        }
    }
}

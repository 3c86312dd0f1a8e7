package com.android.staytusguestapp.customViews.audioVisualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RecorderVisualizerView extends View {

    private static final int LINE_WIDTH = 1;
    private static final int LINE_SCALE = 200;

    private List<Float> amplitudes; // amplitudes for line lengths
    private int width; // width of this View
    private int height; // height of this View

    private Paint linePaint; // specifies line drawing characteristics

    // constructor
    public RecorderVisualizerView(Context context, AttributeSet attrs )
    {
        super(context,attrs);

        linePaint = new Paint(); // create Paint for lines
        linePaint.setColor(Color.RED); // set color to red
        linePaint.setStrokeWidth(LINE_WIDTH); // set stroke width
    } // end RecorderVisualizerView constructor

    // called when the dimensions of the View change
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        width = w; // new width of this View
        height = h; // new height of this View
        // The list exists only after the first layout. Until then addAmplitude throws and onDraw
        // fails, and every resize drops all stored samples.
        amplitudes = new ArrayList<>(width);


    } // end method onSizeChanged

    public void clear() {
        if(amplitudes != null)
            amplitudes.clear();
    }


    // called when new amplitude should be added to the visualizer
    public void addAmplitude(float amplitude){
        // Nothing is redrawn here. The caller must call invalidate to show the new sample.
        amplitudes.add(amplitude);

        // if amplitudes must be shifted (no free space)
        if (amplitudes.size() >= width)
            amplitudes.remove(0);
    }


    // draw the visualizer with scaled lines representing the amplitudes
    @Override
    public void onDraw(Canvas canvas){
        float curX = 0; // start curX at zero

        // Integer division, so for an odd height such as 201 the centre is 100.
        float midY = height / 2; // y location of center line

        // for each item in the amplitudes list, translate amplitude to line length
        for(float f: amplitudes ){
            // An amplitude of 20000 gives a 100 px line centred on midY.
            float scaledHeight = f / LINE_SCALE;
            curX += LINE_WIDTH;
            // draw a line representing this item in the amplitudes array
            canvas.drawLine(curX, midY + scaledHeight / 2 , curX, midY - scaledHeight / 2 , linePaint);
        }
    } // end method onDraw
}

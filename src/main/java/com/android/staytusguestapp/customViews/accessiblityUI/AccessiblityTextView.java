package com.android.staytusguestapp.customViews.accessiblityUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.staytusguestapp.utils.generalUtils.fontsPackage.FontManager;

public class AccessiblityTextView extends AppCompatTextView {

    /**
     * Only the XML-inflated constructors apply FontManager, so an instance created in code keeps
     * the default font.
     */
    public AccessiblityTextView(Context context) {
        super(context);
    }

    public AccessiblityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the font setting from the inflated attributes and passes this view as the second
        // argument.
        FontManager.initializeFont(context,this,null,null,attrs);
    }

    /*used to parse Font style existed in xml.
       *Give callback to FontManger class through reference of calling class.
       */
    public AccessiblityTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        FontManager.initializeFont(context,this,null,null,attrs);
    }

}

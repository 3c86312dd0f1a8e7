/*
 * Check box whose attribute-taking constructors pass the XML attribute set to
 * FontManager.initializeFont, with the box itself as the second argument, after the superclass is
 * built; the context-only constructor has no attributes and makes no such call.
 */
package com.android.staytusguestapp.customViews.accessiblityUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.android.staytusguestapp.utils.generalUtils.fontsPackage.FontManager;

public class AccessibilityCheckBox extends AppCompatCheckBox
{

    public AccessibilityCheckBox(Context context) {
        super(context);
    }

    public AccessibilityCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.initializeFont(context,this,null,null,attrs);

    }

    public AccessibilityCheckBox(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        FontManager.initializeFont(context,this,null,null,attrs);

    }


}

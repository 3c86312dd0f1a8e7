/*
 * Text input layout that, when built with an XML attribute set, passes itself as the fourth
 * argument of FontManager.initializeFont and leaves the second and third null, unlike the other
 * views in this package, which use the second slot.
 */
package com.android.staytusguestapp.customViews.accessiblityUI;

import android.content.Context;
import android.util.AttributeSet;

import com.android.staytusguestapp.utils.generalUtils.fontsPackage.FontManager;
import com.google.android.material.textfield.TextInputLayout;

public class AccessiblityTextInputLayout extends TextInputLayout {

    public AccessiblityTextInputLayout(Context context) {
        super(context);
    }

    public AccessiblityTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.initializeFont(context,null,null,this,attrs);

    }

    public AccessiblityTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        FontManager.initializeFont(context,null,null,this,attrs);
    }


}

/*
 * Radio button whose attribute-taking constructors pass the XML attribute set to
 * FontManager.initializeFont, with the button itself as the second argument; the context-only
 * constructor has no attributes and makes no such call.
 */
package com.android.staytusguestapp.customViews.accessiblityUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.android.staytusguestapp.utils.generalUtils.fontsPackage.FontManager;

public class AccessiblityRadioView extends AppCompatRadioButton
{

    public AccessiblityRadioView(Context context) {
        super(context);
    }

    public AccessiblityRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.initializeFont(context,this,null,null,attrs);

    }

    public AccessiblityRadioView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        FontManager.initializeFont(context,this,null,null,attrs);

    }


}

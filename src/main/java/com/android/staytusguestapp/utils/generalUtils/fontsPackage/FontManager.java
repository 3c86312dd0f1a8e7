/*
 * Resolves a font for a view being inflated: it reads one integer from the view's styled
 * attributes, turns it into a font name through a fixed table, and hands that name to
 * Fonts.getTypeFace, which loads and caches the matching asset. The resulting Typeface goes to
 * exactly one target: the first non-null of the TextView, EditText and TextInputLayout arguments,
 * in that order. A code missing from the table gives no name, and then only a TextView gets a
 * font, namely the default that Fonts returns for an empty name.
 */
package com.android.staytusguestapp.utils.generalUtils.fontsPackage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds no state; all work goes through the static initializeFont.
 */
public class FontManager {

    /** Lookup the font through the TypedArray and initialize the given TextView with the font **/
    public static void initializeFont(Context context, TextView textView, EditText editText, TextInputLayout textInputLayout, AttributeSet attrs) {
        // Resolves attrs against the AccessiblityTextView styleable and the current theme, with no
        // default style attribute or resource. The value at position 1 of that styleable array is
        // read as an int, defaulting to 0 when the layout does not set it. The array is recycled
        // straight after that read, so it must not be read past that point.
        TypedArray customAttributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AccessiblityTextView,0, 0);
        if(customAttributesArray == null){ return;}

        Integer enumIndex = customAttributesArray.getInt(1, 0);
        customAttributesArray.recycle();
        if(enumIndex == null){ return;}
        String fontName = null;
        // Codes not listed here, including the default 0, leave fontName null. For example, 22
        // becomes "GilroyRegular", which Fonts turns into fonts/GilroyRegular.ttf, while -1
        // becomes "none", for which Fonts loads nothing and returns null.
        switch(enumIndex) {
            case -1:{
                fontName = "none";
                break;
            }
            case 1: {
                fontName = "AvenirLight";
                break;
            }
            case 6: {
                fontName = "nunitoLight";
                break;
            }
            case 7: {
                fontName = "nunitoRegular";
                break;
            }
            case 10: {
                fontName = "tradeGothic";
                break;
            }
            case 11: {
                fontName = "TimesNewRomanItalic";
                break;
            }
            case 12: {
                fontName = "TradeGothicLT";
                break;
            }
            case 17: {
                fontName = "RobotoBold";
                break;
            }
            case 18: {
                fontName = "RobotoLight";
                break;
            }
            case 19: {
                fontName = "RobotoMedium";
                break;
            }
            case 20: {
                fontName = "RobotoRegular";
                break;
            }
            case 21: {
                fontName = "RobotoCondensedBold";
                break;
            }
            case 22: {
                fontName = "GilroyRegular";
                break;
            }
            case 23: {
                fontName = "GilroyMedium";
                break;
            }
            case 24: {
                fontName = "GilroyBold";
                break;
            }
            case 25: {
                fontName = "GilroySemiBold";
                break;
            }
            case 26: {
                fontName = "InterRegular";
                break;
            }
            case 27: {
                fontName = "InterMedium";
                break;
            }
            case 28: {
                fontName = "InterBold";
                break;
            }
            case 29: {
                fontName = "InterSemiBold";
                break;
            }
            case 30: {
                fontName = "SFProRegular";
                break;
            }
            case 31: {
                fontName = "SFProMedium";
                break;
            }
            case 32: {
                fontName = "SFProBold";
                break;
            }
            case 33: {
                fontName = "SFProSemiBold";
                break;
            }
            case 34: {
                fontName = "FuturaBold";
                break;
            }
            case 35: {
                fontName = "FuturMedium";
                break;
            }
            case 36: {
                fontName = "SFProLight";
                break;
            }
        }

        // Only one target is styled per call: a non-null textView wins, so passing several views
        // still changes just the first.
        if(fontName != null) {
            if(textView != null){
                textView.setTypeface(Fonts.getTypeFace(context,fontName));
            } else if (editText != null){
                editText.setTypeface(Fonts.getTypeFace(context,fontName));
            } else if(textInputLayout != null){
                textInputLayout.setTypeface(Fonts.getTypeFace(context,fontName));
            }



        }else if (textView != null) {
            // An empty name matches no branch in Fonts and so gets its default AvenirLight.otf; an
            // EditText or TextInputLayout keeps whatever typeface it already had.
            textView.setTypeface(Fonts.getTypeFace(context,""));
        }

    }
}

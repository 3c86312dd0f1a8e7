/*
 * Final TextInputEditText subclass that, when constructed from XML attributes, passes the
 * attribute set to FontManager.initializeFont with itself as the second argument.
 */
package com.android.staytusguestapp.customViews.accessiblityUI;

import android.content.Context;
import android.util.AttributeSet;

import com.android.staytusguestapp.utils.generalUtils.fontsPackage.FontManager;
import com.google.android.material.textfield.TextInputEditText;

public final class AccessiblityTextInputEditText extends TextInputEditText {


     /**
      * Built without an attribute set, so no font setup call is made here.
      */
     public AccessiblityTextInputEditText(Context context) {
          super(context);
     }

     public AccessiblityTextInputEditText(Context context, AttributeSet attrs) {
          super(context, attrs);
          FontManager.initializeFont(context,this,null,null,attrs);
     }

     public AccessiblityTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr){
          super(context,attrs,defStyleAttr);
          FontManager.initializeFont(context,this,null,null,attrs);
     }
          private Integer paddingBottomBackup;
          private Float passwordToggleButtonPaddingBottomBackup;
     }

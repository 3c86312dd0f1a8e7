/*
 * Centers a field's hint when the field is empty and unfocused, and raises it otherwise, by
 * switching the edit text's bottom padding and the layout's vertical padding. Raised, the layout
 * gets 40 above and below; centered, it gets 0; its left and right padding are kept. A one-shot
 * pre-draw listener sets the first position without animation once the layout has a height, and
 * each later focus change animates through a delayed transition on the layout.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.content.Context
import android.transition.TransitionManager
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

open class TextInputCenterHelper1 (val textInputLayout: TextInputLayout, val textInputEditText: TextInputEditText
                             , private val context: Context) {

    private var bootomPadding = -1
    init {
        textInputLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return if (textInputLayout.height > 0) {
                    textInputLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    updateHintPosition(textInputEditText.hasFocus() ,
                        !textInputEditText.text.isNullOrEmpty(), false)
                    false
                } else {
                    true
                }
            }
        })

        // Assigning this property replaces any focus listener set on the edit text before.
        textInputEditText.onFocusChangeListener = object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                updateHintPosition(hasFocus,
                    !textInputEditText.text.isNullOrEmpty(), true)

            }

        }
    }

    open fun setAlwaysFocus() {
    }

    private fun updateHintPosition(hasFocus: Boolean, hasText: Boolean, animate: Boolean) {
        if (animate)
            TransitionManager.beginDelayedTransition(textInputLayout)
        if (hasFocus || hasText) {
            //move hint to top
            textInputEditText.setPadding(0, 0, 0,0)

            textInputLayout.setPadding(textInputLayout.paddingLeft, 40, textInputLayout.paddingRight, 40)


        } else {
            //move hint to center
          if (bootomPadding == -1){
              bootomPadding = getTextInputLayoutTopSpace()
          }
            textInputEditText.setPadding(0, 0, 0,
               bootomPadding)
            textInputLayout.setPadding(textInputLayout.paddingLeft, 0, textInputLayout.paddingRight, 0)


        }
    }

    // Sums the top offsets of the edit text and its parents up to the layout.
    private fun getTextInputLayoutTopSpace(): Int {
        var child : View = textInputEditText
        var space = 0
        // Sums each view's top while climbing parents until the parent's id matches the layout's,
        // so the layout's own top is left out; e.g. tops of 8 and 24 give 32.
        do {
            space += child.top
            child = child.parent as View
        } while (child.id != textInputLayout.id)
        return space
    }
}

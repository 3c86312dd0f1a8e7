/*
 * Keeps a field's hint centered when the field is empty and unfocused, and raised to the top
 * otherwise, by changing the edit text's bottom padding. A pre-draw listener sets the starting
 * position once, without animation, as soon as the layout has a height. After that, each focus
 * change repositions the hint with an animated transition.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.content.Context
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextInputCenterHelper (private var textInputLayout: TextInputLayout?, private var textInputEditText: TextInputEditText?
                             , private var context: Context?) {

    private var bootomPadding = -1
    init {
        textInputLayout?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Returning true while the height is 0 lets drawing go on and waits for a later
                // frame; once the layout is measured, the listener removes itself and returns
                // false, so this frame is skipped and drawn again with the new padding.
                return if (textInputLayout!!.height > 0) {
                    textInputLayout!!.viewTreeObserver.removeOnPreDrawListener(this)
                    updateHintPosition(textInputEditText?.hasFocus() ?: false,
                        !textInputEditText?.text.isNullOrEmpty(), false)
                    false
                } else {
                    true
                }
            }
        })

        textInputEditText?.setOnFocusChangeListener { _, hasFocus ->
            updateHintPosition(hasFocus,
                !textInputEditText?.text.isNullOrEmpty(), true)

        }
    }

    fun updateHintPosition(hasFocus: Boolean, hasText: Boolean, animate: Boolean) {
        if (animate)
            TransitionManager.beginDelayedTransition(textInputLayout as ViewGroup)
        if (hasFocus || hasText) {
            //move hint to top
            textInputEditText?.setPadding(0, 0, 0,0)


        } else {
            //move hint to center
            textInputEditText?.setPadding(0, 0, 0,
                getTextInputLayoutTopSpace())

        }
    }

    // Sums the top offsets of the edit text and its parents up to the layout.
    private fun getTextInputLayoutTopSpace(): Int {
        var child : View = textInputEditText!!
        var space = 0
        // Adds each view's top, then climbs to its parent, and stops once the parent is the
        // layout; e.g. an edit text at top 8 inside a frame at top 24 gives 32.
        do {
            space += child.top
            child = child.parent as View
        } while (child.id != textInputLayout?.id)
        return space
    }
}

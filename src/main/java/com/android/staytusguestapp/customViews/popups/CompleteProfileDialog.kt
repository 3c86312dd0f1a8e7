/*
 * Presents a prompt with no title on a transparent backing, and its BlurLayout starts blurring as
 * soon as the dialog is built. Of the three wired views, only the complete-profile text calls the
 * handler, while the close icon and the close area just dismiss.
 */
package com.android.staytusguestapp.customViews.popups

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import com.android.staytusguestapp.R
import com.flurgle.blurkit.BlurLayout

class CompleteProfileDialog(context: Context, var handler: onCompleteProfileHandler) : Dialog(context), View.OnClickListener {

    lateinit var blur_layout: BlurLayout
    lateinit var close_layout: View
    lateinit var iv_close: View
    lateinit var tv_complete_profile: View

    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_complete_profile)
        initViews()
    }

    fun initViews() {

        blur_layout = findViewById(R.id.blur_layout)
        close_layout = findViewById(R.id.close_layout)
        iv_close = findViewById(R.id.iv_close)
        tv_complete_profile = findViewById(R.id.tv_complete_profile)

        tv_complete_profile.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        close_layout.setOnClickListener(this)
        blur_layout.startBlur()

    }


    override fun onClick(view: View?) {

        if (view == tv_complete_profile) {

            // The handler runs before dismiss, so it is called while the dialog is still showing.
            handler.onCompleteProfileClick()
            // Every exit path pauses the blur before dismissing, which pairs with the startBlur
            // call in initViews.
            blur_layout.pauseBlur()
            dismiss()

        } else {

            blur_layout.pauseBlur()
            dismiss()

        }
    }

    interface onCompleteProfileHandler {
        fun onCompleteProfileClick()
    }

}

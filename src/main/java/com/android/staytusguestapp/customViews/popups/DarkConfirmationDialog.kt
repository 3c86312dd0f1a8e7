/*
 * Shows a modal confirmation dialog on a transparentBlackColor_60 window background, filled from
 * an InformationPopUpForm's title, body and button labels. All setup happens during construction:
 * the layout is inflated, views are bound and the form text is copied in, so the dialog is ready
 * for show() once built. A tap on either button is passed back to the form's
 * informationPopUpInterface, and then the dialog closes.
 */
package com.android.staytusguestapp.customViews.popups

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm

class DarkConfirmationDialog(context: Context, private var informationPopUpForm: InformationPopUpForm?) : Dialog(context), View.OnClickListener {

    var dialogContent : RelativeLayout? = null
    var messageTextView : TextView? = null
    var negativeButton : TextView? = null
    var positiveButton : TextView? = null
    var tittleTextView : TextView? = null

    /**
     * Runs from the constructor, so the view fields are set before any caller can touch them.
     */
    init {
        init(context, informationPopUpForm?.bodyMessage)
    }

    /**
     * Binds the view fields and makes this dialog the click listener for both buttons, skipping
     * any button the layout lacks.
     */
    fun findViews(){
        dialogContent = findViewById(R.id.dialog_content) as RelativeLayout?
        messageTextView = findViewById(R.id.message_text_view) as TextView?
        negativeButton = findViewById(R.id.negative_button) as TextView?
        positiveButton = findViewById(R.id.positive_button) as TextView?
        if (positiveButton != null) {
            positiveButton!!.setOnClickListener(this)
        }
        if (negativeButton != null) {
            negativeButton!!.setOnClickListener(this)
        }
        tittleTextView = findViewById(R.id.tittle_text_view) as TextView?
    }

    fun init(context: Context,message:String?) {
        // This must come before setContentView, since the platform rejects feature requests once
        // content is set.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparentBlackColor_60)
        setContentView(R.layout.layout_dark_confirmation)
        findViews()
        // A null title and an empty title both leave the title view blank.
        if (TextUtils.isEmpty(informationPopUpForm?.title)){
            tittleTextView?.setText("")
        }else{
            tittleTextView?.setText(informationPopUpForm?.title)
        }

        // With no body, the message view is set to GONE so it takes no space, rather than leaving
        // an empty gap.
        if (!TextUtils.isEmpty(informationPopUpForm?.bodyMessage)){
            messageTextView?.setText(informationPopUpForm?.bodyMessage)
        }else{
            messageTextView?.visibility = View.GONE
        }
        positiveButton?.setText(informationPopUpForm?.positiveButton)
        negativeButton?.setText(informationPopUpForm?.negativeButton)
    }

    /**
     * Calls the matching callback when the form and its interface exist, then always dismisses, so
     * the caller does not need to close the dialog itself.
     */
    override fun onClick(view: View?) {
        if (view == negativeButton){
            informationPopUpForm?.informationPopUpInterface?.onNegativeButtonClicked()
        }else if (view == positiveButton){
            informationPopUpForm?.informationPopUpInterface?.onPositiveButtonClicked()
        }
        dismiss()
    }
}

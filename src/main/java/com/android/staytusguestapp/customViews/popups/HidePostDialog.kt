/*
 * Shows a hide-post confirmation dialog on a transparentBlackColor_60 window background, using the
 * title, body and callback carried by an InformationPopUpForm. Setup runs during construction:
 * layout_hide_post is inflated, views and listeners are bound, and then the text is copied in. A
 * tap on either button calls the matching callback on the form's interface and closes the dialog.
 */
package com.android.staytusguestapp.customViews.popups

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm

class HidePostDialog(context: Context, private var informationPopUpForm: InformationPopUpForm?) : Dialog(context), View.OnClickListener {

    var dialogContent : RelativeLayout? = null
    var messageTextView : TextView? = null
    var negativeButton : TextView? = null
    var positiveButton : TextView? = null
    var tittleTextView : TextView? = null

    init {
        init(context, informationPopUpForm?.bodyMessage)
    }

    /**
     * Looks up views in the inflated layout, so it only works after setContentView; each button
     * that is found gets this dialog as its click listener.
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
        // Requesting no title has to happen before setContentView, or the platform throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparentBlackColor_60)
        setContentView(R.layout.layout_hide_post)
        findViews()
        // The text is set without checks, so an empty body leaves the message view visible but
        // blank instead of hiding it.
        tittleTextView?.setText(informationPopUpForm?.title)
        messageTextView?.setText(informationPopUpForm?.bodyMessage)
    }

    /**
     * The negative and positive buttons map to the interface's matching methods; the dialog closes
     * after either one, and also when the form or its interface is null.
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

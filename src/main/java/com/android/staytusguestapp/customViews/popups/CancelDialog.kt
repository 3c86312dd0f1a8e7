/*
 * Shows a message dialog with no title over a translucent backdrop, taking both its text and its
 * button callbacks from the InformationPopUpForm passed at construction. The init block runs setup
 * straight away, so the views are bound as soon as the dialog is built. A click on either button
 * reports through the form's interface and then closes the dialog.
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

class CancelDialog(
    context: Context,
    private var informationPopUpForm: InformationPopUpForm?
) : Dialog(context), android.view.View.OnClickListener {

    var dialogContent: RelativeLayout? = null
    var messageTextView: TextView? = null
    var negativeButton: TextView? = null
    var positiveButton: TextView? = null

    init {
        init(context, this.informationPopUpForm?.bodyMessage)
    }

    fun newInstance(context: Context, message: String): GenericDialog {
        return GenericDialog(context, message)
    }

    fun findViews() {
        dialogContent = findViewById(R.id.dialog_content)
        messageTextView = findViewById(R.id.message_text_view)

        negativeButton = findViewById(R.id.negative_button)
        positiveButton = findViewById(R.id.positive_button)
        positiveButton?.setOnClickListener(this)
        negativeButton?.setOnClickListener(this)
    }

    fun init(context: Context, message: String?) {
        // The title feature has to be requested before setContentView, because the window rejects
        // feature requests once content is set.
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(R.color.transparentBlackColor_60)

        this.setContentView(R.layout.layout_cancel_dailog)
        findViews()
        // A null message, which includes the case of a null form, leaves the layout's own text in
        // place.
        message?.let { messageTextView?.text = it }
    }

    override fun onClick(v: android.view.View?) {
        if (v == negativeButton) {
            informationPopUpForm?.informationPopUpInterface?.onNegativeButtonClicked()
        } else if (v == positiveButton) {
            informationPopUpForm?.informationPopUpInterface?.onPositiveButtonClicked()
        }
        // Both listened buttons reach this line, so the dialog closes even when the form or its
        // interface is null and nothing is notified.
        dismiss()
    }
}

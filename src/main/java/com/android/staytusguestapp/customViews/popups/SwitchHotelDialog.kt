/*
 * Shows a hotel-switch dialog with check-in and check-out actions on a window whose background is
 * the platform transparent colour. Setup runs from the constructor: the window is set to no title,
 * layout_switch_hotel is inflated, views are bound, and the form's title and body are copied in. A
 * tap on either action is forwarded to the form's informationPopUpInterface, and then the dialog
 * closes.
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

class SwitchHotelDialog(context: Context, private var informationPopUpForm: InformationPopUpForm?) : Dialog(context), View.OnClickListener {

    var dialogContent : RelativeLayout? = null
    var messageTextView : TextView? = null
    var checkOutButton : TextView? = null
    var checkInButton : TextView? = null
    var tittleTextView : TextView? = null

    init {
        init(context, informationPopUpForm?.bodyMessage)
    }

    /**
     * Each action button gets this dialog as its listener only when the layout contains it; the
     * title view is looked up last and needs no listener.
     */
    fun findViews(){
        dialogContent = findViewById(R.id.dialog_content) as RelativeLayout?
        messageTextView = findViewById(R.id.message_text_view) as TextView?
        checkOutButton = findViewById(R.id.check_out_button) as TextView?
        checkInButton = findViewById(R.id.check_in_button) as TextView?
        if (checkInButton != null) {
            checkInButton!!.setOnClickListener(this)
        }
        if (checkOutButton != null) {
            checkOutButton!!.setOnClickListener(this)
        }
        tittleTextView = findViewById(R.id.tittle_text_view) as TextView?
    }

    fun init(context: Context,message:String?) {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With the platform transparent colour, the window paints no backdrop colour of its own
        // around the layout.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.layout_switch_hotel)
        findViews()
        tittleTextView?.setText(informationPopUpForm?.title)
        messageTextView?.setText(informationPopUpForm?.bodyMessage)
    }

    /**
     * Check-out reports through onNegativeButtonClicked and check-in through
     * onPositiveButtonClicked, so callers must read the generic callbacks with that mapping; the
     * dialog then dismisses either way.
     */
    override fun onClick(view: View?) {
        if (view == checkOutButton){
            informationPopUpForm?.informationPopUpInterface?.onNegativeButtonClicked()
        }else if (view == checkInButton){
            informationPopUpForm?.informationPopUpInterface?.onPositiveButtonClicked()
        }
        dismiss()
    }
}

/*
 * A pop-up callback whose positive button calls the fragment's callQrBind again with the code
 * captured at construction. The negative button and dismiss do nothing.
 */
package com.android.staytusguestapp.controllers.inAppViews.login

import com.android.staytusguestapp.delegates.general.InformationPopUpInterface

class QrBindConnectionErrorRetry(private val fragment: LoginMethodFragment,private val finalRecognizedCode : String) : InformationPopUpInterface {
    override fun onPositiveButtonClicked() {
        fragment.callQrBind(finalRecognizedCode)
    }

    override fun onNegativeButtonClicked() {
    }

    override fun onDismiss() {
    }
}

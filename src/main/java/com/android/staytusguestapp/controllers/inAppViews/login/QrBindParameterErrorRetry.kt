/*
 * A pop-up callback whose positive button calls fragment.callQrBind again with the stored
 * recognized code. The negative button and dismiss trigger nothing.
 */
package com.android.staytusguestapp.controllers.inAppViews.login

import com.android.staytusguestapp.delegates.general.InformationPopUpInterface

class QrBindParameterErrorRetry(private val fragment: LoginMethodFragment,private val finalRecognizedCode : String) : InformationPopUpInterface {
    override fun onPositiveButtonClicked() {
        fragment.callQrBind(finalRecognizedCode)
    }

    override fun onNegativeButtonClicked() {
    }

    override fun onDismiss() {
    }
}

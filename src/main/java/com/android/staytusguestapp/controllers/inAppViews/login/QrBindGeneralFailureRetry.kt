/*
 * A pop-up callback whose positive button passes the code captured at construction back to
 * fragment.callQrBind. The negative and dismiss callbacks are empty.
 */
package com.android.staytusguestapp.controllers.inAppViews.login

import com.android.staytusguestapp.delegates.general.InformationPopUpInterface

class QrBindGeneralFailureRetry(private val fragment: LoginMethodFragment,private val finalRecognizedCode : String) : InformationPopUpInterface {
    override fun onPositiveButtonClicked() {
        fragment.callQrBind(finalRecognizedCode)
    }

    override fun onNegativeButtonClicked() {
    }

    override fun onDismiss() {
    }
}

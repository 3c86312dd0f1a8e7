/*
 * Keeps one shared SMSCountryUtils in the companion object; getInstance creates it on first use or
 * whenever isForce is true, replacing the earlier instance along with its countriesList.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.content.Context

import com.android.staytusguestapp.models.directory.CountrySms

class SMSCountryUtils {

    var countriesList: ArrayList<CountrySms>? = null

    companion object {

        private var mHandler: SMSCountryUtils? = null

        fun getInstance(context: Context, isForce: Boolean): SMSCountryUtils? {
            if (mHandler == null || isForce)
                init(context)
            return mHandler
        }

        fun init(context: Context) {
            mHandler = SMSCountryUtils()

        }
    }

    fun loadSMSSupportedCountries(context: Context?, handler: SmsResponseResponseHandler) {
    }

    /**
     * onSuccess receives a country list that may be null, while failure carries no detail.
     */
    interface SmsResponseResponseHandler {
        fun onSuccess(response: ArrayList<CountrySms>?)
        fun failure()
    }
}

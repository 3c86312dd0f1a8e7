/*
 * Serializable holder for OTP verification values: OTP code, request token, confirmation code,
 * email and phone number.
 */
package com.android.staytusguestapp.models.register

import java.io.Serializable

class OTPVerification : Serializable {
    var confirmationCode : String? = null
    var email : String? = null
    var otpCode : String? = null
    var otpRequestToken : String? = null
    var phoneNumber : String? = null
}

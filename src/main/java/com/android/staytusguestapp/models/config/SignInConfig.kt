/*
 * Flags for each sign-in method, all true unless set otherwise.
 */
package com.android.staytusguestapp.models.config

class SignInConfig {
    var email: Boolean = true
    var phone: Boolean = true
    var apple: Boolean = true
    var google: Boolean = true
    var facebook: Boolean = true
}

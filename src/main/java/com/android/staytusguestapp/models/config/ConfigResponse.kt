/*
 * Holds sign-in options, a sync URL and a prompt frequency that defaults to 5.
 */
package com.android.staytusguestapp.models.config

class ConfigResponse {
    var signIn: SignInConfig? = null

    var webUserSyncUrl: String? = null

    var postEngagementPromptFrequency: Int = 5

}

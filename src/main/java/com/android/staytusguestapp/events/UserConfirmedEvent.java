/*
 * Carries one WebAppUser given at construction; the field is private and has no setter.
 */
package com.android.staytusguestapp.events;

import com.android.staytusguestapp.models.web.WebAppUser;

public class UserConfirmedEvent {
    private WebAppUser webAppUser;
    public UserConfirmedEvent(WebAppUser webAppUser) {
        this.webAppUser = webAppUser;
    }

    public WebAppUser getWebAppUser() {
        return webAppUser;
    }
}

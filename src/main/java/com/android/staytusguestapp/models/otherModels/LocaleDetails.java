package com.android.staytusguestapp.models.otherModels;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Request body of the locale update: the preferred language and every language the guest uses.
 */
public class LocaleDetails implements Serializable {

    private String authToken;
    private String preferredLanguage;
    private ArrayList<String> languages;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setLanguages(ArrayList<String> languages) {
        this.languages = languages;
    }
}

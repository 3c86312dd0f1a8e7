package com.android.staytusguestapp.models.bind;

import java.io.Serializable;

/**
 * Content of the loyalty tab, read by Gson inside LoyaltyProgram. The two link icons are SVG
 * markup, not URLs.
 */
public class LoyaltyData implements Serializable {

    private String linkIcon;
    private String linkIconActive;
    private String logo;
    private String caption;
    private String description;
    private String registrationUrl;
    private String playStoreUrl;

    public String getLinkIcon() {
        return linkIcon;
    }

    public String getLinkIconActive() {
        return linkIconActive;
    }

    public String getLogo() {
        return logo;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }
}

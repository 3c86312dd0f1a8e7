package com.android.staytusguestapp.models.bind;

import java.io.Serializable;

/**
 * The feed's loyaltyProgram object, read by Gson. A missing "enabled" key leaves it disabled.
 */
public class LoyaltyProgram implements Serializable {

    private boolean enabled;
    private LoyaltyData data;

    public boolean isEnabled() {
        return enabled;
    }

    public LoyaltyData getData() {
        return data;
    }
}

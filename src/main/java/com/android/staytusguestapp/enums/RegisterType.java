package com.android.staytusguestapp.enums;

/**
 * The type of Register by the user
 */
public enum RegisterType {
    /**
     * The codes equal declaration order, 0 to 5, but are stored explicitly.
     */
    EMAIL(0), FACEBOOK(1), GMAIL(2), WECHAT(3), TWITTER(4), PHONE(5);

    int type;

    RegisterType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.android.staytusguestapp.enums;

/**
 * The type of screen id type description
 */
public enum ScreenType {
    /**
     * The codes 0 to 2 are stored explicitly and match the declaration order.
     */
    PRIVILEGE(0), TIPS(1), ABOUT(2);

    int type;

    ScreenType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

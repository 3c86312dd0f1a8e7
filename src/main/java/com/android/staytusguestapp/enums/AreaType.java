/*
 * Names two areas by integer id, and fromInteger turns 1 or 2 back into a constant.
 */
package com.android.staytusguestapp.enums;

public enum AreaType {

    Area1(1),
    Area2(2);

    private int id;

    AreaType(int id) {
        this.id = id;
    }

    public static AreaType fromInteger(int x) {
        switch(x) {
            case 1:
                return Area1;
            case 2:
                return Area2;
        }
        // Any other id, for example 0 or 3, yields null.
        return null;
    }

    public int getId() {
        return id;
    }
}

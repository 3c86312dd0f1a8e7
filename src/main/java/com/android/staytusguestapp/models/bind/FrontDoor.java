/*
 * Holds two string lists, one for the near view and one for the at view, each read or replaced
 * whole through its accessors. Both are null until set, and because the class is Serializable it
 * can be stored as a single object.
 */
package com.android.staytusguestapp.models.bind;

import java.io.Serializable;
import java.util.ArrayList;

public class FrontDoor implements Serializable {


    private ArrayList<String> mNearViewShownList;
    private ArrayList<String> mAtViewShownList;

    public ArrayList<String> getNearViewShownList() {
        return mNearViewShownList;
    }

    public void setNearViewShownList(ArrayList<String> nearViewShownList) {
        mNearViewShownList = nearViewShownList;
    }

    public ArrayList<String> getAtViewShownList() {
        return mAtViewShownList;
    }

    public void setAtViewShownList(ArrayList<String> atViewShownList) {
        mAtViewShownList = atViewShownList;
    }
}

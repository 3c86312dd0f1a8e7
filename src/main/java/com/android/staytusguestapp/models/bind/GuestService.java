/*
 * Holds a guest-service entry whose name, number and id Gson maps from the JSON keys name, number
 * and id. A second name, number and id plus a single-button flag sit beside them without
 * SerializedName annotations, so Gson uses their field names for them. Every field starts null or
 * false until it is parsed or set.
 */
package com.android.staytusguestapp.models.bind;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuestService implements Serializable {

    @SerializedName("name")
    private  String name;
    @SerializedName("number")
    private String number;
    @SerializedName("id")
    private String mId;

    /**
     * False by default; nothing in the class ties this flag to whether the second-entry fields
     * hold values.
     */
    private boolean isSingleButton;
    private String nameSecond;
    private String numberSecond;
    private String mIdSecond;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public boolean isSingleButton() {
        return isSingleButton;
    }

    public void setSingleButton(boolean singleButton) {
        isSingleButton = singleButton;
    }

    public String getNameSecond() {
        return nameSecond;
    }

    public void setNameSecond(String nameSecond) {
        this.nameSecond = nameSecond;
    }

    public String getNumberSecond() {
        return numberSecond;
    }

    public void setNumberSecond(String numberSecond) {
        this.numberSecond = numberSecond;
    }

    public String getmIdSecond() {
        return mIdSecond;
    }

    public void setmIdSecond(String mIdSecond) {
        this.mIdSecond = mIdSecond;
    }
}

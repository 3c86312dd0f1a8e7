/*
 * Holds the ChatUser list that Gson reads from and writes to the JSON key "guests", stored in the
 * userList field.
 */
package com.android.staytusguestapp.models.otherModels;

import com.android.staytusguestapp.db.ChatUser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatUserList implements Serializable {

    @SerializedName("guests")
    private
    ArrayList<ChatUser> userList;

    public ArrayList<ChatUser> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<ChatUser> userList) {
        this.userList = userList;
    }
}

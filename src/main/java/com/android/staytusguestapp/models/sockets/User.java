package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;
import java.util.Objects;

/**
 * A chat user (staff or guest), read by Gson from the staff list or made by the app for a guest.
 * userType is set by the app.
 */
public class User implements Serializable {

    private String id;
    private String name;
    private String nickName;
    private String profilePic;
    private String userType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Matches on id alone, so a User carrying only an id finds its entry with indexOf. When either
     * id is null, an instance equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User that = (User) o;
        if (this.getId() != null && that.getId() != null) {
            return this.getId().equals(that.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }
}

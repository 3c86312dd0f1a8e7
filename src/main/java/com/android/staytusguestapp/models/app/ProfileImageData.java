package com.android.staytusguestapp.models.app;

import java.io.Serializable;

/**
 * Answer of the profile image upload; Gson reads the image url from "profileImage". localPath is
 * only set on this device.
 */
public class ProfileImageData implements Serializable {

    private String profileImage;

    private String localPath;

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}

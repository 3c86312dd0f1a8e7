/*
 * Tab record filled by setters. Only name and imageUrl can be read back, while id and
 * subDirectoryAvailable have setters but no getters.
 */
package com.android.staytusguestapp.models.directory;

import java.io.Serializable;

/**
 * A directory tab of the sample directory.
 */
public class DirectoryItem implements Serializable {

    private int id;
    private String name;
    private String imageUrl;
    /**
     * False until setSubDirectoryAvailable is called.
     */
    private boolean subDirectoryAvailable;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubDirectoryAvailable(boolean subDirectoryAvailable) {
        this.subDirectoryAvailable = subDirectoryAvailable;
    }
}

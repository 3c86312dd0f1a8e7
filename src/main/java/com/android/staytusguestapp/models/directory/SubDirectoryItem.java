/*
 * Record whose four fields all have setters and none a getter, so nothing set here is read back
 * through this class.
 */
package com.android.staytusguestapp.models.directory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A restaurant of the sample sub-directory with its menus.
 */
public class SubDirectoryItem implements Serializable {

    private int id;
    private String title;
    private String description;
    private ArrayList<SubMenu> subMenus;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setSubMenus(ArrayList<SubMenu> subMenus) {
        this.subMenus = subMenus;
    }
}

/*
 * Wraps a list of SubDirectoryItem entries; the getter returns the stored list itself, and the
 * setter replaces it without copying.
 */
package com.android.staytusguestapp.models.directory;

import java.io.Serializable;
import java.util.ArrayList;

public class SubDirectories implements Serializable {

    private ArrayList<SubDirectoryItem> subDirectoryItems;

    public ArrayList<SubDirectoryItem> getSubDirectoryItems() {
        return subDirectoryItems;
    }

    public void setSubDirectoryItems(ArrayList<SubDirectoryItem> subDirectoryItems) {
        this.subDirectoryItems = subDirectoryItems;
    }

}

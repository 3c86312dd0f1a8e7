/*
 * Wraps a list of DirectoryItem entries; the getter and setter return and store the same list
 * reference without copying it.
 */
package com.android.staytusguestapp.models.directory;

import java.io.Serializable;
import java.util.ArrayList;

public class Directories implements Serializable {

    ArrayList<DirectoryItem> directoryItems;

    public ArrayList<DirectoryItem> getDirectoryItems() {
        return directoryItems;
    }

    public void setDirectoryItems(ArrayList<DirectoryItem> directoryItems) {
        this.directoryItems = directoryItems;
    }

}

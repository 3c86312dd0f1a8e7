/*
 * Keeps two lists of PreferencesItem values, one liked and one disliked, and turns each into a
 * Gson JsonArray of the items' getValue() results. The add methods skip an item already in that
 * list, so each list holds no duplicates as long as only those methods fill it. The two lists are
 * separate: adding an item to one does not remove it from the other, so callers must keep them
 * apart if that matters.
 */
package com.android.staytusguestapp.models.user;

import com.android.staytusguestapp.enums.PreferencesItem;
import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.ArrayList;

public class Preferences implements Serializable{
    private ArrayList<PreferencesItem> likedList;
    private ArrayList<PreferencesItem> dislikedList;

    /**
     * Stores the given list objects as they are, so later changes the caller makes to them show up
     * here.
     */
    public Preferences(ArrayList<PreferencesItem> likedList, ArrayList<PreferencesItem> dislikedList) {
        this.likedList = likedList;
        this.dislikedList = dislikedList;
    }

    public Preferences() {
        this.likedList = new ArrayList<PreferencesItem>();
        this.dislikedList = new ArrayList<PreferencesItem>();
    }

    public ArrayList<PreferencesItem> getLikedList() {
        return likedList;
    }

    public void setLikedList(ArrayList<PreferencesItem> likedList) {
        this.likedList = likedList;
    }

    public ArrayList<PreferencesItem> getDislikedList() {
        return dislikedList;
    }

    public void setDislikedList(ArrayList<PreferencesItem> dislikedList) {
        this.dislikedList = dislikedList;
    }

    /**
     * Array order follows list order, and an empty list gives an empty array.
     */
    public JsonArray getLikedListAsJsonArray() {
        JsonArray jsonArray=new JsonArray();
        for (PreferencesItem preferencesItem : likedList) {
            jsonArray.add(preferencesItem.getValue());
        }
        return jsonArray;
    }

    public JsonArray getDislikedListAsJsonArray() {
        JsonArray jsonArray=new JsonArray();
        for (PreferencesItem preferencesItem : dislikedList) {
            jsonArray.add(preferencesItem.getValue());
        }
        return jsonArray;
    }


    /**
     * contains uses equals, so an item already present is skipped and the list keeps one copy.
     */
    public void addToLikedList(PreferencesItem item){
        if(!likedList.contains(item))
            likedList.add(item);
    }

    public void addToDislikedList(PreferencesItem item){
        if(!dislikedList.contains(item))
            dislikedList.add(item);
    }

    /**
     * Removes the first matching element; an item not in the list leaves it unchanged.
     */
    public void removeFromLikedList(PreferencesItem item){
        likedList.remove(item);

    }

    public void removeFromDislikedList(PreferencesItem item){
        dislikedList.remove(item);
    }

    public boolean isInLikedList(PreferencesItem item){
        return likedList.contains(item);
    }

    public boolean isInDislikedList(PreferencesItem item){
        return dislikedList.contains(item);
    }
}

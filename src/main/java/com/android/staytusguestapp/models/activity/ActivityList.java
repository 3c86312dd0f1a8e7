/*
 * Gson-mapped response body with five JSON keys, "Dine", "Special", "Drink", "Play" and "Relax".
 * Each maps a day string to a map from category name to its list of Activity. RefinedActivityList
 * parses the day string with yyyy-MM-dd and flattens each group into one list per day. A key
 * missing from the JSON leaves its field null, which RefinedActivityList turns into an empty map.
 */
package com.android.staytusguestapp.models.activity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityList implements Serializable {
    /**
     * SerializedName binds the capitalized JSON key, so renaming the Java field does not change
     * the mapping, but a change in the key's case in the JSON does.
     */
    @SerializedName("Dine")
    private HashMap<String,HashMap<String,ArrayList<Activity>>> dine;
    @SerializedName("Special")
    private HashMap<String,HashMap<String,ArrayList<Activity>>> special;
    @SerializedName("Drink")
    private HashMap<String,HashMap<String,ArrayList<Activity>>> drink;
    @SerializedName("Play")
    private HashMap<String,HashMap<String,ArrayList<Activity>>> play;
    @SerializedName("Relax")
    private HashMap<String,HashMap<String,ArrayList<Activity>>> relax;

    public HashMap<String, HashMap<String, ArrayList<Activity>>> getDine() {
        return dine;
    }

    /**
     * Setters and getters pass the nested maps by reference, so edits made through a returned map
     * change this object.
     */
    public void setDine(HashMap<String, HashMap<String, ArrayList<Activity>>> dine) {
        this.dine = dine;
    }

    public HashMap<String, HashMap<String, ArrayList<Activity>>> getSpecial() {
        return special;
    }

    public void setSpecial(HashMap<String, HashMap<String, ArrayList<Activity>>> special) {
        this.special = special;
    }

    public HashMap<String, HashMap<String, ArrayList<Activity>>> getDrink() {
        return drink;
    }

    public void setDrink(HashMap<String, HashMap<String, ArrayList<Activity>>> drink) {
        this.drink = drink;
    }

    public HashMap<String, HashMap<String, ArrayList<Activity>>> getPlay() {
        return play;
    }

    public void setPlay(HashMap<String, HashMap<String, ArrayList<Activity>>> play) {
        this.play = play;
    }

    public HashMap<String, HashMap<String, ArrayList<Activity>>> getRelax() {
        return relax;
    }

    public void setRelax(HashMap<String, HashMap<String, ArrayList<Activity>>> relax) {
        this.relax = relax;
    }
}

/*
 * Serializable wrapper for one map from a string key to a list of Activity, null until set and
 * passed by reference both ways.
 */
package com.android.staytusguestapp.models.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CategoryActivity implements Serializable {
    private HashMap<String,ArrayList<Activity>> categoryList;

    public HashMap<String, ArrayList<Activity>> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(HashMap<String, ArrayList<Activity>> categoryList) {
        this.categoryList = categoryList;
    }
}

/*
 * One menu entry, built either from server JSON or field by field in the app. The JSON constructor
 * fills id, name, menuIdentifier, icon, url and listOrder. loyaltyData is never read from JSON and
 * comes only through setLoyaltyData. After construction, name and menuIdentifier are the only
 * other fields that can change.
 */
package com.android.staytusguestapp.models.bind;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One hamburger menu entry. Entries built in the app (Call, Request, Loyalty...) use the empty
 * constructor and set only what they need.
 */
public class Menu implements Serializable {

    private int id;
    private String name;
    private String menuIdentifier;
    private String icon;
    private String url;
    private int listOrder;
    private LoyaltyData loyaltyData;

    /**
     * id, icon, url and listOrder have no setters, so entries made here keep them at 0 or null for
     * good.
     */
    public Menu() {
    }

    /**
     * Missing strings become empty strings and missing numbers 0.
     */
    public Menu(JSONObject menuJSON) {
        // A null object leaves every field at its default, null strings and 0 numbers, unlike a
        // missing key, which gives an empty string.
        if (menuJSON == null) {
            return;
        }

        id = menuJSON.optInt("id");
        name = menuJSON.optString("name");
        menuIdentifier = menuJSON.optString("menuIdentifier");
        icon = menuJSON.optString("icon");
        url = menuJSON.optString("url");
        listOrder = menuJSON.optInt("listOrder");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuIdentifier() {
        return menuIdentifier;
    }

    public void setMenuIdentifier(String menuIdentifier) {
        this.menuIdentifier = menuIdentifier;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public int getListOrder() {
        return listOrder;
    }

    public LoyaltyData getLoyaltyData() {
        return loyaltyData;
    }

    public void setLoyaltyData(LoyaltyData loyaltyData) {
        this.loyaltyData = loyaltyData;
    }
}

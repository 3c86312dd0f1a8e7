/*
 * Builds a menu configuration from a JSON object: visibility flags for the dining, privilege,
 * what's-on, call, chat and directory sections, a social-media flag, and a list of hamburger menu
 * entries. A null object returns at once, leaving every flag false and the list null. Flags use
 * optBoolean, so a missing or non-boolean key counts as false. The guest directory URL and the
 * Gantt chart flag are never read from JSON and change only through their setters. Each hamburger
 * entry comes from Menu's JSON constructor.
 */
package com.android.staytusguestapp.models.bind;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuConfig implements Serializable {
    private boolean isDiningHidden;
    private boolean isPrivilegeHidden;
    private boolean isWhatsOnHidden;
    private boolean isCallHidden;
    private boolean isChatHidden;
    private boolean isGuestDirectoryHidden;
    private boolean hasSocialMedia;
    private ArrayList<Menu> hamburgerMenu;
    /**
     * Not filled by the constructor, so it stays null until setGuestDirectoryUrl is called.
     */
    private String guestDirectoryUrl;
    private boolean isGanttChartEnabled;

    public MenuConfig(JSONObject configJSON) {
        if (configJSON == null) {
            return;
        }

        // Flags and menu are parsed in separate try blocks so that an exception in one does not
        // stop the other from being read.
        try {
            isPrivilegeHidden = configJSON.optBoolean("isPrivilegeHidden");

            // The JSON key is spelled isWhatsonHidden, unlike the field, and renaming either side
            // breaks the mapping.
            isWhatsOnHidden = configJSON.optBoolean("isWhatsonHidden");
            isCallHidden = configJSON.optBoolean("isCallHidden");
            isChatHidden = configJSON.optBoolean("isChatHidden");
            // This field is read from the key isDirectoryHidden, not from a key matching its own
            // name.
            isGuestDirectoryHidden = configJSON.optBoolean("isDirectoryHidden");
            isDiningHidden = configJSON.optBoolean("isDiningHidden");
            hasSocialMedia = configJSON.optBoolean("hasSocialMedia");

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing or non-array value leaves hamburgerMenu null, not empty, so callers must
            // handle null separately.
            JSONArray hamburgerJSON = configJSON.optJSONArray("hamburgerMenu");
            if (hamburgerJSON != null) {
                hamburgerMenu = new ArrayList<>();
                for (int i = 0; i < hamburgerJSON.length(); i++) {
                    try {
                        // A JSONException from get skips just that entry. A non-object element
                        // throws ClassCastException, which passes the inner catch, and the outer
                        // catch then ends the loop with only the entries built so far.
                        JSONObject menuJSON = (JSONObject) hamburgerJSON.get(i);
                        hamburgerMenu.add(new Menu(menuJSON));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isGuestDirectoryHidden() {
        return isGuestDirectoryHidden;
    }

    public void setGuestDirectoryHidden(boolean guestDirectoryHidden) {
        isGuestDirectoryHidden = guestDirectoryHidden;
    }

    public String getGuestDirectoryUrl() {
        return guestDirectoryUrl;
    }

    public void setGuestDirectoryUrl(String guestDirectoryUrl) {
        this.guestDirectoryUrl = guestDirectoryUrl;
    }

    public boolean isDiningHidden() {
        return isDiningHidden;
    }

    public void setDiningHidden(boolean diningHidden) {
        isDiningHidden = diningHidden;
    }

    public boolean isPrivilegeHidden() {
        return isPrivilegeHidden;
    }

    public void setPrivilegeHidden(boolean privilegeHidden) {
        isPrivilegeHidden = privilegeHidden;
    }

    public boolean isWhatsOnHidden() {
        return isWhatsOnHidden;
    }

    public void setWhatsOnHidden(boolean whatsonHidden) {
        isWhatsOnHidden = whatsonHidden;
    }

    public boolean isCallHidden() {
        return isCallHidden;
    }

    public void setCallHidden(boolean callHidden) {
        isCallHidden = callHidden;
    }

    public boolean isChatHidden() {
        return isChatHidden;
    }

    public void setChatHidden(boolean chatHidden) {
        isChatHidden = chatHidden;
    }

    public ArrayList<Menu> getHamburgerMenu() {
        return hamburgerMenu;
    }

    public void setHamburgerMenu(ArrayList<Menu> hamburgerMenu) {
        this.hamburgerMenu = hamburgerMenu;
    }

    public boolean isHasSocialMedia() {
        return hasSocialMedia;
    }

    public void setHasSocialMedia(boolean hasSocialMedia) {
        this.hasSocialMedia = hasSocialMedia;
    }

    public boolean isGanttChartEnabled() {
        return isGanttChartEnabled;
    }

    public void setGanttChartEnabled(boolean ganttChartEnabled) {
        isGanttChartEnabled = ganttChartEnabled;
    }
}

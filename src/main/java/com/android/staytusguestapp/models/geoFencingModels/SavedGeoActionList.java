/*
 * Wraps a list of saved actions, each holding a geoId, an action string and a long time, with
 * equality decided by the geoId.
 */
package com.android.staytusguestapp.models.geoFencingModels;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SavedGeoActionList implements Serializable {

    private ArrayList<SavedGeoAction> savedGeoActionList;

    public ArrayList<SavedGeoAction> getSavedGeoActionList() {
        return savedGeoActionList;
    }

    public void setSavedGeoActionList(ArrayList<SavedGeoAction> savedGeoActionList) {
        this.savedGeoActionList = savedGeoActionList;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * SavedGeoActionList instance.
     */
    public class SavedGeoAction {

        private String geoId;
        private String action;
        private long time;

        public String getGeoId() {
            return geoId;
        }

        public void setGeoId(String geoId) {
            this.geoId = geoId;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Two actions with non-empty ids are equal when the ids match ignoring case, so "Ab1"
         * equals "aB1". If either id is null or empty, an action is equal only to itself.
         * ArrayList.contains and remove rely on this equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof SavedGeoAction) {
                SavedGeoAction savedGeoAction = (SavedGeoAction) obj;
                if (!TextUtils.isEmpty(geoId) && !TextUtils.isEmpty(savedGeoAction.getGeoId())) {
                    return geoId.equalsIgnoreCase(savedGeoAction.getGeoId());
                }
            }
            return super.equals(obj);
        }
    }
}

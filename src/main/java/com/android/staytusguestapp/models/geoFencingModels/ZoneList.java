/*
 * Wraps a single list of Zone entries for serialization; the field stays null until setZoneList
 * stores the caller's list.
 */
package com.android.staytusguestapp.models.geoFencingModels;

import java.io.Serializable;
import java.util.ArrayList;

public class ZoneList implements Serializable {

    private ArrayList<Zone> zoneList;

    public ArrayList<Zone> getZoneList() {
        return zoneList;
    }

    public void setZoneList(ArrayList<Zone> zoneList) {
        this.zoneList = zoneList;
    }
}

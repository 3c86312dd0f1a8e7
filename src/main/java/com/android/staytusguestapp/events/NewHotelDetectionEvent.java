/*
 * Serializable carrier of a previous Status, a previous state string, a list of Zones, a previous
 * Zone and a multiple-hotel flag, all set at construction and each readable and replaceable
 * through its own accessor. The list and Zone are kept as the same references passed in, so edits
 * to them are seen through this event.
 */
package com.android.staytusguestapp.events;

import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.geoFencingModels.Zone;

import java.io.Serializable;
import java.util.ArrayList;

public class NewHotelDetectionEvent implements Serializable {
    Status oldStatus;
    String oldState;
    ArrayList<Zone> selectedZoneWith;
    /**
     * Read with isMultipleHotel and written with setMultipleHotel, following the usual boolean
     * bean naming.
     */
    boolean isMultipleHotel;
    Zone oldZone;
    /**
     * Argument order is status, state, zones, zone, then flag, which puts the Zone before the
     * boolean, unlike the field order above.
     */
    public NewHotelDetectionEvent(Status oldStatus, String oldState, ArrayList<Zone> selectedZoneWith,
                                  Zone oldZone,boolean isMultipleHotel) {
        this.oldStatus = oldStatus;
        this.oldState = oldState;
        this.selectedZoneWith = selectedZoneWith;
        this.oldZone = oldZone;
        this.isMultipleHotel = isMultipleHotel;
    }

    public Status getOldStatus() {
        return oldStatus;
    }

    public void setOldStatus(Status oldStatus) {
        this.oldStatus = oldStatus;
    }

    public String getOldState() {
        return oldState;
    }

    public void setOldState(String oldState) {
        this.oldState = oldState;
    }

    public ArrayList<Zone> getSelectedZoneWith() {
        return selectedZoneWith;
    }

    public void setSelectedZoneWith(ArrayList<Zone> selectedZoneWith) {
        this.selectedZoneWith = selectedZoneWith;
    }

    public Zone getOldZone() {
        return oldZone;
    }

    public void setOldZone(Zone oldZone) {
        this.oldZone = oldZone;
    }

    public boolean isMultipleHotel() {
        return isMultipleHotel;
    }

    public void setMultipleHotel(boolean multipleHotel) {
        isMultipleHotel = multipleHotel;
    }
}

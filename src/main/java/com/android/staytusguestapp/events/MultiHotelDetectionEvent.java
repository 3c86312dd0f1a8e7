/*
 * Serializable carrier of a previous Status, a previous state string and a list of Zones, all set
 * by the constructor and exposed through matching getters and setters. The list is stored and
 * returned as the same reference, so a caller that edits the result of getSelectedZoneWith changes
 * what every other holder of this event sees.
 */
package com.android.staytusguestapp.events;

import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.geoFencingModels.Zone;
import com.android.staytusguestapp.services.GeoFencingManager;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiHotelDetectionEvent implements Serializable {
    /**
     * Package-private, so classes in this package can read or overwrite these fields without going
     * through the setters.
     */
    Status oldStatus;
    String oldState;
    ArrayList<Zone> selectedZoneWith;
    public MultiHotelDetectionEvent(GeoFencingManager.checkingZoneIsDoneInterface checkingZoneIsDoneInterface, Status oldStatus, String oldState, ArrayList<Zone> selectedZoneWith) {
        this.oldStatus = oldStatus;
        this.oldState = oldState;
        this.selectedZoneWith = selectedZoneWith;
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
}

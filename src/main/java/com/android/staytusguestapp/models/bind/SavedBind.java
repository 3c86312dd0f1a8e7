/*
 * Stores a previous status, a previous state string, a selected zone and the last detection time
 * as one serializable snapshot. All four fields start null and change only through the setters.
 * Writing it with Java serialization needs the stored Status and Zone objects to be serializable
 * as well, since the fields are not transient.
 */
package com.android.staytusguestapp.models.bind;

import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.geoFencingModels.Zone;

import java.io.Serializable;
import java.util.Calendar;

public class SavedBind implements Serializable {

    private Status mOldStatus;
    private String mOldState;
    private Zone mSelectedZone;
    private Calendar mLastDetectedTime;

    public Zone getSelectedZone() {
        return mSelectedZone;
    }

    public void setSelectedZone(Zone selectedZones) {
        mSelectedZone = selectedZones;
    }

    public Status getOldStatus() {
        return mOldStatus;
    }

    public void setOldStatus(Status oldStatus) {
        mOldStatus = oldStatus;
    }

    public String getOldState() {
        return mOldState;
    }

    public void setOldState(String oldState) {
        mOldState = oldState;
    }

    public Calendar getLastDetectedTime() {
        return mLastDetectedTime;
    }

    public void setLastDetectedTime(Calendar lastDetectedTime) {
        mLastDetectedTime = lastDetectedTime;
    }
}

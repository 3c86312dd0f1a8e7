/*
 * Request body filled through setters only and never read back here. Which fields a call sets
 * decides what the body carries.
 */
package com.android.staytusguestapp.models.directory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Request body of the reservation and booking calls. Gson leaves unset (null) values out.
 */
public class CreateReservation implements Serializable {

    private String date;

    private String time;

    private String outletUuid;

    /**
     * Integer, not int, so a count that was never set stays null instead of 0.
     */
    private Integer covers;

    private String notes;

    private ArrayList<Inventory> inventories;

    private String guestChatId;

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOutletUuid(String outletUuid) {
        this.outletUuid = outletUuid;
    }

    public void setCovers(Integer covers) {
        this.covers = covers;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the body.
     */
    public void setInventories(ArrayList<Inventory> inventories) {
        this.inventories = inventories;
    }

    public void setGuestChatId(String guestChatId) {
        this.guestChatId = guestChatId;
    }
}

package com.android.staytusguestapp.models.directory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A bookable activity of an outlet, read by Gson. Field names are the JSON keys. header is not
 * sent by the server: the favourites list sets it to the group title shown above the first item
 * of a group.
 */
public class EDNActivity implements Serializable {

    private String uuid;
    private String name;
    private String description;
    private String image;
    private boolean has_booking;
    private EDNOutlet outlet;
    private ArrayList<String> schedules;
    private Timelines timelines;
    private String header;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setHas_booking(boolean has_booking) {
        this.has_booking = has_booking;
    }

    public EDNOutlet getOutlet() {
        return outlet;
    }

    public void setOutlet(EDNOutlet outlet) {
        this.outlet = outlet;
    }

    public ArrayList<String> getSchedules() {
        return schedules;
    }

    public Timelines getTimelines() {
        return timelines;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}

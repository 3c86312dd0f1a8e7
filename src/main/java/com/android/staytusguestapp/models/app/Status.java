/*
 * Models the app's location status: a hotel id, a room id and a list of Scenario values. The
 * constructors rebuild the list from the status cached by StayTusCacheUtils. They keep the cached
 * scenarios only when the cached hotel matches this status's hotel ignoring case, then adjust them
 * for the new scenario. The list can be read back as enum names, as integer indexes or as JSON,
 * with Distant sent as the default when the list is empty.
 */
package com.android.staytusguestapp.models.app;

import android.text.TextUtils;

import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Status implements Serializable {
    private ArrayList<Scenario> scenarios;
    private String hotel;
    private String room;

    /**
     * hotel must be set before addToScenarios, because getOldScenarios compares it with the cached
     * hotel; if it were set afterwards, the cached list would never be reused.
     */
    public Status(Scenario scenario, String hotelId, String roomId) {
        hotel = hotelId;
        addToScenarios(scenario);
        room = roomId;
    }

    /**
     * Uses the given scenario alone, without reading the cache, so earlier scenarios are dropped;
     * the force flag itself is not read.
     */
    public Status(Scenario scenario, String hotelId, String roomId, boolean force) {
        hotel = hotelId;
        scenarios = new ArrayList<>();
        scenarios.add(scenario);
        room = roomId;
    }

    private Status() {
        //DO NOTHING
    }

    /**
     * Takes the cached hotel only so that getOldStatus keeps the cached scenarios, then clears
     * hotel and room; with removeInHouse, InHouse and Invited are taken out of that list.
     */
    public Status(boolean removeInHouse) {
        Status cached = StayTusCacheUtils.getAppStatus();
        hotel = cached != null ? cached.getHotel() : null;
        scenarios = getOldStatus().getScenarios();

        hotel = null;

        room = null;

        if (removeInHouse) {
            scenarios.remove(Scenario.InHouse);
            scenarios.remove(Scenario.Invited);
        }
    }

    /**
     * Returns a status with a non-null list: the cached scenarios when both hotels are non-empty
     * and equal ignoring case, otherwise a new empty list, set on the returned object through
     * setScenarios.
     */
    private Status getOldStatus() {
        Status oldStatus = StayTusCacheUtils.getAppStatus();
        if (oldStatus == null) {
            oldStatus = new Status();
        }

        ArrayList<Scenario> oldScenarios = null;
        if (!TextUtils.isEmpty(oldStatus.getHotel()) && !TextUtils.isEmpty(hotel) && hotel.equalsIgnoreCase(oldStatus.getHotel())) {
            oldScenarios = oldStatus.getScenarios();
        }
        oldStatus.setScenarios(oldScenarios == null ? new ArrayList<>() : oldScenarios);

        return oldStatus;
    }

    /**
     * Example: cached [Hotel, InHouse] for the same hotel plus Distant gives [Distant], and cached
     * [Distant] plus Hotel gives [Hotel]. Invited is never stored: it only adds Distant when the
     * list is empty, so an empty history plus Invited gives [Distant].
     */
    private void addToScenarios(Scenario scenario) {
        scenarios = getOldScenarios();

        if (scenario.equals(Scenario.Hotel)) {
            scenarios.remove(Scenario.Distant);
            scenarios.remove(Scenario.Neighbor);
        }

        if (scenario.equals(Scenario.Distant) || scenario.equals(Scenario.Neighbor)) {
            scenarios.remove(Scenario.InHouse);
            scenarios.remove(Scenario.Distant);
            scenarios.remove(Scenario.Hotel);
            scenarios.remove(Scenario.Neighbor);
        }

        if (scenario.equals(Scenario.Invited)) {
            if (scenarios.size() == 0) {
                scenarios.add(Scenario.Distant);
            }
            return;
        }

        // Keeps each scenario at most once.
        if (!scenarios.contains(scenario)) {
            scenarios.add(scenario);
        }
    }

    private ArrayList<Scenario> getOldScenarios() {
        Status oldStatus = StayTusCacheUtils.getAppStatus();
        if (oldStatus == null) {
            oldStatus = new Status();
        }

        ArrayList<Scenario> oldScenarios = null;
        if (!TextUtils.isEmpty(oldStatus.getHotel()) && !TextUtils.isEmpty(hotel) && hotel.equalsIgnoreCase(oldStatus.getHotel())) {
            oldScenarios = oldStatus.getScenarios();
        }

        return oldScenarios != null ? oldScenarios : new ArrayList<>();
    }

    public ArrayList<Scenario> getScenarios() {
        return scenarios;
    }

    public void setScenarios(ArrayList<Scenario> scenarios) {
        this.scenarios = scenarios;
    }

    public JsonArray getScenariosAsJsonArray() {
        JsonArray scenarios = new JsonArray();

        if (this.scenarios != null) {
            for (int i = 0; i < this.scenarios.size(); i++) {
                scenarios.add(this.scenarios.get(i).getName());
            }
        }
        return scenarios;
    }

    public ArrayList<Integer> getScenariosAsIntegers() {
        //treat missing scenarios as an empty list
        if (scenarios == null)
            scenarios = new ArrayList<>();

        ArrayList<Integer> scenariosInt = new ArrayList<>();
        for (int i = 0; i < scenarios.size(); i++) {
            scenariosInt.add(scenarios.get(i).getIndex());
        }

        return scenariosInt;
    }

    public JsonArray getScenariosIntAsJsonArray() {
        ArrayList<Integer> scenarios = getScenariosAsIntegers();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < scenarios.size(); i++) {
            jsonArray.add(scenarios.get(i));
        }

        //adding distant as default scenario
        if(scenarios.size() == 0) {
            jsonArray.add(Scenario.Distant.getIndex());
        }
        return jsonArray;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("scenarios", scenarios.toString());
            object.put("hotel", hotel);
            object.put("room", room);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}

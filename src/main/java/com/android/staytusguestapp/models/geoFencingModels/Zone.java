package com.android.staytusguestapp.models.geoFencingModels;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One geofence circle of a hotel. type is the AreaType id: 1 for the hotel itself (Area1), 2 for
 * its neighbourhood (Area2). The JSON keys are the field names; toJsonObject writes the same
 * keys the constructor reads. hotelName, hotelLogo, the check-in and detection times and the
 * manualBind and overlayShown flags are set by the app only and are not part of the JSON.
 */
public class Zone implements Serializable {

    private int id;
    private String name;
    private Integer type;
    private Double latitude;
    private Double longitude;
    private int radius;
    private String hotel;
    private String hotelName;
    private String hotelLogo;
    private String brand;
    private String message;
    private String autoUnlockKey;
    private Calendar lastCheckedInCalendar;
    /**
     * Starts at creation, so among zones never seen before the newest one counts as the most
     * recently detected.
     */
    private Calendar detectedTime = Calendar.getInstance();
    private boolean manualBind;
    private boolean overlayShown;

    public Zone() {
    }

    /**
     * Null data gives an empty zone. Missing or null coordinates stay null, so such a zone is
     * skipped by the distance check.
     */
    public Zone(JSONObject data) {
        if (data == null) {
            return;
        }

        id = data.optInt("id");
        name = data.optString("name");
        type = data.optInt("type");
        if (!data.isNull("latitude")) {
            latitude = data.optDouble("latitude");
        }
        if (!data.isNull("longitude")) {
            longitude = data.optDouble("longitude");
        }
        radius = data.optInt("radius");
        hotel = data.optString("hotel");
        brand = data.optString("brand");
        message = data.optString("message");
        autoUnlockKey = data.optString("autoUnlockKey");
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("type", type);
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("radius", radius);
            jsonObject.put("hotel", hotel);
            jsonObject.put("brand", brand);
            jsonObject.put("message", message);
            jsonObject.put("autoUnlockKey", autoUnlockKey);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelLogo() {
        return hotelLogo;
    }

    public void setHotelLogo(String hotelLogo) {
        this.hotelLogo = hotelLogo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAutoUnlockKey() {
        return autoUnlockKey;
    }

    public void setAutoUnlockKey(String autoUnlockKey) {
        this.autoUnlockKey = autoUnlockKey;
    }

    public Calendar getLastCheckedInCalendar() {
        return lastCheckedInCalendar;
    }

    public void setLastCheckedInCalendar(Calendar lastCheckedInCalendar) {
        this.lastCheckedInCalendar = lastCheckedInCalendar;
    }

    public Calendar getDetectedTime() {
        return detectedTime;
    }

    public void setDetectedTime(Calendar detectedTime) {
        this.detectedTime = detectedTime;
    }

    public boolean isManualBind() {
        return manualBind;
    }

    public void setManualBind(boolean manualBind) {
        this.manualBind = manualBind;
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }

    public void setOverlayShown(boolean overlayShown) {
        this.overlayShown = overlayShown;
    }

    /**
     * Zones match on name ignoring case ("H-Area1" equals "h-area1"), so a zone read back from the
     * cache, or one carrying only a name, finds its entry in a list. Without a name on either side
     * a zone equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Zone) {
            Zone zone = (Zone) obj;
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(zone.getName())) {
                return name.equalsIgnoreCase(zone.getName());
            }
        }
        return super.equals(obj);
    }
}

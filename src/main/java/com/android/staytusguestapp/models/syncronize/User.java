/*
 * Holds one user record from the synchronize response. The JSONObject constructor copies account
 * fields with opt* defaults, builds a Points child and a list of brand strings, and flattens the
 * nested "userStay" object into check-in, check-out, state and room fields. toJsonObject writes a
 * subset back with points nested, and the rest of the class is getters and setters over these
 * fields.
 */
package com.android.staytusguestapp.models.syncronize;

import com.android.staytusguestapp.models.register.Points;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User implements Serializable {
    private String email;
    private boolean emailConfirmed;
    private boolean enabled;
    private int id;
    private String lastLogin;
    private boolean locked;
    private Points points;
    private String username;
    private String userUuid;
    private String profileImage;
    private String chatSessionId;
    private String chatAccountId;

    /**
     * Read from the top-level "chatSessionId" and "chatAccountId" keys; "" when a key is absent.
     */
    public String getChatSessionId() {
        return chatSessionId;
    }

    public void setChatSessionId(String chatSessionId) {
        this.chatSessionId = chatSessionId;
    }

    public String getChatAccountId() {
        return chatAccountId;
    }

    public void setChatAccountId(String chatAccountId) {
        this.chatAccountId = chatAccountId;
    }

    private String profileBaseUrl;
    private ArrayList<String> authorizedBrands;
    private String checkOutDate;
    private String currentState;
    private String roomNumber;
    private String checkInDate;
    private String userLocation;

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    /**
     * A null argument returns at once, leaving every field null, false or 0. SynchronizeResult
     * relies on this when "user" is absent.
     */
    public User(final JSONObject jsonObject) {

        if (jsonObject == null) return;
        email = jsonObject.optString("email");
        emailConfirmed = jsonObject.optBoolean("emailConfirmed");
        enabled = jsonObject.optBoolean("enabled");
        // 0 when "id" is missing.
        id = jsonObject.optInt("id");
        lastLogin = jsonObject.optString("last_login");
        locked = jsonObject.optBoolean("locked");
        // Points is built even without a "points" key, and then receives null.
        points = new Points(jsonObject.optJSONObject("points"));
        username = jsonObject.optString("username");
        userUuid = jsonObject.optString("userUuid");
        profileImage = jsonObject.optString("profileImage");
        chatSessionId = jsonObject.optString("chatSessionId");
        chatAccountId = jsonObject.optString("chatAccountId");
        profileBaseUrl = jsonObject.optString("profileBaseUrl");

        // Elements are read with optString, keeping the array's order and length. authorizedBrands
        // stays null when the key is absent or not an array, and is an empty list for [].
        final JSONArray authorizedBrandsArray = jsonObject.optJSONArray("authorizedBrands");
        if (authorizedBrandsArray != null) {
            final ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < authorizedBrandsArray.length(); i++) {
                final String brand = authorizedBrandsArray.optString(i);
                arrayList.add(brand);
            }
            authorizedBrands = arrayList;
        }
        JSONObject userStayObject = null;

        // getJSONObject throws when "userStay" is missing or not an object. The catch only logs,
        // so the four stay fields stay null in that case rather than "".
        try {
            userStayObject = jsonObject.getJSONObject("userStay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(userStayObject!=null){
            checkOutDate = userStayObject.optString("checkOutDate");
            currentState = userStayObject.optString("currentState");
            roomNumber = userStayObject.optString("roomNumber");
            checkInDate = userStayObject.optString("checkInDate");
        }
        // Read from the top level, not from "userStay".
        userLocation = jsonObject.optString("userLocation");
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public ArrayList<String> getAuthorizedBrands() {
        return authorizedBrands;
    }

    public void setAuthorizedBrands(ArrayList<String> authorizedBrands) {
        this.authorizedBrands = authorizedBrands;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * userUuid has no setter, so only the constructor sets it.
     */
    public String getUserUuid() {
        return userUuid;
    }

    /**
     * checkOutDate, roomNumber and currentState are written at the top level, not under
     * "userStay". checkInDate, authorizedBrands and userLocation are not written. A JSONException
     * is logged and the partly filled object is returned.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", email);
            jsonObject.put("emailConfirmed", emailConfirmed);
            jsonObject.put("enabled", enabled);
            jsonObject.put("id", id);
            jsonObject.put("last_login", lastLogin);
            jsonObject.put("locked", locked);
            // points is dereferenced here, so this call expects a User built from a non-null
            // object or given points through setPoints.
            jsonObject.put("points", points.toJsonObject());
            jsonObject.put("username", username);
            jsonObject.put("userUuid", userUuid);
            jsonObject.put("profileImage", profileImage);
            jsonObject.put("checkOutDate", checkOutDate);
            jsonObject.put("profileBaseUrl", profileBaseUrl);
            jsonObject.put("chatSessionId", chatSessionId);
            jsonObject.put("chatAccountId", chatAccountId);
            jsonObject.put("roomNumber",roomNumber);
            jsonObject.put("currentState",currentState);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Like userUuid, profileImage has no setter and is set only by the constructor.
     */
    public String getProfileImage() {
        return this.profileImage;
    }

    public String getProfileBaseUrl() {
        return profileBaseUrl;
    }

    public void setProfileBaseUrl(String profileBaseUrl) {
        this.profileBaseUrl = profileBaseUrl;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }
}

/*
 * Holds a synchronize response and turns it back into JSON. The JSONObject constructor reads the
 * top-level keys with opt* defaults and builds the Hotel, User and MenuConfig children. It then
 * applies the nested "chat", "audio", "fileSettings" and "ganttChart" objects, any of which may be
 * missing. toJsonObject writes most fields back out, nesting hotels, the user and the menu flags.
 * Each field is filled once by the constructor and can later be replaced through its setter.
 */
package com.android.staytusguestapp.models.syncronize;

import android.util.Log;

import com.android.staytusguestapp.models.bind.MenuConfig;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SynchronizeResult implements Serializable
{
    private String beaconUuid;
    @SerializedName("server_prefix")
    private String serverPrefix;
    private boolean trackingSaved;
    private boolean updated;
    private User user;
    private Long version;
    private ArrayList<Hotel> hotels;
    private String xmppTLD;
    private String chatSupportJid;
    private boolean isChatEnabled;
    private String welcomeMessage;
    private String guestServicePhone;
    private String groupInviteDomain;
    private MenuConfig menuConfig;
    /**
     * The constructor never reads these four fields; they change only through their setters.
     */
    String error_code;
    String message;
    String Operation;
    private String chatServerUrl;
    String error;
    /**
     * 0 when the response has no "audio" object, and 120 when it has one without "duration".
     */
    int audioDuration;


    public int getAudioDuration() {
        return audioDuration;
    }

    /**
     * A null argument leaves every field at its Java default. Missing keys do not throw, because
     * opt* gives "" for strings, false for booleans and 0 for numbers. So version becomes 0L
     * rather than null.
     */
    public SynchronizeResult(final JSONObject jsonObject) {

        if (jsonObject == null) return;
        beaconUuid = jsonObject.optString("beacon_uuid");
        final JSONArray hotelArray = jsonObject.optJSONArray("hotels");

        // Each array slot becomes a Hotel, in order, and a slot that is not an object passes null
        // to Hotel. hotels stays null when the key is absent.
        if (hotelArray != null) {
            final ArrayList<Hotel> hotelArrayList = new ArrayList<>();
            for (int i = 0; i < hotelArray.length(); i++) {
                final JSONObject hotelObject = hotelArray.optJSONObject(i);
                hotelArrayList.add(new Hotel(hotelObject));
            }
            hotels = hotelArrayList;
        }
        serverPrefix = jsonObject.optString("server_prefix");
        trackingSaved = jsonObject.optBoolean("trackingSaved");
        updated = jsonObject.optBoolean("updated");
        // A User is built even without a "user" key; its constructor then returns early, leaving
        // its fields null.
        user = new User(jsonObject.optJSONObject("user"));
        version = jsonObject.optLong("version");
        xmppTLD = jsonObject.optString("xmppTLD");
        chatSupportJid = jsonObject.optString("chatSupportJid");
        isChatEnabled = jsonObject.optBoolean("isChatEnabled");
        guestServicePhone = jsonObject.optString("guestServicePhone");
        groupInviteDomain = jsonObject.optString("groupInviteDomain");

        JSONObject chatObject = null;
        // getJSONObject throws when "chat" is missing or not an object. The catch only logs, so
        // chatObject stays null and the top-level values read above are kept.
        try {
            chatObject = jsonObject.getJSONObject("chat");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(chatObject!=null){
            Log.d("MAS","synchronizeResult chatObject:"+chatObject.toString());
            // Nested values override the top-level ones, and a chat object without
            // "chatSupportJid" resets it to "". welcomeMessage is read only here. isChatEnabled
            // keeps its top-level value when the nested key is absent or not a boolean, since
            // getBoolean throws into the catch.
            chatSupportJid = chatObject.optString("chatSupportJid");
            welcomeMessage = chatObject.optString("welcomeMessage");
            try {
                isChatEnabled = chatObject.getBoolean("isChatEnabled");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            Log.d("MAS","synchronizeResult chatObject null:");
        }

        chatServerUrl = jsonObject.optString("chatServerUrl");

        JSONObject audioObject = null;
        try {
            audioObject = jsonObject.getJSONObject("audio");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(audioObject!=null){
            audioDuration = audioObject.optInt("duration",120);
        }
        // maxFileSize is 15000 when "fileSettings" lacks "maxFileSize", and 0 when "fileSettings"
        // itself is absent.
        try{
            JSONObject fileObject = null;
            try {
                fileObject = jsonObject.getJSONObject("fileSettings");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(fileObject!=null){
                maxFileSize = fileObject.optInt("maxFileSize",15000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // Built even when "menuConfig" is absent, with a null argument. An exception from
            // MenuConfig is logged and leaves menuConfig null.
            menuConfig = new MenuConfig(jsonObject.optJSONObject("menuConfig"));
        }catch (Exception e){
            e.printStackTrace();
        }

        JSONObject granttChartObject = null;
        try {
            granttChartObject = jsonObject.getJSONObject("ganttChart");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The gantt flag is stored on menuConfig, so this block has to run after menuConfig is
        // built. A missing or non-boolean "isGanttChartEnabled" leaves the flag untouched.
        if(granttChartObject!=null){
            Log.d("MAS","granttChartObject:"+granttChartObject.toString());
            try {
                menuConfig.setGanttChartEnabled(granttChartObject.getBoolean("isGanttChartEnabled"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Log.d("MAS","granttChartObject:null");
        }
    }

    public String getBeaconUuid() { return beaconUuid; }

    public void setBeaconUuid(String beaconUuid) {
        this.beaconUuid = beaconUuid;
    }

    public String getServerPrefix(){ return serverPrefix; }

    public void setServerPrefix(String serverPrefix) { this.serverPrefix = serverPrefix; }

    public boolean isTrackingSaved() {
        return trackingSaved;
    }

    public void setTrackingSaved(boolean trackingSaved) {
        this.trackingSaved = trackingSaved;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * 0 after the JSON constructor when "version" was absent; null only when the constructor got a
     * null object.
     */
    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public ArrayList<Hotel> getHotels() {
        return hotels;
    }

    public void setHotels(ArrayList<Hotel> hotels) {
        this.hotels = hotels;
    }

    public String getXmppTLD() {
        return xmppTLD;
    }

    public void setXmppTLD(String xmppTLD) {
        this.xmppTLD = xmppTLD;
    }

    public String getChatSupportJid() {
        return chatSupportJid;
    }

    public void setChatSupportJid(String chatSupportJid) {
        this.chatSupportJid = chatSupportJid;
    }

    public boolean isChatEnabled() {
        return isChatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        isChatEnabled = chatEnabled;
    }

    /**
     * A JSONException is logged and the object is returned filled up to the failing put. Hotels
     * are written only for a non-empty list, and the user only when it is non-null.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("beacon_uuid", beaconUuid);
            if (hotels != null && hotels.size() > 0) {
                final JSONArray jsonArray = new JSONArray();
                for (final Hotel hotel : hotels) {
                    jsonArray.put(hotel.toJsonObject());
                }
                jsonObject.put("hotels", jsonArray);
            }
            jsonObject.put("server_prefix", serverPrefix);
            jsonObject.put("trackingSaved", trackingSaved);
            jsonObject.put("updated", updated);
            if (user != null) jsonObject.put("user", user.toJsonObject());
            jsonObject.put("version", version);
            jsonObject.put("xmppTLD", xmppTLD);
            jsonObject.put("chatSupportJid", chatSupportJid);
            jsonObject.put("isChatEnabled", isChatEnabled);
            jsonObject.put("welcomeMessage", welcomeMessage);
            jsonObject.put("guestServicePhone", guestServicePhone);
            if (menuConfig != null) {
                // Under the keys the constructor reads; the gantt flag goes in its own "ganttChart".
                final JSONObject menuConfigObject = new JSONObject();
                menuConfigObject.put("isPrivilegeHidden", menuConfig.isPrivilegeHidden());
                menuConfigObject.put("isWhatsonHidden", menuConfig.isWhatsOnHidden());
                menuConfigObject.put("isCallHidden", menuConfig.isCallHidden());
                menuConfigObject.put("isChatHidden", menuConfig.isChatHidden());
                menuConfigObject.put("isDirectoryHidden", menuConfig.isGuestDirectoryHidden());
                menuConfigObject.put("isDiningHidden", menuConfig.isDiningHidden());
                menuConfigObject.put("hasSocialMedia", menuConfig.isHasSocialMedia());
                if (menuConfig.getHamburgerMenu() != null) {
                    // The list goes through Gson to a JSON string and is reparsed. If that string
                    // is not an array, the JSONArray constructor throws, and "menuConfig",
                    // "ganttChart" and "groupInviteDomain" are left out.
                    menuConfigObject.put("hamburgerMenu", new JSONArray(new Gson().toJson(menuConfig.getHamburgerMenu())));
                }
                jsonObject.put("menuConfig", menuConfigObject);
                // JSONObject.put returns the same object, which lets {"isGanttChartEnabled": ...}
                // be nested under "ganttChart" in one expression.
                jsonObject.put("ganttChart", new JSONObject().put("isGanttChartEnabled", menuConfig.isGanttChartEnabled()));
            }
            jsonObject.put("groupInviteDomain", groupInviteDomain);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getGroupInviteDomain() {
        return groupInviteDomain;
    }

    public void setGroupInviteDomain(String groupInviteDomain) {
        this.groupInviteDomain = groupInviteDomain;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String getGuestServicePhone() {
        return guestServicePhone;
    }

    public void setGuestServicePhone(String guestServicePhone) {
        this.guestServicePhone = guestServicePhone;
    }

    /**
     * Shares the chatServerUrl field with getChatServerUrl and setChatServerUrl, so either pair
     * reads or writes the same value.
     */
    public String getChatUrl() {
        return chatServerUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatServerUrl = chatUrl;
    }

    public String getChatServerUrl() {
        return chatServerUrl;
    }

    public void setChatServerUrl(String chatServerUrl) {
        this.chatServerUrl = chatServerUrl;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOperation() {
        return Operation;
    }

    public void setOperation(String operation) {
        Operation = operation;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    private int maxFileSize;
    public int getMaxFileSize(){
        return maxFileSize;
    }

    public MenuConfig getMenuConfig() {
        return menuConfig;
    }

    public void setMenuConfig(MenuConfig menuConfig) {
        this.menuConfig = menuConfig;
    }
}

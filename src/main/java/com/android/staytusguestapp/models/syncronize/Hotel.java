/*
 * Models one hotel, mostly loaded from a JSON object whose keys the JSONObject constructor copies
 * into fields through opt methods, so absent keys give empty strings, 0 or false instead of
 * exceptions. toJsonObject writes back only a subset of those fields, so a Hotel rebuilt from its
 * own output loses the uuid, coordinates, area radii, unlock keys, messages and the chat and stay
 * flags. Equality treats two hotels as the same when hotelUuid, uuid or identity is non-empty in
 * both and matches ignoring case. Coordinates stay strings and are parsed to doubles only when
 * read.
 */
package com.android.staytusguestapp.models.syncronize;

import android.text.TextUtils;

import com.android.staytusguestapp.models.socialmedia.SocialPost;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Hotel implements Serializable {


    private String appUrl;
    private String identity;
    private int major;
    private int minor;
    private String name;
    /**
     * propertyBackgroundImage, region, logo and country are never read by the JSON constructor;
     * only their setters fill them.
     */
    private String propertyBackgroundImage;
    private String region;
    private String logo;
    private String country;


    private String hotelUuid;
    private String uuid;
    private boolean isChatEnabled;
    private boolean inStay;

    public SocialPost getPosts() {
        return posts;
    }

    public void setPosts(SocialPost posts) {
        this.posts = posts;
    }

    /**
     * Neither constructor fills this; it is set only through setPosts.
     */
    private SocialPost posts;

    public String getPropertyBackgroundImage() {
        return propertyBackgroundImage;
    }

    public void setPropertyBackgroundImage(String propertyBackgroundImage) {
        this.propertyBackgroundImage = propertyBackgroundImage;
    }

    public boolean isInStay() {
        return inStay;
    }

    public void setInStay(boolean inStay) {
        this.inStay = inStay;
    }

    public boolean isChatEnabled() {
        return isChatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        isChatEnabled = chatEnabled;
    }

    public String getHotelUuid() {
        return hotelUuid;
    }

    public void setHotelUuid(String hotelUuid) {
        this.hotelUuid = hotelUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHomeBackgroundUrl() {
        return homeBackgroundUrl;
    }

    /**
     * Filled only by the JSON constructor; there is no setter.
     */
    private String homeBackgroundUrl;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Hotel() {
    }

    /**
     * A null JSON object leaves every field at its Java default, the same as the empty
     * constructor.
     */
    public Hotel(JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        // optString returns an empty string for a missing key, so string fields loaded here are
        // empty rather than null.
        appUrl = jsonObject.optString("appUrl");
        identity = jsonObject.optString("identity");
        major = jsonObject.optInt("major");
        minor = jsonObject.optInt("minor");
        name = jsonObject.optString("name");
        useSafeBinding = jsonObject.optBoolean("useSafeBinding");
        website = jsonObject.optString("website");
        // The JSON key "logoUrl" fills hotelLogoUrl, not the separate logo field.
        hotelLogoUrl = jsonObject.optString("logoUrl");
        iconUrl = jsonObject.optString("iconUrl");
        // The key "package" fills packageInfo, the same key that @SerializedName gives Gson for
        // this field.
        packageInfo = jsonObject.optInt("package");
        isRoomNumberEnabled = jsonObject.optBoolean("isRoomNumberEnabled");
        brand = jsonObject.optString("brand");
        isListed = jsonObject.optBoolean("isListed");
        // Coordinates are kept as raw strings; getLatitude and getLongitude parse them when asked.
        latitude = jsonObject.optString("latitude");
        longitude = jsonObject.optString("longitude");


        // Radii are read as whole numbers; a fractional JSON value such as 12.7 is truncated to 12
        // by optInt.
        areaTwoRadius = jsonObject.optInt("areaTwoRadius");
        areaOneRadius = jsonObject.optInt("areaOneRadius");
        areaOneAutoUnlockKey = jsonObject.optString("areaOneAutoUnlockKey");
        areaTwoAutoUnlockKey = jsonObject.optString("areaTwoAutoUnlockKey");
        messageAt = jsonObject.optString("messageAt");
        messageNear = jsonObject.optString("messageNear");
        isParticipating = jsonObject.optBoolean("isParticipating");
        bookingUrl = jsonObject.optString("bookingUrl");
        contactNum = jsonObject.optString("contactNum");
        homeBackgroundUrl = jsonObject.optString("homeBackgroundUrl");
        hasSocialMedia = jsonObject.optBoolean("hasSocialMedia");
        hotelUuid = jsonObject.optString("hotelUuid");
        uuid = jsonObject.optString("uuid");
        isChatEnabled = jsonObject.optBoolean("isChatEnabled");
        inStay = jsonObject.optBoolean("inStay");
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    private String iconUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isUseSafeBinding() {
        return useSafeBinding;
    }

    public void setUseSafeBinding(boolean useSafeBinding) {
        this.useSafeBinding = useSafeBinding;
    }



    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    private boolean useSafeBinding;
    private String website;


    /**
     * Gson needs this mapping because package is a Java keyword and cannot be the field name.
     */
    @SerializedName("package")
    private int packageInfo;

    public String getHotelLogoUrl() {
        return hotelLogoUrl;
    }

    public void setHotelLogoUrl(String hotelLogoUrl) {
        this.hotelLogoUrl = hotelLogoUrl;
    }

    private String hotelLogoUrl;

    /**
     * Writes identity, display and branding fields plus hotelUuid; org.json's put removes a key
     * when given a null value, so null fields are left out of the output.
     */
    public JSONObject toJsonObject() {

        JSONObject jsonObject = new JSONObject();
        // If a JSONException occurs, the object filled up to that point is still returned.
        try {
            jsonObject.put("appUrl", appUrl);
            jsonObject.put("identity", identity);
            jsonObject.put("major", major);
            jsonObject.put("minor", minor);
            jsonObject.put("name", name);
            jsonObject.put("useSafeBinding", useSafeBinding);
            jsonObject.put("website", website);
            jsonObject.put("logoUrl", hotelLogoUrl);
            jsonObject.put("package", packageInfo);

            jsonObject.put("brand", brand);
            jsonObject.put("homeBackgroundUrl", homeBackgroundUrl);
            jsonObject.put("hasSocialMedia", hasSocialMedia);
            jsonObject.put("hotelUuid", hotelUuid);

            return jsonObject;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(int packageInfo) {
        this.packageInfo = packageInfo;
    }


    /**
     * Checks hotelUuid, then uuid, then identity, each ignoring case and only when non-empty on
     * both sides; a mismatch on one id does not rule out a match on the next. Example: different
     * hotelUuid values but identities "abc" and "ABC" still return true.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof Hotel) {
            Hotel hotel = (Hotel) object;

            if (!TextUtils.isEmpty(hotel.getHotelUuid()) && !TextUtils.isEmpty(hotelUuid) && hotelUuid.equalsIgnoreCase(hotel.getHotelUuid()))
                return true;

            if (!TextUtils.isEmpty(hotel.getUuid()) && !TextUtils.isEmpty(uuid) && uuid.equalsIgnoreCase(hotel.getUuid()))
                return true;


            if (!TextUtils.isEmpty(hotel.getIdentity()) && !TextUtils.isEmpty(identity) && identity.equalsIgnoreCase(hotel.getIdentity()))
                return true;
        }

        // When no id matches, including for non-Hotel objects, this falls back to reference
        // identity.
        return super.equals(object);
    }

    @Override
    public String toString() {
        // Returns the name, which is null for a Hotel made with the empty constructor.
        return this.name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    private String brand;

    public boolean isRoomNumberEnabled() {
        return isRoomNumberEnabled;
    }

    public void setRoomNumberEnabled(boolean roomNumberEnabled) {
        isRoomNumberEnabled = roomNumberEnabled;
    }

    private boolean isRoomNumberEnabled;
    private boolean isListed;
    private String latitude;
    private String longitude;

    public boolean isListed() {
        return isListed;
    }

    public void setListed(boolean listed) {
        isListed = listed;
    }

    /**
     * A null, empty or unparsable latitude yields 0.0, e.g. "12.5" gives 12.5 and "abc" gives 0.0,
     * so a missing value looks the same as a real zero coordinate.
     */
    public double getLatitude() {
        if (TextUtils.isEmpty(latitude))
            return 0.0;

        try {
            return Double.parseDouble(latitude);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Same parsing and 0.0 fallback as getLatitude.
     */
    public double getLongitude() {
        if (TextUtils.isEmpty(longitude))
            return 0.0;

        try {
            return Double.parseDouble(longitude);
        } catch (Exception e) {
            return 0.0;
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Set only through setDistance; kept as an int and returned widened to double.
     */
    private int distance;

    public double getDistance() {
        return distance;
    }

    /**
     * Multiplies in int arithmetic before widening, e.g. a stored distance of 3 gives 3000.0.
     */
    public double getDistanceInMeter() {
        return distance* 1000;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getAreaOneRadius() {
        return areaOneRadius;
    }

    public void setAreaOneRadius(int areaOneRadius) {
        this.areaOneRadius = areaOneRadius;
    }

    public int getAreaTwoRadius() {
        return areaTwoRadius;
    }

    public void setAreaTwoRadius(int areaTwoRadius) {
        this.areaTwoRadius = areaTwoRadius;
    }

    private int areaOneRadius;
    private int areaTwoRadius;

    public String getAreaOneAutoUnlockKey() {
        return areaOneAutoUnlockKey;
    }

    public void setAreaOneAutoUnlockKey(String areaOneAutoUnlockKey) {
        this.areaOneAutoUnlockKey = areaOneAutoUnlockKey;
    }

    public String getAreaTwoAutoUnlockKey() {
        return areaTwoAutoUnlockKey;
    }

    public void setAreaTwoAutoUnlockKey(String areaTwoAutoUnlockKey) {
        this.areaTwoAutoUnlockKey = areaTwoAutoUnlockKey;
    }

    private String areaOneAutoUnlockKey;
    private String areaTwoAutoUnlockKey;

    public String getMessageAt() {
        return messageAt;
    }

    public void setMessageAt(String messageAt) {
        this.messageAt = messageAt;
    }

    public String getMessageNear() {
        return messageNear;
    }

    public void setMessageNear(String messageNear) {
        this.messageNear = messageNear;
    }

    private String messageAt;
    private String messageNear;

    public boolean isParticipating() {
        return isParticipating;
    }

    public void setParticipating(boolean participating) {
        isParticipating = participating;
    }

    private boolean isParticipating;

    public String getBookingUrl() {
        return bookingUrl;
    }

    /**
     * bookingUrl and contactNum have getters only, so the JSON constructor is their sole source.
     */
    private String bookingUrl;
    private String contactNum;

    public String getContactNum() {
        return contactNum;
    }

    public boolean isHasSocialMedia() {
        return hasSocialMedia;
    }

    public void setHasSocialMedia(boolean hasSocialMedia) {
        this.hasSocialMedia = hasSocialMedia;
    }

    private boolean hasSocialMedia;
}

/*
 * Plain holder for the parts of a deep link: every field starts null, or 0 for time, and is filled
 * only through its setter, with no parsing or checks here. Being Serializable lets the whole
 * object be written out and read back as one piece, which is what keeping it in the cache relies
 * on. Which fields a link carries depends on its operation, but the class ties no field to
 * another, so a reader must check each value it needs for null itself.
 */
package com.android.staytusguestapp.models.app;

import java.io.Serializable;

/**
 * A deep link kept in the cache so it can be replayed after sign-in. time is the moment it was
 * stored, in milliseconds.
 */
public class DeepLink implements Serializable {

    private String hotel;
    /**
     * Kept as free text; nothing here limits it to known operations or checks it against the other
     * fields.
     */
    private String operation;
    private String groupInviteCode;
    private String userId;
    private String collectionId;
    /**
     * Stays 0 until setTime is called, so a link that was never stamped reads as stored at the
     * epoch.
     */
    private long time;
    private String propertyUuid;
    private String mode;
    private String postId;
    private String outletUuid;
    private String menuUid;
    private String activityUuid;
    private String webUrl;

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getGroupInviteCode() {
        return groupInviteCode;
    }

    public void setGroupInviteCode(String groupInviteCode) {
        this.groupInviteCode = groupInviteCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPropertyUuid() {
        return propertyUuid;
    }

    public void setPropertyUuid(String propertyUuid) {
        this.propertyUuid = propertyUuid;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getOutletUuid() {
        return outletUuid;
    }

    public void setOutletUuid(String outletUuid) {
        this.outletUuid = outletUuid;
    }

    public String getMenuUid() {
        return menuUid;
    }

    public void setMenuUid(String menuUid) {
        this.menuUid = menuUid;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String activityUuid) {
        this.activityUuid = activityUuid;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}

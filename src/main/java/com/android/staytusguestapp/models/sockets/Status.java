/*
 * Holds one status update as plain fields with getters and setters. It has an int status, a type,
 * a by string, a time, a room id and name, a VIP owner, an InfoMessage, an Error, and id lists for
 * guests and for added or removed staff and guests. It has no constructor or parsing of its own,
 * so every field starts at 0 or null until set. Room keeps one Status, reachable through its
 * getStatus.
 */
package com.android.staytusguestapp.models.sockets;

import com.android.staytusguestapp.models.error.Error;

import java.io.Serializable;
import java.util.ArrayList;

public class Status implements Serializable {

    /**
     * This int is separate from the Status object held by Room. getStatus here returns this
     * number, not a Status.
     */
    private int status;

    /**
     * guestsId is a separate list from newGuestsId and removedGuestsId, and no method here derives
     * one from another.
     */
    private ArrayList<String> guestsId;

    private String type;

    private String by;

    /**
     * The time is kept as a raw long, with no conversion or unit check in this class.
     */
    private long time;

    private String roomId;

    private InfoMessage infoMessage;

    private Error error;

    /**
     * Staff changes use two independent lists, newStaffIds and removeStaffIds. Each setter only
     * replaces its own list reference.
     */
    private ArrayList<String> newStaffIds;

    private ArrayList<String> removeStaffIds;

    private ArrayList<String> newGuestsId;

    /**
     * setRemovedGuestsId stores the list it receives as-is. Nothing here merges it into guestsId
     * or removes ids from it.
     */
    private ArrayList<String> removedGuestsId;

    private String roomName;

    private String vipOwner;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<String> getGuestsId() {
        return guestsId;
    }

    public void setGuestsId(ArrayList<String> guestsId) {
        this.guestsId = guestsId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public InfoMessage getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(InfoMessage infoMessage) {
        this.infoMessage = infoMessage;
    }

    public ArrayList<String> getNewStaffIds() {
        return newStaffIds;
    }

    public void setNewStaffIds(ArrayList<String> newStaffIds) {
        this.newStaffIds = newStaffIds;
    }

    public ArrayList<String> getRemoveStaffIds() {
        return removeStaffIds;
    }

    public ArrayList<String> getNewGuestsId() {
        return newGuestsId;
    }

    public void setNewGuestsId(ArrayList<String> guestsId) {
        this.newGuestsId = guestsId;
    }

    public ArrayList<String> getRemovedGuestsId() {
        return removedGuestsId;
    }

    public void setRemovedGuestsId(ArrayList<String> removeGuestsId) {
        this.removedGuestsId = removeGuestsId;
    }

    public void setRemoveStaffIds(ArrayList<String> removeStaffIds) {
        this.removeStaffIds = removeStaffIds;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getVipOwner() {
        return vipOwner;
    }

    public void setVipOwner(String vipOwner) {
        this.vipOwner = vipOwner;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }
}

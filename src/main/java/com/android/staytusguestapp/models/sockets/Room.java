/*
 * Models one chat room: its id, name and type, its participant, guest and staff id lists, its last
 * message and activity, a Status, and flags such as following, tagged, blocked, muted and
 * accepted. Gson maps the "id", "guestsId" and "staffsId" keys onto fields with different names,
 * and under Gson's default naming the other fields use their own names as keys. Identity rests
 * only on roomId, so two rooms with the same id are equal and share a hash, whatever their other
 * state.
 */
package com.android.staytusguestapp.models.sockets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Room implements Serializable {

    /**
     * The JSON key "id" fills roomId, and roomId alone decides equals and hashCode.
     */
    @SerializedName("id")
    private String roomId;

    private String roomType;

    @SerializedName("roomName")
    private String roomName;

    private ArrayList<String> participants;

    private long lastActivity;

    /**
     * The latest SocketMessage is held by reference, and setLastMessage replaces it without
     * copying.
     */
    private SocketMessage lastMessage;

    private boolean isFollowingGuest;

    /**
     * Unlike the other fields this one is public, so it can be changed directly as well as through
     * setFlagged.
     */
    public boolean isFlagged;

    /**
     * The Status object also carries roomName and vipOwner values, but nothing in this class
     * copies them into its own fields. Each side is set on its own.
     */
    private Status status;

    private int realUnreadCount;

    /**
     * The JSON key "guestsId" fills guestsIds, and "staffsId" below fills staffsId. Both lists are
     * independent of participants.
     */
    @SerializedName("guestsId")
    private ArrayList<String> guestsIds;

    private boolean isFollowingRoom;

    private boolean isTagged;

    private boolean hasBlocked;

    private boolean hasBlockedByYou;

    @SerializedName("staffsId")
    private ArrayList<String> staffsId;

    private String handlerName;

    private boolean accepted;

    private String hotelId;

    private String vipOwner;

    private boolean muted;

    private String invitationCode;

    /**
     * hasBlocked and hasBlockedByYou are two separate flags, and neither setter changes the other.
     */
    public boolean isHasBlocked() {
        return hasBlocked;
    }

    public void setHasBlocked(boolean hasBlocked) {
        this.hasBlocked = hasBlocked;
    }

    public boolean isHasBlockedByYou() {
        return hasBlockedByYou;
    }

    public void setHasBlockedByYou(boolean hasBlockedByYou) {
        this.hasBlockedByYou = hasBlockedByYou;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    /**
     * Compares only roomId, so rooms with equal ids but different names, messages or flags count
     * as the same, for example in ArrayList.contains or a HashSet. roomId must be non-null on this
     * object because equals is called on it. The other room's id may be null, which gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Room)) return false;
        Room room = (Room) o;
        return getRoomId().equals(room.getRoomId());
    }

    /**
     * Hashes the same single field that equals uses, so equal rooms always share a hash.
     * Objects.hash wraps the id in an array, so a null roomId hashes to 31 instead of failing.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getRoomId());
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public ArrayList<String> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<String> participants) {
        this.participants = participants;
    }

    public long getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(long lastActivity) {
        this.lastActivity = lastActivity;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String name) {
        this.roomName = name;
    }

    public SocketMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(SocketMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isFlagged() {
        return isFlagged;
    }

    public void setFlagged(boolean flagged) {
        isFlagged = flagged;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getRealUnreadCount() {
        return realUnreadCount;
    }

    public void setRealUnreadCount(int realUnreadCount) {
        this.realUnreadCount = realUnreadCount;
    }

    public ArrayList<String> getGuestsIds() {
        return guestsIds;
    }

    public void setGuestsIds(ArrayList<String> guestsIds) {
        this.guestsIds = guestsIds;
    }

    public boolean isFollowingRoom() {
        return isFollowingRoom;
    }

    public void setFollowingRoom(boolean followingRoom) {
        isFollowingRoom = followingRoom;
    }

    public boolean isFollowingGuest() {
        return isFollowingGuest;
    }

    public void setFollowingGuest(boolean followingGuest) {
        isFollowingGuest = followingGuest;
    }

    public boolean isTagged() {
        return isTagged;
    }

    public void setTagged(boolean tagged) {
        isTagged = tagged;
    }

    public ArrayList<String> getStaffsId() {
        return staffsId;
    }

    public void setStaffsId(ArrayList<String> staffsId) {
        this.staffsId = staffsId;
    }

    public String getVipOwner() {
        return vipOwner;
    }

    public void setVipOwner(String vipOwner) {
        this.vipOwner = vipOwner;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}

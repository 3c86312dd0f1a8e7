/*
 * Room entity for the chatuser table, keyed by dbId. It is also serialised with Gson and Java
 * serialization. Several fields pack more than one value into a string. lastMsgUser and vipOwner
 * are split on hyphens, and userAddedList is split on commas. The getters take those apart on each
 * call. equals tests a chain of alternative identity keys, and hashCode stays constant to match.
 * compareTo orders users by groupState and then by the time from getLastMessageTime, which falls
 * back from lastMsgTime to lastAccess_time.
 */
package com.android.staytusguestapp.db;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.staytusguestapp.utils.chatUtils.ChatConstants;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@Entity(tableName = "chatuser")
public class ChatUser implements Serializable, Comparable<ChatUser> {

    /**
     * Starts as an empty string so the NonNull primary key is never null. It is also the third key
     * equals tries.
     */
    @PrimaryKey()
    @NonNull
    private String dbId = "";

    @ColumnInfo(name = "userNewId")
    private String userNewId;

    @ColumnInfo(name = "roomId")
    private String roomId;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "lastMessage")
    private String lastMessage;
    @ColumnInfo(name = "lastMessageId")
    private String lastMessageId;
    /**
     * Unread count. isThereNewMsg is true for any value above zero.
     */
    @ColumnInfo(name = "msgCount")
    private int msgCount = 0;
    @ColumnInfo(name = "lastMsgTime")
    private long lastMsgTime;
    @ColumnInfo(name = "profileImage")
    private String profileImage;
    @ColumnInfo(name = "phoneNumber")
    private String phoneNumber;

    @ColumnInfo(name = "lastMsgStatus")
    private String lastMsgStatus;

    @ColumnInfo(name = "userType")
    private int userType = 0;
    @ColumnInfo(name = "platform")
    private String platform;
    @ColumnInfo(name = "hotelId")
    private String hotelId;
    @ColumnInfo(name = "hotelName")
    private String hotelName;

    /**
     * Value 1 is special-cased in getState and getTimeString. compareTo sorts on this before time.
     */
    @ColumnInfo(name = "groupState")
    private int groupState = 0;


    @ColumnInfo(name = "activeState")
    private int activeState = 0;
    @ColumnInfo(name = "accepted")
    private boolean accepted;

    @ColumnInfo(name = "room")
    private String room;
    /**
     * Hyphen-joined value. getLastMsgUser returns the part before the first hyphen and
     * getLastMsgUserId the part after it.
     */
    @ColumnInfo(name = "lastMsgUser")
    private String lastMsgUser;
    @ColumnInfo(name = "nickname")
    private String nickname;

    @ColumnInfo(name = "hasBlocked")
    private boolean hasBlocked;
    @ColumnInfo(name = "hasBlockedByYou")
    private boolean hasBlockedByYou;

    @ColumnInfo(name = "userUuid")
    private String userUuid;

    @ColumnInfo(name = "invitationCode")
    private String invitationCode;
    /**
     * Has no ColumnInfo, so Room maps it to a column of the same name. It holds either
     * ChatConstants.online or a number in text form, which getLastAccessTime parses.
     */
    private String lastAccess;
    /**
     * Fallback time used by getLastMessageTime and getTime when lastMsgTime is 0.
     */
    @ColumnInfo(name = "lastAccess_time")
    private long lastAccess_time = 0;
    @ColumnInfo(name = "handlerName")
    private String handlerName;

    /**
     * Gson reads and writes this as JSON key "id", while Room stores it as column userId. equals
     * treats 0 and -1 as unset.
     */
    @SerializedName("id")
    @ColumnInfo(name = "userId")
    private long userId = 0;
    /**
     * Member ids joined by commas, kept in sync through getUserAddedListArray and
     * setUserAddedListArray.
     */
    @ColumnInfo(name = "userAddedList")
    private String userAddedList;
    @ColumnInfo(name = "sessionId")
    private String sessionId;

    @ColumnInfo(name = "isMuted")
    private boolean isMuted;

    @ColumnInfo(name = "isVip")
    private boolean isVip;

    /**
     * Hyphen-joined value. getVipOwnerName takes the second part and setVipOwnerId the first.
     */
    @ColumnInfo(name = "vipOwner")
    private String vipOwner;

    @ColumnInfo(name = "preferredLanguage")
    private String preferredLanguage;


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

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getLastMsgStatus() {
        return lastMsgStatus;
    }

    public void setLastMsgStatus(String lastMsgStatus) {
        this.lastMsgStatus = lastMsgStatus;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastMessage() {

        // A null message yields an empty string, so this never returns null.
        return lastMessage == null ? "" : lastMessage;

    }

    /**
     * String concatenation turns a null lastMessage into the four letters "null", unlike
     * getLastMessage, which gives "".
     */
    public String getFullLastMessage() {
        return "" + lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Keys are tried in a fixed order. First, matching trimmed userNewId ignoring case. Next, when
     * both roomIds are non-null, roomId alone decides and no later key is tried. Then matching
     * non-empty dbId. Last, the same valid userId with the same userType. Example: two users with
     * userId 42 and type 1 but different non-null roomIds compare unequal, because the roomId
     * branch returns first. If no branch matches, it falls back to reference identity.
     */
    @Override
    public boolean equals(Object ob) {
        if (ob instanceof ChatUser) {
            ChatUser u = (ChatUser) ob;

            if (getUserNewId() != null && u.getUserNewId() != null && getUserNewId().trim().equalsIgnoreCase(u.getUserNewId().trim())) {
                return true;
            } else if (getRoomId() != null && u.getRoomId() != null) {
                if (getRoomId().trim().equalsIgnoreCase(u.getRoomId())) {
                    return true;
                } else {
                    return false;
                }
            } else if (!TextUtils.isEmpty(this.dbId) && !TextUtils.isEmpty(u.dbId) && this.dbId.equalsIgnoreCase(u.dbId)) {
                return true;
            } else if (this.userId != 0 && this.userId != -1 && u.userId != 0 && u.userId != -1 && this.userId == u.userId && userType == u.userType) {
                return true;
            }
        }


        return super.equals(ob);
    }

    @Override
    public int hashCode() {
        // equals matches on several alternative keys, so only a constant hash stays consistent with it.
        return 0;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    /**
     * Sorts ascending by groupState, so groupState 0 comes before 1. Ties go to getLastMessageTime
     * ascending: times 100 and 200 give -1, putting the older first. Any exception, such as a null
     * argument failing at the log line, makes the pair compare as 0.
     */
    @Override
    public int compareTo(ChatUser userChat) {
        try {
            Log.d("MAS", "compareTo:" + name + ":" + userChat.name + ":" + groupState + ":" + userChat.groupState);
            int r = Integer.compare(groupState, userChat.getGroupState());
            if (r == 0) {
                return Long.compare(getLastMessageTime(), userChat.getLastMessageTime());
            } else {
                return r;
            }
        } catch (Exception ex) {
            return 0;
        }
    }

    public long getLastMessageTime() {
        return this.lastMsgTime != 0 ? this.lastMsgTime : this.lastAccess_time;
    }

    /**
     * Same result as getLastMessageTime.
     */
    public long getTime() {
        return this.lastMsgTime != 0 ? this.lastMsgTime : this.lastAccess_time;
    }

    /**
     * Returns a fixed label naming which time source applies, not a formatted time. groupState 1
     * picks the first label, a nonzero lastMsgTime the second, and anything else the third.
     */
    public String getTimeString() {
        if (groupState == 1) {
            return "getClosedAt()";
        } else if (lastMsgTime != 0) {
            return "lastMsgTime";
        } else {
            return "getLastAccessTime()";
        }
    }

    /**
     * groupState 1 always gives 1. Otherwise activeState is used, with 0, -1 and 3 folded into 2
     * and any other value passed through. For example activeState 0 gives 2 and activeState 4
     * gives 4.
     */
    public int getState() {
        int state = groupState;

        if (state != 1) {
            state = activeState;
            // unset and state 3 both count as state 2
            if (state == 0 || state == -1) {
                state = 2;
            } else if (state == 3) {
                state = 2;
            }
        } else {
            state = 1;
        }

        return state;
    }

    public boolean isThereNewMsg() {
        return msgCount > 0;
    }


    public int getGroupState() {
        return groupState;
    }

    public void setGroupState(int groupState) {
        this.groupState = groupState;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getActiveState() {
        return activeState;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
    }

    /**
     * split drops trailing empty pieces, so a value of just "-" gives an empty array and the raw
     * value is returned. "x-17" gives "x", and a value with no hyphen comes back whole.
     */
    public String getLastMsgUser() {
        if (!TextUtils.isEmpty(lastMsgUser)) {
            String[] detail = lastMsgUser.split("-");
            if (detail.length >= 1) {
                return detail[0];
            }
        }

        return lastMsgUser;
    }

    public String getLastMsgUserFull() {
        return lastMsgUser;
    }

    /**
     * "x-17" gives "17". With fewer than two parts the whole stored value is returned, not an id.
     */
    public String getLastMsgUserId() {
        if (!TextUtils.isEmpty(lastMsgUser)) {
            String[] detail = lastMsgUser.split("-");
            if (detail.length >= 2) {
                return detail[1];
            }
        }

        return lastMsgUser;
    }

    public void setLastMsgUser(String lastMsgUser) {
        this.lastMsgUser = lastMsgUser;
    }

    /**
     * A null or empty value gives 0. The online constant gives the current time in milliseconds
     * from Date. Any other text is parsed as a long, and non-numeric text throws
     * NumberFormatException to the caller.
     */
    public long getLastAccessTime() {
        if (!TextUtils.isEmpty(lastAccess)) {
            if (lastAccess.equalsIgnoreCase(ChatConstants.online)) {
                return new Date().getTime();
            } else {
                return Long.parseLong(lastAccess);
            }
        }

        return 0;
    }

    public String getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(String lastAccess) {
        this.lastAccess = lastAccess;
    }

    public long getLastAccess_time() {
        return lastAccess_time;
    }

    public void setLastAccess_time(long lastAccess_time) {
        this.lastAccess_time = lastAccess_time;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Always returns a new mutable list. Null or empty storage gives an empty list, and "a,b"
     * gives [a, b].
     */
    public ArrayList<String> getUserAddedListArray() {
        if (TextUtils.isEmpty(userAddedList)) {
            return new ArrayList<>();
        } else {
            String[] list = userAddedList.split(",");
            return new ArrayList<>(Arrays.asList(list));
        }

    }

    /**
     * A comma goes in only once members is non-empty, so ["a","b"] becomes "a,b" and a leading
     * empty id adds nothing. A null list throws NullPointerException.
     */
    public void setUserAddedListArray(ArrayList<String> list) {
        String members = "";
        for (String id : list) {

            if (!TextUtils.isEmpty(members)) {
                members = members + ",";
            }
            members = members + id;
        }

        this.userAddedList = members;
    }

    public void setUserAddedList(String userAddedList) {
        this.userAddedList = userAddedList;
    }

    public String getUserAddedList() {
        return userAddedList;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserNewId() {
        return userNewId;
    }

    public void setUserNewId(String userNewId) {
        this.userNewId = userNewId;
    }


    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        isMuted = muted;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getVipOwner() {
        return vipOwner;
    }

    public void setVipOwner(String vipOwner) {
        this.vipOwner = vipOwner;
    }

    /**
     * "id-name" gives "name". Anything without a second part gives "" rather than null.
     */
    public String getVipOwnerName() {
        Log.d("MAS", "getVipOwnerName:" + vipOwner);
        if (!TextUtils.isEmpty(vipOwner)) {
            String[] detail = vipOwner.split("-");
            if (detail.length >= 2) {
                return detail[1];
            }
        }

        return "";
    }

    /**
     * Changes no field. It returns the part before the first hyphen, or vipOwner unchanged when
     * splitting gives no parts.
     */
    public String setVipOwnerId() {
        if (!TextUtils.isEmpty(vipOwner)) {
            String[] detail = vipOwner.split("-");
            if (detail.length >= 1) {
                return detail[0];
            }
        }

        return vipOwner;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Gson writes every non-transient field under its field name, except userId, which goes out as
     * "id".
     */
    public String toJson(){
        Gson gson=new Gson();
        return gson.toJson(this);
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}

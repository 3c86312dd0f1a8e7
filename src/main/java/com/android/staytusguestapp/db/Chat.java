/*
 * Holds one chat message as stored in the chat table and passed between Room, screens and Gson
 * JSON. Three constructors fill different groups of fields, a plain one, one adding the local file
 * path and name, and one adding the original language and translation, and the longer two delegate
 * to the plain one so the shared fields are set in one place. equals, hashCode and compareTo are
 * written together so a message can be found in a list by either id and lists sort by time.
 */
package com.android.staytusguestapp.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Room row for the chat table, one per message. Column names follow ChatDao_Impl, which binds
 * sender into sender_name and senderName into senderChatName. compareTo orders messages by time,
 * oldest first.
 */
@Entity(tableName = "chat")
public class Chat implements Serializable, Comparable<Chat> {

    /**
     * The column name differs from the field name; ChatDao_Impl and the CREATE TABLE in
     * AppDatabase_Impl use sender_name.
     */
    @ColumnInfo(name = "sender_name")
    private String sender;
    @ColumnInfo(name = "senderChatName")
    private String senderName;
    @ColumnInfo(name = "receiver_name")
    private String receiver;
    @ColumnInfo(name = "msg")
    private String msg;
    @ColumnInfo(name = "type")
    private String type;
    /**
     * Stored as an INTEGER, 1 for true.
     */
    @ColumnInfo(name = "isMine")
    private boolean isMine;
    @ColumnInfo(name = "msg_time")
    private long time;
    /**
     * Server message id; "default" marks the local greeting rows.
     */
    @ColumnInfo(name = "stanzaId")
    private String stanzaId;
    @ColumnInfo(name = "groupId")
    private String groupId;
    @ColumnInfo(name = "userType")
    private int userType;
    @ColumnInfo(name = "isDeleted")
    private boolean isDeleted;
    @ColumnInfo(name = "msg_status")
    private String status;
    @ColumnInfo(name = "translated_msg")
    private String translatedMsg;
    @ColumnInfo(name = "translated_lang")
    private String translatedLang;
    @ColumnInfo(name = "actualLanguage")
    private String actualLanguage;
    @ColumnInfo(name = "isExtended")
    private boolean isExtended;

    /**
     * Local id. 0 until the row is stored; the insert turns 0 into a new id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "messageId")
    private long messageId;

    @ColumnInfo(name = "filePath")
    private String filePath;
    @ColumnInfo(name = "fileName")
    private String fileName;
    @ColumnInfo(name = "serverSavedPath")
    private String serverSavedPath;
    @ColumnInfo(name = "isSentFromDevice")
    private boolean isSentFromDevice;
    @ColumnInfo(name = "replyToMsgId")
    private String replyToMsgId;
    @ColumnInfo(name = "isForwarded")
    private boolean isForwarded;
    @ColumnInfo(name = "fileKey")
    private String fileKey;

    public Chat() {
    }

    @Ignore
    public Chat(String sender, String receiver, String msg, String type, boolean isMine, String stanzaId, long time,
                String groupId, String status, String senderName, int userType) {
        this.sender = sender;
        this.receiver = receiver;
        this.msg = msg;
        this.type = type;
        this.isMine = isMine;
        this.stanzaId = stanzaId;
        this.time = time;
        this.groupId = groupId;
        this.status = status;
        this.senderName = senderName;
        this.userType = userType;
    }

    /**
     * Attachment message: the local file path and name come before the sender name.
     */
    @Ignore
    public Chat(String sender, String receiver, String msg, String type, boolean isMine, String stanzaId, long time,
                String groupId, String status, String filePath, String fileName, String senderName, int userType) {
        // Shares the plain constructor, then adds the two file fields; serverSavedPath and fileKey
        // stay null until set.
        this(sender, receiver, msg, type, isMine, stanzaId, time, groupId, status, senderName, userType);
        this.filePath = filePath;
        this.fileName = fileName;
    }

    /**
     * Received message: language of the original text, then its translation and the language of
     * the translation.
     */
    @Ignore
    public Chat(String sender, String receiver, String msg, String type, boolean isMine, String stanzaId, long time,
                String groupId, String status, String senderName, String actualLanguage, String translatedMsg,
                String translatedLang) {
        // userType is fixed at 0 for messages built with a translation.
        this(sender, receiver, msg, type, isMine, stanzaId, time, groupId, status, senderName, 0);
        this.actualLanguage = actualLanguage;
        this.translatedMsg = translatedMsg;
        this.translatedLang = translatedLang;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStanzaId() {
        return stanzaId;
    }

    public void setStanzaId(String stanzaId) {
        this.stanzaId = stanzaId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTranslatedMsg() {
        return translatedMsg;
    }

    public void setTranslatedMsg(String translatedMsg) {
        this.translatedMsg = translatedMsg;
    }

    public String getTranslatedLang() {
        return translatedLang;
    }

    public void setTranslatedLang(String translatedLang) {
        this.translatedLang = translatedLang;
    }

    public String getActualLanguage() {
        return actualLanguage;
    }

    public void setActualLanguage(String actualLanguage) {
        this.actualLanguage = actualLanguage;
    }

    public boolean isExtended() {
        return isExtended;
    }

    public void setExtended(boolean extended) {
        isExtended = extended;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getServerSavedPath() {
        return serverSavedPath;
    }

    public void setServerSavedPath(String serverSavedPath) {
        this.serverSavedPath = serverSavedPath;
    }

    public boolean isSentFromDevice() {
        return isSentFromDevice;
    }

    public void setSentFromDevice(boolean sentFromDevice) {
        isSentFromDevice = sentFromDevice;
    }

    public String getReplyToMsgId() {
        return replyToMsgId;
    }

    public void setReplyToMsgId(String replyToMsgId) {
        this.replyToMsgId = replyToMsgId;
    }

    public boolean isForwarded() {
        return isForwarded;
    }

    public void setForwarded(boolean forwarded) {
        isForwarded = forwarded;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    /**
     * Two messages are equal when they share a local id other than 0, or the same server id other
     * than the "default" greeting marker, so a probe holding only one of the two finds the stored
     * message in a list.
     */
    @Override
    public boolean equals(Object ob) {
        // Anything that is not a Chat falls through to Object.equals, which is false for such
        // objects.
        if (ob instanceof Chat) {
            Chat chat = (Chat) ob;
            // A stored row with id 12 matches a probe with id 12 whatever its other fields; two
            // unsaved rows, both 0, do not match this way.
            if (messageId != 0 && messageId == chat.messageId) {
                return true;
            }
            // Server ids match ignoring case, so "AB12" equals "ab12"; a null, empty or "default"
            // id never matches here.
            if (!TextUtils.isEmpty(stanzaId) && !"default".equalsIgnoreCase(stanzaId)
                    && stanzaId.equalsIgnoreCase(chat.stanzaId)) {
                return true;
            }
        }
        // Otherwise only the same object is equal.
        return super.equals(ob);
    }

    /**
     * Equal messages may match on either the local id or the server id, so no single field can
     * be hashed; all messages share one hash code.
     */
    @Override
    public int hashCode() {
        // A constant is legal because equal objects then always share a hash, but every hash
        // lookup compares against each entry.
        return 0;
    }

    /**
     * Oldest first by time; messages with the same time keep the order of their local ids.
     */
    @Override
    public int compareTo(@NonNull Chat chat) {
        // Long.compare avoids the overflow that subtracting two long times could give.
        int r = Long.compare(time, chat.time);
        if (r == 0) {
            // For two messages at the same time with ids 7 and 9, 7 comes first; an unsaved
            // message with id 0 sorts before stored ones at that time.
            return Long.compare(messageId, chat.messageId);
        }
        return r;
    }

    public String toJson() {
        // Gson writes field names, not column names, so sender appears as "sender" rather than
        // "sender_name".
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}

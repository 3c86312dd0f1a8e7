/*
 * The constructor parses one message object field by field. It recurses for the quoted message and
 * hands each readBy entry and the error object to their own JSON constructors. After construction,
 * only messageId, roomId and status can change through setters. A null argument leaves every field
 * at its Java default: strings null rather than empty, times 0 and flags false.
 */
package com.android.staytusguestapp.models.sockets;

import com.android.staytusguestapp.models.error.Error;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A chat message, a send ack or a history item, always built from its JSON (Gson is routed here
 * through SocketMessageList.DataStateDeserializer). Missing strings become empty strings and
 * missing times 0. History items carry their id in "id", live messages and acks in "messageId".
 */
public class SocketMessage implements Serializable {

    private String id;
    private String messageId;
    private String roomId;
    private String from;
    private String senderName;
    private String messageType;
    private String status;
    private String originalText;
    private String translatedText;
    private String url;
    private long time;
    private long createdTime;
    private boolean forwarded;
    private ArrayList<DeliveryDetails> readBy;
    private SocketMessage replyTo;
    private Error error;

    public SocketMessage(JSONObject data) {
        if (data == null) {
            return;
        }

        id = data.optString("id");
        messageId = data.optString("messageId");
        roomId = data.optString("roomId");
        from = data.optString("from");
        senderName = data.optString("senderName");
        messageType = data.optString("messageType");
        status = data.optString("status");
        // The JSON key "text" is stored as originalText. translatedText is read from its own key
        // and is not derived here.
        originalText = data.optString("text");
        translatedText = data.optString("translatedText");
        url = data.optString("url");
        time = data.optLong("time");
        // createdAt is read into createdTime, apart from time; both fall back to 0 when their key
        // is absent.
        createdTime = data.optLong("createdAt");
        forwarded = data.optBoolean("forwarded");

        // Stays null when there is no readBy array, so an empty list means nobody read it yet.
        JSONArray readByArray = data.optJSONArray("readBy");
        if (readByArray != null) {
            readBy = new ArrayList<>();
            for (int i = 0; i < readByArray.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and
                // DeliveryDetails then receives null. The entry is still added, so readBy always
                // has the same length as the JSON array.
                readBy.add(new DeliveryDetails(readByArray.optJSONObject(i)));
            }
        }

        // The quoted message goes through this same constructor, so nested replies are parsed as
        // deep as the JSON goes. replyTo stays null when the key is absent or holds something
        // other than an object.
        if (data.optJSONObject("replyTo") != null) {
            replyTo = new SocketMessage(data.optJSONObject("replyTo"));
        }

        // A non-object value under "error" counts as absent, which leaves error null.
        if (data.optJSONObject("error") != null) {
            error = new Error(data.optJSONObject("error"));
        }
    }

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFrom() {
        return from;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOriginalText() {
        return originalText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public boolean isForwarded() {
        return forwarded;
    }

    public ArrayList<DeliveryDetails> getReadBy() {
        return readBy;
    }

    public SocketMessage getReplyTo() {
        return replyTo;
    }

    public Error getError() {
        return error;
    }
}

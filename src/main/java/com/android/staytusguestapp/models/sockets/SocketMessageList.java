/*
 * Holds an int status, a room id and a list of SocketMessage objects, plus a Gson deserializer
 * that builds each SocketMessage through its org.json constructor.
 */
package com.android.staytusguestapp.models.sockets;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketMessageList implements Serializable {

    private int status;

    private String id;

    private ArrayList<SocketMessage> messages;

    public ArrayList<SocketMessage> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<SocketMessage> messages) {
        this.messages = messages;
    }

    /**
     * getRoomId and setRoomId read and write the field named id.
     */
    public String getRoomId() {
        return id;
    }

    public void setRoomId(String roomId) {
        this.id = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Converts the Gson tree back to JSON text, parses it as an org.json JSONObject and hands that
     * to SocketMessage. If parsing fails, it prints the trace and returns null, so that element
     * becomes null and deserialization does not stop.
     */
    public static class DataStateDeserializer implements JsonDeserializer<SocketMessage> {

        @Override
        public SocketMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return new SocketMessage(new JSONObject(json.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}

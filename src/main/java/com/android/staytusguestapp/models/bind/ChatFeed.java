/*
 * Holds chat availability for a hotel: whether chat is open now, the start and end of the
 * availability window, and a chatbot address. FeedResult fills it from the feed's chat object. The
 * window times stay null when that span is missing or fails to parse, and the flag stays false
 * when absent.
 */
package com.android.staytusguestapp.models.bind;

import java.io.Serializable;
import java.util.Calendar;

public class ChatFeed implements Serializable {

    private boolean isChatAvailableNow;
    private Calendar availableStartTime;
    private Calendar availableEndTime;
    private String chatbotUrl;

    public boolean isChatAvailableNow() {
        return isChatAvailableNow;
    }

    public void setChatAvailableNow(boolean chatAvailableNow) {
        isChatAvailableNow = chatAvailableNow;
    }

    public Calendar getAvailableStartTime() {
        return availableStartTime;
    }

    public void setAvailableStartTime(Calendar availableStartTime) {
        this.availableStartTime = availableStartTime;
    }

    public Calendar getAvailableEndTime() {
        return availableEndTime;
    }

    public void setAvailableEndTime(Calendar availableEndTime) {
        this.availableEndTime = availableEndTime;
    }

    public String getChatbotUrl() {
        return chatbotUrl;
    }

    public void setChatbotUrl(String chatbotUrl) {
        this.chatbotUrl = chatbotUrl;
    }
}

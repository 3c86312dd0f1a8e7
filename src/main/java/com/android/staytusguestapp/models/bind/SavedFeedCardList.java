/*
 * Caches a set of feed cards along with the last update time, kept both as a Calendar and as a
 * string, and the hotel and user ids they belong to. Because FeedsCard equality and hashing use
 * cardId, the LinkedHashSet holds at most one card per id, keeping the first one added and the
 * order of insertion.
 */
package com.android.staytusguestapp.models.bind;

import java.io.Serializable;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

public class SavedFeedCardList implements Serializable {

    private Calendar mLastUpdatedTime;
    private String mLastUpdated;
    private String mHotelId;
    private String mUserId;
    /**
     * Starts as an empty set rather than null. setPrivilegeCardSet swaps in the caller's set
     * object, so ordering and null handling then follow that set.
     */
    private Set<FeedsCard> mCardSet = new LinkedHashSet<>();

    public Calendar getLastUpdatedTime() {
        return mLastUpdatedTime;
    }

    public void setLastUpdatedTime(Calendar lastUpdatedTime) {
        mLastUpdatedTime = lastUpdatedTime;
    }

    public String getLastUpdated() {
        return mLastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        mLastUpdated = lastUpdated;
    }

    public Set<FeedsCard> getCardSet() {
        return mCardSet;
    }

    public void setPrivilegeCardSet(Set<FeedsCard> cardSet) {
        mCardSet = cardSet;
    }

    public String getHotelId() {
        return mHotelId;
    }

    public void setHotelId(String hotelId) {
        mHotelId = hotelId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}

/*
 * Serializable record of one scheduled item with name, times, outlet, category, booking flag and
 * image. Times are kept as strings and also as Date values, which RefinedActivityList fills from a
 * day key, alongside category and the header flag. The end time has two views: getEndTime reports
 * "00:00" as "24:00", while the getActual getters return the stored text.
 */
package com.android.staytusguestapp.models.activity;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.Date;

public class Activity implements Serializable {
    /**
     * Public with no setters, so other classes read and write these fields directly.
     */
    public String name;
    public String description;

    /**
     * Clock-time text that RefinedActivityList parses after the day key with the pattern HH:mm.
     */
    private String startTime;
    private String endTime;
    private boolean isHeaderRequired;
    private String category;

    private String outlet;
    private String outletUuid;
    /**
     * Null until set; RefinedActivityList leaves them unchanged when parsing fails.
     */
    private Date startDate;
    private Date endDate;

    private String phone;

    private int id;
    private boolean isMainItem;
    private String mMainName;
    private boolean hasBooking;
    private String kitchenClosedTime;
    private boolean isContinuation;
    private String image;
    private String activityUuid;

    public String getOutletUuid() {
        return outletUuid;
    }

    public void setOutletUuid(String outletUuid) {
        this.outletUuid = outletUuid;
    }

    public boolean isHasBooking() {
        return hasBooking;
    }

    public void setHasBooking(boolean hasBooking) {
        this.hasBooking = hasBooking;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getActualStartTime() {
        return startTime;
    }

    /**
     * A lenient SimpleDateFormat rolls "24:00" to the next day's midnight: with day D, a 22:00 to
     * 00:00 item parses to D 22:00 through D+1 00:00 instead of an end before its start.
     */
    public String getEndTime() {
        if(endTime!=null && endTime.equalsIgnoreCase("00:00")){
            return "24:00";
        }
        return endTime;
    }

    public String getActualEndTime() {
        return endTime;
    }

    public String getKitchenClosedTime() {
        return kitchenClosedTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isHeaderRequired() {
        return isHeaderRequired;
    }

    public void setHeaderRequired(boolean headerRequired) {
        isHeaderRequired = headerRequired;
    }

    public String getOutlet() {
        return outlet;
    }

    public void setOutlet(String outlet) {
        this.outlet = outlet;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isMainItem() {
        return isMainItem;
    }

    public void setMainItem(boolean mainItem) {
        isMainItem = mainItem;
    }

    public String getMainName() {
        return mMainName;
    }

    public void setMainName(String mainName) {
        this.mMainName = mainName;
    }

    /**
     * Equal when ids match; otherwise it falls back to Object identity, and since id defaults to
     * 0, two activities whose ids were never set compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Activity){
            Activity comparedActivity=(Activity)obj;
            if(this.id==comparedActivity.id)return true;
        }
        return super.equals(obj);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        // Remembers the replaced end time only while actualOldEndTime is empty: with endTime
        // "18:00", setEndTime("20:00") stores "18:00", and a later setEndTime("21:00") keeps it;
        // if endTime was null at the first call, the next call captures that first value instead.
        Log.d("MAS","setEndTime:"+this.endTime+":"+endTime+name+":"+actualOldEndTime);
        if(TextUtils.isEmpty(actualOldEndTime)){
            this.actualOldEndTime =this.endTime;
        }
        this.endTime = endTime;
    }

    /**
     * Remembers an earlier end time replaced by setEndTime; null until then.
     */
    private String actualOldEndTime;

    public String getActualOldEndTime() {
        return actualOldEndTime;
    }

    public boolean isContinuation() {
        return isContinuation;
    }

    public void setContinuation(boolean continuation) {
        isContinuation = continuation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getActivityUuid() {
        return activityUuid;
    }

    public void setActivityUuid(String uuid) {
        this.activityUuid = uuid;
    }
}

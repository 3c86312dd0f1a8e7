/*
 * Holds one privilege entry: title, subtitle, expiry date, liked flag, redeem reference and
 * message, and icon URL. All of these are set together by the constructor and changed one at a
 * time through setters.
 */
package com.android.staytusguestapp.models.privileges;

import java.io.Serializable;
import java.util.Date;

public class Privilege implements Serializable {

    private String title;
    private String subTitle;
    private Date expiryDate;
    /**
     * The field is named isLiked, but its accessors are isLiked() and setLiked(boolean), the pair
     * that bean-style tools expect.
     */
    private boolean isLiked;
    private String redeemReference;
    private String redeemMessage;
    private String iconURL;

    /**
     * Stores every argument as given, with no null checks. The Date is kept by reference, so later
     * changes to the caller's Date object show through getExpiryDate.
     */
    public Privilege(String title, String subTitle, Date expiryDate, boolean isLiked, String redeemReference, String redeemMessage, String iconURL) {
        this.title = title;
        this.subTitle = subTitle;
        this.expiryDate = expiryDate;
        this.isLiked = isLiked;
        this.redeemReference = redeemReference;
        this.redeemMessage = redeemMessage;
        this.iconURL = iconURL;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public String getRedeemReference() {
        return redeemReference;
    }

    public void setRedeemReference(String redeemReference) {
        this.redeemReference = redeemReference;
    }

    public String getRedeemMessage() {
        return redeemMessage;
    }

    public void setRedeemMessage(String redeemMessage) {
        this.redeemMessage = redeemMessage;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }
}

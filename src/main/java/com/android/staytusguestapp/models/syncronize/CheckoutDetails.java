/*
 * Plain serializable holder for a stay's auth token, checkout date and check-in date, all kept as
 * strings exactly as given.
 */
package com.android.staytusguestapp.models.syncronize;

import java.io.Serializable;

//this model class used for checkout.
public class CheckoutDetails implements Serializable {
    private String checkoutDate;
    private String authToken;
    private String checkInDate;

    /**
     * Leaves every field null until the setters are called.
     */
    public CheckoutDetails() { }

    /**
     * Argument order is token, checkout, then check-in, unlike the field order; swapped date
     * arguments are stored without any check.
     */
    public CheckoutDetails(String authToken, String checkoutDate, String checkInDate) {
        this.authToken = authToken;
        this.checkoutDate = checkoutDate;
        this.checkInDate = checkInDate;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }
}

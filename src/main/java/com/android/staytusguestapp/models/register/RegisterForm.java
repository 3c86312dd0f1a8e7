/*
 * Mutable bean that collects sign-up values through setters. Every string starts null and userType
 * starts at 0. Nothing is validated, trimmed or derived here, so each value the caller sets is
 * sent unchanged, and unset strings are left out of the request.
 */
package com.android.staytusguestapp.models.register;

import java.io.Serializable;

/**
 * Sign-up data. Sent as it is (Gson, field names as keys, nulls left out) by the phone and email
 * sign-up calls; the legacy register call copies single values from it.
 */
public class RegisterForm implements Serializable {

    /**
     * appId and userId have setters but no getters, so they are only read through serialization.
     */
    private String appId;
    private String userId;
    private String email;
    private String userPassword;
    private String username;
    /**
     * userType is a primitive int, so it is never left out as null. When it is not set, it is sent
     * as 0.
     */
    private int userType;
    private String lang;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    /**
     * countryCode is kept apart from phoneNumber, and nothing here joins the two values.
     */
    private String countryCode;
    private String hotelIdentity;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getHotelIdentity() {
        return hotelIdentity;
    }

    public void setHotelIdentity(String hotelIdentity) {
        this.hotelIdentity = hotelIdentity;
    }
}

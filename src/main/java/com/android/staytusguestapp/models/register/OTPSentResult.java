package com.android.staytusguestapp.models.register;

import java.io.Serializable;

/**
 * Answer of the phone sign-up and OTP resend calls, read by Gson; an error body fills only error.
 * It is cached while the OTP is pending: calledTime, countryCode and failedCount are kept by the
 * app for that.
 */
public class OTPSentResult implements Serializable {

    private String guestUuid;
    private String phoneNumber;
    private String otpRequestToken;
    private String error;
    private String countryCode;
    private int failedCount;
    private long calledTime;

    public String getGuestUuid() {
        return guestUuid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getOtpRequestToken() {
        return otpRequestToken;
    }

    public void setOtpRequestToken(String otpRequestToken) {
        this.otpRequestToken = otpRequestToken;
    }

    public String getError() {
        return error;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public long getCalledTime() {
        return calledTime;
    }

    public void setCalledTime(long calledTime) {
        this.calledTime = calledTime;
    }
}

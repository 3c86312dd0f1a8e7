/*
 * Maps each server status outcome to its HTTP-style code, stored as a string.
 */
package com.android.staytusguestapp.connection;

public enum  ResponseCodes {

    Success_200_("200"),
    NotFound_404_("404"),
    BadRequest_400_("400"),
    Forbidden_403_("403"),
    Failure_500_("500"),
    NotAllowed_405_("405"),
    Invalid_401_("401"),
    BlockedOrDeleted_423_("423"),
    NotActivated_412_("412"),
    Expired_419_("419"),
    ServerViolation_422_("422"),
    RewardRedeemedBefore_409_("409"),
    /**
     * This shares 412 with NotActivated_412_, so a code alone cannot tell the two apart.
     */
    NotEnoughPoints_412_("412"),
    largeData_413_("413"),
    Maintenance("503");

    private String code;

    ResponseCodes(String code){
        this.code=code;
    }

    public java.lang.String getCode() {
        return code;
    }
}

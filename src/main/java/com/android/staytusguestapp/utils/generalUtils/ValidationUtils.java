package com.android.staytusguestapp.utils.generalUtils;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationUtils {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * An international number: an optional "+" and 8 to 15 digits, ignoring spaces, dashes and
     * brackets. "+1" alone (a dialing code with nothing typed) is not valid.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        String number = phoneNumber.replaceAll("[\\s\\-()]", "");
        return number.matches("\\+?[0-9]{8,15}");
    }

    /**
     * Letters, digits, spaces and dashes, with at least one letter or digit, e.g. "1204" or "B-12".
     */
    public static boolean isValidRoomNumber(String roomNumber) {
        if (roomNumber == null || roomNumber.trim().isEmpty()) {
            return false;
        }
        return roomNumber.trim().matches("[A-Za-z0-9][A-Za-z0-9 \\-]*");
    }
}

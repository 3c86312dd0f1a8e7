/*
 * Gives each permission request a fixed int code through getRequestCode(); the eight codes are all
 * distinct, so a returned code identifies exactly one constant.
 */
package com.android.staytusguestapp.enums;

public enum RequestCodes {
    GetAccountsPermissionRequestCode(60),
    GetAllPermission(1),
    GetCallPermission(77),
    GetLocationPermission(70),
    GetLocationGenericPermission(71),
    GetWriteExternalStoragePermission(100),
    GetAudioPermission(73),
    GetCameraPermission(72);

    private int requestCode;

    RequestCodes(int requestCode) {

        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}

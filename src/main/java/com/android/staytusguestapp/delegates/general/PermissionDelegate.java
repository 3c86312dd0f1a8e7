/*
 * Callbacks for a permission choice: onAllowPermission on allow, onDenyPermission on deny.
 */
package com.android.staytusguestapp.delegates.general;

public interface PermissionDelegate {
    void onAllowPermission();

    void onDenyPermission();
}

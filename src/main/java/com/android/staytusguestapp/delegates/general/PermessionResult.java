/*
 * Two callbacks, PermissionAllowed and PermissionDenient, through which a permission outcome is
 * reported.
 */
package com.android.staytusguestapp.delegates.general;

public interface PermessionResult {
    void PermissionAllowed();

    void PermissionDenient();
}

/*
 * Reports a location setting change; the boxed Boolean parameter can be null as well as true or
 * false.
 */
package com.android.staytusguestapp.delegates.ui;

public interface LocationSettingChangedListener {
    void onLocationChangedCallBack(Boolean isEnabled);
}

package com.android.staytusguestapp.enums;

/**
 *  Used to determine the type of binding used to user to get bind to the hotel
 */
public enum BindingType {
    /**
     * No stored values, so reordering or renaming changes ordinal() and name().
     */
    QrBind,
    RoomBind,
    HotelBind,
    ManualBind,
}

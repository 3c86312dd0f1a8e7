/*
 * Seventeen plain tab identifiers with no attached data; ordinals follow declaration order, from
 * Privileges at 0 to Lurker at 16.
 */
package com.android.staytusguestapp.enums;

public enum TabId {
    Privileges,
    TimelyTips,
    Location,
    Activity,
    Chat,
    ServiceChat,
    SocialMedia,
    Request,
    More, MyHotel, Loyalty, Call, Dinning, Directory, Settings, Menu,
    Lurker
}

/*
 * Hooks a screen can call to steer its host: tab and setting clicks, loading privilege, what's-on
 * and announcement content, opening chats, enabling location for an area, room-number input, the
 * home icon, and hiding tabs.
 */
package com.android.staytusguestapp.delegates.ui;

import fr.arnaudguyon.tabstacker.AnimationSet;

public interface ChartDelegate {
    void onCallTabClick();

    void onSwitchToCardClick();

    void onLocationClick();

    void onBackPressed();

    void onSettingTabClick(boolean isPrivilegeTab);

    void loadPrivilege();

    void loadWhatsOnChart();

    void announcementListLoad();

    /**
     * Needs the tab index, the chat id and a tabstacker AnimationSet that sets the fragment
     * transition.
     */
    void loadGrantChatFragment(int tabIndex, String chatId, AnimationSet animationSet);

    void onEnableLocationClick(int areaId);

    void updateHomeIcon(boolean value);

    void showRoomNumberInputPopup();

    void onChatNavigation(String chatId);

    void hideTabs(boolean status);
}

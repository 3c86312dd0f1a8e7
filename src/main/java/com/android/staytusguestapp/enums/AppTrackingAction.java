/*
 * Lists the app's tracking events, each paired with a fixed string label that getName() returns.
 * Many labels equal the constant's identifier, but several differ in case or wording, so name()
 * and getName() are not interchangeable, and nothing here maps a label back to its constant.
 */
package com.android.staytusguestapp.enums;

public enum AppTrackingAction {
    sessionStart("sessionStart"),
    sessionEnd("sessionEnd"),
    redeem("redeem"),
    share("share"),
    like("like"),
    login("login"),
    signOut("signOut"),
    autoCheckout("autoCheckout"),
    bind("bind"),
    updateContent("updateContent"),
    viewedTip("viewedTip"),
    viewedPrivilege("viewedPrivilege"),
    openURLCTA("openURLCTA"),
    callCTA("callCTA"),
    /**
     * The label starts with a lower-case c, while the constant starts with an upper-case C.
     */
    ChatCTA("chatCTA"),
    addEventCTA("addEventCTA"),
    sendEmailCTA("sendEmailCTA"),
    updateProfile("updateProfile"),
    updatePreferences("updatePreferences"),
    updatedDepartureDate("updatedDepartureDate"),
    pushReceived("pushReceived"),
    pushOpened("pushOpened"),
    appTerminated("appTerminated"),
    locationPermission("locationPermission"),
    pushPermission("pushPermission"),
    exitedRegion("exitedRegion"),
    enteredRegion("enteredRegion"),
    insideRegion("insideRegion"),
    /**
     * For this constant and the next two, the label begins with an upper-case letter while the
     * constant does not; for example, userFeedback gives "UserFeedback".
     */
    userFeedback("UserFeedback"),
    openActivityType("OpenActivityType"),
    selectedActivity("SelectedActivity"),
    lengthOfStay("lengthOfStay"),
    ChekInDate_Entered("ChekInDate_Entered"),
    ChekInDate_ILiveHere("ChekInDate_ILiveHere"),
    ChekInDate_JustVisiting("ChekInDate_JustVisiting"),
    NumberOfNights_Entered("NumberOfNights_Entered"),
    NumberOfNights_JustVisiting("NumberOfNights_JustVisiting"),
    InvitationCode_Entered("InvitationCode_Entered"),
    InvitationCode_Skipped("InvitationCode_Skipped"),

    RoomNumber_Entered("RoomNumber_Entered"),
    RoomNumber_Skipped("RoomNumber_Skipped"),

    RoomNumberAlert_Ok("RoomNumberAlert_Ok"),
    RoomNumberAlert_Cancel("RoomNumberAlert_Cancel"),

    Home_RoomNumber_Pressed("Home_RoomNumber_Pressed"),
    Home_RoomNumber_Entered("Home_RoomNumber_Entered"),
    Home_RoomNumber_Skipped("Home_RoomNumber_Skipped"),

    Home_Switcher_Opened("Home_Switcher_Opened"),


    connectionError("connectionError"),
    DEBUG_XmppStreamConnected("DEBUG_XmppStreamConnected"),
    DEBUG_XmppStreamAuthenticated("DEBUG_XmppStreamAuthenticated"),
    DEBUG_XmppStreamClosed("DEBUG_XmppStreamClosed"),
    /**
     * The label carries a DEBUG_ prefix that the constant lacks; MSG_SENDING and MSG_RESENDING
     * below do the same.
     */
    connectionClosedOnError("DEBUG_connectionClosedOnError"),
    DEBUG_XmppStreamFailedToConnect("DEBUG_XmppStreamFailedToConnect"),
    DEBUG_XmppStreamFailedAuthenticate("DEBUG_XmppStreamFailedAuthenticate"),
    DEBUG_XmppStreamFailedToJoin("DEBUG_XmppStreamFailedToJoin"),
    DEBUG_XmppLongConnectionTime("DEBUG_XmppLongConnectionTime"),
    DEBUG_XmppNoActiveInternetConnection("DEBUG_XmppNoActiveInternetConnection"),
    DEBUG_XmppLongConnectionTimeInSeconds("DEBUG_XmppLongConnectionTimeInSeconds"),

    DEBUG_API_ERROR("DEBUG_ApiFail"),

    HCM_TOKEN("HCM_TOKEN"),
    HCM_MESSAGE_RECEIVED("HCM_MESSAGE_RECEIVED"),
    HCM_MESSAGE("HCM_MESSAGE"),
    NON_HUAWEI_DEVICE("NON_HUAWEI_DEVICE"),

    /**
     * These two labels share no words with their constants; for example, NON_PARTICIPATING_CALL
     * gives "CallUs_Clicked".
     */
    NON_PARTICIPATING_BOOK("Booking_Clicked"),
    NON_PARTICIPATING_CALL("CallUs_Clicked"),

    HOTEL_SELECTED("Hotel_Selected"),
    HOTEL_SELECTED_MANUAL("Hotel_Selected_manual"),
    HOTEL_SELECTED_AUTOMATIC("Hotel_Selected_automatic"),


    FLOATING_BUTTON_OPENED("FloatingButton_Opened"),
    FLOATING_BUTTON_CLOSED("FloatingButton_Closed"),
    TAB_CLICK("Tab_Clicked"),
    CHAT_DEBUG("CHAT_DEBUG"),


    EDN_OrderNow_Clicked("EDN_OrderNow_Clicked"),
    EDN_SeeMenu_Clicked("EDN_SeeMenu_Clicked"),
    EDN_BookATable_Clicked("EDN_BookATable_Clicked"),

    Image_loading_error("Image_loading_error"),
    DEBUG_LoadMoreMessages("DEBUG_LoadMoreMessages"),
    DEBUG_SocketConnected("DEBUG_SocketConnected"),
    DEBUG_SocketConnecting("DEBUG_SocketConnecting"),
    DEBUG_SocketDisconnected("DEBUG_SocketDisconnected"),
    DEBUG_SocketError("DEBUG_SocketError"),
    DEBUG_MessageSendingFailed("DEBUG_MessageSendingFailed"),
    /**
     * From here several labels differ in wording from their constants: DEBUG_LoadMoreRooms gives
     * "DEBUG_LoadGuestRooms" and DEBUG_NoActiveInternetConnection gives "DEBUG_GooglePing".
     */
    DEBUG_LoadMoreRooms("DEBUG_LoadGuestRooms"),
    DEBUG_MessageSent("DEBUG_MessageSent"),
    MSG_SENDING("DEBUG_MessageSending"),
    MSG_RESENDING("DEBUG_MessageResending"),
    DEBUG_ResendMessage("DEBUG_ResendMessage"),
    DEBUG_NoActiveInternetConnection("DEBUG_GooglePing"),
    DEBUG_AVAILABLE_SPEED("DEBUG_AvailableSpeed");




    /**
     * Holds the label in a plain field, separate from the built-in name(), which still returns the
     * constant identifier such as "ChatCTA".
     */
    String name;

    AppTrackingAction(String name) {
        this.name = name;
    }

    /**
     * Returns the label given to the constructor; for example, connectionClosedOnError.getName()
     * is "DEBUG_connectionClosedOnError" while its name() is "connectionClosedOnError".
     */
    public String getName() {
        return name;
    }
}

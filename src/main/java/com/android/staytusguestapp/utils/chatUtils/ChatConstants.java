/*
 * Collects the string values the chat code shares, kept as public static fields on the outer class
 * and on two nested classes, ChatAction and GroupStatus. None of the fields is final, so an
 * assignment anywhere changes the value that every later reader sees. Several fields share one
 * value, and a few field names differ from their values. Code that matches an incoming string
 * against these therefore has to go by the value, not by the field name.
 */
package com.android.staytusguestapp.utils.chatUtils;

public class ChatConstants {
    /**
     * messageType and text hold their own names as values. text and messageType_text both hold
     * "text", so comparing a string against either gives the same result.
     */
    public static String messageType = "messageType";
    public static String text = "text";
    /**
     * The messageType_ group has seven distinct values: text, audio, photo, video, document, info
     * and system.
     */
    public static String messageType_text = "text";
    public static String messageType_audio = "audio";
    public static String messageType_photo = "photo";
    public static String messageType_video = "video";
    public static String messageType_document = "document";
    public static String messageType_info = "info";
    public static String messageType_system = "system";
    public static String online = "online";
    public static String to = "to";
    public static String roomId = "roomId";
    public static String newGuestRequest = "newGuestRequest";
    /**
     * externalGroup holds "external", the same value as the external field further down.
     * privateGroup holds "private", which differs from private_guest.
     */
    public static String externalGroup = "external";
    public static String privateGroup = "private";
    public static String newGroupTextMessage = "newGroupTextMessage";
    public static String urlPath = "urlPath";
    public static String getUploadUrl = "getUploadUrl";
    public static String chatAction = "chatAction";
    public static String guest = "guest";
    public static String staff = "staff";
    public static String reload = "reload";
    public static String replyTo = "replyTo";
    public static String isForwarded = "isForwarded";
    public static String deleteMessage = "deleteMessage";
    public static String addGuestsToExternalGroupRoom = "addGuestsToExternalGroupRoom";
    public static String removeGuestsFromExternalGroupRoom = "removeGuestsFromExternalGroupRoom";
    public static String newGroupRoomCreate = "newGroupRoomCreate";
    /**
     * The field name and the value differ in word order: getStaffsExternal holds
     * "getExternalStaffs", so search for the value when tracing where it is used.
     */
    public static String getStaffsExternal = "getExternalStaffs";
    public static String newExternalMessage = "newExternalMessage";
    public static String messageReadAndDelivered = "messageReadAndDelivered";
    public static String messageDeliveredTo = "messageDeliveredTo";
    public static String roomReadBy = "roomReadBy";
    public static String joinExternalGroupRoom = "joinExternalGroupRoom";
    public static String isStickyNote = "isStickyNote";
    public static String findPrivateRoom = "findPrivateRoom";
    public static String newPrivateGuestMessage = "newPrivateGuestMessage";
    public static String loadGuestRoom = "loadGuestRoom";
    public static String messageReadBy = "messageReadBy";
    public static String changeRoomStatus = "changeRoomStatus";
    public static String blockPrivateGuestRoom = "blockPrivateGuestRoom";
    public static String unblockPrivateGuestRoom = "unblockPrivateGuestRoom";
    public static String flagRoom = "flagRoom";
    /**
     * The value is "unflagRoom" with a lowercase f. String.equals is case-sensitive, so
     * "unFlagRoom" would not match it.
     */
    public static String unFlagRoom = "unflagRoom";
    public static String guestUnmuteRoom = "guestUnmuteRoom";
    public static String guestMuteRoom = "guestMuteRoom";
    public static String deleted = "deleted";
    public static String loadGuestRooms = "loadGuestRooms";
    public static String getRequestTemplates = "getRequestTemplates";
    public static String changeExternalRoomName = "changeExternalRoomName";
    public static String changeExternalGroupRoomName = "changeExternalGroupRoomName";
    /**
     * These five values are separated by underscores, and external_group differs from the
     * "external" held by externalGroup.
     */
    public static String private_guest = "private_guest";
    public static String external = "external";
    public static String external_group = "external_group";
    public static String external_vip = "external_vip";
    public static String external_group_vip = "external_group_vip";
    public static String leaveExternalGroupRoom = "leaveExternalGroupRoom";
    public static String loadMoreMessages = "loadMoreMessages";
    public static String guestGetRoomInfo = "guestGetRoomInfo";
    public static String sendAnnouncementMessage = "sendAnnouncementMessage";
    public static String getAnnouncementMessages = "getAnnouncementMessages";
    public static String deleteAnnouncementMessage = "deleteAnnouncementMessage";

    /**
     * ChatAction values are separate from the message types: "upload_photo" does not equal the
     * "photo" held by messageType_photo.
     */
    public static class ChatAction {
        public static String typing = "typing";
        public static String upload_photo = "upload_photo";
        public static String upload_video = "upload_video";
        public static String upload_audio = "upload_audio";
    }

    /**
     * Two status values, "open" and "close".
     */
    public static class GroupStatus{
        public static String open = "open";
        public static String close = "close";
    }
}

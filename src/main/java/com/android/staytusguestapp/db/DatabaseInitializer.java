/*
 * Static helpers that each forward to one DAO call on the AppDatabase passed in, for the Chat,
 * chatuser and TranslatedText tables. The class keeps no state of its own, and a few helpers add
 * logging, a default id or exception swallowing around the DAO call. Room by default rejects
 * queries on the main thread, so callers need a background thread unless the database was built to
 * allow main-thread access.
 */
package com.android.staytusguestapp.db;

import android.util.Log;

import java.util.List;

public class DatabaseInitializer {
    private static final String TAG = DatabaseInitializer.class.getName();

    /**
     * Logs how many rows the DAO update reported changing.
     */
    public static void updateNewStatus(final AppDatabase db,String status,String newStatus) {
        Log.d("updateStatus", "updateNewStatus");
        int count = db.messageDao().updateNewStatus(status, newStatus);
        Log.d("updateStatus", "updateNewStatus count:" + count);
    }

    public static List<Chat> getChat(final AppDatabase db, String lang) {
        return db.messageDao().getChat(lang);
    }

    public static List<Chat> getChat(final AppDatabase db, long lang, String msgStatus) {
        return db.messageDao().getChat(lang, msgStatus);
    }

    public static List<Chat> getChatByStatus(final AppDatabase db, String status,long lastTime) {
        return db.messageDao().getChatByStatus(status,lastTime);
    }

    public static List<Chat> getChatByMessageId(final AppDatabase db, long id) {
        return db.messageDao().getChatByMsgId(id);
    }

    public static List<Chat> getChatByUser(final AppDatabase db, String lang1, String lang2) {
        return db.messageDao().getChatByUser(lang1, lang2);
    }


    /**
     * Hard-deletes every row in both the Chat and chatuser tables, unlike clearMessage, which only
     * soft-deletes.
     */
    public static void delete(final AppDatabase db) {
        db.messageDao().delete();
        db.userDaoDao().deleteData();
    }

    /**
     * A msgId of -1 keeps whatever id the message already holds, and any other value overwrites it
     * first. The insert replaces a conflicting row and returns the new row id.
     */
    public static Long addMessage(final AppDatabase db, final Chat message, long msgId) {
        if (msgId != -1) {
            message.setMessageId(msgId);
        }
        Log.d("MAS", "addMessage:" + msgId + ":" + message.getMsg() + ":" + message.getStanzaId()+message.getStatus());
        Long r = db.messageDao().insert(message);
        Log.d("MAS", "** addMessage:" + r + ":" + message.getMsg() + ":" + message.getStanzaId()+message.getStatus());
        return r;
    }

    public static List<Chat> getSavedMessageList(final AppDatabase db, String jid) {
        return db.messageDao().getAll(jid);
    }

    public static List<Chat> getSavedMessageListByType(final AppDatabase db, String jid,String type) {
        return db.messageDao().getAllByType(jid,type);
    }

    /**
     * Uses the long overload, so the argument is an event time and messages at or after it are
     * returned.
     */
    public static List<Chat> getTempMsg(final AppDatabase db, long lang) {
        return db.messageDao().getChat(lang);
    }

    /**
     * Soft delete: rows stay, marked 'D' with replaced text, except those sent by 'SYSTEM'.
     */
    public static void clearMessage(final AppDatabase db) {
        db.messageDao().updateToDelete();
    }

    /**
     * Soft-deletes the rows whose messageId matches id, leaving them in place.
     */
    public static void deleteMessage(final AppDatabase db, String id) {
        db.messageDao().updateToDelete(id);
    }

    /**
     * Hard delete: Room removes the row whose primary key matches the given Chat.
     */
    public static void deleteMessage(final AppDatabase db, Chat chat) {
        db.messageDao().delete(chat);
    }

    /**
     * Matches the id through LIKE on messageId, while updateStatusByMsgId matches a numeric id
     * exactly.
     */
    public static void updateStatus(final AppDatabase db, String id, String status) {
        db.messageDao().updateToStatus(id, status);
    }
    public static void updateStanzaId(final AppDatabase db, long id, String stanzaId) {
        db.messageDao().updateStanzaId(id, stanzaId);
    }

    public static void updateStatusByMsgId(final AppDatabase db, long id, String status) {
        db.messageDao().updateToStatusByMsgId(id, status);
    }

    public static List<TranslatedText> getTranslatedText(final AppDatabase db, int type, String lang, String originalText) {
        return db.translatedTextDao().getAll(type, lang, originalText);
    }

    public static List<TranslatedText> getTranslatedStartText(final AppDatabase db, int type, String lang) {
        return db.translatedTextDao().getAll(type, lang);
    }

    public static void insertText(final AppDatabase db, TranslatedText text) {
        db.translatedTextDao().insertAll(text);
    }


    //User


    public static Long insertChatUserForce(final AppDatabase db, final ChatUser user) {
        return db.userDaoDao().insertForce(user);
    }

    public static int getCount(final AppDatabase db) {
        return db.userDaoDao().getCount();
    }

    /**
     * Any exception is printed and dropped, so the caller cannot tell whether the rows were
     * written.
     */
    public static void insertChatUsersForce(final AppDatabase db, final ChatUser... user) {
        try {
            db.userDaoDao().insertAllForce(user);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void updateMsgCount(final AppDatabase db, String id, int count) {
        db.userDaoDao().updateMsgCount(id, count);
    }

    public static List<ChatUser> getAllUser(final AppDatabase db) {
        return db.userDaoDao().getAllUser();
    }

    public static List<ChatUser> getAllUser(final AppDatabase db, int userId) {
        return db.userDaoDao().getAllUser(userId);
    }

    /**
     * Returns rows whose dbId matches the value or whose userId equals it.
     */
    public static List<ChatUser> getChatUser(final AppDatabase db, String dbId) {
        return db.userDaoDao().getChatUserList(dbId);
    }

    public static List<ChatUser> getChatUserDB(final AppDatabase db, String dbId) {
        return db.userDaoDao().getChatUserListDbId(dbId);
    }

    /**
     * Writes the user's roomId into the room column of every row sharing its userNewId.
     */
    public static void updateUserRoom(AppDatabase db, ChatUser user) {
        db.userDaoDao().updateUserRoom(user.getRoomId(), user.getUserNewId());
    }


    public static Chat getRecentChatByUser(final AppDatabase db, String userId) {
        return db.messageDao().getRecentChatByUser(userId);
    }

    /**
     * Returns up to 1000 non-deleted messages in the room whose text or sender contains query.
     */
    public static List<Chat> getSearchedMessage(final AppDatabase db, String query, String roomId) {
        return db.messageDao().getSearchedChat(query, roomId);
    }


}

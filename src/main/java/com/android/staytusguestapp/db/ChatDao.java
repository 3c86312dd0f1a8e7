/*
 * Room data-access interface for the Chat table: it reads messages filtered by status, sender,
 * recipient, id or event time, nearly always newest first by messageId, and it inserts, deletes
 * and updates rows. Inserts replace any conflicting row. There are two kinds of delete. One
 * removes rows outright. The other is a soft delete that sets status to 'D' and swaps the text for
 * a fixed notice. getAll, getAllByType, getAllNotDeleted and the two-argument getSearchedChat then
 * skip those rows.
 */
package com.android.staytusguestapp.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatDao {

    @Query("SELECT * FROM Chat WHERE sentRec LIKE :lang  AND msgStatus= 'SEEN' ORDER BY messageId DESC")
    List<Chat> getChat(String lang);

    @Query("Select * from Chat where messageId=:id Order by messageId desc")
    List<Chat> getChatByMsgId(long id);

    @Query("SELECT count(messageId) FROM Chat")
    int countMessages();

    @Query("SELECT * FROM Chat WHERE eventTime >= :time ORDER BY messageId DESC")
    List<Chat> getChat(long time);

    /**
     * messageId is compared with LIKE against a number. With no wildcard this acts as an equality
     * test on its text form.
     */
    @Query("SELECT * FROM Chat WHERE messageId LIKE :lang  AND msgStatus LIKE :msgStatus ORDER BY messageId DESC")
    List<Chat> getChat(long lang, String msgStatus);


    @Query("SELECT * FROM Chat WHERE msgStatus LIKE :lang  AND messageId <= :msgId ORDER BY messageId DESC")
    List<Chat> getChatByStatus(String lang, long msgId);

    @Query("SELECT * FROM Chat WHERE msgStatus LIKE :msg  AND messageId <= :msgId AND eventTime >= :fromTime ORDER BY messageId DESC")
    List<Chat> getChatByStatus(String msg, long msgId, long fromTime);

    /**
     * AND binds tighter than OR in SQL, so this reads as msgUserId matching lang, or else toId
     * matching lang together with msgTo matching msgTo. Either way the row must also be SEEN.
     */
    @Query("SELECT * FROM Chat WHERE (msgUserId LIKE :lang OR toId LIKE :lang  AND msgTo LIKE :msgTo) AND msgStatus='SEEN' ORDER BY messageId DESC ")
    List<Chat> getChatByUser(String lang, String msgTo);


    /**
     * LIMIT applies after the sort, so at most the 100 newest SEEN, non-deleted messages come
     * back.
     */
    @Query("SELECT * FROM Chat WHERE msgFrom LIKE :lang AND msgStatus= 'SEEN' and status not like 'D' ORDER BY messageId DESC LIMIT 100")
    List<Chat> getAll(String lang);

    @Query("SELECT * FROM Chat WHERE msgTo LIKE :groupId AND msgType LIKE :msgType and status not like 'D' ORDER BY messageId DESC LIMIT 100")
    List<Chat> getAllByType(String groupId,String msgType);

    @Query("SELECT * FROM Chat WHERE msgTo LIKE :groupId and status not like 'D' ORDER BY messageId DESC LIMIT 100")
    List<Chat> getAllNotDeleted(String groupId);

    @Query("SELECT * FROM Chat WHERE msgTo LIKE :tz OR msgFrom LIKE :tz ORDER BY messageId DESC LIMIT 1000")
    List<Chat> getSearchedChat(String tz);

    /**
     * Because of precedence this is two branches joined by OR, each requiring the room match and a
     * non-deleted row. The first needs msg inside msgFrom, the second needs it inside the message
     * text. For example msg "abc" becomes the pattern '%abc%'.
     */
    @Query("SELECT * FROM Chat where msgTo like :tz and status not  like 'D' and msgFrom LIKE '%' || :msg || '%' or msgTo like :tz and status not  like 'D' and msg LIKE '%' || :msg || '%' ORDER BY messageId DESC LIMIT 1000")
    List<Chat> getSearchedChat(String msg, String tz);

    @Query("Select * FROM Chat WHERE status not like 'D' ORDER BY messageId DESC LIMIT 1000")
    List<Chat> getAll();


    /**
     * REPLACE deletes a row with a clashing key before inserting. The returned long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Chat task);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Chat... tasks);

    @Delete
    void delete(Chat task);

    @Query("DELETE FROM Chat")
    void delete();

    @Query("SELECT * from Chat where msgTo like :msgTo order by messageId desc limit 1")
    Chat getRecentChatByUser(String msgTo);


    /**
     * Soft-deletes every message whose sender is not 'SYSTEM', so system rows keep their text.
     */
    @Query("Update Chat set status='D' ,msg='This message was deleted'  where msgFrom not like 'SYSTEM'")
    void updateToDelete();

    @Query("Update Chat set status='D',msg='This message was deleted' where messageId like :id")
    void updateToDelete(String id);

    @Query("Update Chat set msgStatus=:status where messageId like :id")
    void updateToStatus(String id, String status);

    @Query("Update Chat set msgStatus=:status where messageId=:id")
    void updateToStatusByMsgId(long id, String status);

    /**
     * strftime('%s') stamps the current Unix time in seconds. The returned int is the number of
     * rows changed.
     */
    @Query("Update Chat set msgStatus=:newStatus,eventTime=strftime('%s') where msgStatus like :status")
    int updateNewStatus(String newStatus,String status);

    @Query("Update Chat set stanzaId=:stanzaId where messageId=:id")
    void updateStanzaId(long id,String stanzaId);
}

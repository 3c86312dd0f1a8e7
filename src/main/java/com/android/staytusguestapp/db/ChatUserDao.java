/*
 * Room data-access interface for the chatuser table: it lists users ordered by newest lastMsgTime,
 * looks up single users, counts and deletes rows, and updates selected columns in place. insert
 * and insertAll use IGNORE and leave an existing row with the same dbId untouched, while the Force
 * variants use REPLACE and overwrite it. Many updates take the user key as a string and match it
 * against userId, sometimes also against dbId, userNewId or through LIKE. A caller must therefore
 * pass the value form the chosen method compares against.
 */
package com.android.staytusguestapp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ChatUserDao {
    @Query("SELECT * FROM chatuser WHERE userType = :userType ORDER BY lastMsgTime DESC")
    List<ChatUser> getAllUser(int userType);

    @Query("SELECT * FROM chatuser ORDER BY lastMsgTime DESC")
    List<ChatUser> getAllUser();

    /**
     * limit 1 returns null when no row matches, or one arbitrary row when a LIKE pattern matches
     * several.
     */
    @Query("SELECT * FROM chatuser WHERE dbId LIKE :dbId limit 1")
    ChatUser getChatUserByDbId(String dbId);

    @Query("SELECT * FROM chatuser WHERE userId LIKE :userId limit 1")
    ChatUser getChatUser(String userId);


    /**
     * One string is tried both as a dbId pattern and as an exact userId, so a row can match
     * through either column.
     */
    @Query("SELECT * FROM chatuser WHERE  dbId LIKE :roomId or userId=:roomId")
    List<ChatUser> getChatUserList(String roomId);

    @Query("SELECT * FROM chatuser WHERE  dbId LIKE :dbId")
    List<ChatUser> getChatUserListDbId(String dbId);

    /**
     * Returns nothing unless the room reached through chatgroup.chatRef, useroom.roomid and rooms
     * has active = 1. The chatgroup rows are grouped by roomId and match the given id either as id
     * or as userId.
     */
    @Query("select ch.* from(select active from rooms where id = (select roomid from useroom where id= (select chatRef from chatgroup where id = :roomId))) rb inner join (select *,count(id)  from chatgroup where (id like :roomId or userId like :roomId) group by roomId)ch on rb.active = ch.active where rb.active =1")
    int getActiveState(String roomId);

    /**
     * On a key clash the existing row stays and the returned id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insert(ChatUser user);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(ChatUser... users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllForce(ChatUser... users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertForce(ChatUser user);

    @Query("DELETE FROM chatuser")
    void deleteData();

    @Query("DELETE FROM chatuser WHERE dbId LIKE :dbId")
    void deleteChatUser(String dbId);

    @Query("SELECT count(dbId) FROM chatuser")
    int getCount();

    /**
     * Matches the key against either userId or dbId and overwrites count, text and time together.
     */
    @Query("UPDATE chatuser set msgCount=:msgCount, lastMessage=:lastMsg ,lastMsgTime=:msgTime WHERE (userId like :userId OR dbId like :userId)")
    void updateUserMsg(String userId, int msgCount, String lastMsg, long msgTime);

    /**
     * Increments inside SQL, so no read-then-write is needed to bump the unread count.
     */
    @Query("UPDATE chatuser set msgCount=msgCount+1 WHERE userId like :userId")
    void updateIncrementedMsgCount(String userId);

    @Query("UPDATE chatuser set room=:dbId WHERE userNewId like :newId")
    void updateUserRoom(String dbId, String newId);

    @Query("UPDATE chatuser set msgCount=:msgCount WHERE dbId like :userId or userId like :userId")
    void updateMsgCount(String userId, int msgCount);

    @Query("Update chatuser set isVip=:isVip where userId=:userId")
    void updateVip(String userId, boolean isVip);

    @Query("Update chatuser set accepted=:following where userId=:userId")
    void updateFollowing(String userId, boolean following);

    @Query("Update chatuser set msgCount=0 where userId=:userId")
    void clearMsgCount(String userId);

    @Query("Update chatuser set lastMessage=:lastMessage,lastMessageId=:lastMessageId,lastMsgTime=:time where userId=:userId")
    void updateUserMsg(String userId, String lastMessage, long lastMessageId, String time);

    @Query("Update chatuser set name=:name,userType=:userType,userNewId=:userNewId,roomId=:roomId where userId=:userId")
    void updateUser(String userId, String name, int userType, String userNewId, String roomId);

    @Query("Update chatuser set name=:name,userNewId=:userNewId,roomId=:roomId,userUuid=:userUuid where userId=:userId")
    void updateAgentUser(String userId, String name, String userUuid, String userNewId, String roomId);

    /**
     * Matches rows by either userNewId or userId. The userNewId column itself is not rewritten.
     */
    @Query("Update chatuser set name=:name,handlerName=:handlerName,roomId=:roomId,userUuid=:userUuid where userNewId=:userNewId or userId=:userId")
    void updateInternalGroupUser(String userId, String name, String handlerName, String userNewId, String roomId, String userUuid);
}

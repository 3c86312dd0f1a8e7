/*
 * Stores and reads chat-user rows in one SQLite table through Room, carrying out every ChatUserDao
 * operation with hand-written SQL and explicit binding. The constructor builds two insertion
 * adapters and thirteen shared UPDATE or DELETE statements once, and all of them hold the same
 * RoomDatabase. Each write acquires its statement, binds its arguments, runs inside a transaction
 * that commits only if execution returns, and releases the statement in a finally block. Each read
 * binds a pooled RoomSQLiteQuery, looks up column positions by name, copies every row into a new
 * ChatUser through setters, and then closes the cursor and returns the query to the pool. Most
 * filters match the room_id column, and some match dbId or user_id.
 */
package com.android.staytusguestapp.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns off unchecked and deprecation warnings for the whole class. This changes no behavior, but
 * warnings from code added to this class will not show either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatUserDao_Impl implements ChatUserDao {
  // The single database that every adapter, shared statement, query and transaction in this class
  // uses. The constructor passes the same instance to each adapter and statement, so they all
  // share its connection and its transaction state.
  private final RoomDatabase __db;

  // Backs insert and insertAll. It writes with INSERT OR IGNORE, so a row that breaks a uniqueness
  // constraint is skipped and the stored row keeps every column it had.
  private final EntityInsertionAdapter<ChatUser> __insertionAdapterOfChatUser;

  // Backs insertForce and insertAllForce. It writes with INSERT OR REPLACE, so a clashing stored
  // row is removed and the passed object is written in full. Every column then takes the object's
  // value, including nulls and zeros, not only the fields the caller meant to change.
  private final EntityInsertionAdapter<ChatUser> __insertionAdapterOfChatUserReplace;

  // Shared statement for updateUser. It sets nickname, lastAccess, groupState and room on the rows
  // that match room_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  // Shared statement for updateUserRoom. It moves rows to a new room_id, chosen by the string
  // user_id column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserRoom;

  // Shared statement for updateFollowing. It writes a 1 or 0 into isMuted on the rows that match
  // dbId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFollowing;

  // Shared statement for updateAgentUser. It rewrites four profile columns on the rows that match
  // dbId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAgentUser;

  // Shared statement for updateInternalGroupUser. It rewrites five columns, including
  // userAddedList, on the rows that match room_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInternalGroupUser;

  // Shared statement for updateIncrementedMsgCount. It adds one to msgCount inside SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIncrementedMsgCount;

  // Shared statement for clearMsgCount. It resets msgCount to zero for a room_id.
  private final SharedSQLiteStatement __preparedStmtOfClearMsgCount;

  // Shared statement for updateVip. It writes a 1 or 0 into isVip on the rows that match room_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVip;

  // Shared statement for updateMsgCount. It replaces msgCount with a value the caller gives.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgCount;

  // Backs the four-argument updateUserMsg that takes msgCount. It writes the count, text and time
  // with no time check.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserMsg;

  // Backs the updateUserMsg overload that takes lastMsgUser. It has a WHERE guard that skips rows
  // whose stored time is not older than the incoming one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserMsgIfNewer;

  // Shared statement for deleteChatUser. It removes every row with a given room_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChatUser;

  // Shared statement for deleteData. It has no WHERE clause, so running it empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  // Only wires objects to the database here: each createQuery returns SQL text, and the statement
  // is compiled from that text when it is acquired. The order in which the fields are built does
  // not matter, because none of them refers to another.
  public ChatUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the bind indices below must stay in step: placeholder n
    // takes whatever is bound at index n. Adding a column means adding its name, a question mark
    // and a bind call at the same position. The replacing adapter further down needs the same
    // change.
    this.__insertionAdapterOfChatUser = new EntityInsertionAdapter<ChatUser>(__db) {
      @Override
      public String createQuery() {
        // Lists 35 columns and 35 placeholders. The backquoted ChatUser names the same table that
        // the lowercase chatuser statements below use, because SQLite matches table names without
        // regard to case.
        return "INSERT OR IGNORE INTO `ChatUser` (`name`,`dbId`,`room`,`lastMessage`,`lastMessageId`,`msgCount`,`lastMsgTime`,`groupState`,`activeState`,`nickname`,`lastMsgUser`,`userType`,`userId`,`hotelId`,`isMuted`,`lastAccess`,`profileImage`,`userAddedList`,`room_id`,`user_id`,`user_uuid`,`sessionId`,`lastAccess_time`,`platform`,`preferredLanguage`,`isVip`,`vipOwner`,`lastMsgStatus`,`phoneNumber`,`invitationCode`,`hotelName`,`hasBlocked`,`hasBlockedByYou`,`accepted`,`handlerName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUser value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDbId());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoom());
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastMessage());
        }
        if (value.getLastMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastMessageId());
        }
        // msgCount, lastMsgTime, groupState and activeState are bound with bindLong, which widens
        // int values without loss. For example, a msgCount of 7 is stored as the integer 7.
        stmt.bindLong(6, value.getMsgCount());
        stmt.bindLong(7, value.getLastMsgTime());
        stmt.bindLong(8, value.getGroupState());
        stmt.bindLong(9, value.getActiveState());
        if (value.getNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickname());
        }
        // The lastMsgUser column is written from getLastMsgUserFull, while every reader below
        // fills it back through setLastMsgUser. A round trip therefore goes through two different
        // accessors on ChatUser.
        if (value.getLastMsgUserFull() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastMsgUserFull());
        }
        stmt.bindLong(12, value.getUserType());
        // The numeric userId column comes from getUserId. The separate string column user_id, at
        // index 20, comes from getUserNewId. Keep the two apart when changing either one.
        stmt.bindLong(13, value.getUserId());
        if (value.getHotelId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHotelId());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. Readers map any non-zero value back
        // to true.
        _tmp = value.isMuted() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getLastAccess() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastAccess());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfileImage());
        }
        if (value.getUserAddedList() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserAddedList());
        }
        // room_id, bound from getRoomId, is the value most updates, deletes and lookups in this
        // class filter on. A row inserted with a null room_id cannot be reached by those room_id
        // filters.
        if (value.getRoomId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoomId());
        }
        // user_id is the column that updateUserRoom matches on when it reassigns a user's room.
        if (value.getUserNewId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserNewId());
        }
        if (value.getUserUuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserUuid());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSessionId());
        }
        // lastAccess_time is a long column, separate from the string lastAccess at index 16. The
        // update methods below change only the string form and leave this value as inserted.
        stmt.bindLong(23, value.getLastAccess_time());
        if (value.getPlatform() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPlatform());
        }
        if (value.getPreferredLanguage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPreferredLanguage());
        }
        final int _tmp_1;
        // isVip follows the same 1 or 0 rule. updateVip can later change this flag on its own.
        _tmp_1 = value.isVip() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        if (value.getVipOwner() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVipOwner());
        }
        if (value.getLastMsgStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLastMsgStatus());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhoneNumber());
        }
        if (value.getInvitationCode() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getInvitationCode());
        }
        if (value.getHotelName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getHotelName());
        }
        // The three remaining flags, hasBlocked, hasBlockedByYou and accepted, fill indices 32 to
        // 34 as 1 or 0. No update statement here changes them, so only a forced insert can rewrite
        // them.
        final int _tmp_2;
        _tmp_2 = value.isHasBlocked() ? 1 : 0;
        stmt.bindLong(32, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHasBlockedByYou() ? 1 : 0;
        stmt.bindLong(33, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAccepted() ? 1 : 0;
        stmt.bindLong(34, _tmp_4);
        // handlerName is the last placeholder, index 35. A bind index of 36 or more would fail,
        // because the SQL has only 35 parameters.
        if (value.getHandlerName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getHandlerName());
        }
      }
    };
    // Binds exactly as the ignoring adapter does; only the conflict clause differs. Keep the two
    // bind methods identical, or the plain and forced insert paths would store different columns
    // for the same ChatUser.
    this.__insertionAdapterOfChatUserReplace = new EntityInsertionAdapter<ChatUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes the conflicting row and inserts a fresh one instead of updating it in
        // place. Columns the caller left at null or zero on the object overwrite the stored
        // values.
        return "INSERT OR REPLACE INTO `ChatUser` (`name`,`dbId`,`room`,`lastMessage`,`lastMessageId`,`msgCount`,`lastMsgTime`,`groupState`,`activeState`,`nickname`,`lastMsgUser`,`userType`,`userId`,`hotelId`,`isMuted`,`lastAccess`,`profileImage`,`userAddedList`,`room_id`,`user_id`,`user_uuid`,`sessionId`,`lastAccess_time`,`platform`,`preferredLanguage`,`isVip`,`vipOwner`,`lastMsgStatus`,`phoneNumber`,`invitationCode`,`hotelName`,`hasBlocked`,`hasBlockedByYou`,`accepted`,`handlerName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatUser value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDbId());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoom());
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastMessage());
        }
        if (value.getLastMessageId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastMessageId());
        }
        // The four primitive counters and states again have no null branch, so a forced insert
        // always overwrites them with the object's current numbers.
        stmt.bindLong(6, value.getMsgCount());
        stmt.bindLong(7, value.getLastMsgTime());
        stmt.bindLong(8, value.getGroupState());
        stmt.bindLong(9, value.getActiveState());
        if (value.getNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickname());
        }
        if (value.getLastMsgUserFull() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastMsgUserFull());
        }
        stmt.bindLong(12, value.getUserType());
        stmt.bindLong(13, value.getUserId());
        if (value.getHotelId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHotelId());
        }
        // The isMuted flag goes to index 15 as 1 or 0, exactly as in the ignoring adapter.
        final int _tmp;
        _tmp = value.isMuted() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        if (value.getLastAccess() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastAccess());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProfileImage());
        }
        if (value.getUserAddedList() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserAddedList());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRoomId());
        }
        if (value.getUserNewId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserNewId());
        }
        if (value.getUserUuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUserUuid());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSessionId());
        }
        // lastAccess_time is bound here as a long at index 23, as in the ignoring adapter.
        stmt.bindLong(23, value.getLastAccess_time());
        if (value.getPlatform() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPlatform());
        }
        if (value.getPreferredLanguage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPreferredLanguage());
        }
        final int _tmp_1;
        _tmp_1 = value.isVip() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        if (value.getVipOwner() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVipOwner());
        }
        if (value.getLastMsgStatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLastMsgStatus());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPhoneNumber());
        }
        if (value.getInvitationCode() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getInvitationCode());
        }
        if (value.getHotelName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getHotelName());
        }
        // The hasBlocked, hasBlockedByYou and accepted flags take indices 32 to 34 here as well.
        final int _tmp_2;
        _tmp_2 = value.isHasBlocked() ? 1 : 0;
        stmt.bindLong(32, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isHasBlockedByYou() ? 1 : 0;
        stmt.bindLong(33, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAccepted() ? 1 : 0;
        stmt.bindLong(34, _tmp_4);
        if (value.getHandlerName() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getHandlerName());
        }
      }
    };
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The binding order follows the SQL, not the parameter names: nickname is 1, lastAccess is
        // 2, groupState is 3, room is 4, and the room_id filter is 5.
        final String _query = "UPDATE chatuser set nickname = ?, lastAccess = ?,groupState = ?,room = ? where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on the string user_id column, not the numeric userId. Every row with that
        // user_id gets the new room_id.
        final String _query = "UPDATE chatuser set room_id =?  where user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFollowing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The boolean passed to updateFollowing is stored in isMuted. The value is bound first and
        // dbId second, to match the SQL.
        final String _query = "UPDATE chatuser set isMuted =? where dbId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAgentUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This filters on dbId, whereas the similar internal-group update filters on room_id.
        // Swapping the two would target different rows.
        final String _query = "UPDATE chatuser set nickname = ?, lastAccess = ?, name = ?, profileImage = ? where dbId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInternalGroupUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes six parameters in SQL order: nickname, lastAccess, name, profileImage,
        // userAddedList, and then the room_id filter.
        final String _query = "UPDATE chatuser set nickname = ?, lastAccess = ?,  name = ?, profileImage = ?,userAddedList = ? where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIncrementedMsgCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens inside SQLite, so no count is read into Java first. For example, a
        // stored msgCount of 4 becomes 5 on every row with that room_id.
        final String _query = "UPDATE chatuser set msgCount = msgCount + 1 where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearMsgCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets msgCount to the literal 0. No value is bound except the room_id filter.
        final String _query = "UPDATE chatuser set msgCount = 0 where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isVip is bound as 1 or 0, and then the room_id filter is bound.
        final String _query = "UPDATE chatuser set isVip = ? where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMsgCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces msgCount with the bound value, whatever the stored value was.
        final String _query = "UPDATE chatuser set msgCount = ?  where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No time comparison: an older lastMsgTime still overwrites a newer stored one.
        // lastMsgUser is left untouched.
        final String _query = "UPDATE chatuser set msgCount = ?, lastMessage = ?, lastMsgTime = ?  where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserMsgIfNewer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The incoming time is bound twice, once as the new value and once as the upper bound in
        // the guard. A stored NULL lastMsgTime never satisfies the comparison, so such a row is
        // never updated here.
        final String _query = "UPDATE chatuser set lastMsgUser = ?, lastMessage = ?, lastMsgTime = ?  where room_id = ? and lastMsgTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows with that room_id, not only the first one.
        final String _query = "DELETE FROM chatuser where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the whole table is cleared in one statement.
        final String _query = "DELETE FROM chatuser";
        return _query;
      }
    };
  }

  // Inserts every user in one transaction and skips any that clash with a stored row. An exception
  // from any single insert rolls back the whole batch. An empty array opens and commits a
  // transaction with no writes.
  @Override
  public void insertAll(final ChatUser... user) {
    // Throws IllegalStateException when the thread carries a suspending-transaction context it
    // does not own. Every public method in this class makes this check before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement once for each array element, in array order.
      __insertionAdapterOfChatUser.insert(user);
      // Marks the transaction for commit only after every insert has returned. If an exception
      // skips this line, endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same batch and transaction handling as insertAll, but conflicting rows are replaced. Duplicate
  // keys inside one array end with the last one written, because each element replaces the one
  // before it.
  @Override
  public void insertAllForce(final ChatUser... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatUserReplace.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row id of the insert as a boxed Long. When the row is ignored because of a
  // conflict, nothing is written, and Android's insert call reports -1.
  @Override
  public Long insert(final ChatUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured inside the transaction. The return runs after the finally block has
      // ended the transaction, so the caller only sees the id once the commit is done.
      final Long _result = __insertionAdapterOfChatUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces any conflicting row and returns the row id of the newly written row. Because the old
  // row is deleted first, its data does not survive in any column.
  @Override
  public Long insertForce(final ChatUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfChatUserReplace.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites nickname, lastAccess, groupState and room on every row whose room_id equals the last
  // argument, whatever that argument is named. A null filter binds NULL, and room_id = NULL is
  // never true, so nothing changes. The number of affected rows is not returned.
  @Override
  public void updateUser(final String nickname, final String lastAccess, final int groupState,
      final String room, final String dbId) {
    __db.assertNotSuspendingTransaction();
    // Takes the cached compiled statement, or a fresh one if another caller holds the cached one.
    // It must be paired with the release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
    int _argIndex = 1;
    if (nickname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    if (lastAccess == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastAccess);
    }
    _argIndex = 3;
    // groupState is a primitive int, so it is bound directly with no null case.
    _stmt.bindLong(_argIndex, groupState);
    _argIndex = 4;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    _argIndex = 5;
    // A null value binds NULL, and the equality filter then matches no rows.
    if (dbId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dbId);
    }
    // The transaction begins only after binding, so an exception during binding leaves no
    // transaction open.
    __db.beginTransaction();
    try {
      // The returned count of changed rows is discarded. Callers cannot tell whether any row
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, so the statement is handed back even if execution threw. Each
      // caller rebinds every placeholder before executing, so values left from an earlier call are
      // overwritten.
      __preparedStmtOfUpdateUser.release(_stmt);
    }
  }

  // Assigns room as the new room_id on every row whose user_id equals userId. If userId is null,
  // no row matches and nothing is written.
  @Override
  public void updateUserRoom(final String room, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserRoom.acquire();
    int _argIndex = 1;
    // A null room stores SQL NULL in room_id. The room_id filters in this class can no longer
    // match those rows.
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserRoom.release(_stmt);
    }
  }

  // The parameters arrive as dbId then following, but the flag is bound first and dbId second to
  // follow the SQL. The flag is stored in isMuted as 1 or 0.
  @Override
  public void updateFollowing(final String dbId, final boolean following) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFollowing.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false becomes 0, the encoding the readers decode with != 0.
    _tmp = following ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (dbId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dbId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFollowing.release(_stmt);
    }
  }

  // Sets nickname, lastAccess, name and profileImage on every row whose dbId matches. The
  // fAgentName argument is the value stored in the name column.
  @Override
  public void updateAgentUser(final String nickname, final String lastAccess, final String fAgentName,
      final String profileImage, final String dbId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAgentUser.acquire();
    int _argIndex = 1;
    if (nickname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    if (lastAccess == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastAccess);
    }
    _argIndex = 3;
    // fAgentName fills placeholder 3, which is the name column in the SET list.
    if (fAgentName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fAgentName);
    }
    _argIndex = 4;
    if (profileImage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileImage);
    }
    _argIndex = 5;
    if (dbId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dbId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAgentUser.release(_stmt);
    }
  }

  // Sets five columns, with fGroupName going to name, on every row whose room_id equals the
  // argument called dbId. That argument is the sixth placeholder.
  @Override
  public void updateInternalGroupUser(final String nickname, final String lastAccess, final String fGroupName,
      final String profileImage, final String userAddedList, final String dbId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInternalGroupUser.acquire();
    int _argIndex = 1;
    if (nickname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nickname);
    }
    _argIndex = 2;
    if (lastAccess == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastAccess);
    }
    _argIndex = 3;
    if (fGroupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fGroupName);
    }
    _argIndex = 4;
    if (profileImage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileImage);
    }
    _argIndex = 5;
    // userAddedList is stored as a single string column. Any structure inside it is up to the
    // callers.
    if (userAddedList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userAddedList);
    }
    _argIndex = 6;
    // Placeholder 6 is the room_id filter, even though the parameter is named dbId.
    if (dbId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dbId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInternalGroupUser.release(_stmt);
    }
  }

  // Adds one to msgCount on each row whose room_id matches. No row is created for an unknown room,
  // so the increment is then lost without any sign. For example, counts 2 and 9 on two rows of the
  // same room become 3 and 10.
  @Override
  public void updateIncrementedMsgCount(final String room) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIncrementedMsgCount.acquire();
    int _argIndex = 1;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    // The single UPDATE already reads and writes msgCount in one step. The transaction only makes
    // it commit as a unit with the statement's other effects.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIncrementedMsgCount.release(_stmt);
    }
  }

  // Sets msgCount to zero for every row with that room_id. Rows in other rooms keep their counts.
  @Override
  public void clearMsgCount(final String room) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMsgCount.acquire();
    int _argIndex = 1;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMsgCount.release(_stmt);
    }
  }

  // Stores isVip as 1 or 0 on every row with that room_id. The flag is bound before the filter, in
  // reverse of the parameter order.
  @Override
  public void updateVip(final String room, final boolean isVip) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVip.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isVip ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVip.release(_stmt);
    }
  }

  // Overwrites msgCount with exactly the given int. For example, a stored 12 with msgCount 0
  // becomes 0, and a negative value is stored as given.
  @Override
  public void updateMsgCount(final String room, final int msgCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgCount.acquire();
    int _argIndex = 1;
    // The count is bound first because it is the SET value; room is bound second as the filter.
    _stmt.bindLong(_argIndex, msgCount);
    _argIndex = 2;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgCount.release(_stmt);
    }
  }

  // Replaces msgCount, lastMessage and lastMsgTime with no time guard, so an older message can
  // overwrite a newer one. For example, a stored lastMsgTime of 2000 passed 1500 becomes 1500.
  // lastMsgUser keeps its old value.
  @Override
  public void updateUserMsg(final String room, final int msgCount, final String lastMsg,
      final long lastMsgTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserMsg.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, msgCount);
    _argIndex = 2;
    if (lastMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMsg);
    }
    _argIndex = 3;
    // lastMsgTime is a long and is bound as-is, with no null case.
    _stmt.bindLong(_argIndex, lastMsgTime);
    _argIndex = 4;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserMsg.release(_stmt);
    }
  }

  // Only overwrites the stored last message when the given one is newer.
  @Override
  public void updateUserMsg(final String room, final String lastMsg, final long lastMsgTime,
      final String lastMsgUser) {
    // Binding follows the SQL: lastMsgUser is 1, lastMsg is 2, lastMsgTime is 3, room is 4, and
    // lastMsgTime again is 5. For example, with a stored time of 1000, passing 1500 updates the
    // row, while passing 1000 or 900 leaves it unchanged.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserMsgIfNewer.acquire();
    int _argIndex = 1;
    if (lastMsgUser == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMsgUser);
    }
    _argIndex = 2;
    if (lastMsg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMsg);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastMsgTime);
    _argIndex = 4;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    _argIndex = 5;
    // Binds the same time as placeholder 3, this time as the right side of the stored lastMsgTime
    // < ? test.
    _stmt.bindLong(_argIndex, lastMsgTime);
    __db.beginTransaction();
    try {
      // A skipped older message and an unknown room both change zero rows, and the count is
      // dropped, so the two cases look the same to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserMsgIfNewer.release(_stmt);
    }
  }

  // Deletes every row whose room_id equals room. A null room matches nothing and deletes nothing.
  @Override
  public void deleteChatUser(final String room) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatUser.acquire();
    int _argIndex = 1;
    if (room == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, room);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatUser.release(_stmt);
    }
  }

  // Empties the whole table inside one transaction. There is nothing to bind, so the statement
  // runs right after it is acquired.
  @Override
  public void deleteData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  // Returns a new list with every row whose room_id matches. The list is empty when nothing
  // matches or when room is null. Unlike the writes, this read runs without an explicit
  // transaction.
  @Override
  public List<ChatUser> getChatUserList(final String room) {
    final String _sql = "SELECT * from chatuser where room_id = ?";
    // Takes a pooled query object sized for one argument. It is returned to the pool in the
    // finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (room == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, room);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so it cannot be cancelled from outside once it
    // starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if any column is missing, so a table without one of these columns fails the whole read
      // instead of returning partly filled users.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfGroupState = CursorUtil.getColumnIndexOrThrow(_cursor, "groupState");
      final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastMsgUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgUser");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfUserAddedList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddedList");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfUserNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess_time");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPreferredLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfVipOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "vipOwner");
      final int _cursorIndexOfLastMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgStatus");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
      final int _cursorIndexOfHasBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlocked");
      final int _cursorIndexOfHasBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlockedByYou");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerName");
      // getCount sizes the list to the row count up front, so adding items does not grow the list.
      final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
      // The cursor starts before the first row. moveToNext visits each row once, and an empty
      // result skips the loop.
      while(_cursor.moveToNext()) {
        final ChatUser _item;
        // Each row becomes a new ChatUser filled only through setters. Fields that have no column
        // here keep whatever the no-argument constructor gives them.
        _item = new ChatUser();
        final String _tmpName;
        // String columns test isNull first, so an SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getString(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _item.setRoom(_tmpRoom);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        _item.setLastMessageId(_tmpLastMessageId);
        final int _tmpMsgCount;
        // Numeric columns are read with no null test. A NULL stored there comes back as 0 from the
        // Android cursor.
        _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        _item.setMsgCount(_tmpMsgCount);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final int _tmpGroupState;
        _tmpGroupState = _cursor.getInt(_cursorIndexOfGroupState);
        _item.setGroupState(_tmpGroupState);
        final int _tmpActiveState;
        _tmpActiveState = _cursor.getInt(_cursorIndexOfActiveState);
        _item.setActiveState(_tmpActiveState);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpLastMsgUser;
        if (_cursor.isNull(_cursorIndexOfLastMsgUser)) {
          _tmpLastMsgUser = null;
        } else {
          _tmpLastMsgUser = _cursor.getString(_cursorIndexOfLastMsgUser);
        }
        // The lastMsgUser column goes into setLastMsgUser. The adapters write that column from
        // getLastMsgUserFull.
        _item.setLastMsgUser(_tmpLastMsgUser);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        final long _tmpUserId;
        // userId is read as a long into the numeric field. The string user_id column is read
        // separately into setUserNewId further down.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        _item.setHotelId(_tmpHotelId);
        final boolean _tmpMuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMuted);
        // Any non-zero value reads as true, so 1 and 2 both give muted, and only 0 or NULL gives
        // false.
        _tmpMuted = _tmp != 0;
        _item.setMuted(_tmpMuted);
        final String _tmpLastAccess;
        if (_cursor.isNull(_cursorIndexOfLastAccess)) {
          _tmpLastAccess = null;
        } else {
          _tmpLastAccess = _cursor.getString(_cursorIndexOfLastAccess);
        }
        _item.setLastAccess(_tmpLastAccess);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpUserAddedList;
        if (_cursor.isNull(_cursorIndexOfUserAddedList)) {
          _tmpUserAddedList = null;
        } else {
          _tmpUserAddedList = _cursor.getString(_cursorIndexOfUserAddedList);
        }
        _item.setUserAddedList(_tmpUserAddedList);
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoomId(_tmpRoomId);
        final String _tmpUserNewId;
        if (_cursor.isNull(_cursorIndexOfUserNewId)) {
          _tmpUserNewId = null;
        } else {
          _tmpUserNewId = _cursor.getString(_cursorIndexOfUserNewId);
        }
        _item.setUserNewId(_tmpUserNewId);
        final String _tmpUserUuid;
        if (_cursor.isNull(_cursorIndexOfUserUuid)) {
          _tmpUserUuid = null;
        } else {
          _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        }
        _item.setUserUuid(_tmpUserUuid);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final long _tmpLastAccess_time;
        // lastAccess_time is read as a long; a NULL comes back as 0.
        _tmpLastAccess_time = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _item.setLastAccess_time(_tmpLastAccess_time);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpPreferredLanguage;
        if (_cursor.isNull(_cursorIndexOfPreferredLanguage)) {
          _tmpPreferredLanguage = null;
        } else {
          _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        }
        _item.setPreferredLanguage(_tmpPreferredLanguage);
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        // isVip is decoded the same way, so any non-zero value reads as VIP.
        _tmpIsVip = _tmp_1 != 0;
        _item.setVip(_tmpIsVip);
        final String _tmpVipOwner;
        if (_cursor.isNull(_cursorIndexOfVipOwner)) {
          _tmpVipOwner = null;
        } else {
          _tmpVipOwner = _cursor.getString(_cursorIndexOfVipOwner);
        }
        _item.setVipOwner(_tmpVipOwner);
        final String _tmpLastMsgStatus;
        if (_cursor.isNull(_cursorIndexOfLastMsgStatus)) {
          _tmpLastMsgStatus = null;
        } else {
          _tmpLastMsgStatus = _cursor.getString(_cursorIndexOfLastMsgStatus);
        }
        _item.setLastMsgStatus(_tmpLastMsgStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _item.setInvitationCode(_tmpInvitationCode);
        final String _tmpHotelName;
        if (_cursor.isNull(_cursorIndexOfHotelName)) {
          _tmpHotelName = null;
        } else {
          _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
        }
        _item.setHotelName(_tmpHotelName);
        final boolean _tmpHasBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasBlocked);
        // hasBlocked, hasBlockedByYou and accepted below all use the same rule: non-zero is true.
        _tmpHasBlocked = _tmp_2 != 0;
        _item.setHasBlocked(_tmpHasBlocked);
        final boolean _tmpHasBlockedByYou;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedByYou);
        _tmpHasBlockedByYou = _tmp_3 != 0;
        _item.setHasBlockedByYou(_tmpHasBlockedByYou);
        final boolean _tmpAccepted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmp_4 != 0;
        _item.setAccepted(_tmpAccepted);
        final String _tmpHandlerName;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmpHandlerName = null;
        } else {
          _tmpHandlerName = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _item.setHandlerName(_tmpHandlerName);
        // Rows are appended in cursor order. The SQL has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      // The returned list is never null: with no matching rows it is an empty list.
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to the pool. Both steps run even if a
      // column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getChatUserList but filtered on dbId. Nothing in this class makes dbId unique,
  // so several rows can come back.
  @Override
  public List<ChatUser> getChatUserListDbId(final String dbId) {
    final String _sql = "SELECT * from chatuser where dbId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dbId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name lookup as getChatUserList. Six readers in this class repeat this mapping,
      // and a new column must be added to each of them.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfGroupState = CursorUtil.getColumnIndexOrThrow(_cursor, "groupState");
      final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastMsgUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgUser");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfUserAddedList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddedList");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfUserNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess_time");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPreferredLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfVipOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "vipOwner");
      final int _cursorIndexOfLastMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgStatus");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
      final int _cursorIndexOfHasBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlocked");
      final int _cursorIndexOfHasBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlockedByYou");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerName");
      // The list is sized to the matched row count, which is often a single row when dbId values
      // differ per user.
      final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatUser _item;
        _item = new ChatUser();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getString(_cursorIndexOfDbId);
        }
        // dbId is read back under the same null rule as the other strings.
        _item.setDbId(_tmpDbId);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _item.setRoom(_tmpRoom);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        _item.setLastMessageId(_tmpLastMessageId);
        final int _tmpMsgCount;
        _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        _item.setMsgCount(_tmpMsgCount);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final int _tmpGroupState;
        _tmpGroupState = _cursor.getInt(_cursorIndexOfGroupState);
        _item.setGroupState(_tmpGroupState);
        final int _tmpActiveState;
        _tmpActiveState = _cursor.getInt(_cursorIndexOfActiveState);
        _item.setActiveState(_tmpActiveState);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpLastMsgUser;
        if (_cursor.isNull(_cursorIndexOfLastMsgUser)) {
          _tmpLastMsgUser = null;
        } else {
          _tmpLastMsgUser = _cursor.getString(_cursorIndexOfLastMsgUser);
        }
        _item.setLastMsgUser(_tmpLastMsgUser);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        _item.setHotelId(_tmpHotelId);
        final boolean _tmpMuted;
        final int _tmp;
        // isMuted is decoded here as 0 for false and anything else for true, as in the other
        // readers.
        _tmp = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp != 0;
        _item.setMuted(_tmpMuted);
        final String _tmpLastAccess;
        if (_cursor.isNull(_cursorIndexOfLastAccess)) {
          _tmpLastAccess = null;
        } else {
          _tmpLastAccess = _cursor.getString(_cursorIndexOfLastAccess);
        }
        _item.setLastAccess(_tmpLastAccess);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpUserAddedList;
        if (_cursor.isNull(_cursorIndexOfUserAddedList)) {
          _tmpUserAddedList = null;
        } else {
          _tmpUserAddedList = _cursor.getString(_cursorIndexOfUserAddedList);
        }
        _item.setUserAddedList(_tmpUserAddedList);
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoomId(_tmpRoomId);
        final String _tmpUserNewId;
        if (_cursor.isNull(_cursorIndexOfUserNewId)) {
          _tmpUserNewId = null;
        } else {
          _tmpUserNewId = _cursor.getString(_cursorIndexOfUserNewId);
        }
        _item.setUserNewId(_tmpUserNewId);
        final String _tmpUserUuid;
        if (_cursor.isNull(_cursorIndexOfUserUuid)) {
          _tmpUserUuid = null;
        } else {
          _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        }
        _item.setUserUuid(_tmpUserUuid);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final long _tmpLastAccess_time;
        // A NULL lastAccess_time would read as 0, which is the same value the adapters store for
        // an unset long.
        _tmpLastAccess_time = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _item.setLastAccess_time(_tmpLastAccess_time);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpPreferredLanguage;
        if (_cursor.isNull(_cursorIndexOfPreferredLanguage)) {
          _tmpPreferredLanguage = null;
        } else {
          _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        }
        _item.setPreferredLanguage(_tmpPreferredLanguage);
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        _item.setVip(_tmpIsVip);
        final String _tmpVipOwner;
        if (_cursor.isNull(_cursorIndexOfVipOwner)) {
          _tmpVipOwner = null;
        } else {
          _tmpVipOwner = _cursor.getString(_cursorIndexOfVipOwner);
        }
        _item.setVipOwner(_tmpVipOwner);
        final String _tmpLastMsgStatus;
        if (_cursor.isNull(_cursorIndexOfLastMsgStatus)) {
          _tmpLastMsgStatus = null;
        } else {
          _tmpLastMsgStatus = _cursor.getString(_cursorIndexOfLastMsgStatus);
        }
        _item.setLastMsgStatus(_tmpLastMsgStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _item.setInvitationCode(_tmpInvitationCode);
        final String _tmpHotelName;
        if (_cursor.isNull(_cursorIndexOfHotelName)) {
          _tmpHotelName = null;
        } else {
          _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
        }
        _item.setHotelName(_tmpHotelName);
        final boolean _tmpHasBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasBlocked);
        _tmpHasBlocked = _tmp_2 != 0;
        _item.setHasBlocked(_tmpHasBlocked);
        final boolean _tmpHasBlockedByYou;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedByYou);
        _tmpHasBlockedByYou = _tmp_3 != 0;
        _item.setHasBlockedByYou(_tmpHasBlockedByYou);
        final boolean _tmpAccepted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmp_4 != 0;
        _item.setAccepted(_tmpAccepted);
        final String _tmpHandlerName;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmpHandlerName = null;
        } else {
          _tmpHandlerName = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _item.setHandlerName(_tmpHandlerName);
        _result.add(_item);
      }
      // Empty when no row has that dbId or when dbId is null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose room_id matches, or null. With no ORDER BY, which row comes first
  // when several share a room_id is left to SQLite.
  @Override
  public ChatUser getChatUser(final String room) {
    // Limit 1 keeps only one row in the cursor, so the mapping below runs once at most.
    final String _sql = "SELECT * from chatuser where room_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (room == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, room);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfGroupState = CursorUtil.getColumnIndexOrThrow(_cursor, "groupState");
      final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastMsgUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgUser");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfUserAddedList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddedList");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfUserNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess_time");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPreferredLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfVipOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "vipOwner");
      final int _cursorIndexOfLastMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgStatus");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
      final int _cursorIndexOfHasBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlocked");
      final int _cursorIndexOfHasBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlockedByYou");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerName");
      // A single result, assigned in both branches, replaces the list used by the multi-row
      // readers.
      final ChatUser _result;
      // moveToFirst returns false for an empty result. The method then returns null rather than an
      // empty ChatUser, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new ChatUser();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getString(_cursorIndexOfDbId);
        }
        _result.setDbId(_tmpDbId);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _result.setRoom(_tmpRoom);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _result.setLastMessage(_tmpLastMessage);
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        _result.setLastMessageId(_tmpLastMessageId);
        final int _tmpMsgCount;
        _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        _result.setMsgCount(_tmpMsgCount);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        _result.setLastMsgTime(_tmpLastMsgTime);
        final int _tmpGroupState;
        _tmpGroupState = _cursor.getInt(_cursorIndexOfGroupState);
        _result.setGroupState(_tmpGroupState);
        final int _tmpActiveState;
        _tmpActiveState = _cursor.getInt(_cursorIndexOfActiveState);
        _result.setActiveState(_tmpActiveState);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final String _tmpLastMsgUser;
        if (_cursor.isNull(_cursorIndexOfLastMsgUser)) {
          _tmpLastMsgUser = null;
        } else {
          _tmpLastMsgUser = _cursor.getString(_cursorIndexOfLastMsgUser);
        }
        _result.setLastMsgUser(_tmpLastMsgUser);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        _result.setHotelId(_tmpHotelId);
        final boolean _tmpMuted;
        final int _tmp;
        // The isMuted flag is decoded exactly as in the list readers.
        _tmp = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp != 0;
        _result.setMuted(_tmpMuted);
        final String _tmpLastAccess;
        if (_cursor.isNull(_cursorIndexOfLastAccess)) {
          _tmpLastAccess = null;
        } else {
          _tmpLastAccess = _cursor.getString(_cursorIndexOfLastAccess);
        }
        _result.setLastAccess(_tmpLastAccess);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _result.setProfileImage(_tmpProfileImage);
        final String _tmpUserAddedList;
        if (_cursor.isNull(_cursorIndexOfUserAddedList)) {
          _tmpUserAddedList = null;
        } else {
          _tmpUserAddedList = _cursor.getString(_cursorIndexOfUserAddedList);
        }
        _result.setUserAddedList(_tmpUserAddedList);
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        _result.setRoomId(_tmpRoomId);
        final String _tmpUserNewId;
        if (_cursor.isNull(_cursorIndexOfUserNewId)) {
          _tmpUserNewId = null;
        } else {
          _tmpUserNewId = _cursor.getString(_cursorIndexOfUserNewId);
        }
        _result.setUserNewId(_tmpUserNewId);
        final String _tmpUserUuid;
        if (_cursor.isNull(_cursorIndexOfUserUuid)) {
          _tmpUserUuid = null;
        } else {
          _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        }
        _result.setUserUuid(_tmpUserUuid);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final long _tmpLastAccess_time;
        _tmpLastAccess_time = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _result.setLastAccess_time(_tmpLastAccess_time);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpPreferredLanguage;
        if (_cursor.isNull(_cursorIndexOfPreferredLanguage)) {
          _tmpPreferredLanguage = null;
        } else {
          _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        }
        _result.setPreferredLanguage(_tmpPreferredLanguage);
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        _result.setVip(_tmpIsVip);
        final String _tmpVipOwner;
        if (_cursor.isNull(_cursorIndexOfVipOwner)) {
          _tmpVipOwner = null;
        } else {
          _tmpVipOwner = _cursor.getString(_cursorIndexOfVipOwner);
        }
        _result.setVipOwner(_tmpVipOwner);
        final String _tmpLastMsgStatus;
        if (_cursor.isNull(_cursorIndexOfLastMsgStatus)) {
          _tmpLastMsgStatus = null;
        } else {
          _tmpLastMsgStatus = _cursor.getString(_cursorIndexOfLastMsgStatus);
        }
        _result.setLastMsgStatus(_tmpLastMsgStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _result.setInvitationCode(_tmpInvitationCode);
        final String _tmpHotelName;
        if (_cursor.isNull(_cursorIndexOfHotelName)) {
          _tmpHotelName = null;
        } else {
          _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
        }
        _result.setHotelName(_tmpHotelName);
        final boolean _tmpHasBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasBlocked);
        _tmpHasBlocked = _tmp_2 != 0;
        _result.setHasBlocked(_tmpHasBlocked);
        final boolean _tmpHasBlockedByYou;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedByYou);
        _tmpHasBlockedByYou = _tmp_3 != 0;
        _result.setHasBlockedByYou(_tmpHasBlockedByYou);
        final boolean _tmpAccepted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmp_4 != 0;
        _result.setAccepted(_tmpAccepted);
        final String _tmpHandlerName;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmpHandlerName = null;
        } else {
          _tmpHandlerName = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _result.setHandlerName(_tmpHandlerName);
      } else {
        // Null is returned both when no row matches and when room is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose dbId matches, or null. If several rows share a dbId, any one of
  // them may be returned.
  @Override
  public ChatUser getChatUserByDbId(final String dbId) {
    final String _sql = "SELECT * from chatuser where dbId = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dbId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dbId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfGroupState = CursorUtil.getColumnIndexOrThrow(_cursor, "groupState");
      final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastMsgUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgUser");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfUserAddedList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddedList");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfUserNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess_time");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPreferredLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfVipOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "vipOwner");
      final int _cursorIndexOfLastMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgStatus");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
      final int _cursorIndexOfHasBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlocked");
      final int _cursorIndexOfHasBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlockedByYou");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerName");
      final ChatUser _result;
      // Same pattern as getChatUser: one row is mapped field by field, or nothing.
      if(_cursor.moveToFirst()) {
        _result = new ChatUser();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getString(_cursorIndexOfDbId);
        }
        _result.setDbId(_tmpDbId);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _result.setRoom(_tmpRoom);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _result.setLastMessage(_tmpLastMessage);
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        _result.setLastMessageId(_tmpLastMessageId);
        final int _tmpMsgCount;
        _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        _result.setMsgCount(_tmpMsgCount);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        _result.setLastMsgTime(_tmpLastMsgTime);
        final int _tmpGroupState;
        _tmpGroupState = _cursor.getInt(_cursorIndexOfGroupState);
        _result.setGroupState(_tmpGroupState);
        final int _tmpActiveState;
        _tmpActiveState = _cursor.getInt(_cursorIndexOfActiveState);
        _result.setActiveState(_tmpActiveState);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final String _tmpLastMsgUser;
        if (_cursor.isNull(_cursorIndexOfLastMsgUser)) {
          _tmpLastMsgUser = null;
        } else {
          _tmpLastMsgUser = _cursor.getString(_cursorIndexOfLastMsgUser);
        }
        _result.setLastMsgUser(_tmpLastMsgUser);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final long _tmpUserId;
        // userId is read as a long, so values stored wider than int survive the read.
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        _result.setHotelId(_tmpHotelId);
        final boolean _tmpMuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp != 0;
        _result.setMuted(_tmpMuted);
        final String _tmpLastAccess;
        if (_cursor.isNull(_cursorIndexOfLastAccess)) {
          _tmpLastAccess = null;
        } else {
          _tmpLastAccess = _cursor.getString(_cursorIndexOfLastAccess);
        }
        _result.setLastAccess(_tmpLastAccess);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _result.setProfileImage(_tmpProfileImage);
        final String _tmpUserAddedList;
        if (_cursor.isNull(_cursorIndexOfUserAddedList)) {
          _tmpUserAddedList = null;
        } else {
          _tmpUserAddedList = _cursor.getString(_cursorIndexOfUserAddedList);
        }
        _result.setUserAddedList(_tmpUserAddedList);
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        _result.setRoomId(_tmpRoomId);
        final String _tmpUserNewId;
        if (_cursor.isNull(_cursorIndexOfUserNewId)) {
          _tmpUserNewId = null;
        } else {
          _tmpUserNewId = _cursor.getString(_cursorIndexOfUserNewId);
        }
        _result.setUserNewId(_tmpUserNewId);
        final String _tmpUserUuid;
        if (_cursor.isNull(_cursorIndexOfUserUuid)) {
          _tmpUserUuid = null;
        } else {
          _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        }
        _result.setUserUuid(_tmpUserUuid);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        final long _tmpLastAccess_time;
        _tmpLastAccess_time = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _result.setLastAccess_time(_tmpLastAccess_time);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _result.setPlatform(_tmpPlatform);
        final String _tmpPreferredLanguage;
        if (_cursor.isNull(_cursorIndexOfPreferredLanguage)) {
          _tmpPreferredLanguage = null;
        } else {
          _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        }
        _result.setPreferredLanguage(_tmpPreferredLanguage);
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        _result.setVip(_tmpIsVip);
        final String _tmpVipOwner;
        if (_cursor.isNull(_cursorIndexOfVipOwner)) {
          _tmpVipOwner = null;
        } else {
          _tmpVipOwner = _cursor.getString(_cursorIndexOfVipOwner);
        }
        _result.setVipOwner(_tmpVipOwner);
        final String _tmpLastMsgStatus;
        if (_cursor.isNull(_cursorIndexOfLastMsgStatus)) {
          _tmpLastMsgStatus = null;
        } else {
          _tmpLastMsgStatus = _cursor.getString(_cursorIndexOfLastMsgStatus);
        }
        _result.setLastMsgStatus(_tmpLastMsgStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _result.setInvitationCode(_tmpInvitationCode);
        final String _tmpHotelName;
        if (_cursor.isNull(_cursorIndexOfHotelName)) {
          _tmpHotelName = null;
        } else {
          _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
        }
        _result.setHotelName(_tmpHotelName);
        final boolean _tmpHasBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasBlocked);
        _tmpHasBlocked = _tmp_2 != 0;
        _result.setHasBlocked(_tmpHasBlocked);
        final boolean _tmpHasBlockedByYou;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedByYou);
        _tmpHasBlockedByYou = _tmp_3 != 0;
        _result.setHasBlockedByYou(_tmpHasBlockedByYou);
        final boolean _tmpAccepted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmp_4 != 0;
        _result.setAccepted(_tmpAccepted);
        final String _tmpHandlerName;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmpHandlerName = null;
        } else {
          _tmpHandlerName = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _result.setHandlerName(_tmpHandlerName);
      } else {
        // No match, or a null dbId, gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the activeState of the first matching row. It returns 0 when no row matches, when room
  // is null, and when the stored value is 0 or NULL, so a 0 result cannot tell these cases apart.
  @Override
  public int getActiveState(final String room) {
    // Selects the single column activeState, which is why the read below uses position 0 rather
    // than a lookup by name.
    final String _sql = "SELECT activeState from chatuser where room_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (room == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, room);
    }
    __db.assertNotSuspendingTransaction();
    // The only read in this class that opens a transaction. The cursor work sits inside it, so the
    // commit and rollback rules of the writes also apply here.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          // Reads column 0, the only column the SELECT returns.
          _result = _cursor.getInt(0);
        } else {
          // An empty cursor gives the same 0 as a stored 0.
          _result = 0;
        }
        // Marks the transaction successful before returning. The inner finally closes the cursor
        // and releases the query, and only then does the outer finally end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row in the table, unfiltered and unordered. The list is empty, not null, when
  // the table is empty.
  @Override
  public List<ChatUser> getAllUser() {
    final String _sql = "SELECT * from chatuser";
    // No placeholders, so the pooled query is acquired with an argument count of 0 and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfGroupState = CursorUtil.getColumnIndexOrThrow(_cursor, "groupState");
      final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastMsgUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgUser");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfUserAddedList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddedList");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfUserNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess_time");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPreferredLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfVipOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "vipOwner");
      final int _cursorIndexOfLastMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgStatus");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
      final int _cursorIndexOfHasBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlocked");
      final int _cursorIndexOfHasBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlockedByYou");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerName");
      // Sized to the full table, so memory use grows with the number of stored rows.
      final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatUser _item;
        _item = new ChatUser();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getString(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _item.setRoom(_tmpRoom);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        _item.setLastMessageId(_tmpLastMessageId);
        final int _tmpMsgCount;
        _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        _item.setMsgCount(_tmpMsgCount);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final int _tmpGroupState;
        _tmpGroupState = _cursor.getInt(_cursorIndexOfGroupState);
        _item.setGroupState(_tmpGroupState);
        final int _tmpActiveState;
        _tmpActiveState = _cursor.getInt(_cursorIndexOfActiveState);
        _item.setActiveState(_tmpActiveState);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpLastMsgUser;
        if (_cursor.isNull(_cursorIndexOfLastMsgUser)) {
          _tmpLastMsgUser = null;
        } else {
          _tmpLastMsgUser = _cursor.getString(_cursorIndexOfLastMsgUser);
        }
        _item.setLastMsgUser(_tmpLastMsgUser);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        _item.setHotelId(_tmpHotelId);
        final boolean _tmpMuted;
        final int _tmp;
        // isMuted is decoded with the same != 0 rule used by every reader.
        _tmp = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp != 0;
        _item.setMuted(_tmpMuted);
        final String _tmpLastAccess;
        if (_cursor.isNull(_cursorIndexOfLastAccess)) {
          _tmpLastAccess = null;
        } else {
          _tmpLastAccess = _cursor.getString(_cursorIndexOfLastAccess);
        }
        _item.setLastAccess(_tmpLastAccess);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpUserAddedList;
        if (_cursor.isNull(_cursorIndexOfUserAddedList)) {
          _tmpUserAddedList = null;
        } else {
          _tmpUserAddedList = _cursor.getString(_cursorIndexOfUserAddedList);
        }
        _item.setUserAddedList(_tmpUserAddedList);
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoomId(_tmpRoomId);
        final String _tmpUserNewId;
        if (_cursor.isNull(_cursorIndexOfUserNewId)) {
          _tmpUserNewId = null;
        } else {
          _tmpUserNewId = _cursor.getString(_cursorIndexOfUserNewId);
        }
        _item.setUserNewId(_tmpUserNewId);
        final String _tmpUserUuid;
        if (_cursor.isNull(_cursorIndexOfUserUuid)) {
          _tmpUserUuid = null;
        } else {
          _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        }
        _item.setUserUuid(_tmpUserUuid);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final long _tmpLastAccess_time;
        _tmpLastAccess_time = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _item.setLastAccess_time(_tmpLastAccess_time);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpPreferredLanguage;
        if (_cursor.isNull(_cursorIndexOfPreferredLanguage)) {
          _tmpPreferredLanguage = null;
        } else {
          _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        }
        _item.setPreferredLanguage(_tmpPreferredLanguage);
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        _item.setVip(_tmpIsVip);
        final String _tmpVipOwner;
        if (_cursor.isNull(_cursorIndexOfVipOwner)) {
          _tmpVipOwner = null;
        } else {
          _tmpVipOwner = _cursor.getString(_cursorIndexOfVipOwner);
        }
        _item.setVipOwner(_tmpVipOwner);
        final String _tmpLastMsgStatus;
        if (_cursor.isNull(_cursorIndexOfLastMsgStatus)) {
          _tmpLastMsgStatus = null;
        } else {
          _tmpLastMsgStatus = _cursor.getString(_cursorIndexOfLastMsgStatus);
        }
        _item.setLastMsgStatus(_tmpLastMsgStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _item.setInvitationCode(_tmpInvitationCode);
        final String _tmpHotelName;
        if (_cursor.isNull(_cursorIndexOfHotelName)) {
          _tmpHotelName = null;
        } else {
          _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
        }
        _item.setHotelName(_tmpHotelName);
        final boolean _tmpHasBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasBlocked);
        _tmpHasBlocked = _tmp_2 != 0;
        _item.setHasBlocked(_tmpHasBlocked);
        final boolean _tmpHasBlockedByYou;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedByYou);
        _tmpHasBlockedByYou = _tmp_3 != 0;
        _item.setHasBlockedByYou(_tmpHasBlockedByYou);
        final boolean _tmpAccepted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmp_4 != 0;
        _item.setAccepted(_tmpAccepted);
        final String _tmpHandlerName;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmpHandlerName = null;
        } else {
          _tmpHandlerName = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _item.setHandlerName(_tmpHandlerName);
        _result.add(_item);
      }
      // Holds one new ChatUser per row. Changing these objects does not touch the database.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, as in every reader.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose userType equals the given int. The argument is a primitive, so there
  // is no null case, and an unused type simply gives an empty list.
  @Override
  public List<ChatUser> getAllUser(final int userType) {
    final String _sql = "SELECT * from chatuser where userType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound with bindLong and compared against the integer userType column.
    _statement.bindLong(_argIndex, userType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgCount");
      final int _cursorIndexOfLastMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgTime");
      final int _cursorIndexOfGroupState = CursorUtil.getColumnIndexOrThrow(_cursor, "groupState");
      final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLastMsgUser = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgUser");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelId");
      final int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
      final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfUserAddedList = CursorUtil.getColumnIndexOrThrow(_cursor, "userAddedList");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfUserNewId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_uuid");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccess_time");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfPreferredLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfVipOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "vipOwner");
      final int _cursorIndexOfLastMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgStatus");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
      final int _cursorIndexOfHasBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlocked");
      final int _cursorIndexOfHasBlockedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBlockedByYou");
      final int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
      final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerName");
      // Sized to the number of rows with that userType.
      final List<ChatUser> _result = new ArrayList<ChatUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatUser _item;
        _item = new ChatUser();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDbId;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDbId = null;
        } else {
          _tmpDbId = _cursor.getString(_cursorIndexOfDbId);
        }
        _item.setDbId(_tmpDbId);
        final String _tmpRoom;
        if (_cursor.isNull(_cursorIndexOfRoom)) {
          _tmpRoom = null;
        } else {
          _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
        }
        _item.setRoom(_tmpRoom);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final String _tmpLastMessageId;
        if (_cursor.isNull(_cursorIndexOfLastMessageId)) {
          _tmpLastMessageId = null;
        } else {
          _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        }
        _item.setLastMessageId(_tmpLastMessageId);
        final int _tmpMsgCount;
        _tmpMsgCount = _cursor.getInt(_cursorIndexOfMsgCount);
        _item.setMsgCount(_tmpMsgCount);
        final long _tmpLastMsgTime;
        _tmpLastMsgTime = _cursor.getLong(_cursorIndexOfLastMsgTime);
        _item.setLastMsgTime(_tmpLastMsgTime);
        final int _tmpGroupState;
        _tmpGroupState = _cursor.getInt(_cursorIndexOfGroupState);
        _item.setGroupState(_tmpGroupState);
        final int _tmpActiveState;
        _tmpActiveState = _cursor.getInt(_cursorIndexOfActiveState);
        _item.setActiveState(_tmpActiveState);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final String _tmpLastMsgUser;
        if (_cursor.isNull(_cursorIndexOfLastMsgUser)) {
          _tmpLastMsgUser = null;
        } else {
          _tmpLastMsgUser = _cursor.getString(_cursorIndexOfLastMsgUser);
        }
        _item.setLastMsgUser(_tmpLastMsgUser);
        final int _tmpUserType;
        // userType is read as an int, the same type this method filters on.
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpHotelId;
        if (_cursor.isNull(_cursorIndexOfHotelId)) {
          _tmpHotelId = null;
        } else {
          _tmpHotelId = _cursor.getString(_cursorIndexOfHotelId);
        }
        _item.setHotelId(_tmpHotelId);
        final boolean _tmpMuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMuted);
        _tmpMuted = _tmp != 0;
        _item.setMuted(_tmpMuted);
        final String _tmpLastAccess;
        if (_cursor.isNull(_cursorIndexOfLastAccess)) {
          _tmpLastAccess = null;
        } else {
          _tmpLastAccess = _cursor.getString(_cursorIndexOfLastAccess);
        }
        _item.setLastAccess(_tmpLastAccess);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpUserAddedList;
        if (_cursor.isNull(_cursorIndexOfUserAddedList)) {
          _tmpUserAddedList = null;
        } else {
          _tmpUserAddedList = _cursor.getString(_cursorIndexOfUserAddedList);
        }
        _item.setUserAddedList(_tmpUserAddedList);
        final String _tmpRoomId;
        if (_cursor.isNull(_cursorIndexOfRoomId)) {
          _tmpRoomId = null;
        } else {
          _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        }
        _item.setRoomId(_tmpRoomId);
        final String _tmpUserNewId;
        if (_cursor.isNull(_cursorIndexOfUserNewId)) {
          _tmpUserNewId = null;
        } else {
          _tmpUserNewId = _cursor.getString(_cursorIndexOfUserNewId);
        }
        _item.setUserNewId(_tmpUserNewId);
        final String _tmpUserUuid;
        if (_cursor.isNull(_cursorIndexOfUserUuid)) {
          _tmpUserUuid = null;
        } else {
          _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        }
        _item.setUserUuid(_tmpUserUuid);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _item.setSessionId(_tmpSessionId);
        final long _tmpLastAccess_time;
        _tmpLastAccess_time = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _item.setLastAccess_time(_tmpLastAccess_time);
        final String _tmpPlatform;
        if (_cursor.isNull(_cursorIndexOfPlatform)) {
          _tmpPlatform = null;
        } else {
          _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        }
        _item.setPlatform(_tmpPlatform);
        final String _tmpPreferredLanguage;
        if (_cursor.isNull(_cursorIndexOfPreferredLanguage)) {
          _tmpPreferredLanguage = null;
        } else {
          _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
        }
        _item.setPreferredLanguage(_tmpPreferredLanguage);
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        _item.setVip(_tmpIsVip);
        final String _tmpVipOwner;
        if (_cursor.isNull(_cursorIndexOfVipOwner)) {
          _tmpVipOwner = null;
        } else {
          _tmpVipOwner = _cursor.getString(_cursorIndexOfVipOwner);
        }
        _item.setVipOwner(_tmpVipOwner);
        final String _tmpLastMsgStatus;
        if (_cursor.isNull(_cursorIndexOfLastMsgStatus)) {
          _tmpLastMsgStatus = null;
        } else {
          _tmpLastMsgStatus = _cursor.getString(_cursorIndexOfLastMsgStatus);
        }
        _item.setLastMsgStatus(_tmpLastMsgStatus);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _item.setInvitationCode(_tmpInvitationCode);
        final String _tmpHotelName;
        if (_cursor.isNull(_cursorIndexOfHotelName)) {
          _tmpHotelName = null;
        } else {
          _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
        }
        _item.setHotelName(_tmpHotelName);
        final boolean _tmpHasBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasBlocked);
        _tmpHasBlocked = _tmp_2 != 0;
        _item.setHasBlocked(_tmpHasBlocked);
        final boolean _tmpHasBlockedByYou;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasBlockedByYou);
        _tmpHasBlockedByYou = _tmp_3 != 0;
        _item.setHasBlockedByYou(_tmpHasBlockedByYou);
        final boolean _tmpAccepted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAccepted);
        _tmpAccepted = _tmp_4 != 0;
        _item.setAccepted(_tmpAccepted);
        final String _tmpHandlerName;
        if (_cursor.isNull(_cursorIndexOfHandlerName)) {
          _tmpHandlerName = null;
        } else {
          _tmpHandlerName = _cursor.getString(_cursorIndexOfHandlerName);
        }
        _item.setHandlerName(_tmpHandlerName);
        _result.add(_item);
      }
      // Empty when no row has this userType.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with a non-null dbId, not all rows. For example, with three rows where one has a
  // NULL dbId, the result is 2.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(dbId) FROM chatuser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs with no transaction, like the other multi-row readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate with no GROUP BY always returns one row, so moveToFirst succeeds even on an
      // empty table, and the result is then 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // This branch only runs if the cursor comes back empty, and it gives 0 as well.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: no type converters are listed for this class. Every column is bound and
  // read inline as a string, a long or a 1-or-0 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

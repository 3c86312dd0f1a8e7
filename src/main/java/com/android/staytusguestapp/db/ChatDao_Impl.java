/*
 * Stores and reads Chat rows in the chat table of a RoomDatabase, implementing ChatDao with fixed
 * SQL for every operation. The constructor builds one insertion adapter, one deletion adapter and
 * seven reusable statements. Each write method acquires its statement, binds its arguments, runs
 * it inside a begin/setTransactionSuccessful/end sequence and releases it. Read methods take a
 * pooled RoomSQLiteQuery, run it through DBUtil, resolve the 24 column positions by name and turn
 * each row into a new Chat, closing the cursor and releasing the query in finally. Removal comes
 * in two forms: deleting rows outright, or setting isDeleted so the filtered queries skip them.
 */
package com.android.staytusguestapp.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Final class built around one RoomDatabase, which every adapter and statement below shares. The
 * unchecked warning is suppressed because the query methods fill a raw ArrayList and return it as
 * List<Chat>.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  // Every method runs through this database, both to open transactions and, via DBUtil, to run
  // queries; it is set once in the constructor and never replaced.
  private final RoomDatabase database;
  // Holds the INSERT OR REPLACE statement and the logic that binds a whole Chat to it; insertAll
  // and insert both go through it.
  private final EntityInsertionAdapter<Chat> chatInsertionAdapter;
  // Removes single rows by messageId; only delete(Chat) uses it.
  private final EntityDeletionOrUpdateAdapter<Chat> chatDeletionAdapter;
  // Statement that empties the chat table; used by delete().
  private final SharedSQLiteStatement deleteAllStatement;
  // Statement behind the soft delete of every row, used by updateToDelete().
  private final SharedSQLiteStatement markAllDeletedStatement;
  // Statement that flags the rows sharing one stanzaId as deleted; used by updateToDelete(String).
  private final SharedSQLiteStatement markDeletedByStanzaIdStatement;
  // Statement that sets msg_status on the rows matched by stanzaId; used by updateToStatus.
  private final SharedSQLiteStatement updateStatusByStanzaIdStatement;
  // Statement that writes a stanzaId onto the row with a given messageId; used by updateStanzaId.
  private final SharedSQLiteStatement updateStanzaIdStatement;
  // Statement that sets msg_status on the row with a given messageId; used by
  // updateToStatusByMsgId.
  private final SharedSQLiteStatement updateStatusByMsgIdStatement;
  // Statement that switches every row from one status value to another; used by updateNewStatus.
  private final SharedSQLiteStatement replaceStatusStatement;

  // Creates all statement holders up front but compiles none of them. Each SQL string becomes a
  // compiled statement only when a method first acquires it. Every holder keeps the same database,
  // so all of them share its connection and its transactions.
  public ChatDao_Impl(RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    // With INSERT OR REPLACE, a Chat whose key already exists is not rejected. The stored row is
    // removed and the new one written in its place. Because delete(Chat) keys on messageId, that
    // column is the primary key, and every column takes the new Chat's value with no merging of
    // old data.
    this.chatInsertionAdapter = new EntityInsertionAdapter<Chat>(roomDatabase) {
      @Override // androidx.room.SharedSQLiteStatement
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign a new messageId when it is 0
        return "INSERT OR REPLACE INTO `Chat` (`sender_name`,`senderChatName`,`receiver_name`,`msg`,`type`,`isMine`,`msg_time`,`stanzaId`,`groupId`,`userType`,`isDeleted`,`msg_status`,`translated_msg`,`translated_lang`,`actualLanguage`,`isExtended`,`messageId`,`filePath`,`fileName`,`serverSavedPath`,`isSentFromDevice`,`replyToMsgId`,`isForwarded`,`fileKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Fills the 24 placeholders in the same order as the column list in createQuery, so
      // placeholder n receives the n-th column. Adding, removing or reordering a column means
      // changing both the SQL and every index here. For example, msg is the 4th column and is
      // bound at index 4, and messageId is the 17th, the one wrapped in nullif.
      @Override // androidx.room.EntityInsertionAdapter
      public void bind(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
        // A nullable String field is bound with bindNull when absent rather than passed to
        // bindString, which does not accept null. The same null-or-string pattern repeats for
        // every text column below.
        if (chat.getSender() == null) {
          supportSQLiteStatement.bindNull(1);
        } else {
          supportSQLiteStatement.bindString(1, chat.getSender());
        }
        if (chat.getSenderName() == null) {
          supportSQLiteStatement.bindNull(2);
        } else {
          supportSQLiteStatement.bindString(2, chat.getSenderName());
        }
        if (chat.getReceiver() == null) {
          supportSQLiteStatement.bindNull(3);
        } else {
          supportSQLiteStatement.bindString(3, chat.getReceiver());
        }
        if (chat.getMsg() == null) {
          supportSQLiteStatement.bindNull(4);
        } else {
          supportSQLiteStatement.bindString(4, chat.getMsg());
        }
        if (chat.getType() == null) {
          supportSQLiteStatement.bindNull(5);
        } else {
          supportSQLiteStatement.bindString(5, chat.getType());
        }
        // SQLite has no boolean type, so isMine is stored as 1 or 0. The readers turn it back with
        // getInt(...) != 0, so any nonzero stored value reads as true.
        supportSQLiteStatement.bindLong(6, chat.isMine() ? 1 : 0);
        // msg_time comes from a primitive long, so it is always bound and never NULL; the range
        // and equality queries further down compare against this number directly.
        supportSQLiteStatement.bindLong(7, chat.getTime());
        if (chat.getStanzaId() == null) {
          supportSQLiteStatement.bindNull(8);
        } else {
          supportSQLiteStatement.bindString(8, chat.getStanzaId());
        }
        if (chat.getGroupId() == null) {
          supportSQLiteStatement.bindNull(9);
        } else {
          supportSQLiteStatement.bindString(9, chat.getGroupId());
        }
        // userType is an int widened to long because bindLong is the integer binder here; the
        // readers take it back with getInt, matching the field's int type.
        supportSQLiteStatement.bindLong(10, (long) chat.getUserType());
        supportSQLiteStatement.bindLong(11, chat.isDeleted() ? 1 : 0);
        if (chat.getStatus() == null) {
          supportSQLiteStatement.bindNull(12);
        } else {
          supportSQLiteStatement.bindString(12, chat.getStatus());
        }
        if (chat.getTranslatedMsg() == null) {
          supportSQLiteStatement.bindNull(13);
        } else {
          supportSQLiteStatement.bindString(13, chat.getTranslatedMsg());
        }
        if (chat.getTranslatedLang() == null) {
          supportSQLiteStatement.bindNull(14);
        } else {
          supportSQLiteStatement.bindString(14, chat.getTranslatedLang());
        }
        if (chat.getActualLanguage() == null) {
          supportSQLiteStatement.bindNull(15);
        } else {
          supportSQLiteStatement.bindString(15, chat.getActualLanguage());
        }
        supportSQLiteStatement.bindLong(16, chat.isExtended() ? 1 : 0);
        // Any nonzero messageId is written as given, so a Chat whose id matches a stored row
        // replaces that row through OR REPLACE. For example, a Chat with messageId 42 overwrites
        // row 42, while a Chat with messageId 0 inserts a fresh row.
        supportSQLiteStatement.bindLong(17, chat.getMessageId());
        if (chat.getFilePath() == null) {
          supportSQLiteStatement.bindNull(18);
        } else {
          supportSQLiteStatement.bindString(18, chat.getFilePath());
        }
        if (chat.getFileName() == null) {
          supportSQLiteStatement.bindNull(19);
        } else {
          supportSQLiteStatement.bindString(19, chat.getFileName());
        }
        if (chat.getServerSavedPath() == null) {
          supportSQLiteStatement.bindNull(20);
        } else {
          supportSQLiteStatement.bindString(20, chat.getServerSavedPath());
        }
        supportSQLiteStatement.bindLong(21, chat.isSentFromDevice() ? 1 : 0);
        if (chat.getReplyToMsgId() == null) {
          supportSQLiteStatement.bindNull(22);
        } else {
          supportSQLiteStatement.bindString(22, chat.getReplyToMsgId());
        }
        supportSQLiteStatement.bindLong(23, chat.isForwarded() ? 1 : 0);
        // fileKey is the 24th and last placeholder, which closes the set of bindings, one for each
        // question mark in the SQL.
        if (chat.getFileKey() == null) {
          supportSQLiteStatement.bindNull(24);
        } else {
          supportSQLiteStatement.bindString(24, chat.getFileKey());
        }
      }
    };
    // The DELETE keys only on messageId, so a Chat passed to delete(Chat) needs only that field
    // set; every other field is ignored.
    this.chatDeletionAdapter = new EntityDeletionOrUpdateAdapter<Chat>(roomDatabase) {
      @Override // androidx.room.SharedSQLiteStatement
      public String createQuery() {
        return "DELETE FROM `Chat` WHERE `messageId` = ?";
      }

      @Override // androidx.room.EntityDeletionOrUpdateAdapter
      public void bind(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
        // A messageId that no row holds makes the DELETE remove nothing, and no error is raised.
        supportSQLiteStatement.bindLong(1, chat.getMessageId());
      }
    };
    // Hard delete: unlike the isDeleted flag used elsewhere, this removes every row, soft-deleted
    // or not, so no later query can bring any of them back.
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat";
      }
    };
    this.markAllDeletedStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        // Soft delete of every row: nothing is removed, but getAll(String), getAllNotDeleted and
        // getAllByType stop returning these rows because they filter isDeleted = 0. getAll(),
        // getChat, getChatByUser, getChatByStatus, getRecentChatByUser, both searches and
        // countMessages still see them.
        return "UPDATE chat set isDeleted = 1";
      }
    };
    // Soft delete for the rows sharing one stanzaId: those rows stay and only their flag changes.
    // A null stanzaId binds NULL, and because stanzaId = NULL is never true in SQL, no row is
    // touched.
    this.markDeletedByStanzaIdStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE chat set isDeleted = 1 where stanzaId =?";
      }
    };
    // Every row carrying the given stanzaId takes the new status. If several rows share a
    // stanzaId, all of them change together.
    this.updateStatusByStanzaIdStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE chat set msg_status = ? where stanzaId = ?";
      }
    };
    // Attaches a stanzaId to the row with a given messageId, the key that insert returns. The row
    // then becomes reachable through the stanzaId lookups such as getChat(String), updateToStatus
    // and updateToDelete(String).
    this.updateStanzaIdStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE chat set stanzaId = ? where messageId = ?";
      }
    };
    // Same status update as above but keyed by messageId, so it reaches at most the one row with
    // that key, even when that row's stanzaId is NULL.
    this.updateStatusByMsgIdStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE chat set msg_status = ? where messageId = ?";
      }
    };
    // Bulk switch of a status value: every row now holding the old status takes the new one. Rows
    // whose msg_status is NULL never match, because equality with NULL is not true.
    this.replaceStatusStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "UPDATE chat set msg_status = ? where msg_status = ?";
      }
    };
  }

  // Inserts or replaces every Chat in the array inside one transaction, so either all rows are
  // written or, if one insert throws, none are kept. An empty array opens and commits a
  // transaction that writes nothing.
  @Override // com.android.staytusguestapp.db.ChatDao
  public void insertAll(Chat... chatArr) {
    // Room's guard for blocking calls: it throws when invoked from a coroutine context carried
    // over from a suspending transaction, instead of running this blocking work there.
    this.database.assertNotSuspendingTransaction();
    // The standard SQLite sequence: endTransaction commits only if setTransactionSuccessful ran
    // first, and rolls back otherwise.
    this.database.beginTransaction();
    try {
      // insert on an array runs the shared INSERT once per element, binding each Chat in turn. A
      // key clash on any element replaces the stored row instead of stopping the batch.
      this.chatInsertionAdapter.insert(chatArr);
      // Reached only when every insert succeeded; marking success here is what lets endTransaction
      // commit.
      this.database.setTransactionSuccessful();
    } finally {
      // Runs on every exit, so the transaction is closed even when an insert throws; without it
      // the connection would stay inside an open transaction.
      this.database.endTransaction();
    }
  }

  // Single-row insert that also reports the key of the written row.
  @Override // com.android.staytusguestapp.db.ChatDao
  public long insert(Chat chat) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // insertAndReturnId gives the SQLite row id of the written row, which for an integer key
      // that SQLite assigns is the messageId. A Chat inserted with messageId 0 therefore comes
      // back with the id SQLite picked, for example 57. Callers can pass that value to
      // updateStanzaId, updateToStatusByMsgId or getChatByMsgId.
      long insertAndReturnId = this.chatInsertionAdapter.insertAndReturnId(chat);
      this.database.setTransactionSuccessful();
      // The return sits inside try, so finally still ends the transaction before the id reaches
      // the caller.
      return insertAndReturnId;
    } finally {
      this.database.endTransaction();
    }
  }

  // Removes one row by its messageId inside a transaction; a messageId with no matching row
  // deletes nothing.
  @Override // com.android.staytusguestapp.db.ChatDao
  public void delete(Chat chat) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle binds the key and runs the DELETE; the count of removed rows it returns is dropped
      // here.
      this.chatDeletionAdapter.handle(chat);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Empties the whole table in one statement, soft-deleted rows included.
  @Override // com.android.staytusguestapp.db.ChatDao
  public void delete() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in finally, so
    // the next caller can reuse the compiled statement rather than compiling it again.
    SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this void method does not
      // pass on.
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after endTransaction so the statement stays in use for the whole transaction;
      // without this release the cached statement would stay marked as taken.
      this.deleteAllStatement.release(acquire);
    }
  }

  // Follows the same acquire, execute-in-transaction, release sequence as delete(). The rows
  // survive with their flag set and can still be removed later by delete().
  @Override // com.android.staytusguestapp.db.ChatDao
  public void updateToDelete() {
    this.database.assertNotSuspendingTransaction();
    // No arguments to bind, since the UPDATE has no placeholder.
    SupportSQLiteStatement acquire = this.markAllDeletedStatement.acquire();
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.markAllDeletedStatement.release(acquire);
    }
  }

  // Flags as deleted only the rows whose stanzaId equals id; no rows are removed.
  @Override // com.android.staytusguestapp.db.ChatDao
  public void updateToDelete(String id) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement acquire = this.markDeletedByStanzaIdStatement.acquire();
    // Arguments are bound before beginTransaction; only the execution needs to run inside the
    // transaction.
    if (id == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, id);
    }
    // A single UPDATE is already atomic, so the transaction here mainly follows the pattern the
    // other writes share.
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.markDeletedByStanzaIdStatement.release(acquire);
    }
  }

  // Changes the status on every row whose stanzaId is id. A null or unknown id changes nothing,
  // and a null status sets msg_status to NULL on the matched rows.
  @Override // com.android.staytusguestapp.db.ChatDao
  public void updateToStatus(String id, String status) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement acquire = this.updateStatusByStanzaIdStatement.acquire();
    // status goes to placeholder 1 and id to placeholder 2, because the SET clause comes before
    // the WHERE clause in the SQL even though the parameters arrive as (id, status). Swapping them
    // would write the id into msg_status.
    if (status == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, status);
    }
    if (id == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, id);
    }
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateStatusByStanzaIdStatement.release(acquire);
    }
  }

  // Writes stanzaId onto the row whose messageId is id. A null stanzaId stores NULL, after which
  // the stanzaId-based lookups no longer find that row.
  @Override // com.android.staytusguestapp.db.ChatDao
  public void updateStanzaId(long id, String stanzaId) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement acquire = this.updateStanzaIdStatement.acquire();
    if (stanzaId == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, stanzaId);
    }
    // The long key binds to placeholder 2, after the SET value at placeholder 1.
    acquire.bindLong(2, id);
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateStanzaIdStatement.release(acquire);
    }
  }

  // Status update for the single row keyed by messageId, with the same binding order as
  // updateToStatus: status first, key second.
  @Override // com.android.staytusguestapp.db.ChatDao
  public void updateToStatusByMsgId(long id, String status) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement acquire = this.updateStatusByMsgIdStatement.acquire();
    if (status == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, status);
    }
    acquire.bindLong(2, id);
    this.database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateStatusByMsgIdStatement.release(acquire);
    }
  }

  // Moves every row from oldStatus to status and returns how many rows changed. For example, with
  // three rows at the old value the call returns 3. A second call right away returns 0, since none
  // still hold the old value, unless status equals oldStatus, in which case the same three rows
  // match again.
  @Override // com.android.staytusguestapp.db.ChatDao
  public int updateNewStatus(String status, String oldStatus) {
    this.database.assertNotSuspendingTransaction();
    SupportSQLiteStatement acquire = this.replaceStatusStatement.acquire();
    if (status == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, status);
    }
    // A null oldStatus binds NULL, which no row equals, so the update reaches no rows and the
    // method returns 0.
    if (oldStatus == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, oldStatus);
    }
    this.database.beginTransaction();
    try {
      // The count is captured before success is marked, so it can be returned once finally has
      // committed and released the statement.
      int executeUpdateDelete = acquire.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return executeUpdateDelete;
    } finally {
      this.database.endTransaction();
      this.replaceStatusStatement.release(acquire);
    }
  }

  // Reads every row, with no filter and no ORDER BY, so callers must not rely on the order of the
  // list. Unlike several lookups below, it is not wrapped in a transaction.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getAll() {
    // RoomSQLiteQuery.acquire takes the SQL and its argument count, 0 here, and hands out a pooled
    // query object that must be released after use.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat", 0);
    this.database.assertNotSuspendingTransaction();
    // DBUtil.query runs the query on this database; false asks it not to copy the cursor into
    // memory, and null passes no cancellation signal.
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order in which SELECT * returns columns. A column absent from the result
      // makes getColumnIndexOrThrow throw rather than read the wrong field.
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      // Presized to the cursor's row count, so adding one Chat per row needs no resizing; an empty
      // result yields an empty list, never null.
      ArrayList arrayList = new ArrayList(query.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false when the rows run out.
      while (query.moveToNext()) {
        Chat chat = new Chat();
        // Each text column is checked with isNull first, so a SQL NULL becomes a Java null and
        // stays distinct from empty text.
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        // Turns the stored 1 or 0 back into a boolean, with any nonzero value read as true.
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        // messageId is read like the other primitives; this value is the key that updateStanzaId,
        // updateToStatusByMsgId, getChatByMsgId and delete(Chat) expect.
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      // The cursor is closed and the pooled query released on every exit, including an exception
      // thrown by a column lookup.
      query.close();
      acquire.release();
    }
  }

  // Returns the rows of one group whose isDeleted is 0. A null id binds NULL and so returns an
  // empty list, since groupId = NULL never holds.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getAll(String id) {
    // One argument, bound to the groupId placeholder; isDeleted = 0 matches the 0 that bind stores
    // for false.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat where groupId = ? AND isDeleted = 0", 1);
    if (id == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, id);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      // The row-to-Chat mapping below is the same as in getAll(), and it is repeated in every read
      // method, so a change to the Chat columns has to be made in each copy as well as in the
      // insert SQL and bind.
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getAllNotDeleted(String id) {
    // Rows flagged isDeleted = 1 by updateToDelete are left out, as in getAll(String).
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat where groupId = ? AND isDeleted = 0", 1);
    // Binding and mapping follow getAll(String) step for step, so for the same id both methods
    // return equal lists.
    if (id == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, id);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Narrows the group's non-deleted rows further to one message type. Both parameters are compared
  // with =, so either one being null yields an empty list.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getAllByType(String id, String type) {
    // Two placeholders, group id first and type second, in the order the WHERE clause names them.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chat where groupId = ? AND isDeleted = 0 and type = ?", 2);
    if (id == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, id);
    }
    if (type == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, type);
    }
    this.database.assertNotSuspendingTransaction();
    // Read outside any transaction, like getAll(String), even though it takes two arguments.
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Returns the row count via COUNT(*), read from the single row of the aggregate result.
  @Override // com.android.staytusguestapp.db.ChatDao
  public int countMessages() {
    // Default for a cursor with no first row. COUNT(*) always yields one row, so in practice the
    // value read from it is returned, for example 0 for an empty table.
    int count = 0;
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) from chat", 0);
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      // getInt(0) reads the only column of the aggregate result, so no lookup by column name is
      // needed here.
      if (query.moveToFirst()) {
        count = query.getInt(0);
      }
      return count;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Finds rows by stanzaId and returns all matches as a list, so rows sharing a stanzaId all come
  // back. It runs with no transaction; a null id returns an empty list.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getChat(String id) {
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where stanzaId = ?", 1);
    if (id == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, id);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Returns the messages of one group at or before time whose status is anything other than
  // 'Read'. The <= makes the boundary inclusive, so a message stamped exactly at time is included.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getChat(long time, String roomId) {
    // The != 'Read' test also drops rows whose msg_status is NULL, because a comparison with NULL
    // yields NULL rather than true; such rows are left out along with the 'Read' ones.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from chat where msg_status != 'Read' and msg_time <= ? and  groupId = ?", 2);
    acquire.bindLong(1, time);
    if (roomId == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, roomId);
    }
    this.database.assertNotSuspendingTransaction();
    // This read runs inside a transaction, unlike getAll(). The cursor is opened, fully read and
    // closed before the transaction ends, so the list comes from one consistent view of the table.
    this.database.beginTransaction();
    try {
      // Opened after beginTransaction so the query itself runs within the transaction.
      Cursor query = DBUtil.query(this.database, acquire, false, null);
      try {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
        ArrayList arrayList = new ArrayList(query.getCount());
        while (query.moveToNext()) {
          Chat chat = new Chat();
          chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
          chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
          chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
          chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
          chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
          chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
          chat.setTime(query.getLong(columnIndexOrThrow7));
          chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
          chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
          chat.setUserType(query.getInt(columnIndexOrThrow10));
          chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
          chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
          chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
          chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
          chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
          chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
          chat.setMessageId(query.getLong(columnIndexOrThrow17));
          chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
          chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
          chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
          chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
          chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
          chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
          chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
          arrayList.add(chat);
        }
        // Success is marked only after every row has been mapped; if mapping throws,
        // endTransaction rolls back, which for a pure read simply ends it.
        this.database.setTransactionSuccessful();
        return arrayList;
      } finally {
        // The inner finally closes the cursor and releases the query first, and the outer finally
        // then ends the transaction, so nothing stays open whichever step fails.
        query.close();
        acquire.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  // Matches msg_time exactly, so only rows with that very timestamp return; several rows may share
  // it and all of them are listed.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getChat(long time) {
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where msg_time = ?", 1);
    acquire.bindLong(1, time);
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Looks up by messageId but still returns a list. Since messageId is the key, the list holds at
  // most one Chat, and it is empty for an unknown id.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getChatByMsgId(long id) {
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where messageId = ?", 1);
    acquire.bindLong(1, id);
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Returns every row of one group with one type, inside a transaction like getChat(long, String).
  // The group-and-type pair is the same as in getAllByType, so the two differ only in their
  // handling of isDeleted.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getChatByUser(String jid, String type) {
    // The parameter named jid is bound to groupId; the double space in the SQL has no effect.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where groupId = ?  and type = ?", 2);
    if (jid == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, jid);
    }
    if (type == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, type);
    }
    this.database.assertNotSuspendingTransaction();
    // Transaction opened before the query and closed after the cursor, with the same nesting as
    // the other transactional reads.
    this.database.beginTransaction();
    try {
      Cursor query = DBUtil.query(this.database, acquire, false, null);
      try {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
        ArrayList arrayList = new ArrayList(query.getCount());
        while (query.moveToNext()) {
          Chat chat = new Chat();
          chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
          chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
          chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
          chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
          chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
          chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
          chat.setTime(query.getLong(columnIndexOrThrow7));
          chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
          chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
          chat.setUserType(query.getInt(columnIndexOrThrow10));
          chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
          chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
          chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
          chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
          chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
          chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
          chat.setMessageId(query.getLong(columnIndexOrThrow17));
          chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
          chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
          chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
          chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
          chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
          chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
          chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
          arrayList.add(chat);
        }
        this.database.setTransactionSuccessful();
        return arrayList;
      } finally {
        query.close();
        acquire.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  // Returns the rows with an exact status strictly after time. With time 1000, a row at 1000 is
  // excluded and one at 1001 is included. A null status returns nothing.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getChatByStatus(String status, long time) {
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where msg_status = ? and msg_time > ?", 2);
    if (status == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, status);
    }
    // time binds to the > bound at placeholder 2, after the status at placeholder 1.
    acquire.bindLong(2, time);
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Adds an exclusive upper bound, so rows must satisfy time < msg_time < endTime. For time 1000
  // and endTime 2000, rows at 1001 through 1999 qualify. If endTime is not greater than time + 1,
  // the list is empty.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getChatByStatus(String status, long time, long endTime) {
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where msg_status = ? and msg_time > ? and msg_time < ?", 3);
    if (status == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, status);
    }
    // time binds to the lower bound at placeholder 2 and endTime to the upper bound at placeholder
    // 3. Swapping them would give an empty result for any ordinary range.
    acquire.bindLong(2, time);
    acquire.bindLong(3, endTime);
    this.database.assertNotSuspendingTransaction();
    Cursor query = DBUtil.query(this.database, acquire, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
      int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
      int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
      int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
      int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
      int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
      int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
      int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
      int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
      int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
      int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
      int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
      int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
      int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
      int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
      int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
      int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
      int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        Chat chat = new Chat();
        chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
        chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
        chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
        chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
        chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
        chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
        chat.setTime(query.getLong(columnIndexOrThrow7));
        chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
        chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
        chat.setUserType(query.getInt(columnIndexOrThrow10));
        chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
        chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
        chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
        chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
        chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
        chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
        chat.setMessageId(query.getLong(columnIndexOrThrow17));
        chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
        chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
        chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
        chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
        chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
        chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
        chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        arrayList.add(chat);
      }
      return arrayList;
    } finally {
      query.close();
      acquire.release();
    }
  }

  // Returns the newest row of one group, or null when the group has no rows or jid is null.
  @Override // com.android.staytusguestapp.db.ChatDao
  public Chat getRecentChatByUser(String jid) {
    // Declared outside the try blocks so it can be returned after both finally blocks have run.
    Chat chat;
    // DESC order with limit 1 keeps only the row with the largest msg_time. When several rows tie
    // on that time, SQLite may return any one of them.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where groupId = ? Order By msg_time DESC limit 1", 1);
    if (jid == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, jid);
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      Cursor query = DBUtil.query(this.database, acquire, false, null);
      try {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
        // moveToFirst returns false for an empty result, which is the only way to reach the null
        // branch.
        if (query.moveToFirst()) {
          chat = new Chat();
          chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
          chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
          chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
          chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
          chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
          chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
          chat.setTime(query.getLong(columnIndexOrThrow7));
          chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
          chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
          chat.setUserType(query.getInt(columnIndexOrThrow10));
          chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
          chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
          chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
          chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
          chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
          chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
          chat.setMessageId(query.getLong(columnIndexOrThrow17));
          chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
          chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
          chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
          chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
          chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
          chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
          chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
        } else {
          // An empty group is reported as null rather than as an exception, so callers must check
          // the result.
          chat = null;
        }
        // Success is marked for both the found and the not-found case; returning null is not
        // treated as a failure.
        this.database.setTransactionSuccessful();
      } finally {
        query.close();
        acquire.release();
      }
    } finally {
      this.database.endTransaction();
    }
    // Returned only after the cursor is closed, the query released and the transaction ended.
    return chat;
  }

  // Substring search over msg across every group, skipping rows whose type is 'info'. type !=
  // 'info' also drops rows whose type is NULL, for the same NULL-comparison reason as in
  // getChat(long, String).
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getSearchedChat(String searchText) {
    // The pattern is built in SQL as '%' || text || '%', so 'lo' matches both 'hello' and 'lots'.
    // The characters % and _ inside the search text act as wildcards, since nothing escapes them.
    // SQLite's LIKE ignores case for ASCII letters by default. A null searchText makes the whole
    // pattern NULL and no row matches, while an empty one matches every non-null msg.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where  msg like '%' || ?  || '%' and type != 'info'", 1);
    if (searchText == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, searchText);
    }
    this.database.assertNotSuspendingTransaction();
    // Wrapped in a transaction like the other multi-row lookups that follow this pattern.
    this.database.beginTransaction();
    try {
      Cursor query = DBUtil.query(this.database, acquire, false, null);
      try {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
        ArrayList arrayList = new ArrayList(query.getCount());
        while (query.moveToNext()) {
          Chat chat = new Chat();
          chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
          chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
          chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
          chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
          chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
          chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
          chat.setTime(query.getLong(columnIndexOrThrow7));
          chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
          chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
          chat.setUserType(query.getInt(columnIndexOrThrow10));
          chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
          chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
          chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
          chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
          chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
          chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
          chat.setMessageId(query.getLong(columnIndexOrThrow17));
          chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
          chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
          chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
          chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
          chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
          chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
          chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
          arrayList.add(chat);
        }
        this.database.setTransactionSuccessful();
        return arrayList;
      } finally {
        query.close();
        acquire.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  // Same search, limited to one group; both the search text and the room id must be non-null for
  // any row to match.
  @Override // com.android.staytusguestapp.db.ChatDao
  public List<Chat> getSearchedChat(String searchText, String roomId) {
    // Placeholder 1 sits inside the LIKE pattern and placeholder 2 is the groupId, so searchText
    // and roomId bind in that order.
    RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from chat where  msg like '%' || ?  || '%' and type != 'info' and  groupId = ?", 2);
    if (searchText == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, searchText);
    }
    // A null roomId binds NULL, and groupId = NULL never holds, so the list comes back empty.
    if (roomId == null) {
      acquire.bindNull(2);
    } else {
      acquire.bindString(2, roomId);
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      Cursor query = DBUtil.query(this.database, acquire, false, null);
      try {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sender_name");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "senderChatName");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "receiver_name");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "msg");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "isMine");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "msg_time");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stanzaId");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "groupId");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "userType");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "msg_status");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "translated_msg");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "translated_lang");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "actualLanguage");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "isExtended");
        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "messageId");
        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fileName");
        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "serverSavedPath");
        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "isSentFromDevice");
        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "replyToMsgId");
        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "isForwarded");
        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "fileKey");
        ArrayList arrayList = new ArrayList(query.getCount());
        while (query.moveToNext()) {
          Chat chat = new Chat();
          chat.setSender(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
          chat.setSenderName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
          chat.setReceiver(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
          chat.setMsg(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
          chat.setType(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
          chat.setIsMine(query.getInt(columnIndexOrThrow6) != 0);
          chat.setTime(query.getLong(columnIndexOrThrow7));
          chat.setStanzaId(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
          chat.setGroupId(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
          chat.setUserType(query.getInt(columnIndexOrThrow10));
          chat.setDeleted(query.getInt(columnIndexOrThrow11) != 0);
          chat.setStatus(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
          chat.setTranslatedMsg(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
          chat.setTranslatedLang(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
          chat.setActualLanguage(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
          chat.setExtended(query.getInt(columnIndexOrThrow16) != 0);
          chat.setMessageId(query.getLong(columnIndexOrThrow17));
          chat.setFilePath(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
          chat.setFileName(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
          chat.setServerSavedPath(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
          chat.setSentFromDevice(query.getInt(columnIndexOrThrow21) != 0);
          chat.setReplyToMsgId(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
          chat.setForwarded(query.getInt(columnIndexOrThrow23) != 0);
          chat.setFileKey(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
          arrayList.add(chat);
        }
        this.database.setTransactionSuccessful();
        return arrayList;
      } finally {
        query.close();
        acquire.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  // Reports that this DAO needs no type converters: every Chat field mapped here is stored
  // directly as text or an integer, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

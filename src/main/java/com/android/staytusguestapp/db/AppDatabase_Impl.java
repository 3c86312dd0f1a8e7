/*
 * Tells Room how to create, open, observe and empty the version-1 schema, and hands out one lazily
 * built DAO per interface. createOpenHelper installs a callback that creates the three tables and
 * records the schema hash; on each open it keeps the database handle and starts invalidation
 * tracking before user callbacks run. Every DAO is built with this instance as its RoomDatabase,
 * so all DAOs share one connection, its transactions and its invalidation tracker. clearAllTables
 * empties the tables in one transaction and then compacts the file.
 */
package com.android.staytusguestapp.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of AppDatabase that Room.databaseBuilder looks up by name. The tables are created
 * with the column names the DAO implementations bind and read: ChatDao_Impl for chat, and
 * ChatUserDao_Impl for chatuser, which keeps roomId, userNewId and userUuid in room_id, user_id and
 * user_uuid.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a DAO built under the lock in messageDao is fully visible to threads that read it
  // without the lock.
  private volatile ChatDao _chatDao;

  private volatile ChatUserDao _chatUserDao;

  private volatile TranslatedTextDao _translatedTextDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version and matches version = 1 on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Boolean fields are stored as INTEGER NOT NULL and messageId autoincrements, so a row
        // inserted with id 0 gets a new id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`sender_name` TEXT, `senderChatName` TEXT, `receiver_name` TEXT, `msg` TEXT, `type` TEXT, `isMine` INTEGER NOT NULL, `msg_time` INTEGER NOT NULL, `stanzaId` TEXT, `groupId` TEXT, `userType` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `msg_status` TEXT, `translated_msg` TEXT, `translated_lang` TEXT, `actualLanguage` TEXT, `isExtended` INTEGER NOT NULL, `messageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT, `fileName` TEXT, `serverSavedPath` TEXT, `isSentFromDevice` INTEGER NOT NULL, `replyToMsgId` TEXT, `isForwarded` INTEGER NOT NULL, `fileKey` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chatuser` (`name` TEXT, `dbId` TEXT NOT NULL, `room` TEXT, `lastMessage` TEXT, `lastMessageId` TEXT, `msgCount` INTEGER NOT NULL, `lastMsgTime` INTEGER NOT NULL, `groupState` INTEGER NOT NULL, `activeState` INTEGER NOT NULL, `nickname` TEXT, `lastMsgUser` TEXT, `userType` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `hotelId` TEXT, `isMuted` INTEGER NOT NULL, `lastAccess` TEXT, `profileImage` TEXT, `userAddedList` TEXT, `room_id` TEXT, `user_id` TEXT, `user_uuid` TEXT, `sessionId` TEXT, `lastAccess_time` INTEGER NOT NULL, `platform` TEXT, `preferredLanguage` TEXT, `isVip` INTEGER NOT NULL, `vipOwner` TEXT, `lastMsgStatus` TEXT, `phoneNumber` TEXT, `invitationCode` TEXT, `hotelName` TEXT, `hasBlocked` INTEGER NOT NULL, `hasBlockedByYou` INTEGER NOT NULL, `accepted` INTEGER NOT NULL, `handlerName` TEXT, PRIMARY KEY(`dbId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TranslatedText` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `text` TEXT, `translatedlang` TEXT, `originalText` TEXT, `originallang` TEXT)");
        // Room compares the hash stored in room_master_table with the hashes passed below when it
        // opens the database, so a schema change without a new version is detected.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2481f3f55c4ebf8a50010190ddcc23c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room recreates the schema; each table is dropped before the callbacks are
        // told.
        db.execSQL("DROP TABLE IF EXISTS `chat`");
        db.execSQL("DROP TABLE IF EXISTS `chatuser`");
        db.execSQL("DROP TABLE IF EXISTS `TranslatedText`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle and the invalidation tracker are set up before user callbacks run, so a
        // callback may already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration; no migrations are registered here, so it only matters if some
        // are added.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "e2481f3f55c4ebf8a50010190ddcc23c", "e2481f3f55c4ebf8a50010190ddcc23c");
    // The file name comes from the builder config, "chat-database" for AppDatabase, and the
    // callback above is attached so creation and opening go through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the three tables whose writes invalidate observers; the empty maps mean there are no
    // shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat", "chatuser", "TranslatedText");
  }

  @Override
  public void clearAllTables() {
    // Clearing the tables is rejected on the main thread unless Room's main-thread setting allows
    // it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chat`");
      _db.execSQL("DELETE FROM `chatuser`");
      _db.execSQL("DELETE FROM `TranslatedText`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, so the transaction is always ended and the file is
      // checkpointed afterwards.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports the type converters it needs; TranslatedTextDao_Impl reports an empty list.
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatUserDao.class, ChatUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslatedTextDao.class, TranslatedTextDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the schema declares no automatic migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChatDao messageDao() {
    // Double-checked: the common path returns without locking, and the second null check under the
    // lock keeps two threads from building two DAOs.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  public ChatUserDao userDaoDao() {
    if (_chatUserDao != null) {
      return _chatUserDao;
    } else {
      synchronized(this) {
        if(_chatUserDao == null) {
          _chatUserDao = new ChatUserDao_Impl(this);
        }
        return _chatUserDao;
      }
    }
  }

  @Override
  public TranslatedTextDao translatedTextDao() {
    if (_translatedTextDao != null) {
      return _translatedTextDao;
    } else {
      synchronized(this) {
        if(_translatedTextDao == null) {
          _translatedTextDao = new TranslatedTextDao_Impl(this);
        }
        return _translatedTextDao;
      }
    }
  }
}

/*
 * Stores and looks up cached translations in the TranslatedText table. insertAll writes all given
 * rows in one transaction; each of the four getAll variants binds its arguments into a pooled
 * RoomSQLiteQuery and hands it to query, which maps every row into a TranslatedText, newest Id
 * first, and then releases the statement. Filters use LIKE, so a value with no wildcard matches
 * equal text, ignoring case for ASCII letters, and a null filter matches no rows.
 */
package com.android.staytusguestapp.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-backed implementation of TranslatedTextDao over the TranslatedText table. The reads run the
 * queries declared on the interface and map each row back column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslatedTextDao_Impl implements TranslatedTextDao {
  // The database these calls run against; its transactions and query path are used by every
  // method.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the INSERT statement is prepared
  // a single time.
  private final EntityInsertionAdapter<TranslatedText> __insertionAdapterOfTranslatedText;

  public TranslatedTextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslatedText = new EntityInsertionAdapter<TranslatedText>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign a new Id when it is 0
        return "INSERT OR ABORT INTO `TranslatedText` (`Id`,`type`,`text`,`translatedlang`,`originalText`,`originallang`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslatedText value) {
        // An id of 0 becomes NULL through nullif, so SQLite assigns the next id; any other id is
        // inserted as given.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        // Null strings are bound as SQL NULL; these columns allow NULL.
        if (value.getTranslatedText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTranslatedText());
        }
        if (value.getTranslateLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslateLang());
        }
        if (value.getOriginalText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalText());
        }
        if (value.getOriginalLang() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginalLang());
        }
      }
    };
  }

  @Override
  public void insertAll(final TranslatedText... tasks) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction: with INSERT OR ABORT a duplicate Id throws, endTransaction
    // runs without success and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslatedText.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TranslatedText> getAll(final int type, final String lang, final String origtext) {
    // type is an integer column compared with LIKE, so type 2 matches rows whose type is exactly
    // 2.
    final String _sql = "SELECT * FROM TranslatedText where type like ? and originallang like ? and originalText like ? ORDER BY Id DESC";
    // The 3 is the number of arguments; the pooled statement goes back to the pool at the end of
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, type);
    if (lang == null) {
      // LIKE against NULL is never true, so a null language returns an empty list.
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, lang);
    }
    if (origtext == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, origtext);
    }
    return query(_statement);
  }

  @Override
  public List<TranslatedText> getAll(final int type, final String lang) {
    final String _sql = "SELECT * FROM TranslatedText where type like ? and originallang like ? ORDER BY Id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, type);
    if (lang == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, lang);
    }
    return query(_statement);
  }

  @Override
  public List<TranslatedText> getAll() {
    final String _sql = "SELECT * FROM TranslatedText ORDER BY Id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public List<TranslatedText> getAll(final int lang) {
    // The argument named lang is bound to the type filter.
    final String _sql = "SELECT * FROM TranslatedText where type like ? ORDER BY Id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, lang);
    return query(_statement);
  }

  // The four reads differ only in their SQL and arguments, so the rows are mapped here once.
  private List<TranslatedText> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name so the mapping does not depend on column order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfTranslateLang = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedlang");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfOriginalLang = CursorUtil.getColumnIndexOrThrow(_cursor, "originallang");
      // Sized from the row count, so no resizing happens while rows are added.
      final List<TranslatedText> _result = new ArrayList<TranslatedText>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TranslatedText _item;
        _item = new TranslatedText();
        // Id is read as an int; the other columns keep NULL as null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTranslatedText(_cursor.isNull(_cursorIndexOfTranslatedText) ? null : _cursor.getString(_cursorIndexOfTranslatedText));
        _item.setTranslateLang(_cursor.isNull(_cursorIndexOfTranslateLang) ? null : _cursor.getString(_cursorIndexOfTranslateLang));
        _item.setOriginalText(_cursor.isNull(_cursorIndexOfOriginalText) ? null : _cursor.getString(_cursorIndexOfOriginalText));
        _item.setOriginalLang(_cursor.isNull(_cursorIndexOfOriginalLang) ? null : _cursor.getString(_cursorIndexOfOriginalLang));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool even when mapping throws; the
      // statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  // Nothing in TranslatedText needs a type converter; AppDatabase_Impl reports this list for
  // TranslatedTextDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

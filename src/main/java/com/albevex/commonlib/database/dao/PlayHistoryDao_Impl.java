/*
 * Turns the play-history DAO calls into SQL on the PlayHistoryModel table of the RoomDatabase
 * passed to the constructor. The constructor builds, once, an insert adapter, an update adapter
 * and two shared delete statements, which each write call then uses inside its own transaction.
 * The two reads bind a pooled RoomSQLiteQuery, run with a cancellation signal outside a
 * transaction, and turn each row into a model through readRow, so both share one column mapping.
 */
package com.albevex.commonlib.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevex.commonlib.database.model.PlayHistoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PlayHistoryDao over the PlayHistoryModel table. Every method is a suspend function run
 * by CoroutinesRoom.execute; writes run in their own transaction. insertOrUpdate is the interface's
 * own default method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayHistoryDao_Impl implements PlayHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayHistoryModel> __insertionAdapterOfPlayHistoryModel;

  // Rewrites the whole row, keyed on id.
  private final EntityDeletionOrUpdateAdapter<PlayHistoryModel> __updateAdapterOfPlayHistoryModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlayHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes an insert whose id is already in the table fail with a constraint exception;
    // insert's transaction then ends without setTransactionSuccessful, so nothing is kept and the
    // exception reaches the caller.
    this.__insertionAdapterOfPlayHistoryModel = new EntityInsertionAdapter<PlayHistoryModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) lets SQLite assign a new id to a model that was never saved (id 0).
        return "INSERT OR ABORT INTO `PlayHistoryModel` (`id`,`filePath`,`fileName`,`fileType`,`fileSize`,`lastPlayTime`,`playCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, PlayHistoryModel entity) {
        // An unsaved model binds 0 here, which nullif turns into NULL; a model with id 7 is stored
        // under 7.
        statement.bindLong(1, entity.getId());
        // bindString with null throws IllegalArgumentException, so the three text fields must be
        // set before a write.
        statement.bindString(2, entity.getFilePath());
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getFileType());
        statement.bindLong(5, entity.getFileSize());
        statement.bindLong(6, entity.getLastPlayTime());
        // Stored as given; getAllHistory orders by this value, largest first.
        statement.bindLong(7, entity.getPlayCount());
      }
    };
    this.__updateAdapterOfPlayHistoryModel = new EntityDeletionOrUpdateAdapter<PlayHistoryModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id that matches no row changes nothing and is no error: handle returns the
        // changed-row count, which update drops.
        return "UPDATE OR ABORT `PlayHistoryModel` SET `id` = ?,`filePath` = ?,`fileName` = ?,`fileType` = ?,`fileSize` = ?,`lastPlayTime` = ?,`playCount` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 7 match the SET list; index 8 repeats the id for the WHERE clause.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, PlayHistoryModel entity) {
        // Setting id to the same value the WHERE clause matches leaves the key as it was.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getFilePath());
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getFileType());
        statement.bindLong(5, entity.getFileSize());
        statement.bindLong(6, entity.getLastPlayTime());
        statement.bindLong(7, entity.getPlayCount());
        statement.bindLong(8, entity.getId());
      }
    };
    // Compiled when first acquired and then reused; acquire and release around each use hand the
    // same statement to the next call.
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM PlayHistoryModel WHERE filePath = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM PlayHistoryModel";
      }
    };
  }

  @Override
  public Object insert(final PlayHistoryModel history, final Continuation<? super Unit> $completion) {
    // inTransaction true sends the Callable to Room's transaction executor; the suspend call
    // finishes with its Unit or its exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and the finally's
        // endTransaction rolls the row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayHistoryModel.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final PlayHistoryModel history, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPlayHistoryModel.handle(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPath(final String filePath, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the outer try so the outer finally always has a statement to release,
        // and released only after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
        // Every row whose path equals filePath exactly is removed: zero, one or several.
        _stmt.bindString(1, filePath);
        try {
          __db.beginTransaction();
          try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls the delete
            // back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByPath.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes all rows in one statement; the deleted count it returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getHistoryByPath(final String filePath,
      final Continuation<? super PlayHistoryModel> $completion) {
    // LIMIT 1: when several rows share a path, only the first one SQLite returns becomes the
    // result.
    final String _sql = "SELECT * FROM PlayHistoryModel WHERE filePath = ? LIMIT 1";
    // Pooled query with one argument slot; it goes back to the pool in the finally below, after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, filePath);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlayHistoryModel>() {
      @Override
      public PlayHistoryModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row gives null, which insertOrUpdate takes as "insert".
          return _cursor.moveToFirst() ? readRow(_cursor) : null;
        } finally {
          // Runs whether readRow succeeds or throws, so the cursor is closed and the query
          // returned to the pool either way.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllHistory(final Continuation<? super List<PlayHistoryModel>> $completion) {
    // Newest play first.
    final String _sql = "SELECT * FROM PlayHistoryModel ORDER BY lastPlayTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlayHistoryModel>>() {
      @Override
      @NonNull
      public List<PlayHistoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<PlayHistoryModel> _result = new ArrayList<PlayHistoryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readRow(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads the cursor's current row; columns are found by name, so SELECT * in any order works.
  private static PlayHistoryModel readRow(Cursor _cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException if one of these columns is absent from
    // the result.
    return new PlayHistoryModel(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "filePath")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileType")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTime")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "playCount")));
  }

  // No type converters are needed: every column is a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

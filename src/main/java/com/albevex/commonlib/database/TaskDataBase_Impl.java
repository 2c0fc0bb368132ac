/*
 * Builds and manages the SQLite database behind four tables through Room. Three of the tables
 * share one set of task columns, and one of those three adds a `fileDate` column; the fourth is a
 * small play-history table. Room's open helper drives the lifecycle. On a new file it calls
 * createAllTables and records the identity hash. After creation or migration it checks the live
 * schema against the expected column lists in onValidateSchema. On a destructive fallback it drops
 * the tables and builds them again. onOpen stores the database handle and starts the invalidation
 * tracker, which watches the same four table names. The two DAO getters each create a single
 * shared instance on first use, and clearAllTables empties every table in one transaction before
 * checkpointing and vacuuming the file.
 */
package com.albevex.commonlib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.albevex.commonlib.database.dao.PlayHistoryDao;
import com.albevex.commonlib.database.dao.PlayHistoryDao_Impl;
import com.albevex.commonlib.database.dao.TaskDao;
import com.albevex.commonlib.database.dao.TaskDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete TaskDataBase that supplies the hooks Room calls while building and opening the
 * database: the open helper with its schema callbacks, the invalidation tracker, table clearing,
 * converter and auto-migration metadata, and the DAO accessors. All schema knowledge sits in
 * literal SQL and column descriptions, so the DDL strings and the validation lists must be changed
 * together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDataBase_Impl extends TaskDataBase {
  // Cached TaskDao. It stays null until getTaskDao first runs. It is volatile so the unlocked read
  // on the fast path sees an instance that was fully built and published inside the lock.
  private volatile TaskDao _taskDao;

  // Cached PlayHistoryDao, created lazily and published the same way as the TaskDao field.
  private volatile PlayHistoryDao _playHistoryDao;

  // Called by Room while the database object is being built. The helper returned here is what
  // getOpenHelper hands back later, for example in clearAllTables, so every open, create and
  // upgrade event flows through the callback built below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // file's stored version to decide whether to create the tables, run migrations, or just open
    // the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only on a database file that has no tables yet, or after dropAllTables during a
      // destructive rebuild. Every statement uses IF NOT EXISTS, so a table that is already
      // present is left alone instead of raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Task table with 49 columns. The ones marked NOT NULL must be flagged notNull=true in the
        // validation list below, and the rest false; `id` is both NOT NULL and the sole primary
        // key. AUTOINCREMENT means SQLite never reuses a deleted id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localTaskId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMime` TEXT NOT NULL, `taskState` TEXT NOT NULL, `taskType` TEXT NOT NULL, `progress` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `resolution` TEXT, `bitrate` TEXT, `frameRate` TEXT, `duration` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `outputFilePath` TEXT NOT NULL, `sampleRate` TEXT, `audioBitRate` TEXT, `crf` TEXT, `hasBatch` INTEGER NOT NULL, `fileExtend` TEXT NOT NULL, `taskSessionId` INTEGER NOT NULL, `taskModel` TEXT NOT NULL, `fileSource` TEXT, `taskCommand` TEXT NOT NULL, `oldVideoCodec` TEXT, `videoCodec` TEXT, `oldAudioCodec` TEXT, `audioCodec` TEXT, `oldResolution` TEXT, `oldBitrate` TEXT, `oldFrameRate` TEXT, `oldSampleRate` TEXT, `audioChannel` TEXT, `oldAudioBitRate` TEXT, `originalPath` TEXT, `progressInterval` TEXT, `ffmpegInterval` TEXT, `currentTaskScore` INTEGER NOT NULL, `taskStartTime` INTEGER NOT NULL, `taskEndTime` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `taskCategory` TEXT, `limitDuration` REAL NOT NULL, `beginTime` INTEGER NOT NULL, `progressTime` REAL NOT NULL, `resultTime` REAL NOT NULL, `ffmpegOutputSize` INTEGER NOT NULL, `outputDirPath` TEXT NOT NULL, `mergeExtend` TEXT)");
        // Same columns as the task table, plus `fileDate` TEXT NOT NULL placed before
        // `outputDirPath`, for 50 columns in all. Column order in this statement does not matter
        // to validation, which matches columns by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskResultModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localTaskId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMime` TEXT NOT NULL, `taskState` TEXT NOT NULL, `taskType` TEXT NOT NULL, `progress` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `resolution` TEXT, `bitrate` TEXT, `frameRate` TEXT, `duration` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `outputFilePath` TEXT NOT NULL, `sampleRate` TEXT, `audioBitRate` TEXT, `crf` TEXT, `hasBatch` INTEGER NOT NULL, `fileExtend` TEXT NOT NULL, `taskSessionId` INTEGER NOT NULL, `taskModel` TEXT NOT NULL, `fileSource` TEXT, `taskCommand` TEXT NOT NULL, `oldVideoCodec` TEXT, `videoCodec` TEXT, `oldAudioCodec` TEXT, `audioCodec` TEXT, `oldResolution` TEXT, `oldBitrate` TEXT, `oldFrameRate` TEXT, `oldSampleRate` TEXT, `audioChannel` TEXT, `oldAudioBitRate` TEXT, `originalPath` TEXT, `progressInterval` TEXT, `ffmpegInterval` TEXT, `currentTaskScore` INTEGER NOT NULL, `taskStartTime` INTEGER NOT NULL, `taskEndTime` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `taskCategory` TEXT, `limitDuration` REAL NOT NULL, `beginTime` INTEGER NOT NULL, `progressTime` REAL NOT NULL, `resultTime` REAL NOT NULL, `ffmpegOutputSize` INTEGER NOT NULL, `fileDate` TEXT NOT NULL, `outputDirPath` TEXT NOT NULL, `mergeExtend` TEXT)");
        // Column for column the same definition as the task table, giving 49 columns, with no
        // `fileDate`.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskErrorModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localTaskId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `fileMime` TEXT NOT NULL, `taskState` TEXT NOT NULL, `taskType` TEXT NOT NULL, `progress` INTEGER NOT NULL, `fileType` TEXT NOT NULL, `resolution` TEXT, `bitrate` TEXT, `frameRate` TEXT, `duration` INTEGER NOT NULL, `inputFilePath` TEXT NOT NULL, `outputFilePath` TEXT NOT NULL, `sampleRate` TEXT, `audioBitRate` TEXT, `crf` TEXT, `hasBatch` INTEGER NOT NULL, `fileExtend` TEXT NOT NULL, `taskSessionId` INTEGER NOT NULL, `taskModel` TEXT NOT NULL, `fileSource` TEXT, `taskCommand` TEXT NOT NULL, `oldVideoCodec` TEXT, `videoCodec` TEXT, `oldAudioCodec` TEXT, `audioCodec` TEXT, `oldResolution` TEXT, `oldBitrate` TEXT, `oldFrameRate` TEXT, `oldSampleRate` TEXT, `audioChannel` TEXT, `oldAudioBitRate` TEXT, `originalPath` TEXT, `progressInterval` TEXT, `ffmpegInterval` TEXT, `currentTaskScore` INTEGER NOT NULL, `taskStartTime` INTEGER NOT NULL, `taskEndTime` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `taskCategory` TEXT, `limitDuration` REAL NOT NULL, `beginTime` INTEGER NOT NULL, `progressTime` REAL NOT NULL, `resultTime` REAL NOT NULL, `ffmpegOutputSize` INTEGER NOT NULL, `outputDirPath` TEXT NOT NULL, `mergeExtend` TEXT)");
        // Play-history table with seven columns, all NOT NULL, and an autoincrementing `id`
        // primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PlayHistoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `lastPlayTime` INTEGER NOT NULL, `playCount` INTEGER NOT NULL)");
        // Bookkeeping table in which Room keeps the identity hash it checks each time the file is
        // opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must be the same string passed to RoomOpenHelper as the identity
        // hash below, or the next open fails the identity check. INSERT OR REPLACE overwrites the
        // single fixed-id row when the tables are rebuilt, instead of failing on a duplicate
        // primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6fa36bd78d1a24aebbe442063810df8c')");
      }

      // Used when Room falls back to a destructive rebuild. After these drops Room calls
      // createAllTables again, so all existing rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed even when a table is already missing, for example in a
        // file whose schema never matched.
        db.execSQL("DROP TABLE IF EXISTS `TaskModel`");
        db.execSQL("DROP TABLE IF EXISTS `TaskResultModel`");
        db.execSQL("DROP TABLE IF EXISTS `TaskErrorModel`");
        db.execSQL("DROP TABLE IF EXISTS `PlayHistoryModel`");
        // mCallbacks stays null when no callbacks were registered on the builder, so the loop is
        // guarded rather than assumed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks are told about the destructive migration only after all four tables have
            // been dropped, so they see the emptied file.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Room calls this once, for a newly created file, after createAllTables and a successful
      // validation. It does not run on later opens.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Lets callbacks registered on the builder seed or adjust the new database, in their
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or any migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle must be stored before the tracker is initialised, because both the tracker
        // and later Room calls on this object work through this open database.
        mDatabase = db;
        // Sets up change tracking on this connection before user callbacks run, so writes those
        // callbacks make can already notify observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks get the fully prepared database, with the handle stored and tracking
            // active.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration steps are applied.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers so migrations can change tables freely. The
        // shadow-table map in createInvalidationTracker is empty, so no full-text tables are
        // declared here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because the pre-migrate step leaves nothing here that has to be rebuilt afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table as it exists in the file with the expected description built here, in
      // the order task, result, error, play history. It returns at the first mismatch, so a broken
      // task table hides any problems in the tables after it. Room treats an invalid result as a
      // failed schema and raises an error with the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity of 49 equals the number of columns put into this map below.
        final HashMap<String, TableInfo.Column> _columnsTaskModel = new HashMap<String, TableInfo.Column>(49);
        // Column arguments are name, SQL type, notNull, primary-key position (0 means not part of
        // the key) and expected default. Here `true, 1` means NOT NULL and first key column, which
        // matches `id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL` in the DDL. A null default means
        // the column must have no DEFAULT clause.
        _columnsTaskModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("localTaskId", new TableInfo.Column("localTaskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskState", new TableInfo.Column("taskState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `resolution` is declared as plain TEXT in the DDL, so notNull is false. If a migration
        // added it as NOT NULL, the comparison would fail.
        _columnsTaskModel.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("bitrate", new TableInfo.Column("bitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("frameRate", new TableInfo.Column("frameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("crf", new TableInfo.Column("crf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("hasBatch", new TableInfo.Column("hasBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskSessionId", new TableInfo.Column("taskSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskModel", new TableInfo.Column("taskModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("fileSource", new TableInfo.Column("fileSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskCommand", new TableInfo.Column("taskCommand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("oldVideoCodec", new TableInfo.Column("oldVideoCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("videoCodec", new TableInfo.Column("videoCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("oldAudioCodec", new TableInfo.Column("oldAudioCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("audioCodec", new TableInfo.Column("audioCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("oldResolution", new TableInfo.Column("oldResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("oldBitrate", new TableInfo.Column("oldBitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("oldFrameRate", new TableInfo.Column("oldFrameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("oldSampleRate", new TableInfo.Column("oldSampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("audioChannel", new TableInfo.Column("audioChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("oldAudioBitRate", new TableInfo.Column("oldAudioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("originalPath", new TableInfo.Column("originalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("progressInterval", new TableInfo.Column("progressInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("ffmpegInterval", new TableInfo.Column("ffmpegInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("currentTaskScore", new TableInfo.Column("currentTaskScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskStartTime", new TableInfo.Column("taskStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskEndTime", new TableInfo.Column("taskEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("taskCategory", new TableInfo.Column("taskCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL affinity must match exactly. A column created as INTEGER would fail validation even
        // though SQLite would store the values.
        _columnsTaskModel.put("limitDuration", new TableInfo.Column("limitDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("progressTime", new TableInfo.Column("progressTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("resultTime", new TableInfo.Column("resultTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("ffmpegOutputSize", new TableInfo.Column("ffmpegOutputSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("outputDirPath", new TableInfo.Column("outputDirPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskModel.put("mergeExtend", new TableInfo.Column("mergeExtend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table is expected to have no foreign keys and no indices. Both sets are part of the
        // equality check against what is read back from the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskModel = new TableInfo("TaskModel", _columnsTaskModel, _foreignKeysTaskModel, _indicesTaskModel);
        final TableInfo _existingTaskModel = TableInfo.read(db, "TaskModel");
        // Equality covers the table name, every column's type, nullability, key position and
        // default, plus the foreign keys. A single differing attribute on any column makes the
        // whole table invalid.
        if (!_infoTaskModel.equals(_existingTaskModel)) {
          // The message names the table and its entity class, then prints the expected and the
          // found descriptions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "TaskModel(com.albevex.commonlib.database.model.TaskModel).\n"
                  + " Expected:\n" + _infoTaskModel + "\n"
                  + " Found:\n" + _existingTaskModel);
        }
        // Capacity 50: the 49 task columns plus `fileDate`, matching the 50 puts below.
        final HashMap<String, TableInfo.Column> _columnsTaskResultModel = new HashMap<String, TableInfo.Column>(50);
        _columnsTaskResultModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("localTaskId", new TableInfo.Column("localTaskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskState", new TableInfo.Column("taskState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("bitrate", new TableInfo.Column("bitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("frameRate", new TableInfo.Column("frameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("crf", new TableInfo.Column("crf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("hasBatch", new TableInfo.Column("hasBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskSessionId", new TableInfo.Column("taskSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskModel", new TableInfo.Column("taskModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("fileSource", new TableInfo.Column("fileSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskCommand", new TableInfo.Column("taskCommand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("oldVideoCodec", new TableInfo.Column("oldVideoCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("videoCodec", new TableInfo.Column("videoCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("oldAudioCodec", new TableInfo.Column("oldAudioCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("audioCodec", new TableInfo.Column("audioCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("oldResolution", new TableInfo.Column("oldResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("oldBitrate", new TableInfo.Column("oldBitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("oldFrameRate", new TableInfo.Column("oldFrameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("oldSampleRate", new TableInfo.Column("oldSampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("audioChannel", new TableInfo.Column("audioChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("oldAudioBitRate", new TableInfo.Column("oldAudioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("originalPath", new TableInfo.Column("originalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("progressInterval", new TableInfo.Column("progressInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("ffmpegInterval", new TableInfo.Column("ffmpegInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("currentTaskScore", new TableInfo.Column("currentTaskScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskStartTime", new TableInfo.Column("taskStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskEndTime", new TableInfo.Column("taskEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("taskCategory", new TableInfo.Column("taskCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("limitDuration", new TableInfo.Column("limitDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("progressTime", new TableInfo.Column("progressTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("resultTime", new TableInfo.Column("resultTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("ffmpegOutputSize", new TableInfo.Column("ffmpegOutputSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only column absent from the other two task tables. It is NOT NULL, which matches
        // `fileDate TEXT NOT NULL` in the DDL above.
        _columnsTaskResultModel.put("fileDate", new TableInfo.Column("fileDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("outputDirPath", new TableInfo.Column("outputDirPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskResultModel.put("mergeExtend", new TableInfo.Column("mergeExtend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskResultModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskResultModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskResultModel = new TableInfo("TaskResultModel", _columnsTaskResultModel, _foreignKeysTaskResultModel, _indicesTaskResultModel);
        final TableInfo _existingTaskResultModel = TableInfo.read(db, "TaskResultModel");
        if (!_infoTaskResultModel.equals(_existingTaskResultModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskResultModel(com.albevex.commonlib.database.model.TaskResultModel).\n"
                  + " Expected:\n" + _infoTaskResultModel + "\n"
                  + " Found:\n" + _existingTaskResultModel);
        }
        // Capacity 49, with the same column set as the task table.
        final HashMap<String, TableInfo.Column> _columnsTaskErrorModel = new HashMap<String, TableInfo.Column>(49);
        _columnsTaskErrorModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("localTaskId", new TableInfo.Column("localTaskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("fileMime", new TableInfo.Column("fileMime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskState", new TableInfo.Column("taskState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskType", new TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("bitrate", new TableInfo.Column("bitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("frameRate", new TableInfo.Column("frameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("inputFilePath", new TableInfo.Column("inputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("outputFilePath", new TableInfo.Column("outputFilePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("sampleRate", new TableInfo.Column("sampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("audioBitRate", new TableInfo.Column("audioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("crf", new TableInfo.Column("crf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("hasBatch", new TableInfo.Column("hasBatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("fileExtend", new TableInfo.Column("fileExtend", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskSessionId", new TableInfo.Column("taskSessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskModel", new TableInfo.Column("taskModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("fileSource", new TableInfo.Column("fileSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskCommand", new TableInfo.Column("taskCommand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("oldVideoCodec", new TableInfo.Column("oldVideoCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("videoCodec", new TableInfo.Column("videoCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("oldAudioCodec", new TableInfo.Column("oldAudioCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("audioCodec", new TableInfo.Column("audioCodec", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("oldResolution", new TableInfo.Column("oldResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("oldBitrate", new TableInfo.Column("oldBitrate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("oldFrameRate", new TableInfo.Column("oldFrameRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("oldSampleRate", new TableInfo.Column("oldSampleRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("audioChannel", new TableInfo.Column("audioChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("oldAudioBitRate", new TableInfo.Column("oldAudioBitRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("originalPath", new TableInfo.Column("originalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("progressInterval", new TableInfo.Column("progressInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("ffmpegInterval", new TableInfo.Column("ffmpegInterval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("currentTaskScore", new TableInfo.Column("currentTaskScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskStartTime", new TableInfo.Column("taskStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskEndTime", new TableInfo.Column("taskEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("taskCategory", new TableInfo.Column("taskCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("limitDuration", new TableInfo.Column("limitDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("progressTime", new TableInfo.Column("progressTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("resultTime", new TableInfo.Column("resultTime", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("ffmpegOutputSize", new TableInfo.Column("ffmpegOutputSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("outputDirPath", new TableInfo.Column("outputDirPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskErrorModel.put("mergeExtend", new TableInfo.Column("mergeExtend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskErrorModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskErrorModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskErrorModel = new TableInfo("TaskErrorModel", _columnsTaskErrorModel, _foreignKeysTaskErrorModel, _indicesTaskErrorModel);
        final TableInfo _existingTaskErrorModel = TableInfo.read(db, "TaskErrorModel");
        // Same first-mismatch rule: if this table fails, the play-history table is never read.
        if (!_infoTaskErrorModel.equals(_existingTaskErrorModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskErrorModel(com.albevex.commonlib.database.model.TaskErrorModel).\n"
                  + " Expected:\n" + _infoTaskErrorModel + "\n"
                  + " Found:\n" + _existingTaskErrorModel);
        }
        // Capacity 7, one entry per play-history column.
        final HashMap<String, TableInfo.Column> _columnsPlayHistoryModel = new HashMap<String, TableInfo.Column>(7);
        _columnsPlayHistoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistoryModel.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistoryModel.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistoryModel.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistoryModel.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistoryModel.put("lastPlayTime", new TableInfo.Column("lastPlayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayHistoryModel.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayHistoryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayHistoryModel = new TableInfo("PlayHistoryModel", _columnsPlayHistoryModel, _foreignKeysPlayHistoryModel, _indicesPlayHistoryModel);
        final TableInfo _existingPlayHistoryModel = TableInfo.read(db, "PlayHistoryModel");
        if (!_infoPlayHistoryModel.equals(_existingPlayHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayHistoryModel(com.albevex.commonlib.database.model.PlayHistoryModel).\n"
                  + " Expected:\n" + _infoPlayHistoryModel + "\n"
                  + " Found:\n" + _existingPlayHistoryModel);
        }
        // Reached only when all four tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6fa36bd78d1a24aebbe442063810df8c", "a7afc100fdc89de661557d2b3d8aabc2");
    // The builder's context, file name and the callback above define the file. A null name gives
    // an in-memory database in SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the concrete SQLite binding is chosen
    // there and not in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this to create the tracker that onOpen later initialises.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables and no views are declared, so only
    // the four base tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly. Observers are keyed by table name,
    // and a misspelt name would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TaskModel","TaskResultModel","TaskErrorModel","PlayHistoryModel");
  }

  // Deletes every row of all four tables as one unit, then shrinks the database file. Because the
  // tables use AUTOINCREMENT, new ids continue after the highest id ever used. For example, after
  // rows 1 to 10 are cleared, the next insert gets id 11.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through RoomDatabase rather than on the raw handle, so the
      // invalidation tracker sees the writes and can notify observers once the transaction ends.
      super.beginTransaction();
      // Delete order does not matter, because none of the tables declares a foreign key.
      _db.execSQL("DELETE FROM `TaskModel`");
      _db.execSQL("DELETE FROM `TaskResultModel`");
      _db.execSQL("DELETE FROM `TaskErrorModel`");
      _db.execSQL("DELETE FROM `PlayHistoryModel`");
      // Without this mark, endTransaction rolls back and the tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, so a failing DELETE still releases it; that case rolls
      // back because it was never marked successful.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction only closed the nested one, so the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. Room checks this
  // against the converters supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation reports its own converter list, so a converter added to one DAO is
    // picked up without changes here.
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayHistoryDao.class, PlayHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so Room needs no auto-migration spec instances for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so every version change has to be handled by migrations set on the
  // builder or by the destructive rebuild path.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: after the first call every caller gets the same TaskDao_Impl
  // without taking the lock.
  @Override
  public TaskDao getTaskDao() {
    // Fast path with no locking. It is correct only because the field is volatile.
    if (_taskDao != null) {
      return _taskDao;
    } else {
      // Locks on the database object itself, so creation of this DAO and of the play-history DAO
      // is serialised on the same monitor.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked check and entering this block. Without the check, two instances could be built.
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        // The return sits inside the lock so the caller gets the value seen under the same lock
        // that published it.
        return _taskDao;
      }
    }
  }

  // Same double-checked pattern as getTaskDao, producing one shared PlayHistoryDao_Impl per
  // database object.
  @Override
  public PlayHistoryDao getPlayHistoryDao() {
    // Unlocked read that is safe because the field is volatile.
    if (_playHistoryDao != null) {
      return _playHistoryDao;
    } else {
      synchronized(this) {
        // The second check stops two threads that both missed the fast path from creating separate
        // instances.
        if(_playHistoryDao == null) {
          _playHistoryDao = new PlayHistoryDao_Impl(this);
        }
        return _playHistoryDao;
      }
    }
  }
}

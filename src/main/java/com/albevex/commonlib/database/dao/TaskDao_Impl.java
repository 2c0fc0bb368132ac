/*
 * Stores and reads task records in three SQLite tables through Room: TaskModel, TaskResultModel
 * and TaskErrorModel. All three share one column set, and TaskResultModel adds a fileDate column.
 * The constructor builds one statement adapter per kind of write, and each adapter copies an
 * entity's getters into numbered placeholders. Each blocking write method runs one adapter call
 * inside a transaction that commits only if the call returns normally. Reads are returned as
 * Kotlin Flows: each one keeps a prepared query, runs it again when Room reports a change to the
 * table it names, and copies every cursor row into a new entity through its constructor and
 * setters. Placeholder numbers must follow the column order in each SQL string, and readers find
 * columns by name, so renaming or reordering a column means changing both sides.
 */
package com.albevex.commonlib.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevex.commonlib.database.model.TaskErrorModel;
import com.albevex.commonlib.database.model.TaskModel;
import com.albevex.commonlib.database.model.TaskResultModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Covers the whole class and only silences unchecked and deprecation warnings; nothing the queries
 * do or return at runtime depends on it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // The one database handle behind every adapter and every query callable. Write methods use it to
  // open and close transactions, and the Flow readers use it both to run cursors and to register
  // which tables they watch for changes.
  private final RoomDatabase __db;

  // Insert adapter for TaskModel rows. insertTask calls insertAndReturnIdsList on it so callers
  // get back one row id for each entity passed in.
  private final EntityInsertionAdapter<TaskModel> __insertionAdapterOfTaskModel;

  // Insert adapter for TaskResultModel rows. It binds 50 values instead of 49 because of the extra
  // fileDate column, and only insertResultFile uses it.
  private final EntityInsertionAdapter<TaskResultModel> __insertionAdapterOfTaskResultModel;

  // Insert adapter for TaskErrorModel rows. Its column list and placeholder numbering are the same
  // as the TaskModel adapter, and insertErrorFile is its one caller.
  private final EntityInsertionAdapter<TaskErrorModel> __insertionAdapterOfTaskErrorModel;

  // Delete adapter for TaskModel that matches rows by id only. deleteTaskFile uses it for a single
  // entity and deleteTaskFiles for a list, both inside their own transaction.
  private final EntityDeletionOrUpdateAdapter<TaskModel> __deletionAdapterOfTaskModel;

  // Delete adapter for TaskErrorModel rows keyed by id, called only from deleteErrorTaskFiles.
  private final EntityDeletionOrUpdateAdapter<TaskErrorModel> __deletionAdapterOfTaskErrorModel;

  // Delete adapter for TaskResultModel rows keyed by id, called only from deleteResultTaskFile.
  private final EntityDeletionOrUpdateAdapter<TaskResultModel> __deletionAdapterOfTaskResultModel;

  // Update adapter that rewrites every TaskModel column of the row whose id matches the entity's
  // id; updateDoingFile is its one caller.
  private final EntityDeletionOrUpdateAdapter<TaskModel> __updateAdapterOfTaskModel;

  // Update adapter for TaskResultModel that rewrites all 50 columns, fileDate included, of the row
  // with the entity's id; used by updateResultFile.
  private final EntityDeletionOrUpdateAdapter<TaskResultModel> __updateAdapterOfTaskResultModel;

  // Only builds the adapter objects and stores the database. No SQL runs until one of the DAO
  // methods below is called, so building the DAO costs nothing at the database level.
  public TaskDao_Impl(RoomDatabase __db) {
    // Assigned first because every adapter created below is handed the same database, and the
    // query methods later read this field from inside their callables.
    this.__db = __db;
    // Anonymous subclass that supplies the INSERT text and the per-entity binding for TaskModel.
    // The base class reuses the compiled statement for each entity it inserts.
    this.__insertionAdapterOfTaskModel = new EntityInsertionAdapter<TaskModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the key when id is an integer
        // primary key; any other id, say 7, is inserted as given. OR ABORT means a constraint
        // clash, such as a duplicate id, stops the statement with an exception, and the enclosing
        // transaction in insertTask then rolls back. The 49 column names pair with 49 placeholders
        // in the same order.
        return "INSERT OR ABORT INTO `TaskModel` (`id`,`localTaskId`,`fileName`,`fileSize`,`fileMime`,`taskState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`crf`,`hasBatch`,`fileExtend`,`taskSessionId`,`taskModel`,`fileSource`,`taskCommand`,`oldVideoCodec`,`videoCodec`,`oldAudioCodec`,`audioCodec`,`oldResolution`,`oldBitrate`,`oldFrameRate`,`oldSampleRate`,`audioChannel`,`oldAudioBitRate`,`originalPath`,`progressInterval`,`ffmpegInterval`,`currentTaskScore`,`taskStartTime`,`taskEndTime`,`hasRead`,`taskCategory`,`limitDuration`,`beginTime`,`progressTime`,`resultTime`,`ffmpegOutputSize`,`outputDirPath`,`mergeExtend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity to be inserted. Each bind call's ordinal is the 1-based
      // position of the column in the list above, so moving a column in the SQL without moving its
      // bind call stores values in the wrong columns.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskModel entity) {
        // Ordinal 1 feeds the nullif(?, 0) expression, so the entity's id is bound even when it is
        // 0: 0 becomes NULL in SQL, while 42 stays 42.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLocalTaskId());
        // fileName, and fileMime, taskState, taskType and fileType below, are bound with no null
        // branch. The code treats these getters as never returning null, unlike the fields that
        // are wrapped in an isNull-style check.
        statement.bindString(3, entity.getFileName());
        statement.bindLong(4, entity.getFileSize());
        statement.bindString(5, entity.getFileMime());
        statement.bindString(6, entity.getTaskState());
        statement.bindString(7, entity.getTaskType());
        statement.bindLong(8, entity.getProgress());
        statement.bindString(9, entity.getFileType());
        // Nullable text columns use a two-way branch: a null getter result is stored as SQL NULL
        // through bindNull, and any other value goes through bindString. Readers later restore
        // null by testing isNull on exactly these columns.
        if (entity.getResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResolution());
        }
        if (entity.getBitrate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBitrate());
        }
        if (entity.getFrameRate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFrameRate());
        }
        // duration is a long and goes straight into bindLong with no conversion. It sits at
        // position 13, between frameRate and inputFilePath, as in the column list.
        statement.bindLong(13, entity.getDuration());
        statement.bindString(14, entity.getInputFilePath());
        statement.bindString(15, entity.getOutputFilePath());
        if (entity.getSampleRate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSampleRate());
        }
        if (entity.getAudioBitRate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAudioBitRate());
        }
        if (entity.getCrf() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCrf());
        }
        // SQLite has no boolean type, so hasBatch is stored as an integer: true binds 1 and false
        // binds 0. The readers decode it with a "!= 0" test.
        final int _tmp = entity.getHasBatch() ? 1 : 0;
        statement.bindLong(19, _tmp);
        // fileExtend, at 20, and taskModel, at 22, are bound directly as strings, while
        // taskSessionId, at 21, between them, is a long.
        statement.bindString(20, entity.getFileExtend());
        statement.bindLong(21, entity.getTaskSessionId());
        statement.bindString(22, entity.getTaskModel());
        if (entity.getFileSource() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFileSource());
        }
        // taskCommand is another non-null text column. The run of nullable codec, resolution,
        // bitrate and sample-rate fields that follows (25 to 37) all use the null branch.
        statement.bindString(24, entity.getTaskCommand());
        if (entity.getOldVideoCodec() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOldVideoCodec());
        }
        if (entity.getVideoCodec() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVideoCodec());
        }
        if (entity.getOldAudioCodec() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getOldAudioCodec());
        }
        if (entity.getAudioCodec() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAudioCodec());
        }
        if (entity.getOldResolution() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOldResolution());
        }
        if (entity.getOldBitrate() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOldBitrate());
        }
        if (entity.getOldFrameRate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOldFrameRate());
        }
        if (entity.getOldSampleRate() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOldSampleRate());
        }
        if (entity.getAudioChannel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getAudioChannel());
        }
        if (entity.getOldAudioBitRate() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getOldAudioBitRate());
        }
        if (entity.getOriginalPath() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getOriginalPath());
        }
        if (entity.getProgressInterval() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getProgressInterval());
        }
        if (entity.getFfmpegInterval() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getFfmpegInterval());
        }
        // The int from getCurrentTaskScore is widened to long for bindLong; SQLite keeps it as an
        // INTEGER, and readers narrow it back with getInt.
        statement.bindLong(38, entity.getCurrentTaskScore());
        statement.bindLong(39, entity.getTaskStartTime());
        statement.bindLong(40, entity.getTaskEndTime());
        // hasRead uses the same 1/0 encoding as hasBatch: a task with hasRead true binds 41 → 1.
        final int _tmp_1 = entity.getHasRead() ? 1 : 0;
        statement.bindLong(41, _tmp_1);
        if (entity.getTaskCategory() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getTaskCategory());
        }
        // limitDuration is a double and is bound with bindDouble, so the column holds a REAL
        // value. progressTime and resultTime at 45 and 46 are handled the same way, while
        // beginTime at 44 is bound as a long between them.
        statement.bindDouble(43, entity.getLimitDuration());
        statement.bindLong(44, entity.getBeginTime());
        statement.bindDouble(45, entity.getProgressTime());
        statement.bindDouble(46, entity.getResultTime());
        // ffmpegOutputSize at 47 is a long. It is the last numeric column before the two path and
        // extension text columns that end the row.
        statement.bindLong(47, entity.getFfmpegOutputSize());
        statement.bindString(48, entity.getOutputDirPath());
        // mergeExtend is the 49th and last placeholder of this insert. A missing value is stored
        // as NULL rather than an empty string.
        if (entity.getMergeExtend() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getMergeExtend());
        }
      }
    };
    // Same binding pattern as the TaskModel adapter but aimed at TaskResultModel, whose extra
    // fileDate column pushes the last two ordinals up by one.
    this.__insertionAdapterOfTaskResultModel = new EntityInsertionAdapter<TaskResultModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Lists 50 columns: fileDate is inserted between ffmpegOutputSize and outputDirPath. The
        // VALUES clause has the matching 50 slots, with nullif(?, 0) again on id so an entity with
        // id 0 gets a fresh key.
        return "INSERT OR ABORT INTO `TaskResultModel` (`id`,`localTaskId`,`fileName`,`fileSize`,`fileMime`,`taskState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`crf`,`hasBatch`,`fileExtend`,`taskSessionId`,`taskModel`,`fileSource`,`taskCommand`,`oldVideoCodec`,`videoCodec`,`oldAudioCodec`,`audioCodec`,`oldResolution`,`oldBitrate`,`oldFrameRate`,`oldSampleRate`,`audioChannel`,`oldAudioBitRate`,`originalPath`,`progressInterval`,`ffmpegInterval`,`currentTaskScore`,`taskStartTime`,`taskEndTime`,`hasRead`,`taskCategory`,`limitDuration`,`beginTime`,`progressTime`,`resultTime`,`ffmpegOutputSize`,`fileDate`,`outputDirPath`,`mergeExtend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskResultModel entity) {
        // Ordinals 1 to 47 line up one for one with the TaskModel insert, so those bind calls stay
        // identical. Only the tail of this method differs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLocalTaskId());
        statement.bindString(3, entity.getFileName());
        statement.bindLong(4, entity.getFileSize());
        statement.bindString(5, entity.getFileMime());
        statement.bindString(6, entity.getTaskState());
        statement.bindString(7, entity.getTaskType());
        statement.bindLong(8, entity.getProgress());
        statement.bindString(9, entity.getFileType());
        // A TaskResultModel with no resolution, for example, is stored with resolution NULL. The
        // later read through queryResultFileList hands the null back through setResolution.
        if (entity.getResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResolution());
        }
        if (entity.getBitrate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBitrate());
        }
        if (entity.getFrameRate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFrameRate());
        }
        statement.bindLong(13, entity.getDuration());
        statement.bindString(14, entity.getInputFilePath());
        statement.bindString(15, entity.getOutputFilePath());
        if (entity.getSampleRate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSampleRate());
        }
        if (entity.getAudioBitRate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAudioBitRate());
        }
        if (entity.getCrf() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCrf());
        }
        // For a batch result, hasBatch true is bound at 19 as 1; a non-batch result stores 0.
        final int _tmp = entity.getHasBatch() ? 1 : 0;
        statement.bindLong(19, _tmp);
        statement.bindString(20, entity.getFileExtend());
        statement.bindLong(21, entity.getTaskSessionId());
        statement.bindString(22, entity.getTaskModel());
        if (entity.getFileSource() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFileSource());
        }
        statement.bindString(24, entity.getTaskCommand());
        if (entity.getOldVideoCodec() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOldVideoCodec());
        }
        if (entity.getVideoCodec() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVideoCodec());
        }
        if (entity.getOldAudioCodec() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getOldAudioCodec());
        }
        if (entity.getAudioCodec() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAudioCodec());
        }
        if (entity.getOldResolution() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOldResolution());
        }
        if (entity.getOldBitrate() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOldBitrate());
        }
        if (entity.getOldFrameRate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOldFrameRate());
        }
        if (entity.getOldSampleRate() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOldSampleRate());
        }
        if (entity.getAudioChannel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getAudioChannel());
        }
        if (entity.getOldAudioBitRate() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getOldAudioBitRate());
        }
        if (entity.getOriginalPath() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getOriginalPath());
        }
        if (entity.getProgressInterval() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getProgressInterval());
        }
        if (entity.getFfmpegInterval() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getFfmpegInterval());
        }
        statement.bindLong(38, entity.getCurrentTaskScore());
        statement.bindLong(39, entity.getTaskStartTime());
        statement.bindLong(40, entity.getTaskEndTime());
        final int _tmp_1 = entity.getHasRead() ? 1 : 0;
        statement.bindLong(41, _tmp_1);
        if (entity.getTaskCategory() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getTaskCategory());
        }
        // limitDuration, progressTime and resultTime are bound as doubles, so fractional values
        // such as 12.5 survive the round trip through the REAL columns.
        statement.bindDouble(43, entity.getLimitDuration());
        statement.bindLong(44, entity.getBeginTime());
        statement.bindDouble(45, entity.getProgressTime());
        statement.bindDouble(46, entity.getResultTime());
        statement.bindLong(47, entity.getFfmpegOutputSize());
        // fileDate takes ordinal 48, which shifts outputDirPath to 49 and mergeExtend to 50. This
        // is the only place where the result insert's numbering departs from the TaskModel and
        // TaskErrorModel inserts.
        statement.bindString(48, entity.getFileDate());
        statement.bindString(49, entity.getOutputDirPath());
        // mergeExtend uses ordinal 50 here, not 49 as in the other two inserts; copying a bind
        // block between adapters without adjusting this number would misplace the value.
        if (entity.getMergeExtend() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getMergeExtend());
        }
      }
    };
    // Insert adapter for TaskErrorModel, with the same 49 columns and ordinal layout as the
    // TaskModel insert and no fileDate.
    this.__insertionAdapterOfTaskErrorModel = new EntityInsertionAdapter<TaskErrorModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list as the TaskModel insert apart from the table name. An id of 0 becomes
        // NULL, and a clash on a key or unique column aborts this single insert.
        return "INSERT OR ABORT INTO `TaskErrorModel` (`id`,`localTaskId`,`fileName`,`fileSize`,`fileMime`,`taskState`,`taskType`,`progress`,`fileType`,`resolution`,`bitrate`,`frameRate`,`duration`,`inputFilePath`,`outputFilePath`,`sampleRate`,`audioBitRate`,`crf`,`hasBatch`,`fileExtend`,`taskSessionId`,`taskModel`,`fileSource`,`taskCommand`,`oldVideoCodec`,`videoCodec`,`oldAudioCodec`,`audioCodec`,`oldResolution`,`oldBitrate`,`oldFrameRate`,`oldSampleRate`,`audioChannel`,`oldAudioBitRate`,`originalPath`,`progressInterval`,`ffmpegInterval`,`currentTaskScore`,`taskStartTime`,`taskEndTime`,`hasRead`,`taskCategory`,`limitDuration`,`beginTime`,`progressTime`,`resultTime`,`ffmpegOutputSize`,`outputDirPath`,`mergeExtend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskErrorModel entity) {
        // insertErrorFile inserts one entity, so this runs once per call, inside the transaction
        // that insertErrorFile opens.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLocalTaskId());
        statement.bindString(3, entity.getFileName());
        statement.bindLong(4, entity.getFileSize());
        statement.bindString(5, entity.getFileMime());
        statement.bindString(6, entity.getTaskState());
        statement.bindString(7, entity.getTaskType());
        statement.bindLong(8, entity.getProgress());
        statement.bindString(9, entity.getFileType());
        // The null branch here matches queryErrorFileList, which checks isNull on resolution
        // before reading it, so a null resolution stays null across a write and read.
        if (entity.getResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResolution());
        }
        if (entity.getBitrate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBitrate());
        }
        if (entity.getFrameRate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFrameRate());
        }
        statement.bindLong(13, entity.getDuration());
        statement.bindString(14, entity.getInputFilePath());
        statement.bindString(15, entity.getOutputFilePath());
        if (entity.getSampleRate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSampleRate());
        }
        if (entity.getAudioBitRate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAudioBitRate());
        }
        if (entity.getCrf() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCrf());
        }
        // The same boolean encoding holds for error rows: hasBatch false binds 0 at 19.
        final int _tmp = entity.getHasBatch() ? 1 : 0;
        statement.bindLong(19, _tmp);
        statement.bindString(20, entity.getFileExtend());
        statement.bindLong(21, entity.getTaskSessionId());
        statement.bindString(22, entity.getTaskModel());
        if (entity.getFileSource() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFileSource());
        }
        statement.bindString(24, entity.getTaskCommand());
        if (entity.getOldVideoCodec() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOldVideoCodec());
        }
        if (entity.getVideoCodec() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVideoCodec());
        }
        if (entity.getOldAudioCodec() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getOldAudioCodec());
        }
        if (entity.getAudioCodec() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAudioCodec());
        }
        if (entity.getOldResolution() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOldResolution());
        }
        if (entity.getOldBitrate() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOldBitrate());
        }
        if (entity.getOldFrameRate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOldFrameRate());
        }
        if (entity.getOldSampleRate() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOldSampleRate());
        }
        if (entity.getAudioChannel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getAudioChannel());
        }
        if (entity.getOldAudioBitRate() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getOldAudioBitRate());
        }
        if (entity.getOriginalPath() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getOriginalPath());
        }
        if (entity.getProgressInterval() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getProgressInterval());
        }
        if (entity.getFfmpegInterval() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getFfmpegInterval());
        }
        statement.bindLong(38, entity.getCurrentTaskScore());
        statement.bindLong(39, entity.getTaskStartTime());
        statement.bindLong(40, entity.getTaskEndTime());
        final int _tmp_1 = entity.getHasRead() ? 1 : 0;
        statement.bindLong(41, _tmp_1);
        if (entity.getTaskCategory() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getTaskCategory());
        }
        // Doubles go through bindDouble just as they do for the other tables; no rounding is
        // applied before binding.
        statement.bindDouble(43, entity.getLimitDuration());
        statement.bindLong(44, entity.getBeginTime());
        statement.bindDouble(45, entity.getProgressTime());
        statement.bindDouble(46, entity.getResultTime());
        statement.bindLong(47, entity.getFfmpegOutputSize());
        // outputDirPath is bound at 48 with no null branch, while mergeExtend at 49 below keeps
        // the nullable handling.
        statement.bindString(48, entity.getOutputDirPath());
        if (entity.getMergeExtend() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getMergeExtend());
        }
      }
    };
    // Delete adapter for TaskModel. Its statement has a single placeholder, so binding needs only
    // the entity's key.
    this.__deletionAdapterOfTaskModel = new EntityDeletionOrUpdateAdapter<TaskModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes the one row whose id equals the bound value. If no row has that id, the
        // statement changes nothing and raises no error.
        return "DELETE FROM `TaskModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskModel entity) {
        // Only getId is read, so any other field of the passed entity may hold stale values
        // without affecting which row is removed. An entity with id 9 deletes row 9.
        statement.bindLong(1, entity.getId());
      }
    };
    // Delete adapter for TaskErrorModel, matching rows by id.
    this.__deletionAdapterOfTaskErrorModel = new EntityDeletionOrUpdateAdapter<TaskErrorModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes the TaskErrorModel row with the bound id; rows in the other two tables are
        // untouched, even if they hold the same id value.
        return "DELETE FROM `TaskErrorModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskErrorModel entity) {
        // Binds the error entity's id as the only argument, e.g. id 3 runs DELETE … WHERE `id` =
        // 3.
        statement.bindLong(1, entity.getId());
      }
    };
    // Delete adapter for TaskResultModel, matching rows by id.
    this.__deletionAdapterOfTaskResultModel = new EntityDeletionOrUpdateAdapter<TaskResultModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Removes only the TaskResultModel row with the bound id. A TaskModel row with the same
        // number is not affected, because each table has its own ids.
        return "DELETE FROM `TaskResultModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskResultModel entity) {
        // Key-only binding, as for the other two delete adapters: the result entity's id fills the
        // single placeholder.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter for TaskModel. Its SQL writes every column, so a call always replaces the
    // whole stored row with the entity's current values.
    this.__updateAdapterOfTaskModel = new EntityDeletionOrUpdateAdapter<TaskModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT sets 49 columns from placeholders 1 to 49 and matches the row by
        // placeholder 50. Every column is in the SET list, so a field the entity holds as null
        // overwrites the stored value with NULL rather than keeping it. OR ABORT makes a
        // constraint clash end the statement with an exception.
        return "UPDATE OR ABORT `TaskModel` SET `id` = ?,`localTaskId` = ?,`fileName` = ?,`fileSize` = ?,`fileMime` = ?,`taskState` = ?,`taskType` = ?,`progress` = ?,`fileType` = ?,`resolution` = ?,`bitrate` = ?,`frameRate` = ?,`duration` = ?,`inputFilePath` = ?,`outputFilePath` = ?,`sampleRate` = ?,`audioBitRate` = ?,`crf` = ?,`hasBatch` = ?,`fileExtend` = ?,`taskSessionId` = ?,`taskModel` = ?,`fileSource` = ?,`taskCommand` = ?,`oldVideoCodec` = ?,`videoCodec` = ?,`oldAudioCodec` = ?,`audioCodec` = ?,`oldResolution` = ?,`oldBitrate` = ?,`oldFrameRate` = ?,`oldSampleRate` = ?,`audioChannel` = ?,`oldAudioBitRate` = ?,`originalPath` = ?,`progressInterval` = ?,`ffmpegInterval` = ?,`currentTaskScore` = ?,`taskStartTime` = ?,`taskEndTime` = ?,`hasRead` = ?,`taskCategory` = ?,`limitDuration` = ?,`beginTime` = ?,`progressTime` = ?,`resultTime` = ?,`ffmpegOutputSize` = ?,`outputDirPath` = ?,`mergeExtend` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskModel entity) {
        // Ordinal 1 sets id to the entity's own id, which is also bound at 50 for the WHERE, so
        // the key is written back unchanged. id has no nullif here, unlike the insert.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLocalTaskId());
        statement.bindString(3, entity.getFileName());
        statement.bindLong(4, entity.getFileSize());
        statement.bindString(5, entity.getFileMime());
        statement.bindString(6, entity.getTaskState());
        statement.bindString(7, entity.getTaskType());
        statement.bindLong(8, entity.getProgress());
        statement.bindString(9, entity.getFileType());
        // An update replaces the old value: if the stored row had resolution "1080p" and the
        // entity now returns null, the row's resolution becomes NULL. Callers wanting to change
        // one field should start from a fully loaded entity.
        if (entity.getResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResolution());
        }
        if (entity.getBitrate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBitrate());
        }
        if (entity.getFrameRate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFrameRate());
        }
        statement.bindLong(13, entity.getDuration());
        statement.bindString(14, entity.getInputFilePath());
        statement.bindString(15, entity.getOutputFilePath());
        if (entity.getSampleRate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSampleRate());
        }
        if (entity.getAudioBitRate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAudioBitRate());
        }
        if (entity.getCrf() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCrf());
        }
        // Booleans keep the 1/0 encoding on update, so the readers' "!= 0" test still works for
        // rows that have been rewritten.
        final int _tmp = entity.getHasBatch() ? 1 : 0;
        statement.bindLong(19, _tmp);
        statement.bindString(20, entity.getFileExtend());
        statement.bindLong(21, entity.getTaskSessionId());
        statement.bindString(22, entity.getTaskModel());
        if (entity.getFileSource() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFileSource());
        }
        statement.bindString(24, entity.getTaskCommand());
        if (entity.getOldVideoCodec() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOldVideoCodec());
        }
        if (entity.getVideoCodec() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVideoCodec());
        }
        if (entity.getOldAudioCodec() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getOldAudioCodec());
        }
        if (entity.getAudioCodec() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAudioCodec());
        }
        if (entity.getOldResolution() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOldResolution());
        }
        if (entity.getOldBitrate() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOldBitrate());
        }
        if (entity.getOldFrameRate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOldFrameRate());
        }
        if (entity.getOldSampleRate() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOldSampleRate());
        }
        if (entity.getAudioChannel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getAudioChannel());
        }
        if (entity.getOldAudioBitRate() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getOldAudioBitRate());
        }
        if (entity.getOriginalPath() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getOriginalPath());
        }
        if (entity.getProgressInterval() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getProgressInterval());
        }
        if (entity.getFfmpegInterval() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getFfmpegInterval());
        }
        statement.bindLong(38, entity.getCurrentTaskScore());
        statement.bindLong(39, entity.getTaskStartTime());
        statement.bindLong(40, entity.getTaskEndTime());
        final int _tmp_1 = entity.getHasRead() ? 1 : 0;
        statement.bindLong(41, _tmp_1);
        if (entity.getTaskCategory() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getTaskCategory());
        }
        // The three double columns are rewritten with the entity's values on every update, whether
        // or not they changed.
        statement.bindDouble(43, entity.getLimitDuration());
        statement.bindLong(44, entity.getBeginTime());
        statement.bindDouble(45, entity.getProgressTime());
        statement.bindDouble(46, entity.getResultTime());
        statement.bindLong(47, entity.getFfmpegOutputSize());
        statement.bindString(48, entity.getOutputDirPath());
        if (entity.getMergeExtend() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getMergeExtend());
        }
        // The same id is bound a second time at 50 for WHERE `id` = ?. For an entity with id 12,
        // the statement sets id to 12 and rewrites the row whose id is 12. If no such row exists,
        // nothing is updated and no row is inserted.
        statement.bindLong(50, entity.getId());
      }
    };
    // Update adapter for TaskResultModel. It rewrites all 50 data columns and uses a 51st
    // placeholder for the WHERE key.
    this.__updateAdapterOfTaskResultModel = new EntityDeletionOrUpdateAdapter<TaskResultModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list includes fileDate between ffmpegOutputSize and outputDirPath, which puts
        // the WHERE placeholder at 51 instead of 50.
        return "UPDATE OR ABORT `TaskResultModel` SET `id` = ?,`localTaskId` = ?,`fileName` = ?,`fileSize` = ?,`fileMime` = ?,`taskState` = ?,`taskType` = ?,`progress` = ?,`fileType` = ?,`resolution` = ?,`bitrate` = ?,`frameRate` = ?,`duration` = ?,`inputFilePath` = ?,`outputFilePath` = ?,`sampleRate` = ?,`audioBitRate` = ?,`crf` = ?,`hasBatch` = ?,`fileExtend` = ?,`taskSessionId` = ?,`taskModel` = ?,`fileSource` = ?,`taskCommand` = ?,`oldVideoCodec` = ?,`videoCodec` = ?,`oldAudioCodec` = ?,`audioCodec` = ?,`oldResolution` = ?,`oldBitrate` = ?,`oldFrameRate` = ?,`oldSampleRate` = ?,`audioChannel` = ?,`oldAudioBitRate` = ?,`originalPath` = ?,`progressInterval` = ?,`ffmpegInterval` = ?,`currentTaskScore` = ?,`taskStartTime` = ?,`taskEndTime` = ?,`hasRead` = ?,`taskCategory` = ?,`limitDuration` = ?,`beginTime` = ?,`progressTime` = ?,`resultTime` = ?,`ffmpegOutputSize` = ?,`fileDate` = ?,`outputDirPath` = ?,`mergeExtend` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, TaskResultModel entity) {
        // Ordinal 1 writes the entity's id into id, and ordinal 51 at the end repeats it for the
        // row match, so a result row keeps its key across updates.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLocalTaskId());
        statement.bindString(3, entity.getFileName());
        statement.bindLong(4, entity.getFileSize());
        statement.bindString(5, entity.getFileMime());
        statement.bindString(6, entity.getTaskState());
        statement.bindString(7, entity.getTaskType());
        statement.bindLong(8, entity.getProgress());
        statement.bindString(9, entity.getFileType());
        // Because every column is overwritten, a result entity built by hand with unset nullable
        // fields would clear those columns. One read back from queryResultFileList carries its
        // current values.
        if (entity.getResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getResolution());
        }
        if (entity.getBitrate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBitrate());
        }
        if (entity.getFrameRate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFrameRate());
        }
        statement.bindLong(13, entity.getDuration());
        statement.bindString(14, entity.getInputFilePath());
        statement.bindString(15, entity.getOutputFilePath());
        if (entity.getSampleRate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSampleRate());
        }
        if (entity.getAudioBitRate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAudioBitRate());
        }
        if (entity.getCrf() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCrf());
        }
        final int _tmp = entity.getHasBatch() ? 1 : 0;
        statement.bindLong(19, _tmp);
        statement.bindString(20, entity.getFileExtend());
        statement.bindLong(21, entity.getTaskSessionId());
        statement.bindString(22, entity.getTaskModel());
        if (entity.getFileSource() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFileSource());
        }
        statement.bindString(24, entity.getTaskCommand());
        if (entity.getOldVideoCodec() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getOldVideoCodec());
        }
        if (entity.getVideoCodec() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getVideoCodec());
        }
        if (entity.getOldAudioCodec() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getOldAudioCodec());
        }
        if (entity.getAudioCodec() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAudioCodec());
        }
        if (entity.getOldResolution() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getOldResolution());
        }
        if (entity.getOldBitrate() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOldBitrate());
        }
        if (entity.getOldFrameRate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOldFrameRate());
        }
        if (entity.getOldSampleRate() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOldSampleRate());
        }
        if (entity.getAudioChannel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getAudioChannel());
        }
        if (entity.getOldAudioBitRate() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getOldAudioBitRate());
        }
        if (entity.getOriginalPath() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getOriginalPath());
        }
        if (entity.getProgressInterval() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getProgressInterval());
        }
        if (entity.getFfmpegInterval() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getFfmpegInterval());
        }
        statement.bindLong(38, entity.getCurrentTaskScore());
        statement.bindLong(39, entity.getTaskStartTime());
        statement.bindLong(40, entity.getTaskEndTime());
        final int _tmp_1 = entity.getHasRead() ? 1 : 0;
        statement.bindLong(41, _tmp_1);
        if (entity.getTaskCategory() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getTaskCategory());
        }
        statement.bindDouble(43, entity.getLimitDuration());
        statement.bindLong(44, entity.getBeginTime());
        statement.bindDouble(45, entity.getProgressTime());
        statement.bindDouble(46, entity.getResultTime());
        statement.bindLong(47, entity.getFfmpegOutputSize());
        // fileDate at 48 is bound without a null branch, like the other required text columns, and
        // its value replaces the stored date on every update.
        statement.bindString(48, entity.getFileDate());
        statement.bindString(49, entity.getOutputDirPath());
        if (entity.getMergeExtend() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getMergeExtend());
        }
        // The WHERE key takes the last slot, 51; for a result with id 4, ordinals 1 and 51 both
        // receive 4.
        statement.bindLong(51, entity.getId());
      }
    };
  }

  // Inserts a whole list of TaskModel rows as one unit and returns their row ids in the list's
  // order; for example, two entities with id 0 might come back as [15, 16]. An empty list returns
  // an empty list. If any row fails, none of them is kept.
  @Override
  public List<Long> insertTask(final List<TaskModel> taskList) {
    // Fails fast if the thread is inside a suspending Room transaction, where a blocking call like
    // this one must not run. The check comes before beginTransaction, so no transaction is left
    // open when it throws.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so all inserts from the list either commit together or roll back
    // together.
    __db.beginTransaction();
    try {
      // Inserts each entity in turn with the shared statement and gathers each new row id. When an
      // entity has id 0, the id returned here is the one SQLite assigned through the nullif
      // expression.
      final List<Long> _result = __insertionAdapterOfTaskModel.insertAndReturnIdsList(taskList);
      // Reached only if every insert succeeded. An exception from the adapter skips this line, and
      // endTransaction then rolls back everything inserted so far.
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the ids are handed back only
      // after endTransaction has committed.
      return _result;
    } finally {
      // Ends the transaction on every path: it commits when the success flag was set and rolls
      // back otherwise. After a commit, Room notifies the Flows watching TaskModel, and they run
      // their queries again.
      __db.endTransaction();
    }
  }

  // Stores one finished-task row; unlike insertTask it returns nothing, so the caller does not
  // learn the id SQLite assigned.
  @Override
  public void insertResultFile(final TaskResultModel resultModel) {
    // Same guard as in insertTask: a blocking write is refused while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 50 columns of the entity and runs the insert once. A conflict aborts it, and the
      // transaction is then rolled back.
      __insertionAdapterOfTaskResultModel.insert(resultModel);
      // Marks the single insert for commit. After commit, queryResultFileList and
      // queryResultFileSize both see TaskResultModel as changed and emit again.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one failed-task row in TaskErrorModel inside its own transaction.
  @Override
  public void insertErrorFile(final TaskErrorModel errorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert with the error adapter. The generated id is discarded because insert() returns
      // nothing here.
      __insertionAdapterOfTaskErrorModel.insert(errorModel);
      // Commit is requested only after the insert returned; queryErrorFileList then emits a list
      // that includes the new row.
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction, rolling back if the insert threw.
      __db.endTransaction();
    }
  }

  // Deletes one TaskModel row, matched on the entity's id, inside a transaction.
  @Override
  public void deleteTaskFile(final TaskModel taskModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, 0 or 1 for an id match, but the count is
      // dropped, so a missing row is not reported to the caller.
      __deletionAdapterOfTaskModel.handle(taskModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes several TaskModel rows in one transaction. Either every matching row is removed or, if
  // the transaction fails, none is.
  @Override
  public void deleteTaskFiles(final List<TaskModel> taskModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity. An empty list runs no statement
      // and the commit changes nothing; duplicate entities simply find their row already gone.
      __deletionAdapterOfTaskModel.handleMultiple(taskModels);
      // Commits the batch as a whole. Observers of TaskModel see one change rather than one per
      // deleted row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one TaskErrorModel row by its id.
  @Override
  public void deleteErrorTaskFiles(final TaskErrorModel taskErrorModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-only delete for the error entity; whether a row was removed is not passed
      // back.
      __deletionAdapterOfTaskErrorModel.handle(taskErrorModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one TaskResultModel row by its id.
  @Override
  public void deleteResultTaskFile(final TaskResultModel taskResultModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // After this delete commits, queryResultFileSize emits a count one lower if a row with that
      // id existed.
      __deletionAdapterOfTaskResultModel.handle(taskResultModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one TaskModel row, the one whose id equals the entity's id, with every field of the
  // entity.
  @Override
  public void updateDoingFile(final TaskModel taskModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 50 values and runs the update once. A row that does not exist is not
      // created, and the result count is ignored.
      __updateAdapterOfTaskModel.handle(taskModel);
      // Commits the rewrite. The three TaskModel Flows (queryDoingFileList,
      // queryDoingFileListLimit and queryDoingCompressTask) then run again.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites one TaskResultModel row by id, including its fileDate.
  @Override
  public void updateResultFile(final TaskResultModel taskModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the 51-placeholder update for the result entity and ignores the returned row count.
      __updateAdapterOfTaskResultModel.handle(taskModel);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the update threw; queryResultFileList re-emits only
      // after a commit.
      __db.endTransaction();
    }
  }

  // Streams at most num TaskModel rows, and streams them again whenever TaskModel changes. The
  // query is prepared here, but no rows are read until the Flow is collected.
  @Override
  public Flow<List<TaskModel>> queryDoingFileListLimit(final int num) {
    // There is no ORDER BY, so which rows fall inside the limit, and their order, is left to
    // SQLite. In SQLite, LIMIT 0 yields no rows and a negative limit means no limit.
    final String _sql = "SELECT * FROM TaskModel LIMIT ? ";
    // Takes a statement from Room's pool sized for one argument. It stays with this Flow for every
    // run and is returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // num is bound once, when the Flow is built. Every later re-run uses the same limit, e.g. num
    // 20 keeps returning up to 20 rows even as the table grows.
    _statement.bindLong(_argIndex, num);
    // false means the callable is not wrapped in a transaction. The table array lists TaskModel,
    // so any committed write to that table makes the Flow run call() again and emit the new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TaskModel"}, new Callable<List<TaskModel>>() {
      @Override
      public List<TaskModel> call() throws Exception {
        // Runs the shared statement and returns a cursor. The false argument means the cursor is
        // not copied into memory first, and null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, outside the row loop. A missing
          // column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "localTaskId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
          final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "taskState");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
          final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
          final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
          final int _cursorIndexOfHasBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBatch");
          final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
          final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
          final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
          final int _cursorIndexOfFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSource");
          final int _cursorIndexOfTaskCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCommand");
          final int _cursorIndexOfOldVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVideoCodec");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCodec");
          final int _cursorIndexOfOldAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioCodec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCodec");
          final int _cursorIndexOfOldResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "oldResolution");
          final int _cursorIndexOfOldBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldBitrate");
          final int _cursorIndexOfOldFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFrameRate");
          final int _cursorIndexOfOldSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldSampleRate");
          final int _cursorIndexOfAudioChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "audioChannel");
          final int _cursorIndexOfOldAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioBitRate");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfProgressInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInterval");
          final int _cursorIndexOfFfmpegInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegInterval");
          final int _cursorIndexOfCurrentTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskScore");
          final int _cursorIndexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStartTime");
          final int _cursorIndexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskEndTime");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfTaskCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCategory");
          final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfProgressTime = CursorUtil.getColumnIndexOrThrow(_cursor, "progressTime");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resultTime");
          final int _cursorIndexOfFfmpegOutputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegOutputSize");
          final int _cursorIndexOfOutputDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputDirPath");
          final int _cursorIndexOfMergeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeExtend");
          // Presizes the list to the cursor's row count. A query that matches nothing gives an
          // empty list, not null.
          final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
          // Visits each row once in cursor order; each pass builds exactly one TaskModel.
          while (_cursor.moveToNext()) {
            final TaskModel _item;
            final long _tmpLocalTaskId;
            _tmpLocalTaskId = _cursor.getLong(_cursorIndexOfLocalTaskId);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpFileMime;
            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
            final String _tmpTaskState;
            _tmpTaskState = _cursor.getString(_cursorIndexOfTaskState);
            final String _tmpTaskType;
            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            final String _tmpInputFilePath;
            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
            final String _tmpOutputFilePath;
            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
            // The constructor takes nine values in its own order: localTaskId, fileName, fileMime,
            // fileType, taskState, taskType, fileSize, outputFilePath, inputFilePath. This differs
            // from the column order, so arguments must be matched by name, not by position.
            _item = new TaskModel(_tmpLocalTaskId,_tmpFileName,_tmpFileMime,_tmpFileType,_tmpTaskState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final long _tmpId;
            // id is not a constructor parameter, so it is read and set right after construction; a
            // row stored with key 15 yields an entity whose getId returns 15.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpResolution;
            // Nullable text columns are tested with isNull before getString, so a NULL stored by
            // the write adapters comes back as a Java null, not as a string.
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item.setResolution(_tmpResolution);
            final String _tmpBitrate;
            if (_cursor.isNull(_cursorIndexOfBitrate)) {
              _tmpBitrate = null;
            } else {
              _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
            }
            _item.setBitrate(_tmpBitrate);
            final String _tmpFrameRate;
            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
              _tmpFrameRate = null;
            } else {
              _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
            }
            _item.setFrameRate(_tmpFrameRate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpSampleRate;
            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
              _tmpSampleRate = null;
            } else {
              _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
            }
            _item.setSampleRate(_tmpSampleRate);
            final String _tmpAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
              _tmpAudioBitRate = null;
            } else {
              _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
            }
            _item.setAudioBitRate(_tmpAudioBitRate);
            final String _tmpCrf;
            if (_cursor.isNull(_cursorIndexOfCrf)) {
              _tmpCrf = null;
            } else {
              _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
            }
            _item.setCrf(_tmpCrf);
            final boolean _tmpHasBatch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasBatch);
            // Restores the boolean from its integer form: 1 gives true, 0 gives false, and any
            // other non-zero value, such as 2, also gives true.
            _tmpHasBatch = _tmp != 0;
            _item.setHasBatch(_tmpHasBatch);
            final String _tmpFileExtend;
            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
            _item.setFileExtend(_tmpFileExtend);
            final long _tmpTaskSessionId;
            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
            _item.setTaskSessionId(_tmpTaskSessionId);
            final String _tmpTaskModel;
            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
            _item.setTaskModel(_tmpTaskModel);
            final String _tmpFileSource;
            if (_cursor.isNull(_cursorIndexOfFileSource)) {
              _tmpFileSource = null;
            } else {
              _tmpFileSource = _cursor.getString(_cursorIndexOfFileSource);
            }
            _item.setFileSource(_tmpFileSource);
            final String _tmpTaskCommand;
            _tmpTaskCommand = _cursor.getString(_cursorIndexOfTaskCommand);
            _item.setTaskCommand(_tmpTaskCommand);
            final String _tmpOldVideoCodec;
            if (_cursor.isNull(_cursorIndexOfOldVideoCodec)) {
              _tmpOldVideoCodec = null;
            } else {
              _tmpOldVideoCodec = _cursor.getString(_cursorIndexOfOldVideoCodec);
            }
            _item.setOldVideoCodec(_tmpOldVideoCodec);
            final String _tmpVideoCodec;
            if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
              _tmpVideoCodec = null;
            } else {
              _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
            }
            _item.setVideoCodec(_tmpVideoCodec);
            final String _tmpOldAudioCodec;
            if (_cursor.isNull(_cursorIndexOfOldAudioCodec)) {
              _tmpOldAudioCodec = null;
            } else {
              _tmpOldAudioCodec = _cursor.getString(_cursorIndexOfOldAudioCodec);
            }
            _item.setOldAudioCodec(_tmpOldAudioCodec);
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            _item.setAudioCodec(_tmpAudioCodec);
            final String _tmpOldResolution;
            if (_cursor.isNull(_cursorIndexOfOldResolution)) {
              _tmpOldResolution = null;
            } else {
              _tmpOldResolution = _cursor.getString(_cursorIndexOfOldResolution);
            }
            _item.setOldResolution(_tmpOldResolution);
            final String _tmpOldBitrate;
            if (_cursor.isNull(_cursorIndexOfOldBitrate)) {
              _tmpOldBitrate = null;
            } else {
              _tmpOldBitrate = _cursor.getString(_cursorIndexOfOldBitrate);
            }
            _item.setOldBitrate(_tmpOldBitrate);
            final String _tmpOldFrameRate;
            if (_cursor.isNull(_cursorIndexOfOldFrameRate)) {
              _tmpOldFrameRate = null;
            } else {
              _tmpOldFrameRate = _cursor.getString(_cursorIndexOfOldFrameRate);
            }
            _item.setOldFrameRate(_tmpOldFrameRate);
            final String _tmpOldSampleRate;
            if (_cursor.isNull(_cursorIndexOfOldSampleRate)) {
              _tmpOldSampleRate = null;
            } else {
              _tmpOldSampleRate = _cursor.getString(_cursorIndexOfOldSampleRate);
            }
            _item.setOldSampleRate(_tmpOldSampleRate);
            final String _tmpAudioChannel;
            if (_cursor.isNull(_cursorIndexOfAudioChannel)) {
              _tmpAudioChannel = null;
            } else {
              _tmpAudioChannel = _cursor.getString(_cursorIndexOfAudioChannel);
            }
            _item.setAudioChannel(_tmpAudioChannel);
            final String _tmpOldAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfOldAudioBitRate)) {
              _tmpOldAudioBitRate = null;
            } else {
              _tmpOldAudioBitRate = _cursor.getString(_cursorIndexOfOldAudioBitRate);
            }
            _item.setOldAudioBitRate(_tmpOldAudioBitRate);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            _item.setOriginalPath(_tmpOriginalPath);
            final String _tmpProgressInterval;
            if (_cursor.isNull(_cursorIndexOfProgressInterval)) {
              _tmpProgressInterval = null;
            } else {
              _tmpProgressInterval = _cursor.getString(_cursorIndexOfProgressInterval);
            }
            _item.setProgressInterval(_tmpProgressInterval);
            final String _tmpFfmpegInterval;
            if (_cursor.isNull(_cursorIndexOfFfmpegInterval)) {
              _tmpFfmpegInterval = null;
            } else {
              _tmpFfmpegInterval = _cursor.getString(_cursorIndexOfFfmpegInterval);
            }
            _item.setFfmpegInterval(_tmpFfmpegInterval);
            // currentTaskScore was stored from an int and is read back with getInt.
            final int _tmpCurrentTaskScore;
            _tmpCurrentTaskScore = _cursor.getInt(_cursorIndexOfCurrentTaskScore);
            _item.setCurrentTaskScore(_tmpCurrentTaskScore);
            final long _tmpTaskStartTime;
            _tmpTaskStartTime = _cursor.getLong(_cursorIndexOfTaskStartTime);
            _item.setTaskStartTime(_tmpTaskStartTime);
            final long _tmpTaskEndTime;
            _tmpTaskEndTime = _cursor.getLong(_cursorIndexOfTaskEndTime);
            _item.setTaskEndTime(_tmpTaskEndTime);
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            _tmpHasRead = _tmp_1 != 0;
            _item.setHasRead(_tmpHasRead);
            final String _tmpTaskCategory;
            if (_cursor.isNull(_cursorIndexOfTaskCategory)) {
              _tmpTaskCategory = null;
            } else {
              _tmpTaskCategory = _cursor.getString(_cursorIndexOfTaskCategory);
            }
            _item.setTaskCategory(_tmpTaskCategory);
            final double _tmpLimitDuration;
            // The REAL columns limitDuration, progressTime and resultTime are read with getDouble,
            // so a stored 12.5 returns as 12.5.
            _tmpLimitDuration = _cursor.getDouble(_cursorIndexOfLimitDuration);
            _item.setLimitDuration(_tmpLimitDuration);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            _item.setBeginTime(_tmpBeginTime);
            final double _tmpProgressTime;
            _tmpProgressTime = _cursor.getDouble(_cursorIndexOfProgressTime);
            _item.setProgressTime(_tmpProgressTime);
            final double _tmpResultTime;
            _tmpResultTime = _cursor.getDouble(_cursorIndexOfResultTime);
            _item.setResultTime(_tmpResultTime);
            final long _tmpFfmpegOutputSize;
            _tmpFfmpegOutputSize = _cursor.getLong(_cursorIndexOfFfmpegOutputSize);
            _item.setFfmpegOutputSize(_tmpFfmpegOutputSize);
            final String _tmpOutputDirPath;
            _tmpOutputDirPath = _cursor.getString(_cursorIndexOfOutputDirPath);
            _item.setOutputDirPath(_tmpOutputDirPath);
            final String _tmpMergeExtend;
            if (_cursor.isNull(_cursorIndexOfMergeExtend)) {
              _tmpMergeExtend = null;
            } else {
              _tmpMergeExtend = _cursor.getString(_cursorIndexOfMergeExtend);
            }
            // mergeExtend is the last field set. After it, the finished entity is added to the
            // result list.
            _item.setMergeExtend(_tmpMergeExtend);
            _result.add(_item);
          }
          // Returns the filled list to the Flow, which emits it to the collector.
          return _result;
        } finally {
          // Closes the cursor even if a column lookup or a setter throws, so a failed run does not
          // leave the cursor open.
          _cursor.close();
        }
      }

      // Runs only when the garbage collector reclaims this callable, that is, once the Flow is no
      // longer referenced.
      @Override
      protected void finalize() {
        // Returns the pooled statement. Releasing it earlier would break later re-runs, which bind
        // to the same statement object.
        _statement.release();
      }
    });
  }

  // Streams every TaskModel row and emits the full list again after each committed change to
  // TaskModel.
  @Override
  public Flow<List<TaskModel>> queryDoingFileList() {
    // No WHERE, LIMIT or ORDER BY: the list holds all rows, in the order SQLite returns them.
    final String _sql = "SELECT * FROM TaskModel";
    // Acquired with zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches TaskModel only; writes to the result or error tables do not make this Flow emit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TaskModel"}, new Callable<List<TaskModel>>() {
      @Override
      public List<TaskModel> call() throws Exception {
        // Each emission runs the query fresh on the shared statement, so every list is a new
        // snapshot, not an edited copy of the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name-based lookups as in the limited query. A SELECT * whose columns no
          // longer match these names fails here at runtime.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "localTaskId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
          final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "taskState");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
          final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
          final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
          final int _cursorIndexOfHasBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBatch");
          final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
          final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
          final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
          final int _cursorIndexOfFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSource");
          final int _cursorIndexOfTaskCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCommand");
          final int _cursorIndexOfOldVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVideoCodec");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCodec");
          final int _cursorIndexOfOldAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioCodec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCodec");
          final int _cursorIndexOfOldResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "oldResolution");
          final int _cursorIndexOfOldBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldBitrate");
          final int _cursorIndexOfOldFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFrameRate");
          final int _cursorIndexOfOldSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldSampleRate");
          final int _cursorIndexOfAudioChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "audioChannel");
          final int _cursorIndexOfOldAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioBitRate");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfProgressInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInterval");
          final int _cursorIndexOfFfmpegInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegInterval");
          final int _cursorIndexOfCurrentTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskScore");
          final int _cursorIndexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStartTime");
          final int _cursorIndexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskEndTime");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfTaskCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCategory");
          final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfProgressTime = CursorUtil.getColumnIndexOrThrow(_cursor, "progressTime");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resultTime");
          final int _cursorIndexOfFfmpegOutputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegOutputSize");
          final int _cursorIndexOfOutputDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputDirPath");
          final int _cursorIndexOfMergeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeExtend");
          // An empty TaskModel table gives an empty list with zero capacity.
          final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskModel _item;
            final long _tmpLocalTaskId;
            _tmpLocalTaskId = _cursor.getLong(_cursorIndexOfLocalTaskId);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpFileMime;
            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
            final String _tmpTaskState;
            _tmpTaskState = _cursor.getString(_cursorIndexOfTaskState);
            final String _tmpTaskType;
            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            final String _tmpInputFilePath;
            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
            final String _tmpOutputFilePath;
            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
            // The same nine-argument construction as in the limited query; the remaining 40
            // columns are applied with setters.
            _item = new TaskModel(_tmpLocalTaskId,_tmpFileName,_tmpFileMime,_tmpFileType,_tmpTaskState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpResolution;
            // Every nullable column gets its own isNull check; a value is never taken from the
            // previous row.
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item.setResolution(_tmpResolution);
            final String _tmpBitrate;
            if (_cursor.isNull(_cursorIndexOfBitrate)) {
              _tmpBitrate = null;
            } else {
              _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
            }
            _item.setBitrate(_tmpBitrate);
            final String _tmpFrameRate;
            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
              _tmpFrameRate = null;
            } else {
              _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
            }
            _item.setFrameRate(_tmpFrameRate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpSampleRate;
            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
              _tmpSampleRate = null;
            } else {
              _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
            }
            _item.setSampleRate(_tmpSampleRate);
            final String _tmpAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
              _tmpAudioBitRate = null;
            } else {
              _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
            }
            _item.setAudioBitRate(_tmpAudioBitRate);
            final String _tmpCrf;
            if (_cursor.isNull(_cursorIndexOfCrf)) {
              _tmpCrf = null;
            } else {
              _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
            }
            _item.setCrf(_tmpCrf);
            final boolean _tmpHasBatch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasBatch);
            // A hasBatch of 0 reads as false; the write adapters only ever store 0 or 1 here.
            _tmpHasBatch = _tmp != 0;
            _item.setHasBatch(_tmpHasBatch);
            final String _tmpFileExtend;
            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
            _item.setFileExtend(_tmpFileExtend);
            final long _tmpTaskSessionId;
            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
            _item.setTaskSessionId(_tmpTaskSessionId);
            final String _tmpTaskModel;
            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
            _item.setTaskModel(_tmpTaskModel);
            final String _tmpFileSource;
            if (_cursor.isNull(_cursorIndexOfFileSource)) {
              _tmpFileSource = null;
            } else {
              _tmpFileSource = _cursor.getString(_cursorIndexOfFileSource);
            }
            _item.setFileSource(_tmpFileSource);
            final String _tmpTaskCommand;
            _tmpTaskCommand = _cursor.getString(_cursorIndexOfTaskCommand);
            _item.setTaskCommand(_tmpTaskCommand);
            final String _tmpOldVideoCodec;
            if (_cursor.isNull(_cursorIndexOfOldVideoCodec)) {
              _tmpOldVideoCodec = null;
            } else {
              _tmpOldVideoCodec = _cursor.getString(_cursorIndexOfOldVideoCodec);
            }
            _item.setOldVideoCodec(_tmpOldVideoCodec);
            final String _tmpVideoCodec;
            if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
              _tmpVideoCodec = null;
            } else {
              _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
            }
            _item.setVideoCodec(_tmpVideoCodec);
            final String _tmpOldAudioCodec;
            if (_cursor.isNull(_cursorIndexOfOldAudioCodec)) {
              _tmpOldAudioCodec = null;
            } else {
              _tmpOldAudioCodec = _cursor.getString(_cursorIndexOfOldAudioCodec);
            }
            _item.setOldAudioCodec(_tmpOldAudioCodec);
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            _item.setAudioCodec(_tmpAudioCodec);
            final String _tmpOldResolution;
            if (_cursor.isNull(_cursorIndexOfOldResolution)) {
              _tmpOldResolution = null;
            } else {
              _tmpOldResolution = _cursor.getString(_cursorIndexOfOldResolution);
            }
            _item.setOldResolution(_tmpOldResolution);
            final String _tmpOldBitrate;
            if (_cursor.isNull(_cursorIndexOfOldBitrate)) {
              _tmpOldBitrate = null;
            } else {
              _tmpOldBitrate = _cursor.getString(_cursorIndexOfOldBitrate);
            }
            _item.setOldBitrate(_tmpOldBitrate);
            final String _tmpOldFrameRate;
            if (_cursor.isNull(_cursorIndexOfOldFrameRate)) {
              _tmpOldFrameRate = null;
            } else {
              _tmpOldFrameRate = _cursor.getString(_cursorIndexOfOldFrameRate);
            }
            _item.setOldFrameRate(_tmpOldFrameRate);
            final String _tmpOldSampleRate;
            if (_cursor.isNull(_cursorIndexOfOldSampleRate)) {
              _tmpOldSampleRate = null;
            } else {
              _tmpOldSampleRate = _cursor.getString(_cursorIndexOfOldSampleRate);
            }
            _item.setOldSampleRate(_tmpOldSampleRate);
            final String _tmpAudioChannel;
            if (_cursor.isNull(_cursorIndexOfAudioChannel)) {
              _tmpAudioChannel = null;
            } else {
              _tmpAudioChannel = _cursor.getString(_cursorIndexOfAudioChannel);
            }
            _item.setAudioChannel(_tmpAudioChannel);
            final String _tmpOldAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfOldAudioBitRate)) {
              _tmpOldAudioBitRate = null;
            } else {
              _tmpOldAudioBitRate = _cursor.getString(_cursorIndexOfOldAudioBitRate);
            }
            _item.setOldAudioBitRate(_tmpOldAudioBitRate);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            _item.setOriginalPath(_tmpOriginalPath);
            final String _tmpProgressInterval;
            if (_cursor.isNull(_cursorIndexOfProgressInterval)) {
              _tmpProgressInterval = null;
            } else {
              _tmpProgressInterval = _cursor.getString(_cursorIndexOfProgressInterval);
            }
            _item.setProgressInterval(_tmpProgressInterval);
            final String _tmpFfmpegInterval;
            if (_cursor.isNull(_cursorIndexOfFfmpegInterval)) {
              _tmpFfmpegInterval = null;
            } else {
              _tmpFfmpegInterval = _cursor.getString(_cursorIndexOfFfmpegInterval);
            }
            _item.setFfmpegInterval(_tmpFfmpegInterval);
            final int _tmpCurrentTaskScore;
            _tmpCurrentTaskScore = _cursor.getInt(_cursorIndexOfCurrentTaskScore);
            _item.setCurrentTaskScore(_tmpCurrentTaskScore);
            final long _tmpTaskStartTime;
            _tmpTaskStartTime = _cursor.getLong(_cursorIndexOfTaskStartTime);
            _item.setTaskStartTime(_tmpTaskStartTime);
            final long _tmpTaskEndTime;
            _tmpTaskEndTime = _cursor.getLong(_cursorIndexOfTaskEndTime);
            _item.setTaskEndTime(_tmpTaskEndTime);
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            // hasRead is decoded with the same "!= 0" rule as hasBatch.
            _tmpHasRead = _tmp_1 != 0;
            _item.setHasRead(_tmpHasRead);
            final String _tmpTaskCategory;
            if (_cursor.isNull(_cursorIndexOfTaskCategory)) {
              _tmpTaskCategory = null;
            } else {
              _tmpTaskCategory = _cursor.getString(_cursorIndexOfTaskCategory);
            }
            _item.setTaskCategory(_tmpTaskCategory);
            final double _tmpLimitDuration;
            _tmpLimitDuration = _cursor.getDouble(_cursorIndexOfLimitDuration);
            _item.setLimitDuration(_tmpLimitDuration);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            _item.setBeginTime(_tmpBeginTime);
            final double _tmpProgressTime;
            _tmpProgressTime = _cursor.getDouble(_cursorIndexOfProgressTime);
            _item.setProgressTime(_tmpProgressTime);
            final double _tmpResultTime;
            _tmpResultTime = _cursor.getDouble(_cursorIndexOfResultTime);
            _item.setResultTime(_tmpResultTime);
            final long _tmpFfmpegOutputSize;
            _tmpFfmpegOutputSize = _cursor.getLong(_cursorIndexOfFfmpegOutputSize);
            _item.setFfmpegOutputSize(_tmpFfmpegOutputSize);
            final String _tmpOutputDirPath;
            _tmpOutputDirPath = _cursor.getString(_cursorIndexOfOutputDirPath);
            _item.setOutputDirPath(_tmpOutputDirPath);
            final String _tmpMergeExtend;
            if (_cursor.isNull(_cursorIndexOfMergeExtend)) {
              _tmpMergeExtend = null;
            } else {
              _tmpMergeExtend = _cursor.getString(_cursorIndexOfMergeExtend);
            }
            _item.setMergeExtend(_tmpMergeExtend);
            // Each row becomes a separate TaskModel object, so editing one emitted entity does not
            // change the database or other emissions.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the statement stays held for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the zero-argument statement back to Room's pool when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  // Streams only the TaskModel rows whose taskType is exactly COMPRESS_VIDEO, re-running after
  // each change to TaskModel.
  @Override
  public Flow<List<TaskModel>> queryDoingCompressTask() {
    // The filter is a literal string compared with "=", so it is case-sensitive under SQLite's
    // default collation: a row with taskType compress_video does not match. There is no ORDER BY.
    final String _sql = "SELECT * FROM TaskModel WHERE taskType = 'COMPRESS_VIDEO'";
    // No placeholders, because the filter value is written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the whole TaskModel table, so it also re-runs after writes to rows of other
    // task types, even if its own result has not changed.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TaskModel"}, new Callable<List<TaskModel>>() {
      @Override
      public List<TaskModel> call() throws Exception {
        // Runs the filtered query; rows of other task types never reach the mapping loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookups by column name make the mapping independent of the table's physical column
          // order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "localTaskId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
          final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "taskState");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
          final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
          final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
          final int _cursorIndexOfHasBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBatch");
          final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
          final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
          final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
          final int _cursorIndexOfFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSource");
          final int _cursorIndexOfTaskCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCommand");
          final int _cursorIndexOfOldVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVideoCodec");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCodec");
          final int _cursorIndexOfOldAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioCodec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCodec");
          final int _cursorIndexOfOldResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "oldResolution");
          final int _cursorIndexOfOldBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldBitrate");
          final int _cursorIndexOfOldFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFrameRate");
          final int _cursorIndexOfOldSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldSampleRate");
          final int _cursorIndexOfAudioChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "audioChannel");
          final int _cursorIndexOfOldAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioBitRate");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfProgressInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInterval");
          final int _cursorIndexOfFfmpegInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegInterval");
          final int _cursorIndexOfCurrentTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskScore");
          final int _cursorIndexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStartTime");
          final int _cursorIndexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskEndTime");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfTaskCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCategory");
          final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfProgressTime = CursorUtil.getColumnIndexOrThrow(_cursor, "progressTime");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resultTime");
          final int _cursorIndexOfFfmpegOutputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegOutputSize");
          final int _cursorIndexOfOutputDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputDirPath");
          final int _cursorIndexOfMergeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeExtend");
          // When no task of this type exists, the list is empty and the Flow still emits it.
          final List<TaskModel> _result = new ArrayList<TaskModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskModel _item;
            final long _tmpLocalTaskId;
            _tmpLocalTaskId = _cursor.getLong(_cursorIndexOfLocalTaskId);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpFileMime;
            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
            final String _tmpTaskState;
            _tmpTaskState = _cursor.getString(_cursorIndexOfTaskState);
            final String _tmpTaskType;
            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            final String _tmpInputFilePath;
            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
            final String _tmpOutputFilePath;
            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
            // Every entity in this list received COMPRESS_VIDEO through the taskType constructor
            // argument, because the WHERE clause allows no other value.
            _item = new TaskModel(_tmpLocalTaskId,_tmpFileName,_tmpFileMime,_tmpFileType,_tmpTaskState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpResolution;
            // A NULL in resolution stays null on the entity, as it does for the other nullable
            // columns.
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item.setResolution(_tmpResolution);
            final String _tmpBitrate;
            if (_cursor.isNull(_cursorIndexOfBitrate)) {
              _tmpBitrate = null;
            } else {
              _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
            }
            _item.setBitrate(_tmpBitrate);
            final String _tmpFrameRate;
            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
              _tmpFrameRate = null;
            } else {
              _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
            }
            _item.setFrameRate(_tmpFrameRate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpSampleRate;
            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
              _tmpSampleRate = null;
            } else {
              _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
            }
            _item.setSampleRate(_tmpSampleRate);
            final String _tmpAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
              _tmpAudioBitRate = null;
            } else {
              _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
            }
            _item.setAudioBitRate(_tmpAudioBitRate);
            final String _tmpCrf;
            if (_cursor.isNull(_cursorIndexOfCrf)) {
              _tmpCrf = null;
            } else {
              _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
            }
            _item.setCrf(_tmpCrf);
            final boolean _tmpHasBatch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasBatch);
            // Booleans are decoded from integers here just as in the unfiltered reads.
            _tmpHasBatch = _tmp != 0;
            _item.setHasBatch(_tmpHasBatch);
            final String _tmpFileExtend;
            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
            _item.setFileExtend(_tmpFileExtend);
            final long _tmpTaskSessionId;
            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
            _item.setTaskSessionId(_tmpTaskSessionId);
            final String _tmpTaskModel;
            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
            _item.setTaskModel(_tmpTaskModel);
            final String _tmpFileSource;
            if (_cursor.isNull(_cursorIndexOfFileSource)) {
              _tmpFileSource = null;
            } else {
              _tmpFileSource = _cursor.getString(_cursorIndexOfFileSource);
            }
            _item.setFileSource(_tmpFileSource);
            final String _tmpTaskCommand;
            _tmpTaskCommand = _cursor.getString(_cursorIndexOfTaskCommand);
            _item.setTaskCommand(_tmpTaskCommand);
            final String _tmpOldVideoCodec;
            if (_cursor.isNull(_cursorIndexOfOldVideoCodec)) {
              _tmpOldVideoCodec = null;
            } else {
              _tmpOldVideoCodec = _cursor.getString(_cursorIndexOfOldVideoCodec);
            }
            _item.setOldVideoCodec(_tmpOldVideoCodec);
            final String _tmpVideoCodec;
            if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
              _tmpVideoCodec = null;
            } else {
              _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
            }
            _item.setVideoCodec(_tmpVideoCodec);
            final String _tmpOldAudioCodec;
            if (_cursor.isNull(_cursorIndexOfOldAudioCodec)) {
              _tmpOldAudioCodec = null;
            } else {
              _tmpOldAudioCodec = _cursor.getString(_cursorIndexOfOldAudioCodec);
            }
            _item.setOldAudioCodec(_tmpOldAudioCodec);
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            _item.setAudioCodec(_tmpAudioCodec);
            final String _tmpOldResolution;
            if (_cursor.isNull(_cursorIndexOfOldResolution)) {
              _tmpOldResolution = null;
            } else {
              _tmpOldResolution = _cursor.getString(_cursorIndexOfOldResolution);
            }
            _item.setOldResolution(_tmpOldResolution);
            final String _tmpOldBitrate;
            if (_cursor.isNull(_cursorIndexOfOldBitrate)) {
              _tmpOldBitrate = null;
            } else {
              _tmpOldBitrate = _cursor.getString(_cursorIndexOfOldBitrate);
            }
            _item.setOldBitrate(_tmpOldBitrate);
            final String _tmpOldFrameRate;
            if (_cursor.isNull(_cursorIndexOfOldFrameRate)) {
              _tmpOldFrameRate = null;
            } else {
              _tmpOldFrameRate = _cursor.getString(_cursorIndexOfOldFrameRate);
            }
            _item.setOldFrameRate(_tmpOldFrameRate);
            final String _tmpOldSampleRate;
            if (_cursor.isNull(_cursorIndexOfOldSampleRate)) {
              _tmpOldSampleRate = null;
            } else {
              _tmpOldSampleRate = _cursor.getString(_cursorIndexOfOldSampleRate);
            }
            _item.setOldSampleRate(_tmpOldSampleRate);
            final String _tmpAudioChannel;
            if (_cursor.isNull(_cursorIndexOfAudioChannel)) {
              _tmpAudioChannel = null;
            } else {
              _tmpAudioChannel = _cursor.getString(_cursorIndexOfAudioChannel);
            }
            _item.setAudioChannel(_tmpAudioChannel);
            final String _tmpOldAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfOldAudioBitRate)) {
              _tmpOldAudioBitRate = null;
            } else {
              _tmpOldAudioBitRate = _cursor.getString(_cursorIndexOfOldAudioBitRate);
            }
            _item.setOldAudioBitRate(_tmpOldAudioBitRate);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            _item.setOriginalPath(_tmpOriginalPath);
            final String _tmpProgressInterval;
            if (_cursor.isNull(_cursorIndexOfProgressInterval)) {
              _tmpProgressInterval = null;
            } else {
              _tmpProgressInterval = _cursor.getString(_cursorIndexOfProgressInterval);
            }
            _item.setProgressInterval(_tmpProgressInterval);
            final String _tmpFfmpegInterval;
            if (_cursor.isNull(_cursorIndexOfFfmpegInterval)) {
              _tmpFfmpegInterval = null;
            } else {
              _tmpFfmpegInterval = _cursor.getString(_cursorIndexOfFfmpegInterval);
            }
            _item.setFfmpegInterval(_tmpFfmpegInterval);
            final int _tmpCurrentTaskScore;
            _tmpCurrentTaskScore = _cursor.getInt(_cursorIndexOfCurrentTaskScore);
            _item.setCurrentTaskScore(_tmpCurrentTaskScore);
            final long _tmpTaskStartTime;
            _tmpTaskStartTime = _cursor.getLong(_cursorIndexOfTaskStartTime);
            _item.setTaskStartTime(_tmpTaskStartTime);
            final long _tmpTaskEndTime;
            _tmpTaskEndTime = _cursor.getLong(_cursorIndexOfTaskEndTime);
            _item.setTaskEndTime(_tmpTaskEndTime);
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            _tmpHasRead = _tmp_1 != 0;
            _item.setHasRead(_tmpHasRead);
            final String _tmpTaskCategory;
            if (_cursor.isNull(_cursorIndexOfTaskCategory)) {
              _tmpTaskCategory = null;
            } else {
              _tmpTaskCategory = _cursor.getString(_cursorIndexOfTaskCategory);
            }
            _item.setTaskCategory(_tmpTaskCategory);
            final double _tmpLimitDuration;
            _tmpLimitDuration = _cursor.getDouble(_cursorIndexOfLimitDuration);
            _item.setLimitDuration(_tmpLimitDuration);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            _item.setBeginTime(_tmpBeginTime);
            final double _tmpProgressTime;
            _tmpProgressTime = _cursor.getDouble(_cursorIndexOfProgressTime);
            _item.setProgressTime(_tmpProgressTime);
            final double _tmpResultTime;
            _tmpResultTime = _cursor.getDouble(_cursorIndexOfResultTime);
            _item.setResultTime(_tmpResultTime);
            final long _tmpFfmpegOutputSize;
            _tmpFfmpegOutputSize = _cursor.getLong(_cursorIndexOfFfmpegOutputSize);
            _item.setFfmpegOutputSize(_tmpFfmpegOutputSize);
            final String _tmpOutputDirPath;
            _tmpOutputDirPath = _cursor.getString(_cursorIndexOfOutputDirPath);
            _item.setOutputDirPath(_tmpOutputDirPath);
            final String _tmpMergeExtend;
            if (_cursor.isNull(_cursorIndexOfMergeExtend)) {
              _tmpMergeExtend = null;
            } else {
              _tmpMergeExtend = _cursor.getString(_cursorIndexOfMergeExtend);
            }
            _item.setMergeExtend(_tmpMergeExtend);
            // Rows are appended in the order the cursor returns them.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally means an exception from a setter still frees the cursor before the
          // Flow reports the error.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement once the callable is unreachable; until then each re-run reuses
        // it.
        _statement.release();
      }
    });
  }

  // Streams every TaskErrorModel row, highest id first, and emits again after each committed
  // change to that table.
  @Override
  public Flow<List<TaskErrorModel>> queryErrorFileList() {
    // SQLite treats identifiers without regard to case, so ID refers to the id column. Rows with
    // ids 3, 7 and 5 come out as 7, 5, 3.
    final String _sql = "SELECT * FROM TaskErrorModel ORDER BY ID DESC";
    // No placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only TaskErrorModel is watched; inserts through insertErrorFile or deletes through
    // deleteErrorTaskFiles trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TaskErrorModel"}, new Callable<List<TaskErrorModel>>() {
      @Override
      public List<TaskErrorModel> call() throws Exception {
        // Runs the ordered query; the cursor already returns rows in descending id order, so the
        // list needs no sort.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The error table shares the TaskModel column names, and each one must be present in the
          // result or the lookup throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "localTaskId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
          final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "taskState");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
          final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
          final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
          final int _cursorIndexOfHasBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBatch");
          final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
          final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
          final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
          final int _cursorIndexOfFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSource");
          final int _cursorIndexOfTaskCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCommand");
          final int _cursorIndexOfOldVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVideoCodec");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCodec");
          final int _cursorIndexOfOldAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioCodec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCodec");
          final int _cursorIndexOfOldResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "oldResolution");
          final int _cursorIndexOfOldBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldBitrate");
          final int _cursorIndexOfOldFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFrameRate");
          final int _cursorIndexOfOldSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldSampleRate");
          final int _cursorIndexOfAudioChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "audioChannel");
          final int _cursorIndexOfOldAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioBitRate");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfProgressInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInterval");
          final int _cursorIndexOfFfmpegInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegInterval");
          final int _cursorIndexOfCurrentTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskScore");
          final int _cursorIndexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStartTime");
          final int _cursorIndexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskEndTime");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfTaskCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCategory");
          final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfProgressTime = CursorUtil.getColumnIndexOrThrow(_cursor, "progressTime");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resultTime");
          final int _cursorIndexOfFfmpegOutputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegOutputSize");
          final int _cursorIndexOfOutputDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputDirPath");
          final int _cursorIndexOfMergeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeExtend");
          // Capacity comes from the row count, so the list does not grow during the loop.
          final List<TaskErrorModel> _result = new ArrayList<TaskErrorModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskErrorModel _item;
            final long _tmpLocalTaskId;
            _tmpLocalTaskId = _cursor.getLong(_cursorIndexOfLocalTaskId);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpFileMime;
            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
            final String _tmpTaskState;
            _tmpTaskState = _cursor.getString(_cursorIndexOfTaskState);
            final String _tmpTaskType;
            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            final String _tmpInputFilePath;
            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
            final String _tmpOutputFilePath;
            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
            // Built with the same nine constructor values as TaskModel but as a TaskErrorModel; id
            // and the other fields follow through setters.
            _item = new TaskErrorModel(_tmpLocalTaskId,_tmpFileName,_tmpFileMime,_tmpFileType,_tmpTaskState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Setting id from the row lets callers pass this entity back to deleteErrorTaskFiles,
            // which deletes by that id.
            _item.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpResolution;
            // A failed task saved without a resolution reads back with a null resolution.
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item.setResolution(_tmpResolution);
            final String _tmpBitrate;
            if (_cursor.isNull(_cursorIndexOfBitrate)) {
              _tmpBitrate = null;
            } else {
              _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
            }
            _item.setBitrate(_tmpBitrate);
            final String _tmpFrameRate;
            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
              _tmpFrameRate = null;
            } else {
              _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
            }
            _item.setFrameRate(_tmpFrameRate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpSampleRate;
            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
              _tmpSampleRate = null;
            } else {
              _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
            }
            _item.setSampleRate(_tmpSampleRate);
            final String _tmpAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
              _tmpAudioBitRate = null;
            } else {
              _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
            }
            _item.setAudioBitRate(_tmpAudioBitRate);
            final String _tmpCrf;
            if (_cursor.isNull(_cursorIndexOfCrf)) {
              _tmpCrf = null;
            } else {
              _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
            }
            _item.setCrf(_tmpCrf);
            final boolean _tmpHasBatch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasBatch);
            // hasBatch is rebuilt from its 1/0 integer with the same rule as the other readers.
            _tmpHasBatch = _tmp != 0;
            _item.setHasBatch(_tmpHasBatch);
            final String _tmpFileExtend;
            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
            _item.setFileExtend(_tmpFileExtend);
            final long _tmpTaskSessionId;
            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
            _item.setTaskSessionId(_tmpTaskSessionId);
            final String _tmpTaskModel;
            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
            _item.setTaskModel(_tmpTaskModel);
            final String _tmpFileSource;
            if (_cursor.isNull(_cursorIndexOfFileSource)) {
              _tmpFileSource = null;
            } else {
              _tmpFileSource = _cursor.getString(_cursorIndexOfFileSource);
            }
            _item.setFileSource(_tmpFileSource);
            final String _tmpTaskCommand;
            _tmpTaskCommand = _cursor.getString(_cursorIndexOfTaskCommand);
            _item.setTaskCommand(_tmpTaskCommand);
            final String _tmpOldVideoCodec;
            if (_cursor.isNull(_cursorIndexOfOldVideoCodec)) {
              _tmpOldVideoCodec = null;
            } else {
              _tmpOldVideoCodec = _cursor.getString(_cursorIndexOfOldVideoCodec);
            }
            _item.setOldVideoCodec(_tmpOldVideoCodec);
            final String _tmpVideoCodec;
            if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
              _tmpVideoCodec = null;
            } else {
              _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
            }
            _item.setVideoCodec(_tmpVideoCodec);
            final String _tmpOldAudioCodec;
            if (_cursor.isNull(_cursorIndexOfOldAudioCodec)) {
              _tmpOldAudioCodec = null;
            } else {
              _tmpOldAudioCodec = _cursor.getString(_cursorIndexOfOldAudioCodec);
            }
            _item.setOldAudioCodec(_tmpOldAudioCodec);
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            _item.setAudioCodec(_tmpAudioCodec);
            final String _tmpOldResolution;
            if (_cursor.isNull(_cursorIndexOfOldResolution)) {
              _tmpOldResolution = null;
            } else {
              _tmpOldResolution = _cursor.getString(_cursorIndexOfOldResolution);
            }
            _item.setOldResolution(_tmpOldResolution);
            final String _tmpOldBitrate;
            if (_cursor.isNull(_cursorIndexOfOldBitrate)) {
              _tmpOldBitrate = null;
            } else {
              _tmpOldBitrate = _cursor.getString(_cursorIndexOfOldBitrate);
            }
            _item.setOldBitrate(_tmpOldBitrate);
            final String _tmpOldFrameRate;
            if (_cursor.isNull(_cursorIndexOfOldFrameRate)) {
              _tmpOldFrameRate = null;
            } else {
              _tmpOldFrameRate = _cursor.getString(_cursorIndexOfOldFrameRate);
            }
            _item.setOldFrameRate(_tmpOldFrameRate);
            final String _tmpOldSampleRate;
            if (_cursor.isNull(_cursorIndexOfOldSampleRate)) {
              _tmpOldSampleRate = null;
            } else {
              _tmpOldSampleRate = _cursor.getString(_cursorIndexOfOldSampleRate);
            }
            _item.setOldSampleRate(_tmpOldSampleRate);
            final String _tmpAudioChannel;
            if (_cursor.isNull(_cursorIndexOfAudioChannel)) {
              _tmpAudioChannel = null;
            } else {
              _tmpAudioChannel = _cursor.getString(_cursorIndexOfAudioChannel);
            }
            _item.setAudioChannel(_tmpAudioChannel);
            final String _tmpOldAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfOldAudioBitRate)) {
              _tmpOldAudioBitRate = null;
            } else {
              _tmpOldAudioBitRate = _cursor.getString(_cursorIndexOfOldAudioBitRate);
            }
            _item.setOldAudioBitRate(_tmpOldAudioBitRate);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            _item.setOriginalPath(_tmpOriginalPath);
            final String _tmpProgressInterval;
            if (_cursor.isNull(_cursorIndexOfProgressInterval)) {
              _tmpProgressInterval = null;
            } else {
              _tmpProgressInterval = _cursor.getString(_cursorIndexOfProgressInterval);
            }
            _item.setProgressInterval(_tmpProgressInterval);
            final String _tmpFfmpegInterval;
            if (_cursor.isNull(_cursorIndexOfFfmpegInterval)) {
              _tmpFfmpegInterval = null;
            } else {
              _tmpFfmpegInterval = _cursor.getString(_cursorIndexOfFfmpegInterval);
            }
            _item.setFfmpegInterval(_tmpFfmpegInterval);
            final int _tmpCurrentTaskScore;
            _tmpCurrentTaskScore = _cursor.getInt(_cursorIndexOfCurrentTaskScore);
            _item.setCurrentTaskScore(_tmpCurrentTaskScore);
            final long _tmpTaskStartTime;
            _tmpTaskStartTime = _cursor.getLong(_cursorIndexOfTaskStartTime);
            _item.setTaskStartTime(_tmpTaskStartTime);
            final long _tmpTaskEndTime;
            _tmpTaskEndTime = _cursor.getLong(_cursorIndexOfTaskEndTime);
            _item.setTaskEndTime(_tmpTaskEndTime);
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            _tmpHasRead = _tmp_1 != 0;
            _item.setHasRead(_tmpHasRead);
            final String _tmpTaskCategory;
            if (_cursor.isNull(_cursorIndexOfTaskCategory)) {
              _tmpTaskCategory = null;
            } else {
              _tmpTaskCategory = _cursor.getString(_cursorIndexOfTaskCategory);
            }
            _item.setTaskCategory(_tmpTaskCategory);
            final double _tmpLimitDuration;
            _tmpLimitDuration = _cursor.getDouble(_cursorIndexOfLimitDuration);
            _item.setLimitDuration(_tmpLimitDuration);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            _item.setBeginTime(_tmpBeginTime);
            final double _tmpProgressTime;
            _tmpProgressTime = _cursor.getDouble(_cursorIndexOfProgressTime);
            _item.setProgressTime(_tmpProgressTime);
            final double _tmpResultTime;
            _tmpResultTime = _cursor.getDouble(_cursorIndexOfResultTime);
            _item.setResultTime(_tmpResultTime);
            final long _tmpFfmpegOutputSize;
            _tmpFfmpegOutputSize = _cursor.getLong(_cursorIndexOfFfmpegOutputSize);
            _item.setFfmpegOutputSize(_tmpFfmpegOutputSize);
            final String _tmpOutputDirPath;
            _tmpOutputDirPath = _cursor.getString(_cursorIndexOfOutputDirPath);
            _item.setOutputDirPath(_tmpOutputDirPath);
            final String _tmpMergeExtend;
            if (_cursor.isNull(_cursorIndexOfMergeExtend)) {
              _tmpMergeExtend = null;
            } else {
              _tmpMergeExtend = _cursor.getString(_cursorIndexOfMergeExtend);
            }
            _item.setMergeExtend(_tmpMergeExtend);
            // The list keeps the descending id order of the cursor.
            _result.add(_item);
          }
          // Each emission is a new list; earlier lists handed to collectors are not changed.
          return _result;
        } finally {
          // The cursor is closed on both success and failure.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this query's pooled statement when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Streams every TaskResultModel row, newest id first. Its mapping also reads fileDate, which the
  // other tables lack.
  @Override
  public Flow<List<TaskResultModel>> queryResultFileList() {
    // Descending id order: results with ids 2, 9 and 4 are emitted as 9, 4, 2.
    final String _sql = "SELECT * FROM TaskResultModel ORDER BY ID DESC";
    // No placeholders; the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches TaskResultModel, so insertResultFile, updateResultFile and deleteResultTaskFile each
    // cause a new emission once they commit.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TaskResultModel"}, new Callable<List<TaskResultModel>>() {
      @Override
      public List<TaskResultModel> call() throws Exception {
        // Runs the ordered query on the shared statement for this emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups by name, including the fileDate lookup further down; a table without
          // fileDate would make this run throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "localTaskId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileMime = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMime");
          final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "taskState");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfInputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "inputFilePath");
          final int _cursorIndexOfOutputFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputFilePath");
          final int _cursorIndexOfSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRate");
          final int _cursorIndexOfAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "audioBitRate");
          final int _cursorIndexOfCrf = CursorUtil.getColumnIndexOrThrow(_cursor, "crf");
          final int _cursorIndexOfHasBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBatch");
          final int _cursorIndexOfFileExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExtend");
          final int _cursorIndexOfTaskSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskSessionId");
          final int _cursorIndexOfTaskModel = CursorUtil.getColumnIndexOrThrow(_cursor, "taskModel");
          final int _cursorIndexOfFileSource = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSource");
          final int _cursorIndexOfTaskCommand = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCommand");
          final int _cursorIndexOfOldVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVideoCodec");
          final int _cursorIndexOfVideoCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCodec");
          final int _cursorIndexOfOldAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioCodec");
          final int _cursorIndexOfAudioCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "audioCodec");
          final int _cursorIndexOfOldResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "oldResolution");
          final int _cursorIndexOfOldBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldBitrate");
          final int _cursorIndexOfOldFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFrameRate");
          final int _cursorIndexOfOldSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldSampleRate");
          final int _cursorIndexOfAudioChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "audioChannel");
          final int _cursorIndexOfOldAudioBitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAudioBitRate");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfProgressInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "progressInterval");
          final int _cursorIndexOfFfmpegInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegInterval");
          final int _cursorIndexOfCurrentTaskScore = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskScore");
          final int _cursorIndexOfTaskStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskStartTime");
          final int _cursorIndexOfTaskEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "taskEndTime");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfTaskCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCategory");
          final int _cursorIndexOfLimitDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "limitDuration");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfProgressTime = CursorUtil.getColumnIndexOrThrow(_cursor, "progressTime");
          final int _cursorIndexOfResultTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resultTime");
          final int _cursorIndexOfFfmpegOutputSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmpegOutputSize");
          // fileDate is the one column looked up here that the TaskModel and TaskErrorModel
          // readers do not look up.
          final int _cursorIndexOfFileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDate");
          final int _cursorIndexOfOutputDirPath = CursorUtil.getColumnIndexOrThrow(_cursor, "outputDirPath");
          final int _cursorIndexOfMergeExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "mergeExtend");
          // An empty result table gives an empty list.
          final List<TaskResultModel> _result = new ArrayList<TaskResultModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskResultModel _item;
            final long _tmpLocalTaskId;
            _tmpLocalTaskId = _cursor.getLong(_cursorIndexOfLocalTaskId);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpFileMime;
            _tmpFileMime = _cursor.getString(_cursorIndexOfFileMime);
            final String _tmpTaskState;
            _tmpTaskState = _cursor.getString(_cursorIndexOfTaskState);
            final String _tmpTaskType;
            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
            final String _tmpFileType;
            _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            final String _tmpInputFilePath;
            _tmpInputFilePath = _cursor.getString(_cursorIndexOfInputFilePath);
            final String _tmpOutputFilePath;
            _tmpOutputFilePath = _cursor.getString(_cursorIndexOfOutputFilePath);
            // Constructed from the same nine values as the other entity types; fileDate is not a
            // constructor argument and is set below.
            _item = new TaskResultModel(_tmpLocalTaskId,_tmpFileName,_tmpFileMime,_tmpFileType,_tmpTaskState,_tmpTaskType,_tmpFileSize,_tmpOutputFilePath,_tmpInputFilePath);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The id set here is the key that updateResultFile and deleteResultTaskFile later
            // match against.
            _item.setId(_tmpId);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpResolution;
            // isNull guards keep stored NULLs as Java nulls, which matters because
            // updateResultFile writes them back as NULL unchanged.
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item.setResolution(_tmpResolution);
            final String _tmpBitrate;
            if (_cursor.isNull(_cursorIndexOfBitrate)) {
              _tmpBitrate = null;
            } else {
              _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
            }
            _item.setBitrate(_tmpBitrate);
            final String _tmpFrameRate;
            if (_cursor.isNull(_cursorIndexOfFrameRate)) {
              _tmpFrameRate = null;
            } else {
              _tmpFrameRate = _cursor.getString(_cursorIndexOfFrameRate);
            }
            _item.setFrameRate(_tmpFrameRate);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpSampleRate;
            if (_cursor.isNull(_cursorIndexOfSampleRate)) {
              _tmpSampleRate = null;
            } else {
              _tmpSampleRate = _cursor.getString(_cursorIndexOfSampleRate);
            }
            _item.setSampleRate(_tmpSampleRate);
            final String _tmpAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfAudioBitRate)) {
              _tmpAudioBitRate = null;
            } else {
              _tmpAudioBitRate = _cursor.getString(_cursorIndexOfAudioBitRate);
            }
            _item.setAudioBitRate(_tmpAudioBitRate);
            final String _tmpCrf;
            if (_cursor.isNull(_cursorIndexOfCrf)) {
              _tmpCrf = null;
            } else {
              _tmpCrf = _cursor.getString(_cursorIndexOfCrf);
            }
            _item.setCrf(_tmpCrf);
            final boolean _tmpHasBatch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasBatch);
            // hasBatch 1 becomes true and 0 becomes false.
            _tmpHasBatch = _tmp != 0;
            _item.setHasBatch(_tmpHasBatch);
            final String _tmpFileExtend;
            _tmpFileExtend = _cursor.getString(_cursorIndexOfFileExtend);
            _item.setFileExtend(_tmpFileExtend);
            final long _tmpTaskSessionId;
            _tmpTaskSessionId = _cursor.getLong(_cursorIndexOfTaskSessionId);
            _item.setTaskSessionId(_tmpTaskSessionId);
            final String _tmpTaskModel;
            _tmpTaskModel = _cursor.getString(_cursorIndexOfTaskModel);
            _item.setTaskModel(_tmpTaskModel);
            final String _tmpFileSource;
            if (_cursor.isNull(_cursorIndexOfFileSource)) {
              _tmpFileSource = null;
            } else {
              _tmpFileSource = _cursor.getString(_cursorIndexOfFileSource);
            }
            _item.setFileSource(_tmpFileSource);
            final String _tmpTaskCommand;
            _tmpTaskCommand = _cursor.getString(_cursorIndexOfTaskCommand);
            _item.setTaskCommand(_tmpTaskCommand);
            final String _tmpOldVideoCodec;
            if (_cursor.isNull(_cursorIndexOfOldVideoCodec)) {
              _tmpOldVideoCodec = null;
            } else {
              _tmpOldVideoCodec = _cursor.getString(_cursorIndexOfOldVideoCodec);
            }
            _item.setOldVideoCodec(_tmpOldVideoCodec);
            final String _tmpVideoCodec;
            if (_cursor.isNull(_cursorIndexOfVideoCodec)) {
              _tmpVideoCodec = null;
            } else {
              _tmpVideoCodec = _cursor.getString(_cursorIndexOfVideoCodec);
            }
            _item.setVideoCodec(_tmpVideoCodec);
            final String _tmpOldAudioCodec;
            if (_cursor.isNull(_cursorIndexOfOldAudioCodec)) {
              _tmpOldAudioCodec = null;
            } else {
              _tmpOldAudioCodec = _cursor.getString(_cursorIndexOfOldAudioCodec);
            }
            _item.setOldAudioCodec(_tmpOldAudioCodec);
            final String _tmpAudioCodec;
            if (_cursor.isNull(_cursorIndexOfAudioCodec)) {
              _tmpAudioCodec = null;
            } else {
              _tmpAudioCodec = _cursor.getString(_cursorIndexOfAudioCodec);
            }
            _item.setAudioCodec(_tmpAudioCodec);
            final String _tmpOldResolution;
            if (_cursor.isNull(_cursorIndexOfOldResolution)) {
              _tmpOldResolution = null;
            } else {
              _tmpOldResolution = _cursor.getString(_cursorIndexOfOldResolution);
            }
            _item.setOldResolution(_tmpOldResolution);
            final String _tmpOldBitrate;
            if (_cursor.isNull(_cursorIndexOfOldBitrate)) {
              _tmpOldBitrate = null;
            } else {
              _tmpOldBitrate = _cursor.getString(_cursorIndexOfOldBitrate);
            }
            _item.setOldBitrate(_tmpOldBitrate);
            final String _tmpOldFrameRate;
            if (_cursor.isNull(_cursorIndexOfOldFrameRate)) {
              _tmpOldFrameRate = null;
            } else {
              _tmpOldFrameRate = _cursor.getString(_cursorIndexOfOldFrameRate);
            }
            _item.setOldFrameRate(_tmpOldFrameRate);
            final String _tmpOldSampleRate;
            if (_cursor.isNull(_cursorIndexOfOldSampleRate)) {
              _tmpOldSampleRate = null;
            } else {
              _tmpOldSampleRate = _cursor.getString(_cursorIndexOfOldSampleRate);
            }
            _item.setOldSampleRate(_tmpOldSampleRate);
            final String _tmpAudioChannel;
            if (_cursor.isNull(_cursorIndexOfAudioChannel)) {
              _tmpAudioChannel = null;
            } else {
              _tmpAudioChannel = _cursor.getString(_cursorIndexOfAudioChannel);
            }
            _item.setAudioChannel(_tmpAudioChannel);
            final String _tmpOldAudioBitRate;
            if (_cursor.isNull(_cursorIndexOfOldAudioBitRate)) {
              _tmpOldAudioBitRate = null;
            } else {
              _tmpOldAudioBitRate = _cursor.getString(_cursorIndexOfOldAudioBitRate);
            }
            _item.setOldAudioBitRate(_tmpOldAudioBitRate);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            _item.setOriginalPath(_tmpOriginalPath);
            final String _tmpProgressInterval;
            if (_cursor.isNull(_cursorIndexOfProgressInterval)) {
              _tmpProgressInterval = null;
            } else {
              _tmpProgressInterval = _cursor.getString(_cursorIndexOfProgressInterval);
            }
            _item.setProgressInterval(_tmpProgressInterval);
            final String _tmpFfmpegInterval;
            if (_cursor.isNull(_cursorIndexOfFfmpegInterval)) {
              _tmpFfmpegInterval = null;
            } else {
              _tmpFfmpegInterval = _cursor.getString(_cursorIndexOfFfmpegInterval);
            }
            _item.setFfmpegInterval(_tmpFfmpegInterval);
            final int _tmpCurrentTaskScore;
            _tmpCurrentTaskScore = _cursor.getInt(_cursorIndexOfCurrentTaskScore);
            _item.setCurrentTaskScore(_tmpCurrentTaskScore);
            final long _tmpTaskStartTime;
            _tmpTaskStartTime = _cursor.getLong(_cursorIndexOfTaskStartTime);
            _item.setTaskStartTime(_tmpTaskStartTime);
            final long _tmpTaskEndTime;
            _tmpTaskEndTime = _cursor.getLong(_cursorIndexOfTaskEndTime);
            _item.setTaskEndTime(_tmpTaskEndTime);
            final boolean _tmpHasRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasRead);
            _tmpHasRead = _tmp_1 != 0;
            _item.setHasRead(_tmpHasRead);
            final String _tmpTaskCategory;
            if (_cursor.isNull(_cursorIndexOfTaskCategory)) {
              _tmpTaskCategory = null;
            } else {
              _tmpTaskCategory = _cursor.getString(_cursorIndexOfTaskCategory);
            }
            _item.setTaskCategory(_tmpTaskCategory);
            final double _tmpLimitDuration;
            _tmpLimitDuration = _cursor.getDouble(_cursorIndexOfLimitDuration);
            _item.setLimitDuration(_tmpLimitDuration);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            _item.setBeginTime(_tmpBeginTime);
            final double _tmpProgressTime;
            _tmpProgressTime = _cursor.getDouble(_cursorIndexOfProgressTime);
            _item.setProgressTime(_tmpProgressTime);
            final double _tmpResultTime;
            _tmpResultTime = _cursor.getDouble(_cursorIndexOfResultTime);
            _item.setResultTime(_tmpResultTime);
            final long _tmpFfmpegOutputSize;
            _tmpFfmpegOutputSize = _cursor.getLong(_cursorIndexOfFfmpegOutputSize);
            _item.setFfmpegOutputSize(_tmpFfmpegOutputSize);
            final String _tmpFileDate;
            // fileDate is read with getString and no isNull check, matching the write side, which
            // binds it without a null branch.
            _tmpFileDate = _cursor.getString(_cursorIndexOfFileDate);
            // Setting fileDate completes the fields that only the result table carries.
            _item.setFileDate(_tmpFileDate);
            final String _tmpOutputDirPath;
            _tmpOutputDirPath = _cursor.getString(_cursorIndexOfOutputDirPath);
            _item.setOutputDirPath(_tmpOutputDirPath);
            final String _tmpMergeExtend;
            if (_cursor.isNull(_cursorIndexOfMergeExtend)) {
              _tmpMergeExtend = null;
            } else {
              _tmpMergeExtend = _cursor.getString(_cursorIndexOfMergeExtend);
            }
            _item.setMergeExtend(_tmpMergeExtend);
            // Appends the finished result entity, keeping the cursor's descending id order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after each run, even after an exception.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Emits the number of TaskResultModel rows, and emits again after each committed change to that
  // table: 3 rows gives 3, and after one insertResultFile it gives 4.
  @Override
  public Flow<Integer> queryResultFileSize() {
    // COUNT(*) returns one row with one column, the row count, so this cursor has exactly one
    // value to read.
    final String _sql = "SELECT COUNT(*) FROM TaskResultModel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches TaskResultModel, the same table as queryResultFileList, so both Flows refresh after
    // the same writes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TaskResultModel"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs the count on the shared zero-argument statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst positions the cursor on the single count row. Column 0 is read by position
          // because the count column has no name to look up.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The count is read as an int and boxed into the Integer result.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Used only if the cursor has no row; the Flow then emits 0 instead of null.
            _result = 0;
          }
          return _result;
        } finally {
          // Closes the cursor whether or not reading the count succeeded.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the count statement once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  // Returns an empty list: every field is bound and read with plain string, long, double or 1/0
  // integer calls, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

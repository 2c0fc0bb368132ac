/*
 * Defines a second Room entity with its own table, named after this class, holding the same
 * columns as TaskModel plus fileDate, so every TaskModel field has a same-named counterpart here.
 * As with TaskModel, constructor values and body properties all become columns, and Serializable
 * allows a row to be handed around as one object.
 */
package com.albevex.commonlib.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class TaskResultModel(var localTaskId: Long,
                      var fileName: String,
                      var fileMime: String,
                      var fileType: String,
                      var taskState: String,
                      var taskType: String,
                      var fileSize: Long,
                      var outputFilePath: String,
                      var inputFilePath: String):BaseTaskModel(), Serializable{

    /**
     * Left at 0, Room generates this key on insert; it is a separate sequence from TaskModel's id,
     * so the two ids need not match.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0L

    var progress = 0;

    var resolution: String? = "";

    var bitrate: String? = "";

    var frameRate: String? = "";

    var duration=0L;

    var sampleRate: String? = ""

    var audioBitRate: String? = ""

    var crf: String? = ""

    var hasBatch=false;

    var fileExtend=""

    var taskSessionId = 0L

    var taskModel = ""

    var fileSource: String? = ""

    var taskCommand = ""

    var oldVideoCodec: String? = ""

    var videoCodec: String? = ""

    var oldAudioCodec: String? = ""

    var audioCodec: String? = ""

    var oldResolution: String? = ""

    var oldBitrate: String? = ""

    var oldFrameRate: String? = ""

    var oldSampleRate: String? = ""

    var oldAudioBitRate: String? = ""

    var audioChannel: String? = ""

    var originalPath: String? = ""

    var progressInterval: String? = "0"

    var ffmpegInterval: String? = "0"

    var currentTaskScore = 0

    var taskStartTime = 0L;

    var taskEndTime = 0L;

    var hasRead = false

    var taskCategory: String? = ""

    var limitDuration = 0.0

    var beginTime = 0L

    var progressTime = 0.0

    var resultTime = 0.0

    var ffmpegOutputSize = 0L

    /**
     * The only column absent from TaskModel; it defaults to an empty string until set.
     */
    var fileDate = ""

    var outputDirPath = ""

    var mergeExtend: String? = ""

}

/*
 * Defines a Room entity whose table, named after the class, stores one row per task. The nine
 * constructor values become columns, and every property declared in the body is a further column
 * that Room fills through its setter after construction. Serializable lets a whole row be passed
 * between components as a single object.
 */
package com.albevex.commonlib.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class TaskModel(var localTaskId: Long,
     var fileName: String,
     var fileMime: String,
     var fileType: String,
     var taskState: String,
     var taskType: String,
     var fileSize: Long,
     var outputFilePath: String,
     var inputFilePath: String
):BaseTaskModel(), Serializable{

    /**
     * Room treats the 0 default as unset and assigns a new row id on insert, so a freshly built
     * model can be inserted without choosing an id.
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

    var audioChannel: String? = ""

    var oldAudioBitRate: String? = ""

    var originalPath: String? = ""

    var progressInterval: String? = "0"

    var ffmpegInterval: String? = "0"

    var currentTaskScore = 0

    var taskStartTime = 0L;

    var taskEndTime = 0L;

    var hasRead = false;

    var taskCategory: String? = ""

    var limitDuration = 0.0

    var beginTime = 0L

    var progressTime = 0.0

    var resultTime = 0.0

    var ffmpegOutputSize = 0L

    var outputDirPath = ""

    var mergeExtend: String? = ""

}

package com.albevex.commonlib.database.model

import java.io.Serializable

/**
 * 实体类
 * @property id Long  表ID
 * @property ffmpegOutputSize Long  执行ffmpeg后输出文件的大小
 * @property taskStartTime Long  开始执行任务的时间
 * @property taskEndTime Long  任务执行结束的时间
 * @property taskSessionId Long  任务组session
 * @property beginTime Long  Ffmpeg开始执行的时间
 * @property duration Long  任务执行时长
 * @property progress Int ffmpeg执行时的进度
 * @property hasRead Boolean  是否已读
 * @property currentTaskScore Int  当前任务分
 * @property hasBatch Boolean  是否为批量任务
 */
open class TaskErrorModel(
    var localTaskId: Long,
    var fileName: String,
    var fileMime: String,
    var fileType: String,
    var taskState: String,
    var taskType: String,
    var fileSize: Long,
    var outputFilePath: String,
    var inputFilePath: String,
) : BaseTaskModel(), Serializable {
    /**
     * All stored fields are primitives or String, so the class stays usable with Serializable. A
     * field of a non-serializable type would make serialization fail at runtime.
     */
    var id: Long = 0L
    var ffmpegOutputSize: Long = 0L
    var taskStartTime: Long = 0L
    var taskEndTime: Long = 0L
    var taskSessionId: Long = 0L
    var beginTime: Long = 0L
    var duration: Long = 0L
    var progress: Int = 0
    var hasRead: Boolean = false
    var currentTaskScore: Int = 0
    var hasBatch: Boolean = false
    var limitDuration: Double = 0.0
    var progressTime: Double = 0.0
    var resultTime: Double = 0.0
    //自定义字段
    var resolution: String? = ""
    var bitrate: String? = ""
    var frameRate: String? = ""
    var sampleRate: String? = ""
    var audioBitRate: String? = ""
    var crf: String? = ""


    /**
     * fileExtend, taskModel, taskCommand and outputDirPath are non-null, so assigning null to them
     * from Kotlin will not compile.
     */
    var fileExtend: String = ""

    var taskModel: String = ""
    // 文件来源
    var fileSource: String? = ""
    // ffmpeg 命令
    var taskCommand: String = ""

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
    /**
     * Unlike the other optional strings, these two start as "0", a value that parses as a number.
     */
    var progressInterval: String? = "0"
    var ffmpegInterval: String? = "0"
    /**分类*/
    var taskCategory: String? = ""
    /**输出地址*/
    var outputDirPath: String = ""
    /** 合并后缀名*/
    var mergeExtend: String? = ""
}

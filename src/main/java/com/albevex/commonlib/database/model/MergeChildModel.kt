/*
 * Holds mutable settings and progress for one input of a merge; every field has a default, so an
 * instance starts empty and is filled in.
 */
package com.albevex.commonlib.database.model

/**
 * 合并子模型
 */
class MergeChildModel {
    var sessionId = 0L
    var fileState = "WAIT"
    var enCodecType = -1
    var timeInMilliseconds = 0.0
    var isVideo = false
    var progress = 0.0
    var duration = 0L
    var limitDuration = 0.0
    var inputPath = ""
    var oldVideoCodec = ""
    var videoCodec = ""
    var oldAudioCodec = ""
    var audioCodec = ""
    var outputPath = ""
    var volumeModel = 1
    var volumeValue = ""
    var cropStartTime: Double? = 0.0
    var cropEndTime: Double? = 0.0
}

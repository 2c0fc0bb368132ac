/*
 * Holds one audio stream's ffprobe properties; FFProbeHelper fills duration in milliseconds and
 * bitrate from bit_rate.
 */
package com.albevex.commonlib.task.ffmpeg

data class AudioInfo(
    var duration: Long,
    var bitrate: Long,
    var sampleRate: Int,
    var channelNum: Int,
    var channelLayout: String,
    var codecName: String,
    var codecTagString: String,
    var startTime: String
) {
}

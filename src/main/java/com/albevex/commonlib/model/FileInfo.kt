/*
 * Holds the details gathered about one media file as mutable properties with empty or zero
 * defaults: size, duration, path and name, container and stream codecs, video dimensions,
 * rotation, scale, rate and bitrate text, thumbnail paths and tag text. It is Serializable, so a
 * set mediaInfo must be serializable too for an instance to be written.
 */
package com.albevex.commonlib.model

import com.albevex.commonlib.task.ffmpeg.MediaCodecInfo
import java.io.Serializable

class FileInfo : Serializable {
    var duration: Long = 0
    var fileSize: Long = 0
    var filePath: String = ""
    var fileName: String = ""
    var format: String = ""
    var audioFormat: String = ""
    var audioFileName: String = ""
    var videoCodec: String = ""
    var videoCodecName: String = ""
    var audioCodec: String = ""
    var audioCodecName: String = ""
    /**
     * Dimensions, rotation and scale are nullable but start at zero, and rates and bitrates are
     * kept as strings.
     */
    var videoWidth: Int? = 0
    var videoHeight: Int? = 0
    var frameRate: String? = ""
    var totalBitrate: String? = ""
    var bitrate: String? = ""
    var sampleRate: String? = ""
    var audioBitRate: String? = ""
    var rotation: Int? = 0
    var scale: Float? = 0.0f
    var channel: String = ""
    var cmdInVisibleParams: String = ""
    var cmdInVisibleParamsAudio: String = ""
    var thumbList: List<String> = arrayListOf()
    var coverThumbPath: String = ""
    var infoClassify: String = ""

    var mediaInfo: MediaCodecInfo? = null
    var infoTitle: String = ""
    var infoArtist: String = ""
    var infoAlbum: String = ""
    var infoComment: String = ""
    var infoDate: String = ""
    var pixFormat = ""
}

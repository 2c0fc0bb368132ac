/*
 * Carries one media item's codec, duration, size and bitrate, its nullable video, audio, subtitle
 * and image details, and six info text fields that start empty and are set outside the
 * constructor.
 */
package com.albevex.commonlib.task.ffmpeg

class MediaCodecInfo(
    var jsonString: String,
    var codecType: String,
    var codecName: String,
    var duration: Long,
    var fileSize: String,
    var videoInfo: VideoInfo?,
    var audioInfo: AudioInfo?,
    var audioCount: Int,
    var bitrate: Long,
    var subTitleList: List<SubTitleInfo>?,
    var imageInfoList: List<ImageInfo>?,
) {
    var infoTitle: String = ""
    var infoArtist: String = ""
    var infoAlbum: String = ""
    var infoClassify: String = ""
    var infoComment: String = ""
    var infoDate: String = ""
}

/*
 * Mutable data class holding thirteen numeric and string video properties, with equals, hashCode,
 * toString and copy generated from all of them.
 */
package com.albevex.commonlib.task.ffmpeg

data class VideoInfo(
    var duration: Long, var bitrate: Long,  var frameRate : Int,  var def_width: Long,  var def_height: Long,
    var display_aspect_ratio: String, var rotate: Int, var codecName: String,
    var codecTagString: String, var pixFmt: String, var timeBase: String, var startTime: String,
    var fieldOrder: String
)

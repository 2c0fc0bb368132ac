package com.albevex.commonlib.task.ffmpeg

/**
 * 封面
 */
data class ImageInfo(
    var index: Int,
    var videoIndex: Int,
    var codecName: String,
)

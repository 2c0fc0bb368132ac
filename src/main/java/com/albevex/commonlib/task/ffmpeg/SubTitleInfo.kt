/*
 * Describes one subtitle track by codec, duration, title and language.
 */
package com.albevex.commonlib.task.ffmpeg

data class SubTitleInfo(
    var codecName: String,
    var duration: Double,
    var title: String,
    var language: String,
)

/*
 * Lists the media kinds VIDEO, AUDIO and SUBTITLE, plus ALL.
 */
package com.albevex.commonlib.task.ffmpeg

enum class MediaCodecType {
    VIDEO,
    AUDIO,
    SUBTITLE,
    ALL,
}

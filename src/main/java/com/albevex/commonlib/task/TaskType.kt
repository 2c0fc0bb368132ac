/*
 * Task kind names stored in TaskModel.taskType and matched by TaskCmdUtils.
 */
package com.albevex.commonlib.task

object TaskType {
    const val VIDEO_MERGE = "VIDEO_MERGE"
    const val VIDEO_GIF = "VIDEO_GIF"
    const val COMPRESS_VIDEO = "COMPRESS_VIDEO"
    const val VIDEO_CROP = "VIDEO_CROP"
}

/*
 * Builds GIF conversion tasks from selected videos. Each file becomes a waiting IMAGE task with a
 * .gif output in an image output directory, named by a fresh id that is also the task id. The
 * requested pixel size and frame rate go directly onto the task fields. The loop count, original
 * size and VBR mode are serialized as JSON into fileExtend.
 */
package com.albevex.cilicat.viewmodel

import android.text.TextUtils
import com.hjq.gson.factory.GsonFactory
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.SystemUtils

class VideoGifViewModel : BaseViewModel() {
    /**
     * Returns one task per input file in order. cyclesNumber is stored unchanged as loopCount,
     * with no range check.
     */
    fun addTasks(
        mCurrentFileList: MutableList<FileDataBean>,
        mPixel: String,
        mFps: String,
        cyclesNumber: Int
    ): List<TaskModel> {
        val newTaskList = mutableListOf<TaskModel>()
        mCurrentFileList.forEach { item ->
            val originalFileInfo = item.originalFileInfo
            val targetFileInfo = item.targetFileInfo
            // Kept uppercase as fileMime but lowercased for the extension, so the output ends in
            // ".gif".
            val format = "GIF"

            val showName = targetFileInfo?.fileName ?: ""
            val duration = originalFileInfo?.duration ?: 0L

            // one id per task, shared by the task and its output directory
            val longUUID = SystemUtils.instance.getLongUUID()
            val outputImagePath = FileUtils.getOutputImagePath(longUUID.toString())
            val taskModel = TaskModel(
                localTaskId = longUUID,
                fileName = showName,
                fileMime = format,
                fileType = "IMAGE",
                taskState = "WAIT",
                taskType = "VIDEO_GIF",
                fileSize = item.fileSize,
                outputFilePath = "${
                    outputImagePath
                }${targetFileInfo?.fileName ?: ""}.${
                    format.lowercase()
                }",
                inputFilePath = item.filePath
            )
            taskModel.apply {
                outputDirPath = outputImagePath
                resolution = if (TextUtils.isEmpty(mPixel)) "" else mPixel
                originalPath = item.filePath
                // Unlike the compress and crop builders, frameRate takes the requested mFps, while
                // oldFrameRate still records the source value.
                frameRate = mFps
                oldAudioBitRate = originalFileInfo?.audioBitRate
                oldAudioCodec = originalFileInfo?.audioCodec
                oldBitrate = originalFileInfo?.bitrate
                oldFrameRate = originalFileInfo?.frameRate
                // If originalFileInfo is null this becomes "null*null".
                oldResolution =
                    originalFileInfo?.videoWidth.toString() + "*" + originalFileInfo?.videoHeight.toString()
                oldSampleRate = originalFileInfo?.sampleRate
                oldVideoCodec = originalFileInfo?.videoCodec
                videoCodec = targetFileInfo?.videoCodec
                currentTaskScore = 1
                this.duration = duration
            }
            val compressExtendModel = TaskExtendModel()
            compressExtendModel.originalFileSize = item.fileSize
            compressExtendModel.compressMode = "VBR"
            compressExtendModel.loopCount = cyclesNumber
            taskModel.fileExtend = GsonFactory.getSingletonGson().toJson(compressExtendModel)

            newTaskList.add(taskModel)
        }
        return newTaskList

    }
}

/*
 * Turns each selected file into a waiting VIDEO_CROP task with mp4 output. The task id comes from
 * a freshly generated long value, which also names its output directory. The requested end time is
 * clamped to the file's duration. The clamped time is serialized to JSON in fileExtend together
 * with the volume, speed and original size, while source metadata is copied onto the task fields.
 */
package com.albevex.cilicat.viewmodel

import com.hjq.gson.factory.GsonFactory
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.task.TaskType
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.SystemUtils

class VideoCropViewModel : BaseViewModel() {
    /**
     * Returns one task per file in input order. volume and speed are passed through as strings
     * without checks or conversion.
     */
    fun addTasks(
        mCurrentFileList: MutableList<FileDataBean>,
        cropEndTime: Long,
        volume: String,
        speed: String
    ): List<TaskModel> {
        val newTasks = mutableListOf<TaskModel>()
        mCurrentFileList.forEach { item ->
            val originalFileInfo = item.originalFileInfo
            val targetFileInfo = item.targetFileInfo
            val format = "mp4"


            val showName = targetFileInfo?.fileName ?: ""
            val duration = originalFileInfo?.duration ?: 0L

            // one id per task, shared by the task and its output directory
            val longUUID = SystemUtils.instance.getLongUUID()
            val outputVideoDirPath = FileUtils.getOutputVideoDirPath(longUUID.toString())
            val taskModel = TaskModel(
                localTaskId = longUUID,
                fileName = showName,
                fileMime = format,
                fileType = "VIDEO",
                taskState = "WAIT",
                taskType = TaskType.VIDEO_CROP,
                fileSize = item.fileSize,
                outputFilePath = "${
                    outputVideoDirPath
                }${targetFileInfo?.fileName ?: ""}.${
                    format.lowercase()
                }",

                inputFilePath = item.filePath
            )
            taskModel.apply {
                // The clamp uses item.duration, not the original file info. For example,
                // cropEndTime 90000 with item.duration 60000 gives 60000, while 30000 stays 30000.
                this.duration = if (cropEndTime > (item.duration)) item.duration else cropEndTime
                outputDirPath = outputVideoDirPath

                originalPath = item.filePath

                frameRate = originalFileInfo?.frameRate
                oldAudioBitRate = originalFileInfo?.audioBitRate
                oldAudioCodec = originalFileInfo?.audioCodec
                oldBitrate = originalFileInfo?.bitrate
                oldFrameRate = originalFileInfo?.frameRate
                // A null originalFileInfo yields "null*null" here.
                oldResolution =
                    originalFileInfo?.videoWidth.toString() + "*" + originalFileInfo?.videoHeight.toString()
                oldSampleRate = originalFileInfo?.sampleRate
                oldVideoCodec = originalFileInfo?.videoCodec
                videoCodec = targetFileInfo?.videoCodec
                currentTaskScore = 1
            }
            val compressExtendModel = TaskExtendModel()
            // Repeats the same clamp as the task duration, so the extend JSON and the task always
            // carry the same end time.
            compressExtendModel.cropEndTime = if (cropEndTime > (item.duration)) item.duration else cropEndTime
            compressExtendModel.volume = volume
            compressExtendModel.speed = speed
            compressExtendModel.originalFileSize = item.fileSize
            taskModel.fileExtend = GsonFactory.getSingletonGson().toJson(compressExtendModel)
            newTasks.add(taskModel)
        }
        return newTasks


    }
}

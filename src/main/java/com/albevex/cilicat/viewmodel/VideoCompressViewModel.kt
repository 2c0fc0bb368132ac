/*
 * Drives the format and quality selectors of the video compression screen and turns selected files
 * into video compression tasks. Each selector method takes an index from 0 to 2. It highlights
 * exactly one of three text views with white text and the selected state, and greys out the other
 * two. addTasks builds one waiting TaskModel per file. The task id and the output directory come
 * from one generated long value. A quality label is mapped to a CRF string, and that CRF sets a
 * size estimate. The estimate is stored with the compression mode as JSON in fileExtend. The built
 * list is returned to the caller.
 */
package com.albevex.cilicat.viewmodel

import android.text.TextUtils
import com.hjq.gson.factory.GsonFactory
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityVideoCompressBinding
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.extend.getColor
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.SystemUtils

/**
 * 视频压缩页面ViewModel
 */
class VideoCompressViewModel : BaseViewModel() {

    /**
     * Index 0 selects tvFormatMP4, 1 selects tvFormatMOV and 2 selects tvFormatAVI. Any other
     * index changes nothing, so the previous highlight remains on screen.
     */
    fun updateFormatSelectedState(index: Int, mViewBinding: ActivityVideoCompressBinding) {
        when (index) {
            0 -> {
                mViewBinding.tvFormatMP4.setTextColor(getColor(R.color.white))
                mViewBinding.tvFormatMP4.isSelected = true
                mViewBinding.tvFormatMOV.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvFormatMOV.isSelected = false
                mViewBinding.tvFormatAVI.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvFormatAVI.isSelected = false
            }

            1 -> {
                mViewBinding.tvFormatMP4.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvFormatMP4.isSelected = false
                mViewBinding.tvFormatMOV.setTextColor(getColor(R.color.white))
                mViewBinding.tvFormatMOV.isSelected = true
                mViewBinding.tvFormatAVI.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvFormatAVI.isSelected = false
            }

            2 -> {
                mViewBinding.tvFormatMP4.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvFormatMP4.isSelected = false
                mViewBinding.tvFormatMOV.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvFormatMOV.isSelected = false
                mViewBinding.tvFormatAVI.setTextColor(getColor(R.color.white))
                mViewBinding.tvFormatAVI.isSelected = true
            }
        }
    }

    /**
     * Same pattern as the format selector. Index 0 selects tvQualityHD, 1 selects tvQualityFHD and
     * 2 selects tvQualityMD. Other indices leave all three views as they were.
     */
    fun updateQualitySelectedState(index: Int, mViewBinding: ActivityVideoCompressBinding) {
        when (index) {
            0 -> {
                mViewBinding.tvQualityHD.setTextColor(getColor(R.color.white))
                mViewBinding.tvQualityHD.isSelected = true
                mViewBinding.tvQualityFHD.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvQualityFHD.isSelected = false
                mViewBinding.tvQualityMD.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvQualityMD.isSelected = false
            }

            1 -> {
                mViewBinding.tvQualityHD.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvQualityHD.isSelected = false
                mViewBinding.tvQualityFHD.setTextColor(getColor(R.color.white))
                mViewBinding.tvQualityFHD.isSelected = true
                mViewBinding.tvQualityMD.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvQualityMD.isSelected = false
            }

            2 -> {
                mViewBinding.tvQualityHD.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvQualityHD.isSelected = false
                mViewBinding.tvQualityFHD.setTextColor(getColor(R.color.color_4B5563))
                mViewBinding.tvQualityFHD.isSelected = false
                mViewBinding.tvQualityMD.setTextColor(getColor(R.color.white))
                mViewBinding.tvQualityMD.isSelected = true
            }
        }
    }


    /**
     * Returns one task per input entry in the same order, and an empty input list gives an empty
     * result. mFormat is lowercased and used both as fileMime and as the output file extension.
     */
    fun addTasks(
        mCurrentFileList: MutableList<FileDataBean>,
        mFormat: String,
        mQuality: String,
        mPixel: String
    ): List<TaskModel> {
        val newTaskList = mutableListOf<TaskModel>()
        mCurrentFileList.forEach { item ->
            val originalFileInfo = item.originalFileInfo
            val targetFileInfo = item.targetFileInfo
            val format = mFormat.lowercase()


            // Without target info the name is empty, so the output file becomes just "." plus the
            // extension inside the output directory.
            val showName = targetFileInfo?.fileName ?: ""
            val duration = originalFileInfo?.duration ?: 0L


            // Only the two listed labels get 23 and 27. Every other label, including an empty one,
            // falls back to 33.
            val crfValue = when (mQuality) {
                "高清" -> "23"
                "标清" -> "27"
                else -> "33"
            }
            // Estimates the output size from the input size. For example, a fileSize of 90000000
            // with label "标清" gives crf 27, a factor of 0.8 and a size of 72000000.0.
            val size = item.fileSize * getCRFProportion(crfValue)
            // one id per task, shared by the task and its output directory
            val longUUID = SystemUtils.instance.getLongUUID()
            val outputVideoDirPath = FileUtils.getOutputVideoDirPath(longUUID.toString())
            val taskModel = TaskModel(
                localTaskId = longUUID,
                fileName = showName,
                fileMime = format,
                fileType = "VIDEO",
                taskState = "WAIT",
                taskType = "COMPRESS_VIDEO",
                fileSize = item.fileSize,
                outputFilePath = outputVideoDirPath + (targetFileInfo?.fileName
                    ?: "") + "." + format.lowercase(),
                inputFilePath = item.filePath

            )
            taskModel.apply {
                outputDirPath = outputVideoDirPath
                resolution = if (TextUtils.isEmpty(mPixel)) "" else mPixel
                crf = crfValue
                originalPath = item.filePath
                frameRate = originalFileInfo?.frameRate
                oldAudioBitRate = originalFileInfo?.audioBitRate
                oldAudioCodec = originalFileInfo?.audioCodec
                oldBitrate = originalFileInfo?.bitrate
                oldFrameRate = originalFileInfo?.frameRate
                // If originalFileInfo is null, both sides stringify null and the value becomes
                // "null*null".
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
            // Takes a third of the estimate and truncates it. With the 72000000.0 example above,
            // that gives 24000000.
            compressExtendModel.maxCompressSize = (size / 3).toLong()
            compressExtendModel.compressMode = "VBR"
            taskModel.fileExtend = GsonFactory.getSingletonGson().toJson(compressExtendModel)
            newTaskList.add(taskModel)
        }
        return newTaskList
    }

    /**
     * Only the three CRF strings produced in addTasks reach this from the code shown. Any other
     * string gets 0.6.
     */
    private fun getCRFProportion(crf: String): Double {
        return when (crf) {
            "23" -> 1.0
            "27" -> 0.8
            "33" -> 0.7
            else -> 0.6
        }

    }


}

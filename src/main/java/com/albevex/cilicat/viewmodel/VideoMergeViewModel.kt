/*
 * Builds one pending merge task from a list of selected videos. addTasks walks the inputs in
 * order. For each one it adds to the running duration and size, gives it a numbered .ts segment
 * path, writes a "file '...'" line for that segment into a text list file, and records a
 * MergeChildModel. A closing child entry carries the summed duration. A TaskModel is then filled
 * with output paths, the resolution from getResolution, and two JSON strings made with the shared
 * Gson. The task comes back in a one-element list; this class neither stores it nor starts the
 * merge.
 */
package com.albevex.cilicat.viewmodel

import android.os.Build
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.hjq.gson.factory.GsonFactory
import com.albevex.cilicat.App
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.FileMergeExtendModel
import com.albevex.commonlib.database.model.MergeChildModel
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.SystemUtils
import java.io.File
import kotlin.math.roundToLong

/**
 * 视频合并
 */
class VideoMergeViewModel : BaseViewModel() {

    /**
     * Precondition: mCurrentFileList must not be empty, because getResolution and originalPath
     * both read element 0.
     */
    fun addTasks(mCurrentFileList: MutableList<FileDataBean>,
                 mOutputFormat: String,
                 mVideoQuality: String,
                 mTransitionEffect: String): MutableList<TaskModel> {
        val saveList = mutableListOf<TaskModel>()
        // Only the first file's target size decides the output resolution; the other inputs do not
        // affect it.
        val resolution = getResolution(mCurrentFileList)



        val mOutPutName = "video_${System.currentTimeMillis()}"

        // This is a second clock read, separate from the one in mOutPutName, so the segment prefix
        // can differ from the number in the output name.
        val timestamp = System.currentTimeMillis()
        // Text list file that receives one line per input; its path becomes the task's
        // inputFilePath.
        val mOutPutPath = FileUtils.getOutputCacheThumbFile("$mOutPutName.txt")

        val list = mutableListOf<MergeChildModel>()
        var fileSize = 0L
        var totalDuration = 0.0

        mCurrentFileList.forEachIndexed { index, frameFileInfo ->
            totalDuration += (frameFileInfo.targetFileInfo?.duration ?: 0.0).toDouble()
            val inputFile = File(frameFileInfo.filePath)
            fileSize += FileUtils.getFileSize(inputFile)
            val oldFrameFileInfo = frameFileInfo.originalFileInfo

            val compress = frameFileInfo.targetFileInfo

            val fileName = compress?.fileName

            // Each input gets its own .ts segment named by timestamp and 1-based index. For
            // example, the second file becomes "<timestamp>_2.ts", which keeps the segments in
            // input order.
            val videoOut = FileUtils.getOutputCacheThumbVideo("${timestamp}_${index + 1}.ts")

            val sampleRate = compress?.sampleRate?.trim()?.replace("Hz", "")
            val audioBitRate = compress?.audioBitRate?.trim()?.replace("kbps", "")
            // From Android 10 (Q) onward, the list line holds an FFmpegKit SAF read parameter
            // built from a content Uri for the segment; otherwise it holds the plain path.
            // outputPath below always keeps the plain path.
            var saveOutputPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FFmpegKitConfig.getSafParameterForRead(
                    App.application,
                    FileUtils.getUriForFile(App.application, File(videoOut)))
            } else {
                videoOut
            }

            // Called once per input, in input order, so the list follows the order of
            // mCurrentFileList.
            FileUtils.writerFile(mOutPutPath, "file '$saveOutputPath'")


            // Per-input step: the source codecs come from originalFileInfo, the targets are
            // h264/mp2, and the result goes to this input's segment.
            val model = MergeChildModel().apply {

                inputPath = frameFileInfo.filePath
                oldVideoCodec = oldFrameFileInfo?.videoCodec ?: ""
                videoCodec = "h264"
                oldAudioCodec = oldFrameFileInfo?.audioCodec ?: ""
                audioCodec = "mp2"
                isVideo = true
                duration = compress?.duration ?: 0L
                outputPath = videoOut
            }

            list.add(model)

        }


        // The trailing entry has no input or output path, only the total duration, truncated here.
        // For example, 10.5 s + 5.0 s = 15.5 gives 15, while the task duration at roundToLong
        // gives 16.
        val model = MergeChildModel().apply {
            duration = totalDuration.toLong()
            isVideo = true
        }
        list.add(model)

        val outputCode = SystemUtils.instance.getLongUUID()
        // outputCode serves both as the task id and as the name of its output directory.
        val outputDirPath = FileUtils.getOutputVideoDirPath("$outputCode")
        val targetFilePath = "${outputDirPath}${mOutPutName}.${mOutputFormat}"
        val newModel = TaskModel(
            localTaskId = outputCode,
            fileName = mOutPutName,
            fileMime = mOutputFormat,
            fileType = "VIDEO",
            taskState = "WAIT",
            taskType = "VIDEO_MERGE",
            fileSize = fileSize,
            outputFilePath = targetFilePath,
            inputFilePath = mOutPutPath
        )
        newModel.apply {
            this.outputDirPath = outputDirPath
            originalPath = ""
            this.resolution = resolution
            originalPath = mCurrentFileList[0].originalPath
            currentTaskScore = 1
            this.videoCodec = "h264"
            this.audioCodec = "aac"
            this.duration = totalDuration.roundToLong()
            oldAudioBitRate = ""
            oldAudioCodec = ""
            oldBitrate = ""
            oldFrameRate = ""

            oldResolution = ""

            oldSampleRate = ""

            oldVideoCodec = ""

            currentTaskScore = 1

            var extend = TaskExtendModel().apply {
                compressMode = "VBR"
                videoQuality = mVideoQuality
                this.transitionEffect = mTransitionEffect
            }
            fileExtend = GsonFactory.getSingletonGson().toJson(extend)


            val extendModel = FileMergeExtendModel()
            extendModel.currentTasks = 0
            // With two inputs, the list holds three entries (two segments plus the trailing one),
            // so allTasks is 4 and currentTasks starts at 0.
            extendModel.allTasks = list.size + 1
            extendModel.mergeModelList = list
            mergeExtend = GsonFactory.getSingletonGson().toJson(extendModel)


        }


        saveList.add(newModel)

        return saveList
    }

    /**
     * Keeps the first video's size if both sides are at most 1920, or if the area is at most
     * 1920*1080. Otherwise it scales the longer side to 1920, keeps the aspect ratio, and rounds
     * each side down to even. Examples: 3840x2160 gives "1920x1080"; 2000x1000 (area 2,000,000) is
     * kept as "2000x1000"; missing target info gives "0x0".
     */
    private fun getResolution(videoList: MutableList<FileDataBean>): String {
        var w = videoList[0].targetFileInfo?.videoWidth ?: 0
        var h = videoList[0].targetFileInfo?.videoHeight ?: 0

        var width = 0
        var height = 0
        if (w <= 1920 && h <= 1920 || (w * h <= 1920 * 1080 && w * h <= 1080 * 1920)) {
            width = w
            height = h
        } else {

            if (w > h) {
                width = 1920
                // The cast to Int truncates, so 2160/3840*1920 = 1080.0 gives 1080.
                height = (h.toDouble() / w * 1920).toInt()
            } else {
                width = (w.toDouble() / h * 1920).toInt()
                height = 1920
            }
            if (width % 2 != 0) {
                width = width - 1
            }

            if (height % 2 != 0) {
                height = height - 1
            }
        }

        return "${width}x${height}"
    }

}

/*
 * Builds FFmpeg argument arrays for video tasks from a TaskModel and the JSON extension settings
 * stored in its fileExtend field. getCmdList switches on the task type to build a compress,
 * speed-and-volume crop or GIF chain, then appends a pixel format and the output path. getCmd and
 * getMergeCmd reuse the same helpers for per-child merge commands and for concat input. The shared
 * instance holds atempoCount, which audioSpeed fills and the crop branch reads straight after
 * within one getCmdList call.
 */
package com.albevex.commonlib.task

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.hjq.gson.factory.GsonFactory
import com.albevex.BaseApplication
import com.albevex.commonlib.database.model.MergeChildModel
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.ListUtils
import com.albevex.commonlib.utils.Logger
import java.io.File
import java.math.BigDecimal

class TaskCmdUtils {
    companion object {
        /**
         * Application context used to build SAF read parameters in getCmdList and getMergeCmd.
         */
        val context = BaseApplication.baseApplication
        /**
         * Separator inside a frame-rate string between the -r value and extra arguments, read by
         * getSplitMap.
         */
        const val splitKey = "cmd"
        /**
         * Splits the extra-argument part in getSplitMap into separate array entries.
         */
        const val splitSpace = " "
        /**
         * One instance created on first access under a lock; it also carries the atempoCount state
         * between calls.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskCmdUtils()
        }
    }

    /**
     * Returns the full argument array, from -y or the seek options through to the output path, for
     * compress, crop and GIF tasks.
     */
    fun getCmdList(
        taskModel: TaskModel,
        inputFilePath: String,
        outputFilePath: String,
    ): Array<String> {
        // The input reaches FFmpeg as a SAF read parameter built from the file's content Uri; a
        // null result leaves an empty input argument.
        val input =
            FFmpegKitConfig.getSafParameterForRead(
                context,
                FileUtils.getUriForFile(context, File(inputFilePath)),
            )
        val cmdList = ArrayList<String>()
        val taskExtend = GsonFactory.getSingletonGson().fromJson(taskModel.fileExtend, TaskExtendModel::class.java)
        // VIDEO_MERGE and any other type match no branch, so the array then holds only an optional
        // pix_fmt pair and the output path.
        when (taskModel.taskType) {
            TaskType.COMPRESS_VIDEO -> {
                cmdList.add("-y")
                cmdList.add("-i")
                cmdList.add(input ?: "")
                setVideoCompressCmd(cmdList, taskModel, taskExtend)
            }
            TaskType.VIDEO_CROP -> {
                // Placing -ss 0 and -t before -i trims the input itself to the task's duration
                // from its start.
                cmdList.add("-y")
                cmdList.add("-ss")
                cmdList.add("0")
                cmdList.add("-t")
                // Duration is in milliseconds, while -t takes seconds with their fraction.
                cmdList.add("${taskModel.duration / 1000.0}")
                cmdList.add("-i")
                cmdList.add(input ?: "")

                val volume = taskExtend.volume
                val realSpeed = taskExtend.speed?.toFloatOrNull() ?: 1f
                // Video timestamps are scaled by the inverse speed, so speed 2 gives
                // setpts=0.5*PTS and plays twice as fast; a missing or unparseable speed counts as
                // 1.
                val cmdValue = "[0:v]setpts=${1 / realSpeed}*PTS[v]"
                cmdList.add("-filter_complex")
                cmdList.add(cmdValue)

                // audioSpeed can rewrite taskExtend.speed and raise atempoCount, so it must run
                // before levelValue and the atempo loop read them.
                atempoCount = 0
                audioSpeed(realSpeed, taskExtend)

                val sb = StringBuffer()
                // Speed is rounded half-up to the speed dialog's two decimals for atempo, so 1.25
                // stays 1.25 like the video's PTS factor.
                val levelValue = BigDecimal(taskExtend.speed?.toDoubleOrNull() ?: 1.0).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toFloat()
                sb.append(";[0:a]")
                // Prepends atempoCount atempo=0.5 stages joined by commas. With atempoCount 2 and
                // level 1.0 this gives "atempo=0.5,atempo=0.5,atempo=1.0".
                for (i in 0 until atempoCount) {
                    val before = if (i == 0) "" else ","
                    val after = if (i == atempoCount - 1) "," else ""
                    sb.append("${before}atempo=0.5${after}")
                }
                sb.append("atempo=${levelValue}")
                if (!TextUtils.isEmpty(volume)) {
                    // volume is a percentage, so "150" becomes volume=1.5; a value that is not a
                    // number makes parseDouble throw out of this method.
                    sb.append(",volume=${java.lang.Double.parseDouble(volume) / 100}")
                }
                sb.append("[a]")
                // The audio chain is appended to the last element, the filter_complex value,
                // giving one graph "[0:v]...[v];[0:a]...[a]" whose two labelled outputs the -map
                // pairs select.
                cmdList[cmdList.size - 1] = cmdList[cmdList.size - 1] + sb
                cmdList.add("-map")
                cmdList.add("[v]")
                cmdList.add("-map")
                cmdList.add("[a]")
            }
            TaskType.VIDEO_GIF -> {
                val frameRate = taskModel.frameRate
                var cmdScale = ""
                val loopCount = taskExtend.loopCount
                // GIFs are capped at the first 15 seconds when the duration exceeds 15000 ms; the
                // seek pair goes before -i so it applies to the input.
                if (taskModel.duration > 15 * 1000) {
                    cmdList.add("-ss")
                    cmdList.add("0")
                    cmdList.add("-t")
                    cmdList.add("15.0")
                }
                cmdList.add("-y")
                cmdList.add("-i")
                cmdList.add(input ?: "")
                val resolution = taskModel.resolution
                // A resolution such as "480x270" yields width 480 and height 270, and an
                // unparseable part becomes 0; without a resolution no scale filter is made.
                val wh = resolution?.replace("x", "*")
                if (!TextUtils.isEmpty(wh)) {
                    val whs = wh?.split("*")
                    val finalOutWidth = whs?.get(0)?.toIntOrNull() ?: 0
                    val finalOutHeight = whs?.get(1)?.toIntOrNull() ?: 0

                    val oldResolution = taskModel.oldResolution
                    val oldWh = oldResolution?.replace("x", "*")
                    var originalWidth = 0
                    var originalHeight = 0
                    if (!TextUtils.isEmpty(oldWh)) {
                        val oldWhs = oldWh?.split("*")
                        originalWidth = oldWhs?.get(0)?.toIntOrNull() ?: 0
                        originalHeight = oldWhs?.get(1)?.toIntOrNull() ?: 0
                    }
                    cmdScale =
                        ResolutionUtil.get().generateCmd(
                            originalWidth,
                            originalHeight,
                            finalOutWidth,
                            finalOutHeight,
                            taskExtend.resolutionWmMin?.toIntOrNull() ?: 0,
                            taskExtend.resolutionHmMin?.toIntOrNull() ?: 0,
                            taskExtend.resolutionType ?: "FILLING",
                        )
                }
                // setpts=1.0*PTS keeps timing unchanged and follows the scale filter when there is
                // one.
                cmdList.add("-vf")
                if (cmdScale.isNotEmpty()) {
                    cmdList.add("${cmdScale},setpts=1.0*PTS")
                } else {
                    cmdList.add("setpts=1.0*PTS")
                }
                val splitModel = getSplitMap(frameRate)
                // With frameRate "10cmd-vsync 0" this adds -r 10 -vsync 0; an empty or "0" key
                // adds neither the rate nor the extra arguments.
                if (splitModel.key.isNotEmpty() && splitModel.key != "0") {
                    cmdList.add("-r")
                    cmdList.add(splitModel.key)
                    splitModel.cmds?.forEach { gifCmdValue ->
                        cmdList.add(gifCmdValue)
                    }
                }
                // Only a positive loopCount is written; zero or less adds no -loop option.
                if (loopCount > 0) {
                    cmdList.add("-loop")
                    cmdList.add(loopCount.toString())
                }
            }
        }
        // pix_fmt and then the output path come last because FFmpeg output options apply to the
        // file that follows them.
        setMoreCmd(cmdList, taskModel, taskExtend)
        cmdList.add(outputFilePath)
        Log.e("TaskCmdUtils", "getCmd: ${java.lang.String.join(" ", cmdList)}")
        return cmdList.toTypedArray()
    }

    /**
     * Number of atempo=0.5 stages for the crop audio chain. It is written by audioSpeed and read
     * in getCmdList.
     */
    private var atempoCount = 0

    // 速度低于 0.5 时，按 0.5 逐级拆分并累计 atempo 的个数
    private fun audioSpeed(variableSpeed: Float, fileExtendModel: TaskExtendModel?) {
        var speed = variableSpeed
        // Each step doubles the remaining speed and counts one atempo=0.5 stage: 0.2 becomes 0.4
        // and then 0.8 with count 2, and the extension's speed ends as "0.8".
        if (speed < 0.5f) {
            atempoCount++
            speed /= 0.5f
            fileExtendModel?.speed = speed.toString()
            if (speed < 0.5f) {
                audioSpeed(speed, fileExtendModel)
            }
        }
    }

    /**
     * Builds the re-encode command for one merge child without -y: a video child adds its input,
     * the scale filter, its own video codec and the task's audio codec, while any other child or
     * null yields only the output path, which is empty for null.
     */
    fun getCmd(
        currentFileModel: TaskModel,
        mergeChildModel: MergeChildModel?,
    ): Array<String> {
        val cmdList = ArrayList<String>()
        val fileExtendModel = GsonFactory.getSingletonGson().fromJson(currentFileModel.fileExtend, TaskExtendModel::class.java)
        if (mergeChildModel != null) {
            if (mergeChildModel.isVideo) {
                cmdList.add("-i")
                cmdList.add(mergeChildModel.inputPath)
                setVideoParams(cmdList, currentFileModel, fileExtendModel)
                setAudioParams(cmdList, currentFileModel, fileExtendModel, true)
                setVideoCodec(cmdList, mergeChildModel.videoCodec)
                setAudioCodec(cmdList, currentFileModel.audioCodec)
            }
        }

        val outputPath = mergeChildModel?.outputPath ?: ""
        cmdList.add(outputPath)
        Logger.e("TaskCmdUtils", "getCmd: ${java.lang.String.join(" ", cmdList)}")
        return cmdList.toTypedArray()
    }

    /**
     * Appends scale, codec and rate-control arguments, with taskModel.crf supplying the value for
     * both modes.
     */
    private fun setVideoCompressCmd(
        arrayList: ArrayList<String>,
        taskModel: TaskModel,
        fileExtendModel: TaskExtendModel?,
    ) {
        var value: String = taskModel.crf ?: ""
        val compressMode: String = fileExtendModel?.compressMode ?: "SIZE"
        setVideoParams(arrayList, taskModel, fileExtendModel)
        setAudioParams(arrayList, taskModel, fileExtendModel, taskModel.taskType == TaskType.COMPRESS_VIDEO)
        setVideoCodec(arrayList, taskModel.videoCodec)
        // VBR ends with -crf and the value, while SIZE treats the value as kbit/s, so "800"
        // becomes -b:v 800k; compressMode defaults to SIZE when the extension or its field is
        // null.
        if (compressMode == "VBR") {
            // VBR 模式：使用 x264 参数，并以 CRF 值控制质量
            arrayList.add("-x264-params")
            arrayList.add(
                "ref=4:" +
                    "bframes=3:" +
                    "keyint=300:" +
                    "me=umh:" +
                    "min-keyint=1:" +
                    "scenecut=60:" +
                    "qcomp=0.5:" +
                    "psy-rd=0.3:" +
                    "aq-mode=2:" +
                    "aq-strength=0.8:" +
                    "deblock=1:" +
                    "merange=24:" +
                    "subme=10:" +
                    "trellis=2:" +
                    "b-adapt=2:" +
                    "direct=auto:" +
                    "rc-lookahead=60",
            )
            arrayList.add("-crf")
        } else if (compressMode == "SIZE") {
            arrayList.add("-b:v")
            value = "${value}k"
        }
        arrayList.add(value)
    }

    /**
     * Appends into the caller's list a concat-demuxer input with codecs and pix_fmt but no output
     * path, which the caller must add; -safe 0 lets the list file name absolute paths.
     */
    fun getMergeCmd(
        arrayList: ArrayList<String>,
        inputPath: String,
        fileModel: TaskModel,
    ) {
        var input = inputPath
        // On Android 10 and later the list path is passed as a SAF read parameter; older versions
        // use the plain path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            input =
                FFmpegKitConfig.getSafParameterForRead(
                    context,
                    FileUtils.getUriForFile(context, File(inputPath)),
                )
        }
        arrayList.add("-y")
        arrayList.add("-f")
        arrayList.add("concat")
        arrayList.add("-safe")
        arrayList.add("0")
        arrayList.add("-i")
        arrayList.add(input)
        val fileExtendModel = GsonFactory.getSingletonGson().fromJson(fileModel.fileExtend, TaskExtendModel::class.java)
        setVideoCodec(arrayList, fileModel.videoCodec)
        setAudioCodec(arrayList, fileModel.audioCodec)
        setMoreCmd(arrayList, fileModel, fileExtendModel)
        Log.e("TaskCmdUtils", "getCmd: ${java.lang.String.join(" ", arrayList)}")
    }

    /**
     * Adds a -vf scale filter from ResolutionUtil when the task has a target resolution; minimum
     * sizes, fit type and pad colour come from the extension, defaulting to 0, FILLING and
     * #000000.
     */
    private fun setVideoParams(
        arrayList: ArrayList<String>,
        taskModel: TaskModel,
        fileExtendModel: TaskExtendModel?,
    ) {
        var scale = ""
        val resolution = taskModel.resolution
        val wh = resolution?.replace("x", "*")
        if (!TextUtils.isEmpty(wh)) {
            val whs = wh?.split("*")
            val finalOutWidth = whs?.get(0)?.toIntOrNull() ?: 0
            val finalOutHeight = whs?.get(1)?.toIntOrNull() ?: 0

            val oldResolution = taskModel.oldResolution
            val oldWh = oldResolution?.replace("x", "*")
            var originalWidth = 0
            var originalHeight = 0
            if (!TextUtils.isEmpty(oldWh)) {
                val oldWhs = oldWh?.split("*")
                originalWidth = oldWhs?.get(0)?.toIntOrNull() ?: 0
                originalHeight = oldWhs?.get(1)?.toIntOrNull() ?: 0
            }
            scale =
                ResolutionUtil.get().generateCmd(
                    originalWidth,
                    originalHeight,
                    finalOutWidth,
                    finalOutHeight,
                    fileExtendModel?.resolutionWmMin?.toIntOrNull() ?: 0,
                    fileExtendModel?.resolutionHmMin?.toIntOrNull() ?: 0,
                    fileExtendModel?.resolutionType ?: "FILLING",
                    fileExtendModel?.resolutionColor ?: "#000000",
                )
        }

        // Filters gathered here are joined with commas into a single -vf value; an empty list adds
        // no -vf at all.
        val cmds = ArrayList<String>()
        if (scale.isNotEmpty()) {
            cmds.add(0, scale)
        }
        if (!ListUtils.isEmpty(cmds)) {
            arrayList.add("-vf")
            arrayList.add(cmds.joinToString(","))
        }
    }

    private fun setAudioParams(
        arrayList: ArrayList<String>,
        taskModel: TaskModel,
        fileExtendModel: TaskExtendModel?,
        isVideo: Boolean,
    ) {
    }

    /**
     * Adds -vcodec only for a non-empty codec name; null or empty adds nothing.
     */
    private fun setVideoCodec(
        arrayList: ArrayList<String>,
        targetVideoCodec: String?,
    ) {
        if (TextUtils.isEmpty(targetVideoCodec)) return
        targetVideoCodec?.let {
            arrayList.add("-vcodec")
            arrayList.add(it)
        }
    }

    /**
     * Adds -acodec only for a non-empty codec name; null or empty adds nothing.
     */
    private fun setAudioCodec(
        arrayList: ArrayList<String>,
        targetAudioCodec: String?,
    ) {
        if (TextUtils.isEmpty(targetAudioCodec)) return
        targetAudioCodec?.let {
            arrayList.add("-acodec")
            arrayList.add(it)
        }
    }

    /**
     * Adds -pix_fmt when the extension names a pixel format; getCmdList and getMergeCmd call it as
     * the last options they add.
     */
    private fun setMoreCmd(
        arrayList: ArrayList<String>,
        taskModel: TaskModel,
        fileExtendModel: TaskExtendModel?,
    ) {
        val pixFormat = fileExtendModel?.pixFormat ?: ""
        if (!TextUtils.isEmpty(pixFormat)) {
            arrayList.add("-pix_fmt")
            arrayList.add(pixFormat)
        }
    }

    /**
     * key is the -r value; cmds are extra arguments, or null when there are none.
     */
    data class SplitModel(var key: String, var cmds: List<String>?)

    /**
     * Splits a frame-rate string at "cmd": "25cmd-vsync 0" gives key "25" and cmds ["-vsync",
     * "0"]; without "cmd" the whole trimmed string is the key, and null or empty input gives key
     * "" and null cmds.
     */
    fun getSplitMap(data: String?): SplitModel {
        if (TextUtils.isEmpty(data)) return SplitModel("", null)
        var key: String
        if (data?.contains(splitKey) == true) {
            val keys = data.split(splitKey)

            var cmds: List<String>? = null
            if (keys.size > 1) {
                // Only keys[1] is used, so text after a second "cmd" is dropped, and these parts
                // are not trimmed.
                cmds = keys[1].split(splitSpace)
            }
            key = keys[0]
            return SplitModel(key.trim(), cmds)
        } else {
            key = data ?: ""
            return SplitModel(key.trim(), null)
        }
    }
}

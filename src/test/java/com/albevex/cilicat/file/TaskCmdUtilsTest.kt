package com.albevex.cilicat.file

import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.task.ResolutionUtil
import com.albevex.commonlib.task.TaskCmdUtils
import com.albevex.commonlib.task.TaskType
import com.hjq.gson.factory.GsonFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class TaskCmdUtilsTest : FileJobTest() {
    private val input = File(android.os.Environment.getExternalStorageDirectory(), "Movies/in.mp4").path

    private fun command(type: String, extend: TaskExtendModel, setUp: TaskModel.() -> Unit) =
        TaskModel(1, "in", "mp4", "VIDEO", "WAIT", type, 1, "/out/x", input).apply {
            fileExtend = GsonFactory.getSingletonGson().toJson(extend)
            setUp()
        }.let { TaskCmdUtils.instance.getCmdList(it, it.inputFilePath, it.outputFilePath).joinToString(" ") }

    @Test
    fun commandLines() {
        // crop: the end in seconds with its fraction, video and audio at the chosen speed, atempo in 0.5 steps
        val slow = TaskExtendModel().apply { speed = "0.25"; volume = "50" }
        assertEquals(
            "-y -ss 0 -t 12.9 -i $input -filter_complex [0:v]setpts=4.0*PTS[v];" +
                "[0:a]atempo=0.5,atempo=0.5,volume=0.5[a] -map [v] -map [a] /out/x",
            command(TaskType.VIDEO_CROP, slow) { duration = 12_900 },
        )
        val fast = TaskExtendModel().apply { speed = "2.0"; volume = "100" }
        assertEquals(
            "-y -ss 0 -t 3.0 -i $input -filter_complex [0:v]setpts=0.5*PTS[v];[0:a]atempo=2.0,volume=1.0[a] -map [v] -map [a] /out/x",
            command(TaskType.VIDEO_CROP, fast) { duration = 3_000 },
        )
        // GIF: the first 15 s, fitted into the chosen size, at the chosen rate and loop count
        val gif = TaskExtendModel().apply { loopCount = 2 }
        assertEquals(
            "-ss 0 -t 15.0 -y -i $input -vf scale=480:854:force_original_aspect_ratio=decrease," +
                "pad=480:854:(ow-iw)/2:(oh-ih)/2:#000000,setpts=1.0*PTS -r 10 -loop 2 /out/x",
            command("VIDEO_GIF", gif) { duration = 20_000; resolution = "480x854"; oldResolution = "1920*1080"; frameRate = "10" },
        )
        // compress: scale and crop to fill, the derived side rounded to an even size; x264 at the crf
        val filling = TaskExtendModel().apply { compressMode = "VBR"; resolutionType = "FILLING" }
        val compress = command("COMPRESS_VIDEO", filling) { resolution = "1080x1920"; oldResolution = "1920*1080"; crf = "27" }
        assertEquals("-y -i $input -vf scale=-2:1920,crop=1080:1920 -x264-params", compress.substringBefore(" ref=4"))
        assertEquals("-crf 27 /out/x", compress.substringAfter("rc-lookahead=60 "))
        val portrait = command("COMPRESS_VIDEO", filling) { resolution = "1080x1920"; oldResolution = "720*1280"; crf = "23" }
        assertEquals("-y -i $input -vf scale=1080:-2,crop=1080:1920 -x264-params", portrait.substringBefore(" ref=4"))
        // blurred background: a portrait source crops the widest 16:9 region for a landscape frame
        assertEquals(
            "split[a][b];[a]crop=w=720:h=405,scale=1920:1080,boxblur=10.0[1];[b]scale=-2:1080[2],[1][2]overlay=(W-w)/2",
            ResolutionUtil.get().generateBlurCmd(720, 1280, 1920, 1080, 10.0, 2, 2),
        )
    }
}

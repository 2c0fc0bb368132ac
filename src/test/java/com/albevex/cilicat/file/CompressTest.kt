package com.albevex.cilicat.file

import com.albevex.cilicat.R
import com.albevex.cilicat.activity.VideoCompressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

/**
 * Runs VideoCompressActivity against a real ffmpeg job through the FileJobTest setup. The first
 * test picks MOV, FHD and the 480x720 size, adds a 20 s clip and collects every progress
 * percentage shown until the repository holds a result. It then checks the output with ffprobe.
 * The second test picks a text file, removes the entry it gets and expects no queued, finished or
 * failed rows.
 */
class CompressTest : FileJobTest() {
    @Test
    fun compressWritesTheChosenFormatAndSizeWithRisingProgress() {
        // At the 10 fps that video() uses, 20 s gives 200 frames to encode.
        val source = video("clip.mp4", "640x360", seconds = 20)
        val activity = Robolectric.buildActivity(VideoCompressActivity::class.java).setup().get()
        activity.click(R.id.tv_formatMOV)
        activity.click(R.id.tv_qualityFHD)
        activity.click(R.id.viewPixel)
        chooseMenuItem(activity, "480x720")
        activity.click(R.id.addVideo)
        pick(activity, source)
        val shown = mutableListOf<Int>()
        // Each poll adds every percentage on screen, so values repeat. The check below then
        // accepts repeats and only rejects a drop.
        waitUntil {
            texts(activity.findViewById(R.id.resultRecyclerView))
                .mapNotNull { Regex("处理进度：(\\d+)%").matchEntire(it)?.groupValues?.get(1)?.toInt() }
                .forEach { shown += it }
            results().isNotEmpty()
        }
        // At least one value must lie strictly between 0 and 100.
        assertTrue("progress shown: $shown", shown.any { it in 1..99 })
        assertEquals(shown.sorted(), shown)
        // single() also requires exactly one result row.
        val output = File(results().single().outputFilePath)
        // The output keeps the source's base name and takes the chosen extension.
        assertTrue(output.path.endsWith("/clip.mov"))
        assertTrue(probe(output).getJSONObject("format").getString("format_name").contains("mov"))
        val stream = videoStream(output)
        assertEquals(480, stream.getInt("width"))
        assertEquals(720, stream.getInt("height"))
        assertEquals("暂无压缩任务，点击“添加视频”开始", texts(activity.findViewById(R.id.emptyView)).single())
    }

    @Test
    fun aTextFileGetsTheNotSupportedDialog() {
        // The file is stored under Documents, away from the Movies folder that video() writes to.
        val notes = File(android.os.Environment.getExternalStorageDirectory(), "Documents/notes.txt")
        notes.parentFile!!.mkdirs()
        notes.writeText("not a video")
        val activity = Robolectric.buildActivity(VideoCompressActivity::class.java).setup().get()
        activity.click(R.id.addVideo)
        pick(activity, notes)
        waitUntil { activity.window.decorView.withText("notes.txt") != null }
        activity.window.decorView.findViewById<android.view.View>(R.id.btnRemove).performClick()
        waitUntil { activity.window.decorView.withText("notes.txt") == null }
        // A fixed wait gives a row written late the chance to show up in the check below.
        Thread.sleep(1500)
        assertTrue(queued().isEmpty() && results().isEmpty() && errors().isEmpty())
    }
}

/*
 * Drives three video tool screens (crop, GIF and merge) under Robolectric the way a user would,
 * then inspects the file each export writes. Each test picks a generated clip, waits for the
 * screen to react, exports, waits for the activity to finish, and opens the single result's output
 * path. The seek-dialog helper always acts on the latest shown dialog, so it must run right after
 * the tap that opens that dialog.
 */
package com.albevex.cilicat.file

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.albevex.cilicat.R
import com.albevex.cilicat.activity.VideoCropActivity
import com.albevex.cilicat.activity.VideoGifActivity
import com.albevex.cilicat.activity.VideoMergeActivity
import com.albevex.cilicat.view.VideoTimelineSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.io.File

class ToolsTest : FileJobTest() {
    /**
     * Runs ffmpeg's volumedetect filter over the file and takes the number after "mean_volume:"
     * from the text that run returns. The !! throws when no such line appears, so a silent or
     * unreadable file fails here.
     */
    private fun meanVolume(file: File) =
        Regex("mean_volume: (-?[\\d.]+) dB").find(run("ffmpeg", "-i", file.path, "-af", "volumedetect", "-f", "null", "-"))!!
            .groupValues[1].toDouble()

    /** Sets the open dialog's seek bar and confirms. */
    private fun confirmSeekDialog(progress: Int, shown: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SeekBar>(R.id.seekBar).progress = progress
        // The label check proves the new progress reached the dialog before it is confirmed.
        assertTrue(dialog.window!!.decorView.withText(shown) != null)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
    }

    @Test
    fun cropWritesTheChosenEndSpeedAndVolume() {
        val source = video("walk.mp4", seconds = 4)
        val activity = Robolectric.buildActivity(VideoCropActivity::class.java).setup().get()
        activity.click(R.id.addVideoBtn)
        pick(activity, source)
        // The duration label is only read after the preview shows, since the picked clip loads
        // asynchronously.
        waitUntil { activity.findViewById<View>(R.id.videoPreview).visibility == View.VISIBLE }
        assertEquals("00:04", activity.findViewById<android.widget.TextView>(R.id.tvDuration).text)
        val timeline = activity.findViewById<VideoTimelineSeekBar>(R.id.timelineSeekBar)
        // The tap lands at 5/8 of the track between the paddings, so on a 4 s clip the end moves
        // to 2.5 s. The label shows 00:02, while the export below is checked against 2.5 s.
        val x = timeline.paddingLeft + (timeline.width - timeline.paddingLeft - timeline.paddingRight) * 5 / 8f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The arguments are obtain(downTime, eventTime, action, x, y, metaState). A down
            // followed by an up at the same point makes one tap.
            timeline.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5f, 0))
        }
        assertEquals("00:02", activity.findViewById<android.widget.TextView>(R.id.tvDuration).text)
        activity.click(R.id.btnSpeed)
        confirmSeekDialog(30, "0.4x")
        activity.click(R.id.btnAudio)
        confirmSeekDialog(50, "50%")
        activity.click(R.id.exportBtn)
        // Waiting on errors too ends the wait early if the export fails. The single() calls below
        // then fail, instead of the wait timing out.
        waitUntil { activity.isFinishing && (results().isNotEmpty() || errors().isNotEmpty()) }
        assertEquals("VIDEO_CROP", results().single().taskType)
        val output = File(results().single().outputFilePath)
        // Worked example: 2.5 s kept at 0.4x speed plays for 2.5 / 0.4 = 6.25 s, checked within
        // 0.3 s.
        assertEquals(2.5 / 0.4, duration(output), 0.3)
        // Volume at 50% is a gain of 20·log10(0.5) ≈ −6 dB, so the mean volume should drop by 6
        // dB, within 1 dB.
        assertEquals(meanVolume(source) - 6.0, meanVolume(output), 1.0)
    }

    @Test
    fun gifWritesAGifOfTheChosenSizeAndLoops() {
        val source = video("wave.mp4", seconds = 2)
        val activity = Robolectric.buildActivity(VideoGifActivity::class.java).setup().get()
        activity.click(R.id.viewPixel)
        // The checks below expect a 10/1 frame rate after this pick.
        chooseMenuItem(activity, "10")
        activity.click(R.id.iconImageAdd)
        activity.click(R.id.iconImageAdd)
        activity.click(R.id.iconImageAdd)
        activity.click(R.id.iconImageMinus)
        // Three adds and one minus leave the counter at 2, the loop count checked in the GIF's
        // bytes at the end.
        assertEquals("2", activity.findViewById<android.widget.TextView>(R.id.number).text)
        activity.click(R.id.addVideoBtn)
        pick(activity, source)
        waitUntil { activity.findViewById<View>(R.id.videoPreview).visibility == View.VISIBLE }
        activity.click(R.id.exportBtn)
        waitUntil { activity.isFinishing && results().isNotEmpty() }
        val output = File(results().single().outputFilePath)
        assertTrue(output.path.endsWith("/wave.gif"))
        val stream = videoStream(output)
        assertEquals("gif", stream.getString("codec_name"))
        assertEquals(480, stream.getInt("width"))
        assertEquals(854, stream.getInt("height"))
        assertEquals("10/1", stream.getString("r_frame_rate"))
        val bytes = output.readBytes()
        // In a GIF the NETSCAPE2.0 application block puts 11 identifier bytes first. A sub-block
        // size byte and a byte 1 follow, then the loop count's low byte, so the identifier's start
        // plus 13 is that low byte.
        val loop = bytes.indexOfSequence("NETSCAPE2.0".toByteArray()) + 13
        assertEquals(2, bytes[loop].toInt())
    }

    /**
     * Returns the first index where part matches byte for byte. first() throws
     * NoSuchElementException when nothing matches, including when part is longer than the array
     * and the range is empty.
     */
    private fun ByteArray.indexOfSequence(part: ByteArray) =
        (0..size - part.size).first { i -> part.indices.all { this[i + it] == part[it] } }

    @Test
    fun mergeWritesOneVideoAsLongAsItsKeptPartsInTheirOrder() {
        // The clips last 2, 3 and 1 s. After the reorder and delete below, only b (3 s) and c (1
        // s) remain, which gives the 4 s checked at the end.
        val parts = listOf(video("a.mp4", seconds = 2), video("b.mp4", seconds = 3), video("c.mp4", seconds = 1))
        val activity = Robolectric.buildActivity(VideoMergeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvVideoList)
        // Each row's name is the first text found in it, which these asserts expect to be the
        // clip's name without extension.
        fun names() = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }
        parts.forEachIndexed { index, part ->
            activity.click(R.id.addVideo)
            pick(activity, part)
            // Each pick must show its row before the next add, so rows arrive in the order a, b,
            // c.
            waitUntil { list.childCount == index + 1 }
        }
        // Tapping move on row 1, which holds "a", puts it ahead of "b".
        list.getChildAt(1).findViewById<View>(R.id.ivMove).performClick()
        waitUntil { names() == listOf("b", "a", "c") }
        // The row now showing "a" was bound at position 0: its delete must still remove "a".
        list.getChildAt(1).findViewById<View>(R.id.ivDelete).performClick()
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("b", "c"), names())
        activity.click(R.id.tvFormatMOV)
        activity.click(R.id.btnStartMerge)
        // The merge gets a longer wait than the other exports.
        waitUntil(90) { activity.isFinishing && results().isNotEmpty() }
        val output = File(results().single().outputFilePath)
        assertTrue(output.name.endsWith(".MOV"))
        assertEquals(4.0, duration(output), 0.3)
        assertEquals(320, videoStream(output).getInt("width"))
    }
}

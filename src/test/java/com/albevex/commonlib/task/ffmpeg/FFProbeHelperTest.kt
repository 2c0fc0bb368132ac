/*
 * Probes clips made from ffmpeg test sources through FFProbeHelper.getMediaInfo and checks the
 * fields it fills: codec type, duration in milliseconds, file size as a string, video size, codec
 * and frame rate, and audio codec. A sound-only clip must give no videoInfo, and a text file must
 * give null.
 */
package com.albevex.commonlib.task.ffmpeg

import android.app.Application
import com.albevex.cilicat.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Config with the plain Application keeps the app's own Application class out of this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FFProbeHelperTest {
    private val dir = RuntimeEnvironment.getApplication().cacheDir

    /** A clip made by ffmpeg from its test sources: 2 s, 160x120 H.264 with AAC sound, or sound only. */
    private fun clip(name: String, vararg sources: String): File =
        TestHost.clip(File(dir, name), sources.toList(), "-t", "2", "-pix_fmt", "yuv420p")

    @Test
    fun importProbeReadsAVideoAndTellsOtherFilesApart() {
        val video = clip("clip.mp4", "testsrc=size=160x120:rate=15", "sine=frequency=440")
        val info = FFProbeHelper.instance.getMediaInfo(video.path, MediaCodecType.ALL)!!
        assertEquals("video", info.codecType)
        // The clip is made with "-t 2", so 2 s is expected as 2000 ms. The 100 ms delta lets the
        // probed length differ slightly from that request.
        assertEquals(2000.0, info.duration.toDouble(), 100.0)
        // The size is compared as a string and must equal the byte count that File.length()
        // reports.
        assertEquals(video.length().toString(), info.fileSize)
        assertEquals(160L, info.videoInfo!!.def_width)
        assertEquals(120L, info.videoInfo!!.def_height)
        assertEquals("h264", info.videoInfo!!.codecName)
        // The rate 15 given to testsrc must come back as the integer frameRate.
        assertEquals(15, info.videoInfo!!.frameRate)
        assertEquals("aac", info.audioInfo!!.codecName)

        // Sound alone is media without a video stream; a text file is no media at all.
        val sound = clip("sound.m4a", "sine=frequency=440")
        val soundInfo = FFProbeHelper.instance.getMediaInfo(sound.path, MediaCodecType.ALL)!!
        assertNull(soundInfo.videoInfo)
        assertNotNull(soundInfo.audioInfo)
        val text = File(dir, "notes.txt").apply { writeText("not a video") }
        assertNull(FFProbeHelper.instance.getMediaInfo(text.path, MediaCodecType.ALL))
    }
}

package com.albevex.cilicat.file

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.albevex.cilicat.App
import com.albevex.cilicat.TestHost
import com.albevex.commonlib.database.TaskDataBase
import com.albevex.commonlib.database.TaskRepository
import com.albevex.commonlib.task.TaskUtils
import com.albevex.commonlib.utils.FileUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The 文件 page's jobs run as the app runs them: TaskService is really bound, ffmpeg and ffprobe
 * are Debian's, the picked files lie under the emulated external storage and come back from the
 * system picker as media-store content Uris.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
abstract class FileJobTest {
    val app get() = RuntimeEnvironment.getApplication()
    val repo by lazy { TaskRepository() }

    @Before
    fun startApp() {
        // Robolectric runs every test in one process, so the statics of the test before remain:
        // start from an empty task database and queue.
        TaskDataBase.getInstance(app).clearAllTables()
        TaskUtils.instance.run { mTaskList.clear(); mTaskScore.clear(); mTaskModelMap.clear() }
        FileUtils.formatThumbFileDir = FileUtils.getDiskCachePath() + "/thumb/file/"
        FileUtils.formatThumbVideoDir = FileUtils.getDiskCachePath() + "/thumb/video/"
        // This test's App binds TaskService anew; the binder of the test before is gone.
        App.mTaskBinder = null
        TestHost.start()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
        )
        waitUntil { App.mTaskBinder != null }
        // TaskService drops the rows still waiting when it starts (2 s after binding): queue after it.
        Thread.sleep(2500)
    }

    @After
    fun stopService() {
        app.unbindService(App.connection)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitUntil(seconds: Int = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val out = process.inputStream.readBytes().decodeToString()
        check(process.waitFor() == 0) { out }
        return out
    }

    /** A test video (with a sine tone unless [audio] is false) under the external storage. */
    fun video(name: String, size: String = "320x240", seconds: Int = 2, audio: Boolean = true): File {
        val sources = listOf("testsrc=size=$size:rate=10") + if (audio) listOf("sine=frequency=440") else emptyList()
        return TestHost.clip(
            File(Environment.getExternalStorageDirectory(), "Movies/$name"), sources,
            "-t", "$seconds", "-pix_fmt", "yuv420p", "-preset", "ultrafast",
        )
    }

    fun probe(file: File) = JSONObject(
        run("ffprobe", "-v", "error", "-print_format", "json", "-show_format", "-show_streams", file.path)
    )

    fun duration(file: File) = probe(file).getJSONObject("format").getString("duration").toDouble()

    fun videoStream(file: File) = probe(file).getJSONArray("streams").let { streams ->
        (0 until streams.length()).map { streams.getJSONObject(it) }.first { it.getString("codec_type") == "video" }
    }

    /** Answers the system picker that [activity] opened with [file]'s media-store Uri. */
    fun pick(activity: Activity, file: File) {
        val request = shadowOf(activity).nextStartedActivityForResult
        check(request.intent.action == Intent.ACTION_GET_CONTENT)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(contentUri(file)))
        idle()
    }

    fun contentUri(file: File): Uri {
        val files = MediaStore.Files.getContentUri("external")
        app.contentResolver.query(files, arrayOf("_id"), "_data = ?", arrayOf(file.path), null)!!.use {
            check(it.moveToFirst())
            return Uri.withAppendedPath(files, it.getLong(0).toString())
        }
    }

    fun results() = runBlocking { repo.queryResultFiles()!!.first() }
    fun errors() = runBlocking { repo.queryErrorFiles()!!.first() }
    fun queued() = runBlocking { repo.queryDoingFilesLimit(0)!!.first() }

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Every text shown under [view], in layout order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the entry of the open DialogX pop menu that shows [text]. */
    fun chooseMenuItem(activity: Activity, text: String) {
        var row = activity.window.decorView.withText(text)!!
        while (row.parent !is android.widget.AdapterView<*>) row = row.parent as View
        val list = row.parent as android.widget.AdapterView<*>
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        idle()
    }

    fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }
}

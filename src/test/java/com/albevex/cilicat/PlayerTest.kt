/*
 * Runs the app's screens under Robolectric on real media files written to emulated external
 * storage. Each test makes its clips or images, opens the player page fragment or an activity,
 * waits for the main looper and checks the views, the shadow MediaPlayers and the play-history
 * table. host runs before each test and fixes what the device reports; activities a screen starts
 * are caught with nextStarted and built with open, so one test can walk several screens in order.
 */
package com.albevex.cilicat

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevex.cilicat.TestHost.nextStarted
import com.albevex.cilicat.TestHost.waitFor
import com.albevex.cilicat.activity.FileListActivity
import com.albevex.cilicat.activity.FileSearchActivity
import com.albevex.cilicat.activity.MediaPlayerActivity
import com.albevex.cilicat.activity.PlayHistoryActivity
import com.albevex.cilicat.fragment.HomePlayerFragment
import com.albevex.commonlib.database.repository.PlayHistoryRepository
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/** J19-J23 on media made with ffmpeg under the emulated external storage. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val root get() = Environment.getExternalStorageDirectory()
    /**
     * Every MediaPlayer the app creates, in order, filled by the create listener set in host;
     * after the surface comes back, players[1] is the new one.
     */
    private val players = mutableListOf<MediaPlayer>()

    /** What the device gives: mounted storage of 1000 blocks, the media store, a decoder (the clips last 4 s). */
    @Before
    fun host() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 1000 blocks in all, 500 free, 500 available; at ShadowStatFs's 4096-byte block the total
        // is 4096000 bytes, the base of the storage percent the first test checks.
        ShadowStatFs.registerStats(root, 1000, 500, 500)
        TestHost.start()
        // Every data source reports 4000 ms with no preparation delay, so the clips show 00:04 and
        // play at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // Empties the history table so the counts and order each test checks come only from its
        // own plays.
        runBlocking { PlayHistoryRepository.getInstance().clearAllHistory() }
    }

    /**
     * Writes the media file under Movies/ and sets its modification time in ms; the search test
     * reads that time back as the row's date.
     */
    private fun ffmpeg(name: String, modified: Long, source: String, vararg options: String) =
        TestHost.clip(File(root, "Movies/$name"), listOf(source), *options).also { it.setLastModified(modified) }

    /**
     * A 4 s clip at 5 frames a second, the same length the shadow player reports.
     */
    private fun video(name: String, modified: Long) = ffmpeg(name, modified, "testsrc=duration=4:size=96x64:rate=5", "-pix_fmt", "yuv420p")
    private fun image(name: String, modified: Long) = ffmpeg(name, modified, "color=c=red:size=64x48", "-frames:v", "1")

    /**
     * setClass keeps the caught intent's extras and points it at the activity being built.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /**
     * Scrolls first because a RecyclerView lays out only rows near the screen; findViewByPosition
     * returns null for the others until then.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        waitFor("row $i") { layoutManager!!.findViewByPosition(i) != null }
        return layoutManager!!.findViewByPosition(i)!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A bare AppCompatActivity hosts the fragment; commitNow gives it a view at once, and the
     * activities it starts are caught on host.
     */
    private fun playerPage(): Pair<AppCompatActivity, HomePlayerFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = HomePlayerFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    @Test
    fun playerPageShowsStatsAndOpensTheVideoGrid() {
        val old = video("old.mp4", 1_600_000_000_000)
        // new.mov is the newer of the two videos, so it is row 0 of the grid below.
        val new = video("new.mov", 1_700_000_000_000)
        val picture = image("red.png", 1_650_000_000_000)
        val (host, page) = playerPage()
        val view = page.requireView()
        // waitFor polls until the counts appear; the png counts as an image, not a video.
        waitFor("the counts") { view.text(R.id.videoFileNum) == "2" && view.text(R.id.imageFileNum) == "1" }
        val videoBytes = old.length() + new.length()
        assertEquals(FileUtils.formatFileSize(videoBytes), view.text(R.id.tvVideoSize))
        assertEquals(FileUtils.formatFileSize(picture.length()), view.text(R.id.tvImageSize))
        // Video bytes as a percent of 1000 * 4096 with one decimal; e.g. 40960 bytes give 1.0%.
        assertEquals(String.format("存储占用 %.1f%%", videoBytes * 100.0 / (1000 * 4096)), view.text(R.id.videoStorageText))
        // History was cleared in host, so the recent-plays area shows its empty view.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyLayout).visibility)

        view.findViewById<View>(R.id.videoLayout).performClick()
        val list = open(FileListActivity::class.java, nextStarted(host))
        assertEquals("视频文件", list.findViewById<TextView>(R.id.titleTv).text)
        val grid = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        waitFor("two videos") { grid.adapter!!.itemCount == 2 }
        assertEquals("new.mov", grid.row(0).text(R.id.fileName))
        // Row 1 is old.mp4; its tap starts the player with that path and type VIDEO.
        grid.row(1).performClick()
        val play = nextStarted(list)
        assertEquals(old.path, play.getStringExtra("filePath"))
        assertEquals("VIDEO", play.getStringExtra("fileType"))
    }

    @Test
    fun imagesGridIsEmptyWithoutImages() {
        // Any fileType other than VIDEO lists images, and this test makes none.
        val list = open(FileListActivity::class.java, Intent().putExtra("fileType", "IMAGE"))
        waitFor("the empty view") { list.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE }
        assertEquals("暂无图片文件", list.findViewById<TextView>(R.id.emptyText).text)
    }

    private fun player(file: File, type: String) = Robolectric.buildActivity(
        MediaPlayerActivity::class.java,
        Intent(app, MediaPlayerActivity::class.java).putExtra("filePath", file.path).putExtra("fileType", type),
    ).setup()

    private fun play(file: File, type: String): MediaPlayerActivity {
        val activity = player(file, type).get()
        // The host creates the surface once the SurfaceView is on screen.
        if (type == "VIDEO") surface(activity) { surfaceCreated(it) }
        return activity
    }

    /** What the host tells [activity]'s SurfaceView callbacks, with a surface to draw on. */
    private fun surface(activity: MediaPlayerActivity, event: SurfaceHolder.Callback.(SurfaceHolder) -> Unit) {
        val fake = shadowOf(activity.findViewById<android.view.SurfaceView>(R.id.surfaceView)).fakeSurfaceHolder
        // Delegates every SurfaceHolder call to the fake except getSurface, which returns a real
        // Surface over a new SurfaceTexture for the player to draw on.
        val holder = object : SurfaceHolder by fake {
            override fun getSurface() = Surface(SurfaceTexture(0))
        }
        // toList copies the callbacks first, so a callback that adds or removes one does not
        // disturb the loop.
        fake.callbacks.toList().forEach { it.event(holder) }
    }

    /**
     * runBlocking because the repository call suspends; the tests poll it through waitFor until a
     * play is written.
     */
    private fun history() = runBlocking { PlayHistoryRepository.getInstance().getAllHistory() }

    @Test
    fun videoPlaysPausesSeeksAndIsRecorded() {
        val clip = video("clip.mp4", 1_700_000_000_000)
        val activity = play(clip, "VIDEO")
        waitFor("playback") { players.singleOrNull()?.isPlaying == true }
        val time = activity.findViewById<TextView>(R.id.tvCurrentTime)
        assertEquals("00:04", activity.findViewById<TextView>(R.id.tvDuration).text)
        // 2100 ms of looper time puts the 4 s clip at about 2.1 s, shown as 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("00:02", time.text)

        val button = activity.findViewById<android.widget.ImageView>(R.id.btnPlay)
        button.performClick()
        assertFalse(players[0].isPlaying)
        assertEquals(R.mipmap.icon_video_play, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertTrue(players[0].isPlaying)
        assertEquals(R.mipmap.icon_video_pause, shadowOf(button.drawable).createdFromResId)

        // The user taps the seek bar at 10 %; the next tick shows the new time.
        val bar = activity.findViewById<android.widget.SeekBar>(R.id.seekBar)
        // x at 10 % of the bar's inner width; on a 4000 ms clip that aims at about 400 ms, hence
        // the 100 ms tolerance below.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * 0.1f
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(400.0, players[0].currentPosition.toDouble(), 100.0)
        // 1000 ms later the position is about 1.4 s, which shows as 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("00:01", time.text)
        // At the end it starts again from the beginning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        // From about 1.4 s, 3000 ms passes the 4 s end, so a position under 1000 ms with the
        // player still playing shows it wrapped to the start.
        assertTrue(players[0].isPlaying)
        assertTrue(players[0].currentPosition < 1000)

        // Fullscreen turns the screen; Back first leaves fullscreen.
        activity.findViewById<View>(R.id.btnFullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        activity.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.isFinishing)

        waitFor("the play in the history") { history().map { it.filePath } == listOf(clip.path) }
        assertEquals("VIDEO", history()[0].fileType)
    }

    /** The app goes to the background (its surface is destroyed) and back; later the video fails. */
    @Test
    fun backgroundStopsThePlayerAndAnErrorDoesNotRestartIt() {
        val activity = play(video("clip.mp4", 1_700_000_000_000), "VIDEO")
        waitFor("playback") { players.singleOrNull()?.isPlaying == true }
        // Losing the surface releases the first player, whose shadow state is then END.
        surface(activity) { surfaceDestroyed(it) }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
        surface(activity) { surfaceCreated(it) }
        waitFor("playback again") { players.size == 2 && players[1].isPlaying }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // Raised about 2 s into the second player's playback.
        shadowOf(players[1]).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // A raw position still within 200 ms of 2000 a second later shows playback neither went on
        // nor restarted from 0.
        assertEquals(2000.0, shadowOf(players[1]).currentPositionRaw.toDouble(), 200.0)
    }

    /** Fullscreen turns the screen; the picture is fitted to the turned screen. */
    @Test
    fun fullscreenFitsTheImageToTheTurnedScreen() {
        // The controller is kept because configurationChange is called on it once the qualifiers
        // turn to landscape.
        val controller = player(image("wide.png", 1_700_000_000_000), "IMAGE")
        val imageView = controller.get().findViewById<android.widget.ImageView>(R.id.imageView)
        waitFor("the image") { imageView.drawable != null }
        controller.get().findViewById<View>(R.id.btnFullscreen).performClick()
        // +land adds landscape to the current qualifiers, as a turned device would report.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        val parent = imageView.parent as View
        waitFor("the fitted image") { imageView.layoutParams.height > 0 }
        assertTrue(parent.width > parent.height)
        // Fitted: the image view takes the full height of its now wider-than-tall parent.
        assertEquals(parent.height, imageView.layoutParams.height)
    }

    @Test
    fun imageShowsInTheImageView() {
        val picture = image("red.png", 1_700_000_000_000)
        val activity = play(picture, "IMAGE")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.videoView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.controlLayout).visibility)
        val imageView = activity.findViewById<android.widget.ImageView>(R.id.imageView)
        assertEquals(View.VISIBLE, imageView.visibility)
        waitFor("the image") { imageView.drawable != null }
        // Images are recorded too, with fileType IMAGE, as the only row.
        waitFor("the image in the history") { history().map { it.fileType } == listOf("IMAGE") }
    }

    @Test
    fun historyListsNewestFirstAndPlaysAgain() {
        // All six files share one modification time, so their order in the history comes from when
        // each was played.
        val files = (1..6).map { video("v$it.mp4", 1_700_000_000_000) }
        for (file in files) {
            play(file, "VIDEO").finish()
            waitFor("${file.name} recorded") { history().any { it.filePath == file.path } }
            // idleFor moves the emulated clock a second between plays, so each play gets its own
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // A second play of v1 counts it again and makes it the newest, still one row.
        play(files[0], "VIDEO")
        // The second play of v1 raises its playCount to 2 instead of adding a row, so the table
        // still has six.
        waitFor("v1 played again") { history().firstOrNull()?.playCount == 2 }
        assertEquals(6, history().size)
        // With v6's file gone, the history page below lists five files.
        files[5].delete()

        val (host, page) = playerPage()
        val recent = page.requireView().findViewById<RecyclerView>(R.id.recentPlayList)
        waitFor("five recent plays and 更多") { recent.adapter!!.itemCount == 6 }
        assertEquals("v1.mp4", recent.row(0).text(R.id.tvFileName))
        // Row 5 is the entry after the five recent plays; tapping it opens the history page.
        recent.row(5).performClick()
        val historyActivity = open(PlayHistoryActivity::class.java, nextStarted(host))

        val rows = historyActivity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the history list") { rows.adapter!!.itemCount == 5 }
        // v1 first as the latest play, then v5 down to v2 in reverse play order; v6 is left out
        // with its file gone.
        assertEquals(listOf("v1.mp4", "v5.mp4", "v4.mp4", "v3.mp4", "v2.mp4"), (0..4).map { rows.row(it).text(R.id.tvFileName) })
        rows.row(1).performClick()
        assertEquals(files[4].path, nextStarted(historyActivity).getStringExtra("filePath"))
    }

    @Test
    fun searchFindsFilesAndDeletesTheCheckedOnes() {
        val mp4 = video("cat_run.mp4", 1_600_000_000_000)
        // A one-second gif, newer than cat_run.mp4, whose name matches cat like the mp4's.
        val gif = ffmpeg("cat_jump.gif", 1_700_000_000_000, "testsrc=duration=1:size=32x24:rate=5")
        video("dog.mp4", 1_650_000_000_000)
        val activity = open(FileSearchActivity::class.java, Intent().putExtra("keyword", "cat"))
        val list = activity.findViewById<RecyclerView>(R.id.rvSearchResult)
        waitFor("two matches") { list.adapter!!.itemCount == 2 }
        val first = list.row(0)
        assertEquals("cat_jump.gif", first.text(R.id.tvFileName))
        assertEquals(FileUtils.formatFileSize(gif.length()), first.text(R.id.tvFileSize))
        // The expected date drops the milliseconds of the modified time, e.g. 1_700_000_000_999
        // becomes 1_700_000_000_000.
        assertEquals(DateUtils.long2MMddyyyy(gif.lastModified() / 1000 * 1000), first.text(R.id.tvCreateTime))
        assertEquals("cat_run.mp4", list.row(1).text(R.id.tvFileName))

        val edit = activity.findViewById<TextView>(R.id.tvEdit)
        edit.performClick()
        assertEquals("完成", edit.text)
        activity.findViewById<View>(R.id.tvDelete).performClick()
        // Delete with nothing checked only shows this toast.
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast())
        // In edit mode a tap checks cat_run.mp4 instead of opening it.
        list.row(1).performClick()
        assertEquals("已选择 1 项", activity.findViewById<TextView>(R.id.tvSelectedCount).text)
        activity.findViewById<View>(R.id.tvDelete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Confirming deletes the checked file from disk and searches again, leaving one match.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the file deleted and the list searched again") { !mp4.exists() && list.adapter!!.itemCount == 1 }
        assertEquals("成功删除1个文件", ShadowToast.getTextOfLatestToast())
        assertEquals("编辑", edit.text)
        assertTrue(gif.exists())
    }

    @Test
    fun searchWithoutKeywordShowsTheEmptyView() {
        // No keyword extra: the empty view shows at once, with no waiting.
        val activity = open(FileSearchActivity::class.java, Intent())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)
    }
}

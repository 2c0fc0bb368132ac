/*
 * Checks the update offer on MainActivity. offerVersion serves a fixed byte array as /app.apk from
 * a loopback server. It then writes the version, note and download URL straight into SerialConfig,
 * so no config fetch takes place. It has to run before MainActivity is built, because the dialog
 * is expected as soon as setup ends. Version 102 raises the dialog and 101 does not. Tapping
 * update downloads the file into externalCacheDir, shows the progress on the button, starts an
 * install intent through the FileProvider and finishes the activity.
 */
package com.albevex.cilicat

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.albevex.cilicat.activity.MainActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetSocketAddress

/** J1: a newer version in the config offers the update; 更新 downloads it and opens the installer. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Byte i holds i truncated to a byte, so the pattern repeats every 256 bytes; the whole
     * 200,000 bytes are compared with the saved file at the end.
     */
    private val apk = ByteArray(200_000) { it.toByte() }

    @Before
    fun host() = TestHost.start()

    @After
    fun stop() = server.stop(0)

    private fun offerVersion(version: String) {
        server.createContext("/app.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        server.start()
        SerialConfig.versionCode = version
        SerialConfig.versionNote = "修复问题"
        // The URL carries the port the server was given, known only after start.
        SerialConfig.pathUrl = "http://127.0.0.1:${server.address.port}/app.apk"
    }

    @Test
    fun `update downloads the apk with progress and hands it to the installer`() {
        offerVersion("102")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog is looked up through ShadowDialog because it is shown during setup and no
        // reference to it is kept.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("v102", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("修复问题", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        val update = dialog.findViewById<TextView>(R.id.tv_update)
        update.performClick()
        // This loop polls for up to 20 s. Each pass idles the main looper so that download
        // callbacks posted to it run, then checks the application, not the activity, for a started
        // activity. If the deadline passes, install stays null and the !! below fails the test.
        var install: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (install == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            install = shadowOf(main.application).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The data Uri must carry the app's FileProvider authority, so the installer gets a
        // content Uri and not a file path.
        assertEquals("com.albevex.cilicat.fileprovider", install.data!!.authority)
        // The button's text keeps the last progress it showed.
        assertEquals("下载中 100%", update.text.toString())
        assertTrue(main.isFinishing)
        // The saved name joins the app label and the offered version, for example label_v102.apk.
        val file = File(main.externalCacheDir, "${main.applicationInfo.loadLabel(main.packageManager)}_v102.apk")
        assertTrue(apk.contentEquals(file.readBytes()))
    }

    @Test
    fun `cancel closes the dialog`() {
        offerVersion("102")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun `no newer version, or none known, shows no dialog`() {
        // With nothing stored, versionCode is the empty string and no dialog may appear.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
        offerVersion("101")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }
}

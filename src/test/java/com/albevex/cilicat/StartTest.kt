/*
 * Starts the app the way the launcher does and checks what the config fetch leaves behind. Each
 * test first runs TestHost.start. Two of the tests send the app's requests to an HttpServer on
 * loopback through NetConfig.redirect. One server answers with a config JSON, and the test checks
 * that SerialConfig keeps its fields and that MainActivity shows four pages with four tabs. The
 * other test points at a port with no listener and expects the defaults, with MainActivity still
 * reached. The last test builds MainActivity directly and checks that tab taps and page changes
 * keep the pager and the tab bar in step.
 */
package com.albevex.cilicat

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.albevex.cilicat.activity.MainActivity
import com.albevex.cilicat.activity.SplashActivity
import com.albevex.commonlib.weight.tabbar.BottomNavigationBar
import com.drake.net.NetConfig
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** J0: the launcher, its config, and the main screen's four pages under the tab bar. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address.port once
     * the server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        server.stop(0)
        // NetConfig.redirect is static and outlives this test in the shared process, so it is
        // cleared here.
        NetConfig.redirect = null
    }

    @Before
    fun host() = TestHost.start()

    /**
     * Waits for the intent the splash screen starts, then builds MainActivity from that intent, so
     * it starts as it would after the launcher.
     */
    private fun startFromLauncher(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = TestHost.nextStarted(splash)
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun `the launcher keeps the config and opens the main screen with four pages`() {
        // The context "/" matches every path, so any config request gets this body; its status 1
        // is expected back as adFlag 1.
        server.createContext("/") { exchange ->
            val body = """{"status":1,"version":"102","versionNote":"修复问题","pathUrl":"http://127.0.0.1/app.apk"}""".toByteArray()
            // The length is the byte count, not the character count, because the Chinese note
            // takes several UTF-8 bytes per character.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        NetConfig.redirect = "http://127.0.0.1:${server.address.port}"
        val main = startFromLauncher()
        assertEquals(1, SerialConfig.adFlag)
        assertEquals("102", SerialConfig.versionCode)
        assertEquals("修复问题", SerialConfig.versionNote)
        assertEquals("http://127.0.0.1/app.apk", SerialConfig.pathUrl)
        assertEquals(4, main.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals(4, main.findViewById<BottomNavigationBar>(R.id.bottomNavigationBar).childCount)
    }

    @Test
    fun `a config that cannot be fetched keeps the defaults and the app goes on`() {
        // Nothing listens on loopback port 1, so the fetch fails and SerialConfig must keep 0 and
        // the empty string.
        NetConfig.redirect = "http://127.0.0.1:1"
        startFromLauncher()
        assertEquals(0, SerialConfig.adFlag)
        assertEquals("", SerialConfig.versionCode)
    }

    @Test
    fun `a tab tap shows its page and a swipe moves the tab focus`() {
        // MainActivity is built without the launcher's intent.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        val bar = main.findViewById<BottomNavigationBar>(R.id.bottomNavigationBar)
        bar.getChildAt(2).performClick()
        // Idling the main looper runs the work the click posted before the page and selection are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertTrue(bar.getChildAt(2).isSelected)
        // Setting currentItem in code stands for a swipe, and the tab bar has to follow it: tab 1
        // becomes selected and tab 2 does not.
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bar.getChildAt(1).isSelected)
        assertTrue(!bar.getChildAt(2).isSelected)
    }
}

/*
 * Robolectric tests of the person page's rows. Each test hosts a HomePersonFragment, clicks a row,
 * takes the intent that click started and launches the target activity from it, then checks what
 * that activity shows or does. Results are read from view text, the clipboard, the latest toast
 * and the shadow WebView's last loaded URL.
 */
package com.albevex.cilicat.home

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.albevex.cilicat.R
import com.albevex.cilicat.TestHost.nextStarted
import com.albevex.cilicat.activity.AboutActivity
import com.albevex.cilicat.activity.HelpActivity
import com.albevex.cilicat.activity.SearchEngineSettingActivity
import com.albevex.cilicat.activity.WebActivity
import com.albevex.cilicat.fragment.HomePersonFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PersonPageTest {
    @Before
    fun setUp() = freshStart()

    /** J10: the person page's About row shows the version name; 检查更新 answers with a toast. */
    @Test
    fun aboutShowsVersionAndAnswersUpdateCheck() {
        val page = host(HomePersonFragment())
        // performClick runs the row's click listener at once, so the started intent is already
        // queued when nextStarted reads it.
        page.requireView().findViewById<android.view.View>(R.id.aboutLayout).performClick()
        val intent = nextStarted()
        assertEquals(AboutActivity::class.java.name, intent.component?.className)
        // Launching from the captured intent, not a new one, passes any extras the row put in on
        // to AboutActivity.
        val about = launch(AboutActivity::class.java, intent).get()
        assertEquals("1.0.1", about.findViewById<TextView>(R.id.appVersion).text.toString())
        about.findViewById<android.view.View>(R.id.CheckForUpdates).performClick()
        // getTextOfLatestToast reads only the most recent toast, so this check has to follow the
        // click directly.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    /** J11: Help copies the address to the clipboard, with a toast. */
    @Test
    fun helpCopiesTheAddress() {
        val page = host(HomePersonFragment())
        // In this layout the row with id searchEngines leads to HelpActivity, while
        // searchEnginesLayout opens the engine setting.
        page.requireView().findViewById<android.view.View>(R.id.searchEngines).performClick()
        val help = launch(HelpActivity::class.java, nextStarted()).get()
        help.findViewById<android.view.View>(R.id.appEmail).performClick()
        // primaryClip is null until something is copied, so the !! below turns a missed copy into
        // a NullPointerException rather than an assertion failure.
        val clipboard = help.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("support@mail.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("邮箱地址已复制到剪贴板", ShadowToast.getTextOfLatestToast())
    }

    /** J12: the privacy and agreement rows open WebActivity with their URL under their own title. */
    @Test
    fun privacyAndAgreementOpenTheirPages() {
        val page = host(HomePersonFragment())
        // Each Triple holds a row id, the URL that row must load and the title it must show.
        // nextStarted takes each click's intent before the next click is made.
        for ((row, url, title) in listOf(
            Triple(R.id.privacyLayout, "https://app.example/privacy.html", "隐私政策"),
            Triple(R.id.agreenLayout, "https://app.example/user.html", "用户协议"),
        )) {
            page.requireView().findViewById<android.view.View>(row).performClick()
            val intent = nextStarted()
            assertEquals(WebActivity::class.java.name, intent.component?.className)
            val web = launch(WebActivity::class.java, intent).get()
            assertEquals(title, web.findViewById<TextView>(R.id.titleTv).text.toString())
            // The shadow records loadUrl calls without fetching anything, so lastLoadedUrl is the
            // URL the activity asked for.
            assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        }
    }
}

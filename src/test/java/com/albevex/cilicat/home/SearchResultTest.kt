package com.albevex.cilicat.home

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.albevex.cilicat.R
import com.albevex.cilicat.TestHost.nextStarted
import com.albevex.cilicat.TestHost.waitFor
import com.albevex.cilicat.activity.SearchEngineSettingActivity
import com.albevex.cilicat.activity.SearchResultActivity
import com.albevex.cilicat.fragment.HomePersonFragment
import com.albevex.commonlib.utils.DatastoreUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchResultTest {
    @Before
    fun setUp() = freshStart()

    private fun results(vararg extras: Pair<String, String>): SearchResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchResultActivity::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return launch(SearchResultActivity::class.java, intent).get()
    }

    /** What the browser engine does for a page: an entry in its history, then start, title, finish. */
    private fun SearchResultActivity.pageLoads(url: String, title: String) {
        val web = findViewById<WebView>(R.id.webView)
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webChromeClient.onReceivedTitle(web, title)
        // The title patches a stored entry of the page in the background before the page finishes.
        waitFor("the title of $url") { DatastoreUtil.getInstance().getValue("key_history", "").let { url !in it || title in it } }
        shadowOf(web).webViewClient.onPageFinished(web, url)
    }

    private fun SearchResultActivity.loaded() = shadowOf(findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** J9: the engine chosen in the setting (saved at once) is used by the results page's first search. */
    @Test
    fun savedEngineIsUsedByTheFirstSearch() {
        host(HomePersonFragment()).requireView().findViewById<View>(R.id.searchEnginesLayout).performClick()
        val setting = launch(SearchEngineSettingActivity::class.java, nextStarted()).get()
        val group = setting.findViewById<RadioGroup>(R.id.engineGroup)
        assertEquals(R.id.engineBaidu, group.checkedRadioButtonId)
        group.check(R.id.engineShenma)
        waitStored("key_default_search_engine", "", "shenma")
        val page = results("keyword" to "a b")
        assertEquals("https://m.sm.cn/s?q=a%20b", page.loaded())
        assertTrue(page.findViewById<View>(R.id.engineShenma).isSelected)
    }

    /** J7: engine chips and the page's own box search; the page title heads the page; 收藏 saves once; finished pages go into history. */
    @Test
    fun resultsPageSearchesFavouritesAndRecords() {
        val page = results("keyword" to "猫")
        assertEquals("https://www.baidu.com/s?wd=%E7%8C%AB", page.loaded())
        // A secure page loads no plain-HTTP parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.findViewById<WebView>(R.id.webView).settings.mixedContentMode)
        page.findViewById<View>(R.id.engineSougou).performClick()
        assertEquals("https://wap.sogou.com/web/searchList.jsp?keyword=%E7%8C%AB", page.loaded())
        assertTrue(page.findViewById<View>(R.id.engineSougou).isSelected && !page.findViewById<View>(R.id.engineBaidu).isSelected)
        page.findViewById<EditText>(R.id.etSearch).setText("dog")
        page.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("https://wap.sogou.com/web/searchList.jsp?keyword=dog", page.loaded())

        page.findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals("当前页面无法收藏", ShadowToast.getTextOfLatestToast())
        page.pageLoads("https://dog.example/", "Dogs")
        assertEquals("Dogs", page.findViewById<TextView>(R.id.titleTv).text.toString())
        page.findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        page.findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals("该页面已收藏", ShadowToast.getTextOfLatestToast())
        waitFor("the favourite") { DatastoreUtil.getInstance().getValue("key_favorites", "").contains("\"url\":\"https://dog.example/\"") }
        assertTrue(DatastoreUtil.getInstance().getValue("key_favorites", "").contains("\"engineType\":\"搜狗\""))

        page.pageLoads("https://cat.example/", "Cats")
        // Each save is written in the background; pages a user opens come seconds apart.
        waitFor("the history of Cats") { DatastoreUtil.getInstance().getValue("key_history", "").contains("Cats") }
        page.pageLoads("https://dog.example/", "Dogs again")
        waitFor("the history") {
            DatastoreUtil.getInstance().getValue("key_history", "").let {
                it.indexOf("Dogs again") in 0 until it.indexOf("Cats") && !it.contains("\"Dogs\"")
            }
        }
    }

    /** J7: a routed title stays in the header; Back walks the page history before it closes the page. */
    @Test
    fun routedTitleStaysAndBackWalksHistory() {
        val page = results("url" to "https://start.example/", "title" to "Start")
        assertEquals("https://start.example/", page.loaded())
        val web = page.findViewById<WebView>(R.id.webView)
        page.pageLoads("https://start.example/", "Start page")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://next.example/"))
        page.pageLoads("https://next.example/", "Next")
        assertEquals("Start", page.findViewById<TextView>(R.id.titleTv).text.toString())
        page.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertEquals("https://start.example/", web.url)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}

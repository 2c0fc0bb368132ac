/*
 * Checks the favourites and history screen. Rows are stored straight into DataStore as JSON, and
 * the screen is opened from the home card that targets its tab. Each row is then read, opened and
 * deleted through the views of the currently selected tab. Deletes are confirmed through the
 * latest alert dialog and checked both on screen and in the stored JSON.
 */
package com.albevex.cilicat.home

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevex.cilicat.R
import com.albevex.cilicat.TestHost.nextStarted
import com.albevex.cilicat.TestHost.waitFor
import com.albevex.cilicat.activity.FavoriteHistoryActivity
import com.albevex.cilicat.activity.SearchResultActivity
import com.albevex.cilicat.fragment.HomeMainFragment
import com.albevex.commonlib.utils.DatastoreUtil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FavoriteHistoryTest {
    @Before
    fun setUp() = freshStart()

    /**
     * Builds one stored entry as JSON with a fixed timestamp of 1 and engine 百度, so stored text
     * can be compared whole as a string.
     */
    private fun row(title: String, url: String) = "{\"title\":\"$title\",\"url\":\"$url\",\"timestamp\":1,\"engineType\":\"百度\"}"

    /**
     * Takes the fragment at the selected tab's index, so it relies on the fragments list being in
     * tab order.
     */
    private fun FavoriteHistoryActivity.visibleList(): View =
        fragments[findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition].requireView()

    /** J8: the history card opens the 历史 tab; rows show and open their page; long press and confirm removes a row at once. */
    @Test
    fun historyListsOpensAndDeletes() {
        val history = "[" + row("Cats", "https://cat.example/") + "," + row("Dogs", "https://dog.example/") + "]"
        DatastoreUtil.getInstance().saveValue("key_history", history)
        // Waits until the write is readable, so the screen opened next loads both rows.
        waitStored("key_history", "", history)
        host(HomeMainFragment()).requireView().findViewById<View>(R.id.historyLayout).performClick()
        // The activity is built from the intent the card click started, so the card's extras
        // decide the opening tab.
        val screen = launch(FavoriteHistoryActivity::class.java, nextStarted()).get()
        assertEquals(1, screen.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        val list = screen.visibleList().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the rows") { list.childCount == 2 }
        // Rows keep the stored order: Cats at 0, Dogs at 1.
        assertEquals("Dogs", list.getChildAt(1).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("百度", list.getChildAt(1).findViewById<TextView>(R.id.tvEngine).text.toString())

        list.getChildAt(1).performClick()
        val open = nextStarted()
        assertEquals(SearchResultActivity::class.java.name, open.component?.className)
        assertEquals("https://dog.example/", open.getStringExtra("url"))

        // Long press on Cats, confirmed with the positive button.
        list.getChildAt(0).performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the row to go") { list.childCount == 1 }
        assertEquals("Dogs", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        // The stored list is rewritten with Dogs only and compared as exact text.
        waitStored("key_history", "", "[" + row("Dogs", "https://dog.example/") + "]")
    }

    /** J8: favourites open on the 收藏 tab; with none the empty text shows, and deleting the last row shows it at once. */
    @Test
    fun favouritesEmptyStateAndDelete() {
        host(HomeMainFragment()).requireView().findViewById<View>(R.id.starLayout).performClick()
        val empty = launch(FavoriteHistoryActivity::class.java, nextStarted()).get()
        assertEquals(0, empty.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        val page = empty.visibleList()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals("暂无收藏记录", page.findViewById<TextView>(R.id.tvEmptyText).text.toString())

        val one = "[" + row("Cats", "https://cat.example/") + "]"
        DatastoreUtil.getInstance().saveValue("key_favorites", one)
        waitStored("key_favorites", "", one)
        // Launched with a plain default intent rather than the card's, and the stored favourite is
        // expected on the tab it selects.
        val screen = launch(FavoriteHistoryActivity::class.java).get()
        val list = screen.visibleList().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the row") { list.childCount == 1 }
        list.getChildAt(0).performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the adapter count and the empty view are polled, since the empty view must show
        // without reopening the screen.
        waitFor("the empty view") { list.adapter!!.itemCount == 0 && screen.visibleList().findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE }
        // Deleting the last favourite stores an empty JSON array rather than clearing the key.
        waitStored("key_favorites", "", "[]")
    }
}

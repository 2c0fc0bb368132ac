/*
 * Exercises the home fragment and the screens it opens: the search box, stored quick-navigation
 * chips, the chip manager, the category menu and the ad-gated paths. Fragments are shown in a bare
 * host activity, and started activities are read back one intent at a time. Stored values are
 * polled until their background writes land. Each test begins from an empty DataStore with the ad
 * flag at 0.
 */
package com.albevex.cilicat.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.albevex.cilicat.R
import com.albevex.cilicat.SerialConfig
import com.albevex.cilicat.TestHost.nextStarted
import com.albevex.cilicat.activity.FavoriteHistoryActivity
import com.albevex.cilicat.activity.NavigationFlexActivity
import com.albevex.cilicat.activity.SearchResultActivity
import com.albevex.cilicat.activity.WebsiteClassifyActivity
import com.albevex.cilicat.fragment.HomeMainFragment
import com.albevex.cilicat.fragment.HomePersonFragment
import com.albevex.commonlib.utils.DatastoreUtil
import com.google.android.flexbox.FlexboxLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    @Before
    fun setUp() = freshStart()

    private fun HomeMainFragment.view(id: Int): View = requireView().findViewById(id)
    private fun HomeMainFragment.chips() = requireView().findViewById<FlexboxLayout>(R.id.flexboxLayout)

    /**
     * Reads the next started intent and checks that it targets the results page with this keyword.
     */
    private fun assertSearch(keyword: String) {
        val intent = nextStarted()
        assertEquals(SearchResultActivity::class.java.name, intent.component?.className)
        assertEquals(keyword, intent.getStringExtra("keyword"))
    }

    /**
     * Runs pending main-looper work first, so a late start is caught. nextStartedActivity is null
     * only when no started intent remains unread.
     */
    private fun assertNothingStarted() {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** J3: the button and the keyboard's Search open the results page with the trimmed keyword; blank input gives a toast. */
    @Test
    fun searchBoxOpensResults() {
        val home = host(HomeMainFragment())
        val box = home.view(R.id.etSearch) as EditText
        // Leading and trailing spaces are trimmed but the inner space stays: "  猫 咪 " searches "猫
        // 咪".
        box.setText("  猫 咪 ")
        home.view(R.id.btnSearch).performClick()
        assertSearch("猫 咪")
        box.setText("kotlin")
        // Calling onEditorAction with IME_ACTION_SEARCH plays the part of the keyboard's Search
        // key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertSearch("kotlin")
        // Input of only spaces counts as blank, so the toast shows and no page opens.
        box.setText("   ")
        home.view(R.id.btnSearch).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNothingStarted()
    }

    /** J4: stored chips show; a tap searches its text and stays highlighted on the next load. */
    @Test
    fun chipSearchesAndStaysSelected() {
        // Chips are stored as a JSON array of names; index 1 is 电子书.
        DatastoreUtil.getInstance().saveValue("key_navigation_items", "[\"小说\",\"电子书\"]")
        waitStored("key_navigation_items", "", "[\"小说\",\"电子书\"]")
        val home = host(HomeMainFragment())
        assertEquals(2, home.chips().childCount)
        home.chips().getChildAt(1).performClick()
        assertSearch("电子书")
        // The selected index is stored as an Int, with −1 read when unset.
        waitStored("key_selected_navigation_index", -1, 1)
        // A second fragment reads the stored index on load. Chip 1 is therefore selected and drawn
        // in white, while chip 0 is not.
        val again = host(HomeMainFragment())
        val chip = again.chips().getChildAt(1) as TextView
        assertTrue(chip.isSelected)
        assertFalse(again.chips().getChildAt(0).isSelected)
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.white), chip.currentTextColor)
        // Loading with a selected chip must not start a search on its own.
        assertNothingStarted()
    }

    /** J5: the manager starts from the defaults; add (blank refused, the button keeps working), delete, 完成 saves; home shows it. */
    @Test
    fun manageQuickNavigation() {
        val home = host(HomeMainFragment())
        home.view(R.id.btnManage).performClick()
        val manager = launch(NavigationFlexActivity::class.java, nextStarted()).get()
        val flex = manager.findViewById<FlexboxLayout>(R.id.flexboxLayout)
        assertEquals(9, flex.childCount) // 8 defaults and the add button
        fun add(name: String) {
            // The add button is always the last child, so each add taps it there.
            flex.getChildAt(flex.childCount - 1).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<EditText>(R.id.etNavigation).setText(name)
            dialog.findViewById<View>(R.id.btnSave).performClick()
        }
        // Each step saves the whole list as its own write; a person's taps come after it lands.
        val items = mutableListOf("影视视频", "小说", "电子书", "免费电影", "免费电视剧", "免费美剧", "免费韩剧", "免费综艺")
        fun stored() = waitStored("key_navigation_items", "", items.joinToString(",", "[", "]") { "\"$it\"" })
        // A blank name is refused with a toast, and the test then closes the latest dialog itself
        // before the next add.
        add(" ")
        assertEquals("请输入导航名称", ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()
        add("动漫")
        items += "动漫"
        stored()
        add("纪录片") // the re-added button opens the dialog again
        items += "纪录片"
        stored()
        // After two adds there are ten chips plus the add button.
        assertEquals(11, flex.childCount)
        flex.getChildAt(0).performClick() // 影视视频
        items -= "影视视频"
        stored()
        // With 影视视频 gone the order is 小说, 电子书, 免费电影, 免费电视剧, 免费美剧, 免费韩剧, 免费综艺, 动漫, 纪录片, so index 7
        // is 动漫.
        flex.getChildAt(7).performClick() // a chip added here deletes too: 动漫
        items -= "动漫"
        stored()
        manager.findViewById<View>(R.id.tvComplete).performClick()
        assertTrue(manager.isFinishing)
        // 完成 saves the list again, and the stored text must still match.
        stored()
        // onResume is called directly so the home fragment reloads the chips the manager saved.
        home.onResume()
        assertEquals(8, home.chips().childCount)
        // Eight chips remain, with 纪录片 last at index 7.
        assertEquals("纪录片", (home.chips().getChildAt(7) as TextView).text.toString())
    }

    /** J6: a category's menu pick searches that pick. */
    @Test
    fun categoryPickSearches() {
        val home = host(HomeMainFragment())
        home.view(R.id.navigationLayout).performClick()
        val classify = launch(WebsiteClassifyActivity::class.java, nextStarted()).get()
        classify.findViewById<View>(R.id.layoutNovel).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("笔趣阁", popup.menu.getItem(0).title.toString())
        // Invokes the popup's listener through its shadow, as a tap on the first item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        assertSearch("笔趣阁")
    }

    /** J2: with the ad flag 1 the gated actions run the reward ad and still reach their screens; the feed ad fills nothing. */
    @Test
    fun adGateStillReachesScreens() {
        // The flag is set before the fragment is hosted, so the gated actions see it.
        SerialConfig.adFlag = 1
        val home = host(HomeMainFragment())
        home.view(R.id.historyLayout).performClick()
        val intent = nextStarted()
        assertEquals(FavoriteHistoryActivity::class.java.name, intent.component?.className)
        // The history card passes defaultTab 1, the tab checked as 历史 in the history test.
        assertEquals(1, intent.getIntExtra("defaultTab", -1))
        (home.view(R.id.etSearch) as EditText).setText("ad")
        home.view(R.id.btnSearch).performClick()
        assertSearch("ad")
        val person = host(HomePersonFragment())
        // With the flag at 1, the feed container still has no children.
        assertEquals(0, person.requireView().findViewById<FrameLayout>(R.id.feed_container).childCount)
    }
}

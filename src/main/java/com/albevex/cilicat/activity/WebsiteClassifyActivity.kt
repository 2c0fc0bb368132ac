/*
 * Shows three category rows, and each tap opens a popup menu of preset keywords for that category.
 * Picking an entry routes to the search result screen with the entry's title as the search
 * keyword.
 */
package com.albevex.cilicat.activity

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityWebsiteClassifyBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.therouter.TheRouter

class WebsiteClassifyActivity : BaseActivity<BaseViewModel, ActivityWebsiteClassifyBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_website_classify

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() { }

    /**
     * These labels serve twice, as menu text and as the search keyword sent on selection.
     */
    private val videoWebsites = arrayOf("免费电影", "免费电视剧", "免费美剧", "免费韩剧", "免费综艺")
    private val novelWebsites = arrayOf("笔趣阁", "小说网", "免费小说", "玄幻小说", "言情小说", "完本推荐")
    private val ebookWebsites = arrayOf("txt电子书", "鸠摩搜书", "电子书下载")

    override fun initListener() {
        mViewBinding.ivBack.setOnClickListener { finish() }

        mViewBinding.layoutVideo.setOnClickListener { view ->
            showWebsiteMenu(view, videoWebsites)
        }

        mViewBinding.layoutNovel.setOnClickListener { view ->
            showWebsiteMenu(view, novelWebsites)
        }

        mViewBinding.layoutEbook.setOnClickListener { view ->
            showWebsiteMenu(view, ebookWebsites)
        }
    }

    private fun showWebsiteMenu(anchor: View, websites: Array<String>) {
        val popup = PopupMenu(this, anchor, Gravity.END)
        // Item id and order both equal the array index, so the menu lists entries in array order.
        websites.forEachIndexed { index, name ->
            popup.menu.add(0, index, index, name)
        }
        // 点击菜单项后以其标题为关键词打开搜索结果页
        popup.setOnMenuItemClickListener { item ->
            val keyword = item.title.toString()
            // Navigation goes through TheRouter by path, passing the chosen title under the
            // "keyword" extra.
            TheRouter.build("/app/SearchResultActivity")
                .withString("keyword", keyword)
                .navigation()
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }
}

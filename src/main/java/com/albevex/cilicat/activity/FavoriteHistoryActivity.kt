/*
 * Shows favorites and history in two swipeable tabs backed by a fixed array of fragments.
 * setupViewPagerAndTabs attaches a FragmentStateAdapter and labels each tab from the parallel
 * title array through TabLayoutMediator. It then posts the default selection onto the tab layout's
 * queue. Because defaultTab is read only when that posted runnable runs, any value assigned to the
 * public field before then decides the opening tab.
 */
package com.albevex.cilicat.activity

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityFavoriteHistoryBinding
import com.albevex.cilicat.databinding.FragmentFavoriteHistoryListBinding
import com.albevex.cilicat.fragment.FavoriteFragment
import com.albevex.cilicat.fragment.HistoryFragment
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel

class FavoriteHistoryActivity : BaseActivity<BaseViewModel, ActivityFavoriteHistoryBinding>() {

    // 各 Tab 对应的 Fragment（用于 FragmentStateAdapter）
    val fragments: Array<BaseFragment<BaseViewModel, FragmentFavoriteHistoryListBinding>> = arrayOf(
        FavoriteFragment(),
        HistoryFragment()
    )

    private val tabTitles = arrayOf("收藏", "历史")

    /**
     * This value indexes both arrays. A value outside 0..1 makes getTabAt return null, so no tab
     * is selected, while ViewPager2 clamps setCurrentItem to the page range.
     */
    @JvmField
    var defaultTab = 0 // 0:收藏 1:历史

    override fun getLayoutId(): Int = R.layout.activity_favorite_history

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {
        setupViewPagerAndTabs()
    }

    private fun setupViewPagerAndTabs() {
        // 使用 ViewPager2 绑定 Fragment 列表
        mViewBinding.viewPager.isUserInputEnabled = true
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        // 统一 Tab 文字显示
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // 设置默认选项卡（例如跳转到“历史”）
        mViewBinding.tabLayout.post {
            val defaultTabIndex = defaultTab
            mViewBinding.tabLayout.getTabAt(defaultTabIndex)?.select()
            // Passing false jumps straight to the page, so opening on History does not animate
            // through Favorites first.
            mViewBinding.viewPager.setCurrentItem(defaultTabIndex, false)
        }
    }

    override fun initListener() {
        // 返回按钮
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
    }
}

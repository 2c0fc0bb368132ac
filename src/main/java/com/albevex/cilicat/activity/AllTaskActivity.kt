/*
 * Shows task lists in three tabs (in progress, completed and failed) by paging a fixed list of
 * fragments with ViewPager2. The fragment list and the title list are parallel, so index n of one
 * labels index n of the other. TabLayoutMediator uses that position to name each tab once attach
 * links the tab bar to the pager.
 */
package com.albevex.cilicat.activity

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityAllTaskBinding
import com.albevex.cilicat.databinding.FragmentTaskListBinding
import com.albevex.cilicat.fragment.CompletedTaskFragment
import com.albevex.cilicat.fragment.DoingTaskFragment
import com.albevex.cilicat.fragment.FailedTaskFragment
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel

class AllTaskActivity : BaseActivity<BaseViewModel, ActivityAllTaskBinding>() {
    /**
     * The fragment instances are created with the activity and handed out directly by
     * createFragment, so each position always returns the same object.
     */
    val fragments: List<BaseFragment<BaseViewModel, FragmentTaskListBinding>> = listOf(DoingTaskFragment(), CompletedTaskFragment(),FailedTaskFragment())
    private val tabTitles = listOf("进行中", "已完成","失败")
    override fun getLayoutId() = R.layout.activity_all_task

    override fun getStatusBarId(): Int {
      return R.id.statusBar
    }
    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }

        // 绑定适配器到 ViewPager2
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        // With the limit equal to the page count, all three lists stay alive off-screen, so
        // switching tabs does not rebuild the others.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size

        // 绑定 TabLayout + ViewPager2
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }


}

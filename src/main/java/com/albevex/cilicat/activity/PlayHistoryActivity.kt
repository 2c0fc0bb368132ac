/*
 * Shows the play history as a list fed by PlayHistoryViewModel's historyList flow, switching to an
 * empty layout when that list has no entries. The history is reloaded in onResume, so coming back
 * from the player refreshes it. Tapping an entry opens the media player route with the entry's
 * file path and type.
 */
package com.albevex.cilicat.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.PlayHistoryAdapter
import com.albevex.cilicat.databinding.ActivityPlayHistoryBinding
import com.albevex.cilicat.decoration.ListDividerItemDecoration
import com.albevex.cilicat.viewmodel.PlayHistoryViewModel
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.extend.dp2px
import com.therouter.TheRouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayHistoryActivity : BaseActivity<PlayHistoryViewModel, ActivityPlayHistoryBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_play_history
    override fun getStatusBarId(): Int = R.id.statusBar

    /**
     * A single adapter serves the activity for its whole life and is shared by the flow collector
     * and the click handler.
     */
    private val adapter = PlayHistoryAdapter()

    override fun initView() {
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PlayHistoryActivity)
            adapter = this@PlayHistoryActivity.adapter
            addItemDecoration(ListDividerItemDecoration())
            setPadding(0, 12.dp2px(), 0, 12.dp2px())
            // With top and bottom padding and clipToPadding off, the 12dp gaps appear at the
            // list's ends while rows still scroll through them.
            clipToPadding = false
        }

        lifecycleScope.launch {
            // collectLatest drops an unfinished block when a newer list arrives, and the collector
            // lives in lifecycleScope until the activity is destroyed.
            mViewModel.historyList.collectLatest { list ->
                adapter.submitList(list)
                updateEmptyView(list.isEmpty())
            }
        }
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        mViewBinding.apply {
            // Exactly one of the empty layout and the list is visible at any time.
            emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
            recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun initListener() {
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        // 设置列表项点击事件
        adapter.setOnItemClickListener { item ->
            TheRouter.build("/public/MediaPlayerActivity")
                .withString("filePath", item.filePath)
                .withString("fileType", item.fileType)
                .navigation()
        }
    }

    override fun onResume() {
        // Runs on every resume, including the first, so initData needs no separate load call.
        super.onResume()
        // 返回页面时刷新数据
        mViewModel.loadPlayHistory()
    }

    override fun initData() {

    }
}

/*
 * Lists stored browsing history the same way, persisting it as Gson JSON under "key_history" in
 * DatastoreUtil. loadHistories decodes that string into histories, and updateList shows either the
 * RecyclerView or the empty layout. A long press opens a confirmation dialog, and accepting calls
 * deleteHistory. deleteHistory filters the list, writes it back through saveHistories, then
 * redraws. A tap routes the entry's url to SearchResultActivity.
 */
package com.albevex.cilicat.fragment

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.WebsiteListAdapter
import com.albevex.cilicat.bean.FavoriteBean
import com.albevex.cilicat.widget.VerticalSpaceItemDecoration
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.utils.DatastoreUtil
import com.albevex.cilicat.databinding.FragmentFavoriteHistoryListBinding
import com.therouter.TheRouter

class HistoryFragment : BaseFragment<BaseViewModel, FragmentFavoriteHistoryListBinding>() {

    private val adapter = WebsiteListAdapter()
    /**
     * Holds the decoded entries between load and save and is swapped for a fresh list each time
     * storage is read.
     */
    private var histories: MutableList<FavoriteBean> = mutableListOf()

    fun getLayoutId(): Int = R.layout.fragment_favorite_history_list

    override fun initView() {}

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HistoryFragment.adapter
            addItemDecoration(VerticalSpaceItemDecoration(dp2px(12)))
        }
        mViewBinding.emptyView.tvEmptyText.text = "暂无浏览记录"

        // 点击打开
        adapter.setOnItemClickListener { bean ->
            TheRouter.build("/app/SearchResultActivity").withString("url", bean.url).navigation()
        }

        // 长按删除
        adapter.setOnItemLongClickListener { bean ->
            showDeleteDialog(bean)
        }

        loadHistories()
    }

    private fun showDeleteDialog(bean: FavoriteBean) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle("删除记录")
                .setMessage("确定要删除该浏览记录吗？")
                .setPositiveButton("确定") { _, _ ->
                    deleteHistory(bean)
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    private fun deleteHistory(bean: FavoriteBean) {
        // All entries whose url equals the chosen one are dropped. For example, two visits to the
        // same url both disappear after one deletion.
        histories.removeAll { it.url == bean.url }
        saveHistories()
        updateList()
    }

    private fun loadHistories() {
        val json = DatastoreUtil.getInstance().getValue("key_history", "")
        // A blank stored value skips parsing. A parse failure, or a null result tripping the !!,
        // is caught and becomes an empty list, so a bad stored value shows the empty layout
        // instead of crashing.
        histories = if (json.isNotEmpty()) {
            try {
                val type = object : TypeToken<List<FavoriteBean>>() {}.type
                Gson().fromJson<MutableList<FavoriteBean>>(json, type)!!
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }
        } else {
            mutableListOf()
        }
        updateList()
    }

    private fun saveHistories() {
        try {
            // Errors while encoding or saving are only printed. The in-memory list has already
            // changed, so the screen can differ from storage until the next load.
            val json = Gson().toJson(histories)
            DatastoreUtil.getInstance().saveValue("key_history", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateList() {
        adapter.submitList(histories.toList())
        // Both visibilities are set from the same emptiness check, so exactly one of the list and
        // the empty layout is visible.
        mViewBinding.emptyLayout.visibility = if (histories.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        mViewBinding.recyclerView.visibility = if (histories.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        loadHistories()
    }
}

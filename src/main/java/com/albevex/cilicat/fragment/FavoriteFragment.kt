/*
 * Shows the stored browsing history in a RecyclerView, read as a JSON string under "key_favorites"
 * from DatastoreUtil and decoded with Gson. loadFavorites replaces the in-memory list and calls
 * updateList. updateList gives the adapter a copy and switches between the list and the empty
 * layout. A tap opens the entry's url in SearchResultActivity through TheRouter, and a confirmed
 * long press removes it, saves, then refreshes.
 */
package com.albevex.cilicat.fragment

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.cilicat.adapter.WebsiteListAdapter
import com.albevex.cilicat.bean.FavoriteBean
import com.albevex.cilicat.widget.VerticalSpaceItemDecoration
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.utils.DatastoreUtil
import com.albevex.cilicat.databinding.FragmentFavoriteHistoryListBinding
import com.therouter.TheRouter

class FavoriteFragment : BaseFragment<BaseViewModel, FragmentFavoriteHistoryListBinding>() {

    private val adapter = WebsiteListAdapter()
    /**
     * Replaced whole on each load; saveFavorites writes exactly this list back.
     */
    private var favorites: MutableList<FavoriteBean> = mutableListOf()

    override fun initView() {}

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FavoriteFragment.adapter
            addItemDecoration(VerticalSpaceItemDecoration(dp2px(12)))
        }
        mViewBinding.emptyView.tvEmptyText.text = "暂无收藏记录"

        // 点击打开
        adapter.setOnItemClickListener { bean ->
            TheRouter.build("/app/SearchResultActivity").withString("url", bean.url).navigation()
        }

        // 长按删除
        adapter.setOnItemLongClickListener { bean ->
            showDeleteDialog(bean)
        }

        loadFavorites()
    }

    private fun showDeleteDialog(bean: FavoriteBean) {
        // Nothing is shown if the fragment has no context.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle("删除收藏")
                .setMessage("确定要删除该收藏记录吗？")
                .setPositiveButton("确定") { _, _ ->
                    deleteFavorite(bean)
                }
                .setNegativeButton("取消", null)
                .show()
        }
    }

    private fun deleteFavorite(bean: FavoriteBean) {
        // Matches on url, so every entry sharing the tapped url goes, not just that one item.
        favorites.removeAll { it.url == bean.url }
        saveFavorites()
        updateList()
    }

    private fun loadFavorites() {
        val json = DatastoreUtil.getInstance().getValue("key_favorites", "")
        // An empty string means nothing is stored yet. If Gson yields null, such as for the stored
        // text "null", the !! throws inside the try. That case, like malformed JSON, falls back to
        // an empty list.
        favorites = if (json.isNotEmpty()) {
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

    private fun saveFavorites() {
        try {
            val json = Gson().toJson(favorites)
            DatastoreUtil.getInstance().saveValue("key_favorites", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateList() {
        // toList passes a separate snapshot, so later removeAll calls do not alter the list the
        // adapter already holds.
        adapter.submitList(favorites.toList())
        mViewBinding.emptyLayout.visibility = if (favorites.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        mViewBinding.recyclerView.visibility = if (favorites.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * Reads storage again on every resume, so the screen matches what is stored at that moment.
     */
    override fun onResume() {
        super.onResume()
        loadFavorites()
    }
}

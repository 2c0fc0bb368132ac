/*
 * Lists video or image files in a two-column grid, with the kind chosen by fileType. initData asks
 * FileListViewModel to load files of that type. The observer registered in initView then submits
 * each result to FileListAdapter and toggles between the grid and the empty-state view. Tapping an
 * item routes to the media player with the file's path and the same fileType.
 */
package com.albevex.cilicat.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.FileListAdapter
import com.albevex.cilicat.databinding.ActivityFileListBinding
import com.albevex.cilicat.decoration.GridSpaceItemDecoration
import com.albevex.cilicat.viewmodel.FileListViewModel
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.extend.dp2px
import com.therouter.TheRouter

class FileListActivity : BaseActivity<FileListViewModel, ActivityFileListBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_file_list
    override fun getStatusBarId(): Int {
        return R.id.statusBar
    }
    /**
     * Any value other than VIDEO is labelled as images in the title and the empty text, but it is
     * still passed unchanged to loadFiles and to the player.
     */
    @JvmField
    var fileType: String = "VIDEO"

    private val adapter = FileListAdapter()

    override fun initView() {
        mViewBinding.titleTv.text = if (fileType == "VIDEO") "视频文件" else "图片文件"

        val recyclerView = mViewBinding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter

        // 添加间距装饰，间距为12dp
        recyclerView.addItemDecoration(GridSpaceItemDecoration(12.dp2px(), 2))


        mViewModel.getFileList().observe(this) { list ->
            adapter.submitList(list)
            // An empty list hides the grid and shows the empty layout, and a non-empty list does
            // the reverse, so exactly one of the two is visible after each update.
            updateEmptyView(list.isEmpty())
        }
    }

    override fun initListener() {
        mViewBinding.ivBack.setOnClickListener { finish() }

        adapter.setOnItemClickListener { file ->
            TheRouter.build("/public/MediaPlayerActivity")
                .withString("filePath", file.path)
                .withString("fileType", fileType)
                .navigation()
        }
    }

    override fun initData() {
        mViewModel.loadFiles(this, fileType)
    }

    private fun updateEmptyView(isEmpty: Boolean) {
        mViewBinding.emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mViewBinding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mViewBinding.emptyText.text =
            if (fileType == "VIDEO") "暂无视频文件" else "暂无图片文件"
    }
}

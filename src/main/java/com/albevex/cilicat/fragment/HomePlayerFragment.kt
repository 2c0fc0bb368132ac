/*
 * initView sets up the horizontal recent-plays list and collects the view model's historyList.
 * Each new list refreshes the adapter and switches between the empty layout and the list. Once the
 * view exists, onResume asks the view model to reload the history and starts loadStats. loadStats
 * counts the video and image files on the IO dispatcher and reads the storage total. It then
 * writes count, size and share into each card back on the main thread. Clicks navigate through
 * TheRouter by path strings: the cards pass a fileType, and a recent item passes its filePath and
 * fileType.
 */
package com.albevex.cilicat.fragment

import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevex.cilicat.adapter.RecentPlayAdapter
import com.albevex.cilicat.databinding.FragmentHomePlayerBinding
import com.albevex.cilicat.viewmodel.FileListViewModel
import com.albevex.cilicat.viewmodel.PlayHistoryViewModel
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.StorageUtils
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The 播放 page: the video and image cards (count, total size, share of the storage), which open
 * their file lists, and the recent plays from the play history.
 */
class HomePlayerFragment : BaseFragment<PlayHistoryViewModel, FragmentHomePlayerBinding>() {

    /**
     * This is a fragment field, so the same adapter is reused if the view is built again.
     */
    private val recentPlayAdapter = RecentPlayAdapter()

    override fun initView() {
        mViewBinding.recentPlayList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.recentPlayList.adapter = recentPlayAdapter
        // The collector lives in the fragment's lifecycleScope. Every list that loadPlayHistory
        // publishes reaches this block.
        lifecycleScope.launch {
            mViewModel.historyList.collect { list ->
                recentPlayAdapter.setData(list)
                // The two visibility lines always disagree, so exactly one of emptyLayout and
                // recentPlayList shows. An empty list shows emptyLayout.
                mViewBinding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                mViewBinding.recentPlayList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun initListener() {
        // "VIDEO" and "IMAGE" reach the file list page as its fileType extra.
        mViewBinding.videoLayout.setOnClickListener { openFileList("VIDEO") }
        mViewBinding.imageLayout.setOnClickListener { openFileList("IMAGE") }
        mViewBinding.recentPlayMore.setOnClickListener { openPlayHistory() }
        // The adapter's own more entry opens the same history page as the header button.
        recentPlayAdapter.setOnMoreClickListener { openPlayHistory() }
        recentPlayAdapter.setOnItemClickListener { item ->
            TheRouter.build("/public/MediaPlayerActivity")
                .withString("filePath", item.filePath)
                .withString("fileType", item.fileType)
                .navigation()
        }
    }

    private fun openFileList(fileType: String) {
        // The route path must match the one the file list page is registered under.
        TheRouter.build("/app/file_list").withString("fileType", fileType).navigation()
    }

    private fun openPlayHistory() {
        TheRouter.build("/app/play/history").navigation()
    }

    /** Every return to the page reloads the stats and the recent plays. */
    override fun onResume() {
        super.onResume()
        // Until the base class reports the view created, both loads would touch bindings that are
        // not there, so nothing runs.
        if (!hasViewCreated) return
        mViewModel.loadPlayHistory()
        // The stats are reloaded on every resume, so files deleted elsewhere drop out of the
        // counts.
        loadStats()
    }

    private fun loadStats() {
        lifecycleScope.launch {
            // The two queries run one after the other, each on IO. Each result is destructured as
            // count and total bytes.
            val (videoCount, videoSize) = withContext(Dispatchers.IO) { mediaStats(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) }
            val (imageCount, imageSize) = withContext(Dispatchers.IO) { mediaStats(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) }
            // The share is of the external storage, or of the internal one when none is mounted.
            val total = withContext(Dispatchers.IO) {
                StorageUtils().run { getExternalStorageInfo()?.total ?: getTotalInternalStorageSize() }
            }
            // withContext has returned to the main dispatcher, so the views can be written here.
            showStats(mViewBinding.videoFileNum, mViewBinding.tvVideoSize, mViewBinding.videoStorageText, mViewBinding.progressVideo, videoCount, videoSize, total)
            showStats(mViewBinding.imageFileNum, mViewBinding.tvImageSize, mViewBinding.imageStorageText, mViewBinding.imageStorageBar, imageCount, imageSize, total)
        }
    }

    /** The number and the total bytes of the collection's files that still exist, as the file list shows them. */
    private fun mediaStats(uri: Uri): Pair<Int, Long> =
        FileListViewModel.queryMediaFiles(mContext.contentResolver, uri).let { files -> files.size to files.sumOf { it.size } }

    private fun showStats(numView: TextView, sizeView: TextView, shareView: TextView, bar: ProgressBar, count: Int, size: Long, total: Long) {
        // For example, 1.5 GB of video on a 60 GB total gives share 2.5. A total of 0 gives 0,
        // which avoids dividing by zero.
        val share = if (total > 0) size * 100.0 / total else 0.0
        numView.text = count.toString()
        sizeView.text = FileUtils.formatFileSize(size)
        // %.1f keeps one decimal and %% prints the percent sign. String.format uses the default
        // locale, so the decimal mark can be a comma.
        shareView.text = String.format("存储占用 %.1f%%", share)
        // With max set to 100, the progress is the share in percent.
        bar.max = 100
        // toInt truncates, so a share of 2.5 fills the bar to 2.
        bar.progress = share.toInt()
    }
}

/*
 * Searches the device's media store for video, image and audio files whose display name contains
 * `keyword`, lists them, and lets the user pick files in an edit mode and delete them. `initData`
 * starts `searchFiles`, which runs `searchLocalFiles` on the IO dispatcher and hands the result to
 * `updateUI` on the main thread. The adapter's check callback fills `selectedItems` with file
 * paths. The delete button confirms through a dialog, then `deleteSelectedFiles` removes the files
 * off the main thread, reruns the search and leaves edit mode. Turning edit mode off always clears
 * the selection.
 */
package com.albevex.cilicat.activity

import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.SearchFileAdapter
import com.albevex.cilicat.databinding.ActivityFileSearchBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileSearchActivity : BaseActivity<BaseViewModel, ActivityFileSearchBinding>() {
    @JvmField
    var keyword: String = ""
    /**
     * Flipped on each tap of the edit label and passed to `updateEditModeUI`, so the flag, the
     * labels and the adapter stay in step.
     */
    private var isEditMode = false
    private val mAdapter by lazy { SearchFileAdapter() }
    /**
     * Holds file paths, not positions; being a set, checking the same path twice still counts it
     * once.
     */
    private val selectedItems = mutableSetOf<String>()
    /**
     * Kept so that a new search can cancel the previous one before starting.
     */
    private var searchJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_file_search
    }

    override fun getStatusBarId(): Int {
        return R.id.statusBar
    }

    override fun initView() {
        // 设置RecyclerView
        mViewBinding.rvSearchResult.apply {
            layoutManager = LinearLayoutManager(this@FileSearchActivity)
            adapter = mAdapter
        }
        // Starting in view mode hides the delete bar, tells the adapter, empties the selection and
        // shows a count of zero.
        updateEditModeUI(false)
    }

    override fun initListener() {
        mViewBinding.ivBack.setOnClickListener { finish() }



        mViewBinding.tvEdit.setOnClickListener {
            isEditMode = !isEditMode
            updateEditModeUI(isEditMode)
        }


        // 删除按钮点击
        mViewBinding.tvDelete.setOnClickListener {
            // The dialog is never shown for an empty selection.
            if (selectedItems.isEmpty()) {
                showToast("请选择要删除的文件")
                return@setOnClickListener
            }
            showDeleteConfirmDialog()
        }

        // 适配器回调
        mAdapter.setOnItemCheckListener { filePath, isChecked ->
            if (isChecked) selectedItems.add(filePath)
            else selectedItems.remove(filePath)
            // Runs after every check change, so the label always matches the set size.
            updateSelectedCount()
        }
    }

    override fun initData() {
        searchFiles(keyword)
    }

    private fun searchFiles(keyword: String) {
        // Cancelling comes before the empty check, so an empty keyword also stops an older search
        // from later overwriting the empty list.
        searchJob?.cancel()

        if (keyword.isEmpty()) {
            updateUI(emptyList())
            return
        }

        // The query blocks, so it runs on IO; both the result and the error toast switch to Main
        // because views may only be touched there.
        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                val files = searchLocalFiles(keyword)
                withContext(Dispatchers.Main) {
                    updateUI(files)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showToast("搜索出错：${e.message}")
                }
            }
        }
    }

    private fun searchLocalFiles(keyword: String): List<FileDataBean> {
        val result = mutableListOf<FileDataBean>()

        // 搜索视频、图片和音频文件
        val mediaTypes = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO.toString()
        )

        // The three placeholders take the media types and the last takes the name pattern.
        // Wrapping the keyword in % makes it a substring match, so "cat" matches "my_cat.mp4". A %
        // or _ typed in the keyword also acts as a LIKE wildcard.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?, ?) AND ${MediaStore.Files.FileColumns.DISPLAY_NAME} LIKE ?"
        // The spread keeps the argument order the same as the placeholder order in the selection.
        val selectionArgs = arrayOf(*mediaTypes, "%$keyword%")

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Video.VideoColumns.DURATION
        )

        // Newest first; the list keeps this order because rows are appended as read.
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"

        try {
            // A null cursor skips the loop and returns no rows. An exception is passed on to
            // searchFiles, which shows it.
            contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                // Column indexes are looked up once, before the loop, rather than per row.
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)

                while (cursor.moveToNext()) {
                    val filePath = cursor.getString(dataColumn)
                    val file = java.io.File(filePath)

                    // Rows the store still lists but whose file is gone from disk are skipped.
                    if (file.exists()) {
                        val fileBean = FileDataBean()
                        fileBean.filePath = filePath
                        fileBean.fileName = cursor.getString(nameColumn)
                        fileBean.fileSize = cursor.getLong(sizeColumn)
                        // DATE_ADDED is in seconds and is multiplied by 1000 to give the
                        // milliseconds the formatter receives.
                        fileBean.createDate = DateUtils.long2MMddyyyy(cursor.getLong(dateColumn) * 1000)
                        // Type comes from the name's extension, not the MEDIA_TYPE column. A file
                        // the store lists as video but named "clip.ts" becomes UNKNOWN and gets no
                        // duration and no thumbnail.
                        fileBean.format = getFileEXT(fileBean.fileName).uppercase()
                        fileBean.fileType = getFileType(fileBean.format)
                        fileBean.fileStyle = 1

                        // 只有视频类型才设置时长
                        fileBean.duration = if (fileBean.fileType == "VIDEO") {
                            // A missing or unreadable duration column gives 0 instead of failing
                            // the whole search.
                            try {
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                            } catch (e: Exception) {
                                0
                            }
                        } else {
                            0
                        }

                        // 获取缩略图路径
                        fileBean.fileThumbPath = when (fileBean.fileType) {
                            "VIDEO" -> {
                                // 视频需要生成缩略图
                                getThumbnailPath(cursor.getLong(idColumn))
                            }
                            "IMAGE" -> {
                                // 图片直接使用原路径
                                filePath
                            }
                            else -> {
                                // 其他文件类型不显示缩略图
                                ""
                            }
                        }

                        result.add(fileBean)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        return result
    }

    private fun getFileEXT(fileName: String): String {
        return try {
            // With no dot, lastIndexOf gives -1, so the substring starts at 0 and the whole name
            // comes back ("README" stays "README", hence UNKNOWN). "a.b.mp4" gives "mp4" and "x."
            // gives "".
            fileName.substring(fileName.lastIndexOf(".") + 1)
        } catch (e: Exception) {
            ""
        }
    }

    private fun getFileType(format: String): String {
        // Uppercasing here lets callers pass any case.
        return when (format.uppercase()) {
            "MP3", "WAV", "AAC", "OGG", "WMA", "M4A" -> "AUDIO"
            "MP4", "AVI", "MKV", "WMV", "MOV", "FLV", "3GP","RMVB" -> "VIDEO"
            "JPG", "JPEG", "PNG", "GIF", "BMP","WEBP" -> "IMAGE"
            else -> "UNKNOWN"
        }
    }

    /**
     * Called once per matching video during the search, on the IO thread. Returns "" when no
     * bitmap is produced or any step throws.
     */
    private fun getThumbnailPath(videoId: Long): String {
        try {
            val bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                contentResolver,
                videoId,
                MediaStore.Video.Thumbnails.MINI_KIND,
                null
            ) ?: return ""

            val thumbDir = java.io.File(cacheDir, "thumbs").apply {
                if (!exists()) mkdirs()
            }

            // The name depends only on the media id, so a later search overwrites the same cache
            // file rather than adding a new one.
            val thumbFile = java.io.File(thumbDir, "thumb_$videoId.jpg")
            java.io.FileOutputStream(thumbFile).use {
                // Stored as JPEG at quality 90; `use` closes the stream even if compress throws.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
            }

            return thumbFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    fun updateUI(files: List<FileDataBean>) {
        // Replaces the whole list; the empty view shows only when there are no results.
        mAdapter.submitList(files)
        mViewBinding.emptyView.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun updateEditModeUI(isEdit: Boolean) {
        mViewBinding.apply {
            tvEdit.text = if (isEdit) "完成" else "编辑"
            deleteBar.visibility = if (isEdit) View.VISIBLE else View.GONE
        }

        // The adapter is told on every switch, so its check boxes follow the mode.
        mAdapter.setEditMode(isEdit)
        if (!isEdit) {
            // Leaving edit mode drops every selection, so the next edit session starts empty.
            selectedItems.clear()
            updateSelectedCount()
        }
    }

    private fun updateSelectedCount() {
        mViewBinding.tvSelectedCount.text = "已选择 ${selectedItems.size} 项"
    }

    private fun showDeleteConfirmDialog() {
        // The message uses the selection size at the moment the dialog opens.
        AlertDialog.Builder(this)
            .setTitle("删除确认")
            .setMessage("确定要删除选中的${selectedItems.size}个文件吗？")
            .setPositiveButton("删除") { _, _ -> deleteSelectedFiles() }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun deleteSelectedFiles() {
        // The selection is copied here, as taps on the main thread may change it during the delete.
        val paths = selectedItems.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            // A path counts as a success when its file is deleted or already missing, and fails
            // when delete() refuses or throws.
            val deleteResults = paths.map { path ->
                try {
                    java.io.File(path).run {
                        !exists() || delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            withContext(Dispatchers.Main) {
                // Files that were already missing count as successes, so this count can exceed the
                // number actually removed.
                val successCount = deleteResults.count { it }
                showToast("成功删除${successCount}个文件")
                // Rerunning the search with the same keyword drops deleted files from the list.
                // Leaving edit mode afterwards clears the selection.
                searchFiles(keyword)
                isEditMode = false
                updateEditModeUI(false)
            }
        }
    }
}

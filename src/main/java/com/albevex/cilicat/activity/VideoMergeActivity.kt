/*
 * Collects picked video files into an ordered list, lets the user choose output format, quality
 * and transition, and hands the list to the view model to create merge tasks. Files arrive one at
 * a time through the system content picker: onActivityResult resolves a filesystem path, addFile
 * builds a FileDataBean, and the view model imports the whole list; its callback then either shows
 * a dialog for failed files or refreshes the list. mCurrentFileList is the shared state: delete,
 * move and add all change it and then refresh through updateListUI. Starting a merge needs at
 * least two entries, and the created tasks are saved off the main thread before the screen closes.
 */
package com.albevex.cilicat.activity

import android.content.ContentResolver
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevex.cilicat.App
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.VideoMergeItemAdapter
import com.albevex.cilicat.databinding.ActivityVideoMergeBinding
import com.albevex.cilicat.viewmodel.VideoMergeViewModel
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.dialog.FileNotSupportDialog
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.ListUtils
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频合并
 * 支持格式选择、质量选择、过渡效果等
 */
class VideoMergeActivity : BaseActivity<VideoMergeViewModel, ActivityVideoMergeBinding>() {

    /**
     * Created on the first import that has failures and reused after that.
     */
    private var fileNotSupportDialog: FileNotSupportDialog? = null

    //输出格式 默认MP4
    private var mOutputFormat = "MP4"
    //视频质量 默认高质量
    private var mVideoQuality = "HIGH"
    //过渡效果 默认淡入淡出
    private var mTransitionEffect = "FADE"

    /**
     * Created lazily, on first access in initView.
     */
    private val mAdapter: VideoMergeItemAdapter by lazy { VideoMergeItemAdapter() }

    /**
     * Source of truth for the list on screen; the adapter only ever gets copies of it. Its order,
     * changed by the move buttons, is the order passed to the view model in addTasks.
     */
    private val mCurrentFileList = mutableListOf<FileDataBean>()

    override fun getLayoutId(): Int = R.layout.activity_video_merge

    override fun getStatusBarId() = R.id.statusBar

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }

        // Runs in initView, before any listener can reach importFileInfo, addTasks or insertFiles.
        mViewModel.initRepository(mContext)

        // 设置默认选中
        mViewBinding.tvFormatMP4.isSelected = true
        // These defaults mirror the initial values of the three option fields, so UI and fields
        // agree before any click.
        mViewBinding.tvQualityHigh.isSelected = true
        mViewBinding.tvTransitionFade.isSelected = true

        // RecyclerView 设置
        mViewBinding.rvVideoList.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@VideoMergeActivity.mAdapter
        }
        // 为适配器设置删除和移动回调
        mAdapter.setOnItemDeleteListener { position ->
            if (position in 0 until mCurrentFileList.size) {
                mCurrentFileList.removeAt(position)
                updateListUI()
            }
        }

        // Tapping item 0 swaps it down with item 1, and any other item swaps up with its
        // predecessor. For example, with [A, B, C], tapping 2 gives [A, C, B] and tapping 0 gives
        // [B, A, C]. A lone item at 0 is left alone, and out-of-range positions are dropped by
        // takeIf.
        mAdapter.setOnItemMoveListener { tappedPosition ->
            tappedPosition.takeIf { it in 0 until mCurrentFileList.size }?.let { position ->
                if (position == 0) {
                    if (mCurrentFileList.size > 1) swapItems(position, position + 1)
                } else {
                    swapItems(position, position - 1)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {

        // 输出格式选择
        mViewBinding.tvFormatMP4.setOnClickListener {
            // Each format button clears the other two, so exactly one stays selected and it
            // matches mOutputFormat; the quality and transition pairs below follow the same
            // pattern.
            mViewBinding.tvFormatMP4.isSelected = true
            mViewBinding.tvFormatMOV.isSelected = false
            mViewBinding.tvFormatAVI.isSelected = false
            mOutputFormat = "MP4"
        }

        mViewBinding.tvFormatMOV.setOnClickListener {
            mViewBinding.tvFormatMP4.isSelected = false
            mViewBinding.tvFormatMOV.isSelected = true
            mViewBinding.tvFormatAVI.isSelected = false
            mOutputFormat = "MOV"
        }

        mViewBinding.tvFormatAVI.setOnClickListener {
            mViewBinding.tvFormatMP4.isSelected = false
            mViewBinding.tvFormatMOV.isSelected = false
            mViewBinding.tvFormatAVI.isSelected = true
            mOutputFormat = "AVI"
        }

        // 视频质量选择
        mViewBinding.tvQualityHigh.setOnClickListener {
            mViewBinding.tvQualityHigh.isSelected = true
            mViewBinding.tvQualityNormal.isSelected = false
            mVideoQuality = "HIGH"
        }

        mViewBinding.tvQualityNormal.setOnClickListener {
            mViewBinding.tvQualityHigh.isSelected = false
            mViewBinding.tvQualityNormal.isSelected = true
            mVideoQuality = "NORMAL"
        }

        // 过渡效果选择
        mViewBinding.tvTransitionFade.setOnClickListener {
            mViewBinding.tvTransitionFade.isSelected = true
            mViewBinding.tvTransitionNone.isSelected = false
            mTransitionEffect = "FADE"
        }

        mViewBinding.tvTransitionNone.setOnClickListener {
            mViewBinding.tvTransitionFade.isSelected = false
            mViewBinding.tvTransitionNone.isSelected = true
            mTransitionEffect = "NONE"
        }

        // 开始合并按钮
        mViewBinding.btnStartMerge.setOnClickListener {
            // One file is not enough to merge, so no tasks are created until two or more are
            // listed.
            if (mCurrentFileList.size < 2) {
                showToast("请至少选择两个视频文件")
                return@setOnClickListener
            }
            addTasks()
        }

        mViewBinding.addVideo.setOnClickListener {
            startIntent()
        }
    }

    private fun startIntent() {
        // Any MIME type may be picked. Unsupported files are only caught later through the
        // hasImportSuccess flags after import.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*")
        // One file per pick; request code 1001 is matched in onActivityResult.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivityForResult(
            intent,
            1001
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Cancelled picks and other request codes fall through without any feedback.
            1001 -> if (resultCode == RESULT_OK) {
                val uri = data?.data
                val scheme = uri?.scheme
                if (uri == null || scheme == null) {
                    return
                }
                // A file: URI already carries the path. Anything else, such as a content: URI, is
                // resolved by FileUtils.getPath, which may give null or an empty string, handled
                // just below.
                val videoPath =
                    if (ContentResolver.SCHEME_FILE.equals(scheme, ignoreCase = true)) {
                        uri.path
                    } else {
                        //scheme 是 ContentResolver.SCHEME_CONTENT: 自己封装工具类获取path
                        FileUtils.getPath(this, uri)
                    }
                // isNullOrEmpty rejects null and "", and isBlank also rejects whitespace-only
                // paths.
                if (videoPath.isNullOrEmpty() || videoPath.isBlank()) {
                    showToast("读取文件失败，请重试")
                    return
                }
                mViewBinding.loadingView.visibility = View.VISIBLE
                // postDelayed runs addFile 200 ms later on the main thread, which leaves room for
                // the loading view to be laid out and drawn first. Every exit path of addFile
                // hides it again.
                mViewBinding.root.postDelayed({ addFile(videoPath) }, 200)
            }
        }
    }

    private fun swapItems(fromPosition: Int, toPosition: Int) {
        // An out-of-range index leaves the list unchanged and skips the refresh.
        if (fromPosition < 0 || toPosition < 0 ||
            fromPosition >= mCurrentFileList.size ||
            toPosition >= mCurrentFileList.size) {
            return
        }

        Collections.swap(mCurrentFileList, fromPosition, toPosition)
        updateListUI()
    }

    private fun updateListUI() {
        // When the list is empty, the adapter is not given an empty list. The RecyclerView is
        // hidden instead, and any stale items stay in the adapter out of sight.
        if (mCurrentFileList.isEmpty()) {
            mViewBinding.rvVideoList.visibility = View.GONE
            mViewBinding.addVideo.visibility = View.VISIBLE
        } else {
            // The adapter always gets a snapshot from toList(), so later changes to
            // mCurrentFileList never reach it until the next refresh.
            mViewBinding.rvVideoList.visibility = View.VISIBLE
            // 强制刷新重建RecyclerView数据
            mAdapter.submitList(mCurrentFileList.toList())
        }
        // Runs after both branches, so the add button's final visibility depends only on the list
        // size.
        checkFileNumber()
    }

    private fun addFile(filePath: String) {
        val file = File(filePath)
        // Covers paths that FileUtils.getPath resolved but that do not exist on disk, and
        // directories.
        if (!file.exists() || file.isDirectory) {
            mViewBinding.loadingView.visibility = View.GONE
            showToast("读取文件失败，请重试")
            return
        }

        // 检测重复文件
        for (fileDataBean in mCurrentFileList) {
            // Duplicates are found by exact path string match, so the same file reached through a
            // different path string is not detected.
            if (fileDataBean.filePath == filePath) {
                mViewBinding.loadingView.visibility = View.GONE
                showToast("该文件已在列表中,请勿重复添加")
                return
            }
        }

        // 检测文件类型
        val fileName = file.name
        // The extension is uppercased once. The same value feeds getFileType and is stored as the
        // bean's format.
        val extension = FileUtils.getFileEXT(fileName).uppercase()
        val fileType = FileUtils.getFileType(extension)

        //创建文件Bean
        val fileDataBean = FileDataBean()
        fileDataBean.filePath = file.path
        fileDataBean.fileName = FileUtils.getFileName(file.path)
        fileDataBean.fileSize = file.length()
        fileDataBean.duration = 0
        fileDataBean.format = extension
        fileDataBean.fileType = fileType
        fileDataBean.fileStyle = 1
        fileDataBean.createDate = DateUtils.long2MMddyyyy(file.lastModified())
        // createDate and lastModified come from the same timestamp: one is formatted, the other
        // raw.
        fileDataBean.lastModified = file.lastModified()
        // The new bean is then appended, and the whole list goes to importFileInfo, not just the
        // new entry. Its onSuccess callback hides the loading view and sorts out failures in
        // showImportFailDialog.
        fileDataBean.fileThumbPath = FileUtils.getFilePathThumbJoin(file.path)

        // 添加到列表
        mCurrentFileList.add(fileDataBean)

        //保存 添加文件 到数据库
        mViewModel.importFileInfo(mCurrentFileList, onSuccess = {
            mViewBinding.loadingView.visibility = View.GONE
            showImportFailDialog()

        })
    }

    private fun showImportFailDialog() {
        // Entries with hasImportSuccess false go to the dialog. Only when there are none does the
        // list refresh.
        val notSupportList = mCurrentFileList.filter { !it.hasImportSuccess }.toMutableList()
        if (!ListUtils.isEmpty(notSupportList)) {
            showNotSupportDialog(notSupportList)
        } else {
            updateListUI()
        }
    }

    /**
     * 检测文件数量
     */
    private fun checkFileNumber() {
        //限制文件数量
        if (mCurrentFileList.size >= 5) {
            // With five or more files the add button is hidden, so no further picks can start from
            // this screen.
            mViewBinding.addVideo.visibility = View.GONE
        } else {
            mViewBinding.addVideo.visibility = View.VISIBLE
        }
    }

    private fun addTasks() {
        // The view model builds the task list here on the main thread. Only the database insert
        // below runs on Dispatchers.Default.
        mViewBinding.loadingView.visibility = View.VISIBLE

        //执行音视频合并任务
        val taskModelList =
            mViewModel.addTasks(mCurrentFileList, mOutputFormat, mVideoQuality, mTransitionEffect)

        //保存合并任务表到数据库
        lifecycleScope.launch(Dispatchers.Default) {
            // An empty result is treated as failure, and the screen stays open so the user can
            // retry.
            val insertList = mViewModel.insertFiles(taskModelList)
            withContext(Dispatchers.Main) {
                mViewBinding.loadingView.visibility = View.GONE
                if (!ListUtils.isEmpty(insertList)) {
                    // mTaskBinder is nullable. When it is null the waiting-task update is skipped,
                    // but the activity still finishes.
                    App.mTaskBinder?.updateWaitTask()
                    finish()
                } else {
                    showToast("执行任务失败，请重试")
                }
            }
        }
    }

    /**
     * 选择文件中包含了不支持格式的文件时弹框提示
     * @param failList 导入失败的文件列表
     */
    private fun showNotSupportDialog(
        failList: MutableList<FileDataBean>,
    ) {
        if (fileNotSupportDialog == null) fileNotSupportDialog = FileNotSupportDialog()
        // The listener is reassigned on every show and edits mCurrentFileList directly, so it acts
        // on whatever the list holds at click time.
        fileNotSupportDialog?.setOnClickListener {
            mCurrentFileList.removeAll { it.hasImportSuccess == false } //清除列表中所有导入失败的文件
        }
        // failList is a separate filtered copy, so the dialog's list does not change when failed
        // entries are removed from mCurrentFileList.
        fileNotSupportDialog?.showDialog(this, failList)
    }

}

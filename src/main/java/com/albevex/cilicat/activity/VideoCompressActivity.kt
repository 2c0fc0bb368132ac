/*
 * Collects video compression settings (output format, quality label and resolution), imports one
 * picked file and queues compression tasks for it, while listing compression tasks still in
 * progress from the task repository. Adding a file runs through a chain: permission check,
 * startIntent, onActivityResult, addFile, the view model's importFileInfo, showImportFailDialog,
 * and then either the not-supported dialog or addTasks. mFormat, mQuality and mPixel are read only
 * when addTasks builds tasks. Cancelling a running task stops its FFmpegKit session, deletes its
 * record and output file, and drops it from the shared TaskUtils bookkeeping.
 */
package com.albevex.cilicat.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arthenica.ffmpegkit.FFmpegKit
import com.albevex.cilicat.App
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.TaskAdapter
import com.albevex.cilicat.databinding.ActivityVideoCompressBinding
import com.albevex.cilicat.dialog.ConfirmCancelTaskDialog
import com.albevex.cilicat.viewmodel.VideoCompressViewModel
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.database.model.BaseTaskModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.dialog.FileNotSupportDialog
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.task.TaskUtils
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.ListUtils
import com.albevex.commonlib.utils.PermissionUtil
import com.kongzue.dialogx.dialogs.PopMenu
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCompressActivity : BaseActivity<VideoCompressViewModel, ActivityVideoCompressBinding>() {

    /**
     * Position of the chosen resolution in the pixel menu, passed to setPressedIndex so the menu
     * highlights the current choice; 0 matches the default mPixel, which is the menu's first
     * entry.
     */
    private var mMenuIndex: Int = 0
    private var mFormat: String = "MP4"
    private var mQuality: String = "高清"
    private var mPixel: String = "1080x1920"
    private var mFileDataBean: FileDataBean? = null
    /**
     * Files waiting to become tasks; import and task creation always work on the whole list, which
     * is emptied only after a successful insert or when the not-supported dialog is clicked.
     */
    private val mCurrentFileList = mutableListOf<FileDataBean>()

    private val mCompressDoingTaskAdapter by lazy {
        TaskAdapter()
    }

    /**
     * Mirrors the latest emission of in-progress compression tasks; the cancel handler also checks
     * it to confirm a clicked item is still current.
     */
    val mDoingFileList = mutableListOf<BaseTaskModel>()

    override fun getLayoutId(): Int = R.layout.activity_video_compress

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        // Must run before initData, which reads taskRepository; if the repository is still null,
        // the safe calls there quietly skip loading the task list.
        mViewModel.initRepository(mContext)

        mViewBinding.resultRecyclerView.apply {
            animation = null
            layoutManager = LinearLayoutManager(mContext)
            adapter = mCompressDoingTaskAdapter
        }
    }

    override fun initData() {
        // Index 0 in both calls matches the field defaults "MP4" and the first quality label, so
        // the highlighted buttons agree with the stored values.
        mViewModel.updateFormatSelectedState(0, mViewBinding)
        mViewModel.updateQualitySelectedState(0, mViewBinding)

        lifecycleScope.launch(Dispatchers.IO) {
            // Each emission replaces the whole list on the IO dispatcher, then the adapter and
            // empty view are refreshed on the main thread.
            mViewModel.taskRepository?.queryDoingCompressTask()?.collect { list ->
                mDoingFileList.clear()
                mDoingFileList.addAll(list)

                withContext(Dispatchers.Main) {
                    mCompressDoingTaskAdapter.setNewData(mDoingFileList)
                    mViewBinding.emptyView.visibility = if (mDoingFileList.size == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun initListener() {
        //格式选择点击监听
        mViewBinding.tvFormatMP4.setOnClickListener {
            mFormat = "MP4"
            mViewModel.updateFormatSelectedState(0, mViewBinding)
        }
        mViewBinding.tvFormatMOV.setOnClickListener {
            mFormat = "MOV"
            mViewModel.updateFormatSelectedState(1, mViewBinding)
        }
        mViewBinding.tvFormatAVI.setOnClickListener {
            mFormat = "AVI"
            mViewModel.updateFormatSelectedState(2, mViewBinding)
        }

        //画质选择点击监听
        mViewBinding.tvQualityHD.setOnClickListener {
            mQuality = "高清"
            mViewModel.updateQualitySelectedState(0, mViewBinding)
        }
        mViewBinding.tvQualityFHD.setOnClickListener {
            mQuality = "标清"
            mViewModel.updateQualitySelectedState(1, mViewBinding)
        }
        mViewBinding.tvQualityMD.setOnClickListener {
            mQuality = "流畅"
            mViewModel.updateQualitySelectedState(2, mViewBinding)
        }

        //像素比例
        mViewBinding.viewPixel.setOnClickListener {
            showPixelDialog()
        }

        //添加视频文件
        mViewBinding.addVideo.setOnClickListener {
            if (PermissionUtil.storagePermissionGranted(mContext)) {
                startIntent()
            } else {
                getPermission {
                    startIntent()
                }
            }
        }

        //任务item监听
        mCompressDoingTaskAdapter.apply {
            setOnTaskItemClickListener(object : BaseTaskAdapter.OnTaskItemClickListener {
                override fun onItemMoreImageClick(model: BaseTaskModel, position: Int) {
                    // Only TaskModel items still present in the current emission can be cancelled,
                    // so a stale row from an older list opens no dialog.
                    if (model is TaskModel && mDoingFileList.contains(model)) {
                        showCancelTaskDialog(model, position)
                    }
                }

                override fun onItemClick(model: BaseTaskModel, position: Int) {}
            })
        }
    }

    private fun showCancelTaskDialog(model: TaskModel, position: Int) {
        val dialog = ConfirmCancelTaskDialog(mContext)
        dialog.setOnConfirmListener {
            // A zero session id is treated as having no FFmpeg session to cancel.
            if (model.taskSessionId != 0L) FFmpegKit.cancel(model.taskSessionId)
            mViewModel.taskRepository?.deleteTaskFile(model)
            // Removes the task from both TaskUtils maps, keyed by the local task id and by the
            // session id respectively.
            TaskUtils.instance.mTaskScore.remove(model.localTaskId)
            TaskUtils.instance.mTaskModelMap.remove(model.taskSessionId)
            FileUtils.deleteFile(model.outputFilePath)

            // When other tasks remain in TaskUtils' list, the bound service is told to refresh its
            // waiting tasks.
            if (TaskUtils.instance.mTaskList.size > 0) {
                App.mTaskBinder?.updateWaitTask()
            }
        }
        dialog.show()
    }

    private fun startIntent() {
        // Any MIME type and a single selection; the result returns through onActivityResult under
        // request code 1001.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                this@apply.data?.let { uri ->
                    uri.scheme?.let {
                        val filePath = if ("file".equals(uri.scheme, true)) {
                            uri.path
                        } else {
                            FileUtils.getPath(this@VideoCompressActivity, uri)
                        }
                        if (filePath.isNullOrEmpty() || filePath.isNullOrBlank()) {
                            showToast("读取文件失败，请重试")
                            // This return leaves onActivityResult itself, because the enclosing
                            // apply and let lambdas are inline.
                            return
                        }
                        mViewBinding.loadingView.visibility = View.VISIBLE
                        // Delays addFile by 200 ms after the loading view is made visible; addFile
                        // hides it again on every exit path.
                        mViewBinding.root.postDelayed({
                            addFile(filePath)
                        }, 200)
                    }
                }
            }
        }
    }

    /**
     * 添加文件Entity
     */
    private fun addFile(filePath: String) {
        val file = File(filePath)
        // A missing path or a directory ends here with the loader hidden and nothing added to
        // mCurrentFileList.
        if (!file.exists() || file.isDirectory) {
            mViewBinding.loadingView.visibility = View.GONE
            showToast("读取文件失败，请重试")
            return
        }

        val fileName = file.name
        // The extension is upper-cased with Locale.ROOT, so "clip.mp4" gives "MP4" on any device
        // locale; the file type is looked up from that upper-case value.
        val format = FileUtils.getFileEXT(fileName).uppercase(Locale.ROOT)
        val fileType = FileUtils.getFileType(format)

        val bean = FileDataBean().apply {
            this.filePath = file.path
            this.fileName = FileUtils.getFileName(file.path)
            fileSize = file.length()
            duration = 0L
            this.format = format
            this.fileType = fileType
            fileStyle = 1
            createDate = DateUtils.long2MMddyyyy(file.lastModified())
            lastModified = file.lastModified()
            fileThumbPath = FileUtils.getFilePathThumbJoin(file.path)
        }

        mCurrentFileList.add(bean)

        // The callback hides the loader and then branches on each bean's hasImportSuccess flag,
        // which showImportFailDialog reads.
        mViewModel.importFileInfo(mCurrentFileList, onSuccess = {
            mViewBinding.loadingView.visibility = View.GONE
            showImportFailDialog()
        })
    }

    private var fileNotSupportDialog: FileNotSupportDialog? = null

    private fun showImportFailDialog() {
        // A single failed bean sends the whole list to the not-supported dialog, so no tasks are
        // created for any file in it.
        val failedList = mCurrentFileList.filter { !it.hasImportSuccess }.toMutableList()
        if (!ListUtils.isEmpty(failedList)) {
            showNotSupportDialog(failedList)
        } else {
            addTasks()
        }
    }

    private fun addTasks() {
        // Format, quality and resolution are read at this moment, so a setting changed before this
        // call applies to every file in the list.
        val tasks = mViewModel.addTasks(mCurrentFileList, mFormat, mQuality, mPixel)

        //入库：使用协程去操作数据库
        lifecycleScope.launch(Dispatchers.Default) {
            // An empty result counts as failure; the file list is then kept, so the same files go
            // into the next attempt.
            val result = mViewModel.insertFiles(tasks)
            if (!ListUtils.isEmpty(result)) {
                //入库成功后清空当前文件列表
                mCurrentFileList.clear()

                //执行任务的，刷新WaitTask数据
                App.mTaskBinder?.updateWaitTask()
            } else {
                showToast("执行任务失败，请重试")
            }
        }
    }

    private fun showNotSupportDialog(failList: List<FileDataBean>) {
        // The dialog is created once and reused; only its click listener is replaced on each call.
        if (null == fileNotSupportDialog) {
            fileNotSupportDialog = FileNotSupportDialog()
        }
        fileNotSupportDialog?.setOnClickListener {
            // Clearing the pending list here stops failed files from being resubmitted together
            // with the next pick.
            mCurrentFileList.clear()
            mFileDataBean = null
        }
        fileNotSupportDialog?.showDialog(this, failList)
    }

    private fun showPixelDialog() {
        // Six preset resolutions; the text of the chosen entry is stored as-is.
        val menuList: MutableList<CharSequence> = arrayListOf("1080x1920", "720x1080", "480x720", "1920x1080", "1080x720", "720x480")
        PopMenu.show(mViewBinding.viewPixel, menuList)
            .setOverlayBaseView(false)
            .setWidth(dp2px(120))
            .setPressedIndex(mMenuIndex)
            .setAlignGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setOnMenuItemClickListener { _, sequence, index ->
                mMenuIndex = index
                mViewBinding.tvPixel.text = sequence
                // The label and mPixel both take the chosen text, so picking the second entry
                // makes addTasks receive "720x1080".
                mPixel = sequence.toString()
                return@setOnMenuItemClickListener false
            }
    }
}

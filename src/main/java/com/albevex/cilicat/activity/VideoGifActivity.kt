/*
 * Lets the user pick a single file, choose an output size, frame rate and loop count, and queue
 * tasks built from those settings. Picking runs through startIntent, then onActivityResult to
 * resolve a path, then addFile, which appends a FileDataBean to mCurrentFileList and hands it to
 * the view model's import. The import's failure block then shows either a preview or the
 * not-supported dialog. The export button reads mCurrentFileList, mPixel, mFps and cyclesNumber to
 * build and insert tasks, while initData separately mirrors a flow of in-progress tasks into
 * mDoingFileList.
 */
package com.albevex.cilicat.activity

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.albevex.cilicat.App
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.CompressDoingTaskAdapter
import com.albevex.cilicat.databinding.ActivityVideoGifBinding
import com.albevex.cilicat.viewmodel.VideoGifViewModel
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.database.model.BaseTaskModel
import com.albevex.commonlib.dialog.FileNotSupportDialog
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.ListUtils
import com.kongzue.dialogx.dialogs.PopMenu
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoGifActivity : BaseActivity<VideoGifViewModel, ActivityVideoGifBinding>() {

    // The index of mFps's "15" in the frame-rate menu.
    private var mMenuIndex: Int = 2
    /**
     * Loop count, kept within 0..10 by optionNumber and shown in the number view.
     */
    private var cyclesNumber = 0
    /**
     * Output size sent to addTasks; its default matches the MP4 button that initView preselects.
     */
    private var mPixel = "480x854"
    /**
     * Frame rate as menu text; it changes only through the pop menu in showFpsDialog.
     */
    private var mFps = "15"

    /**
     * The most recently added file, used for the thumbnail preview; it is cleared when a file
     * fails to load or the not-supported dialog is clicked.
     */
    private var mFileDataBean: FileDataBean? = null
    /**
     * Each successful pick appends here without clearing, so repeated picks accumulate; export is
     * refused while it is empty.
     */
    private val mCurrentFileList: MutableList<FileDataBean> = mutableListOf()
    private val mCompressDoingTaskAdapter: CompressDoingTaskAdapter by lazy {
        CompressDoingTaskAdapter()
    }
    var mDoingFileList: MutableList<BaseTaskModel> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.activity_video_gif

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        mViewModel.initRepository(mContext)
        mViewBinding.tvFormatMP4.isSelected = true
    }

    override fun initData() {
        // Collection runs for as long as the flow emits within lifecycleScope; each emission
        // replaces the whole list, and the adapter is updated on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            mViewModel.taskRepository?.queryDoingCompressTask()?.also { flow ->
                flow.collect {
                    mDoingFileList.clear()
                    mDoingFileList.addAll(it)
                    withContext(Dispatchers.Main) {
                        mCompressDoingTaskAdapter.setNewData(mDoingFileList)
                    }
                }
            }
        }
    }

    override fun initListener() {
        // The three format buttons act as a single choice: each selects itself, deselects the
        // other two and sets mPixel.
        mViewBinding.tvFormatMP4.setOnClickListener {
            mViewBinding.tvFormatMP4.isSelected = true
            mViewBinding.tvFormatMOV.isSelected = false
            mViewBinding.tvFormatAVI.isSelected = false
            mPixel = "480x854"
        }
        mViewBinding.tvFormatMOV.setOnClickListener {
            mViewBinding.tvFormatMP4.isSelected = false
            mViewBinding.tvFormatMOV.isSelected = true
            mViewBinding.tvFormatAVI.isSelected = false
            mPixel = "720x1080"
        }
        mViewBinding.tvFormatAVI.setOnClickListener {
            mViewBinding.tvFormatMP4.isSelected = false
            mViewBinding.tvFormatMOV.isSelected = false
            mViewBinding.tvFormatAVI.isSelected = true
            mPixel = "1080x1920"
        }
        mViewBinding.viewPixel.setOnClickListener {
            showFpsDialog()
        }
        mViewBinding.iconImageMinus.setOnClickListener {
            optionNumber(0)
        }
        mViewBinding.iconImageAdd.setOnClickListener {
            optionNumber(1)
        }
        mViewBinding.addVideoBtn.setOnClickListener {
            startIntent()
        }
        mViewBinding.exportBtn.setOnClickListener {
            if (ListUtils.isEmpty(mCurrentFileList)) {
                showToast("请先添加视频文件")
                return@setOnClickListener
            }
            addTasks()
        }
    }

    /**
     * Type 0 decrements and type 1 increments; pressing add at 10 keeps the value at 10 and shows
     * a toast, while pressing minus at 0 leaves it at 0 without a toast.
     */
    private fun optionNumber(type: Int) {
        when (type) {
            0 -> {
                if (cyclesNumber > 0) {
                    cyclesNumber -= 1
                }
            }
            1 -> {
                if (cyclesNumber < 10) {
                    cyclesNumber += 1
                } else {
                    showToast("循环次数最大为10")
                }
            }
        }
        mViewBinding.number.text = cyclesNumber.toString()
    }

    /**
     * Opens a picker for any MIME type with single selection; request code 1001 is matched in
     * onActivityResult.
     */
    private fun startIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            val uri: Uri? = data.data
            if (uri != null && uri.scheme != null) {
                val path = if (ContentResolver.SCHEME_FILE.equals(uri.scheme, true)) {
                    uri.path ?: ""
                } else {
                    FileUtils.getPath(this, uri) ?: ""
                }
                if (path.isEmpty() || path.isBlank()) {
                    showToast("读取文件失败，请重试")
                    return
                }
                // The loading view is shown first, and addFile runs 200 ms later on the main
                // thread through the root view's handler.
                mViewBinding.loadingView.visibility = View.VISIBLE
                mViewBinding.root.postDelayed({
                    addFile(path)
                }, 200)
            }
        }
    }

    private fun addFile(path: String) {
        val file = File(path)
        // Missing paths and directories hide the loading view, drop mFileDataBean and show a toast
        // instead of adding anything.
        if (file.exists() && !file.isDirectory) {
            val fileName = file.name
            val fileExt = FileUtils.getFileEXT(fileName).uppercase()
            val fileType = FileUtils.getFileType(fileExt)
            val fileBean = FileDataBean().apply {
                filePath = file.path
                this.fileName = FileUtils.getFileName(file.path)
                fileSize = file.length()
                duration = 0
                this.format = fileExt
                this.fileType = fileType
                this.fileStyle = 1
                createDate = DateUtils.long2MMddyyyy(file.lastModified())
                lastModified = file.lastModified()
                fileThumbPath = FileUtils.getFilePathThumbJoin(file.path)
            }
            this.mFileDataBean = fileBean
            mCurrentFileList.add(fileBean)
            // The whole accumulated list is passed, not just the new file; the block hides the
            // loading view and decides between preview and error.
            mViewModel.importFileInfo(mCurrentFileList) {
                mViewBinding.loadingView.visibility = View.GONE
                showImportFailDialog()
            }
        } else {
            mViewBinding.loadingView.visibility = View.GONE
            this.mFileDataBean = null
            showToast("读取文件失败，请重试")
        }
    }

    private fun showImportFailDialog() {
        // Any entry whose hasImportSuccess is false blocks the preview, so a single failed file
        // shows the dialog for every failed file in the list.
        val importFailList = mCurrentFileList.filter {
            !it.hasImportSuccess
        }.toMutableList()
        if (!ListUtils.isEmpty(importFailList)) {
            //显示文件不支持弹窗
            showNotSupportDialog(importFailList)
            return
        }
        mViewBinding.videoPreview.visibility = View.VISIBLE
        mViewBinding.addVideo.visibility = View.GONE
        // Loads the last added file's path with a center crop and 16 dp rounded corners.
        Glide.with(mActivity)
            .load(mFileDataBean?.filePath)
            .transform(
                CenterCrop(),
                RoundedCorners(dp2px(16))
            )
            .into(mViewBinding.thumbImg)
    }

    private fun addTasks() {
        mViewBinding.loadingView.visibility = View.VISIBLE
        // Tasks are built on the calling thread from the current settings; only the insert is
        // moved to Dispatchers.Default.
        val createTasks = mViewModel.addTasks(mCurrentFileList, mPixel, mFps, cyclesNumber)
        lifecycleScope.launch(Dispatchers.Default) {
            val result = mViewModel.insertFiles(createTasks)
            withContext(Dispatchers.Main) {
                mViewBinding.loadingView.visibility = View.GONE
                // A non-empty insert result tells the task binder that new tasks are waiting and
                // closes the screen; an empty result keeps the screen open with a toast, and the
                // loading view is hidden in both cases.
                if (!ListUtils.isEmpty(result)) {
                    App.mTaskBinder?.updateWaitTask()
                    finish()
                } else {
                    showToast("执行任务失败，请重试")
                }
            }
        }
    }

    private var fileNotSupportDialog: FileNotSupportDialog? = null
    /**
     * The dialog is created once and reused; its click listener is reset on each call and empties
     * the file list, so the user must pick again.
     */
    private fun showNotSupportDialog(failList: List<FileDataBean>) {
        if (fileNotSupportDialog == null) {
            fileNotSupportDialog = FileNotSupportDialog()
        }
        fileNotSupportDialog?.setOnClickListener {
            mCurrentFileList.clear()
            mFileDataBean = null
        }
        fileNotSupportDialog?.showDialog(this, failList)
    }

    private fun showFpsDialog() {
        val menuList = mutableListOf<CharSequence>()
        menuList.add("5")
        menuList.add("10")
        menuList.add("15")
        menuList.add("20")
        menuList.add("25")
        menuList.add("30")
        // Six fixed rates are offered, and the pressed index shows the last choice; for example,
        // choosing "25" sets mMenuIndex to 4, the label to "25fps" and mFps to "25".
        PopMenu.show(mViewBinding.viewPixel, menuList)
            .setOverlayBaseView(false)
            .setWidth(dp2px(80))
            .setPressedIndex(mMenuIndex)
            .setAlignGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setOnMenuItemClickListener { menu, sequence, index ->
                mMenuIndex = index
                mViewBinding.tvPixel.text = sequence.toString() + "fps"
                mFps = sequence.toString()
                false
            }
    }

}

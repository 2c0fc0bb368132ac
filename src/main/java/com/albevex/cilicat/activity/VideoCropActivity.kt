/*
 * Lets the user pick one file with the system picker, turns the returned Uri into a file path,
 * wraps it in a FileDataBean and asks VideoCropViewModel to import its details. When that import
 * reports back, the activity either lists the files that failed or shows a thumbnail, the duration
 * and a timeline seek bar that sets the crop end time. The volume and speed dialogs only store
 * their values in fields. Export passes the file list, crop end, volume and speed to the view
 * model, saves the resulting tasks off the main thread, notifies the task binder and closes the
 * screen.
 */
package com.albevex.cilicat.activity

import android.content.ContentResolver
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.albevex.cilicat.App
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityVideoCropBinding
import com.albevex.cilicat.dialog.AudioVolumeDialog
import com.albevex.cilicat.dialog.VideoSpeedDialog
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.dialog.FileNotSupportDialog
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.ListUtils
import com.albevex.cilicat.viewmodel.VideoCropViewModel
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * @description:视频剪辑
 */
class VideoCropActivity : BaseActivity<VideoCropViewModel,ActivityVideoCropBinding>() {

    private var fileNotSupportDialog: FileNotSupportDialog? = null

    private var mFileDataBean : FileDataBean? = null

    //当前选择的视频文件
    private val mCurrentFileList: MutableList<FileDataBean> = mutableListOf()
    /**
     * End of the crop range, in the same unit as FileDataBean.duration. It is set to the full
     * duration after a successful import, so exporting without dragging the seek bar keeps the
     * whole length.
     */
    private var mCropEndTime = 0L
    /**
     * Percentage passed to the view model as a string, so the default is sent as "100".
     */
    private var currentVolume = 100
    /**
     * Playback speed, sent as currentSpeed.toString(), so the default is sent as "1.0".
     */
    private var currentSpeed = 1.0f

    override fun getLayoutId(): Int {
        return R.layout.activity_video_crop
    }

    override fun getStatusBarId(): Int {
        return R.id.statusBar;
    }

    override fun initData() {
    }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
        mViewModel.initRepository(mContext)
    }

    override fun initListener() {
        mViewBinding.addVideoBtn.setOnClickListener {
            startIntent()
        }

        mViewBinding.btnCut.setOnClickListener {
            // Like the audio, speed and export buttons, this needs at least one imported file.
            if (mCurrentFileList.isEmpty()){
                showToast("请先添加视频")
                return@setOnClickListener
            }
            // This button only shows a hint, because the crop end is set by dragging the timeline
            // seek bar.
            showToast("拖动上方时间轴进度条进行裁剪")
        }

        mViewBinding.btnAudio.setOnClickListener {
            if (mCurrentFileList.isEmpty()){
                showToast("请先添加视频")
                return@setOnClickListener
            }
            showAudioVolumeDialog()
        }

        mViewBinding.btnSpeed.setOnClickListener {
            if (mCurrentFileList.isEmpty()){
                showToast("请先添加视频")
                return@setOnClickListener
            }
            showSpeedDialog()
        }
        mViewBinding.btnFilter.setOnClickListener {
        }

        mViewBinding.thumbImg.setOnClickListener {
            // Opens the media player route with the most recently added file; nothing happens
            // before a file is added.
            mFileDataBean?.let {
                TheRouter.build("/public/MediaPlayerActivity")
                    .withString("fileType", "VIDEO")
                    .withString("filePath", it.filePath)
                    .navigation()
            }
        }

        mViewBinding.exportBtn.setOnClickListener {
            if (mCurrentFileList.isEmpty()) {
                showToast("请先添加视频")
            } else {
                addTasks()
            }
        }
    }

    private fun addTasks() {
        val taskList = mViewModel.addTasks(
            mCurrentFileList = mCurrentFileList,
            cropEndTime = mCropEndTime,
            volume = currentVolume.toString(),
            speed = currentSpeed.toString()
        )
        // Inserting the tasks runs on Dispatchers.Default. An empty result counts as failure, so
        // the screen stays open and the user is asked to retry.
        lifecycleScope.launch(Dispatchers.Default) {
            val taskFiles = mViewModel.insertFiles(taskList)
            if (!ListUtils.isEmpty(taskFiles)) {
                App.mTaskBinder?.updateWaitTask()
                finish()
            }else{
                showToast("执行任务失败，请重试")
            }
        }

    }

    private fun startIntent(){
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            val uri = data.data ?: return
            val scheme = uri.scheme ?: return

            // A file: Uri already holds the path. Any other scheme is resolved through
            // FileUtils.getPath, and a null result becomes "", which the check below rejects.
            val filePath = if (ContentResolver.SCHEME_FILE.equals(scheme, ignoreCase = true)) {
                uri.path ?: ""
            } else {
                FileUtils.getPath(this, uri) ?: ""
            }

            if (filePath.isNotEmpty() && filePath.isNotBlank()) {
                // addFile runs 200 ms later on the UI thread through the root view's message
                // queue.
                mViewBinding.root.postDelayed({
                    addFile(filePath)
                },200)
            } else {
                showToast("读取文件失败，请重试")
            }
        }
    }

    private fun addFile(selectFile: String) {
        val file = File(selectFile)
        // A missing path or a directory clears the current bean but leaves the list unchanged.
        if (file.exists() && !file.isDirectory) {
            val fileName = file.name
            // The extension is uppercased before it is used to look up the type and is stored as
            // the format.
            val extension = FileUtils.getFileEXT(fileName).uppercase()
            val fileType = FileUtils.getFileType(extension)

            val fileBean = FileDataBean().apply {
                filePath = file.path
                this.fileName = FileUtils.getFileName(file.path)
                fileSize = file.length()
                // Duration starts at 0 and is read again only after importFileInfo calls back; if
                // it stays 0, the preview and seek bar show zero length.
                duration = 0L
                format = extension
                this.fileType = fileType
                fileStyle = 1
                createDate = DateUtils.long2MMddyyyy(file.lastModified())
                lastModified = file.lastModified()
                fileThumbPath = FileUtils.getFilePathThumbJoin(file.path)
            }

            mFileDataBean = fileBean
            // The bean is appended, not replacing earlier ones, so each new pick grows the list,
            // while the preview and player use only the latest bean.
            mCurrentFileList.add(fileBean)

            // 导入文件信息
            mViewModel.importFileInfo(mCurrentFileList,{
                // 导入信息，列表中只要有一个不支持，则提示
                showImportFailDialog()
            })

        } else {
            mFileDataBean = null
            showToast("读取文件失败，请重试")
        }
    }
    /**
     * Despite its name, this is the import callback for both outcomes: it shows the failure dialog
     * or sets up the preview.
     */
    private fun showImportFailDialog() {
        // One unsupported entry anywhere in the list, including earlier picks, is enough to block
        // the preview.
        val failList = mCurrentFileList.filter { file -> !file.hasImportSuccess }.toMutableList()

        if (!ListUtils.isEmpty(failList)) {
            // 抽取显示“不支持文件”对话框逻辑
            showNotSupportDialog(failList)
        } else {
            // 成功导入
            mCropEndTime = mFileDataBean?.duration ?: 0L

            mViewBinding.apply {
                videoPreview.visibility = View.VISIBLE
                addVideo.visibility = View.GONE

                Glide.with(mActivity)
                    .load(mFileDataBean?.filePath)
                    .transform(CenterCrop(), RoundedCorners(dp2px(16)))
                    .into(thumbImg)

                duration.text = DateUtils.duration2Time(mFileDataBean?.duration ?: 0L)
                tvDuration.text = DateUtils.duration2Time(mFileDataBean?.duration ?: 0L)

                timelineSeekBar.apply {
                    setDuration(mFileDataBean?.duration ?: 0L)
                    // Each seek moves the crop end and updates both duration labels with the same
                    // value.
                    setOnSeekListener { seekTime ->
                        mCropEndTime = seekTime
                        mViewBinding.duration.text = DateUtils.duration2Time(seekTime)
                        mViewBinding.tvDuration.text = DateUtils.duration2Time(seekTime)
                    }
                }
            }
        }
    }

    private fun showNotSupportDialog(failList: MutableList<FileDataBean>) {
        // The dialog is created once and reused, but its click listener is set again on every
        // call.
        if (fileNotSupportDialog == null){
            fileNotSupportDialog = FileNotSupportDialog()
        }
        fileNotSupportDialog ?.setOnClickListener {
            // Confirming the dialog empties the list and clears the current bean, so the guarded
            // buttons ask for a video again. The preview views are not changed here.
            mCurrentFileList.clear()
            mFileDataBean = null
        }
        fileNotSupportDialog ?.showDialog(this,failList)

    }

    /**
     * 显示音量调节弹窗
     */
    private fun showAudioVolumeDialog() {
        // A new dialog is created each time, starting from the stored volume. The field changes
        // only when the listener fires.
        val audioDialog = AudioVolumeDialog(this)
        audioDialog.setCurrentVolume(currentVolume)
        audioDialog.setOnVolumeChangeListener { volume ->
            currentVolume = volume
        }
        audioDialog.show()
    }

    /**
     * 显示变速调节弹窗
     */
    private fun showSpeedDialog() {
        // Works the same way as the volume dialog, storing the chosen speed for export.
        val speedDialog = VideoSpeedDialog(this)
        speedDialog.setCurrentSpeed(currentSpeed)
        speedDialog.setOnSpeedChangeListener { speed ->
            currentSpeed = speed
        }
        speedDialog.show()
    }

}

/*
 * Drives the home screen: four tool buttons and a search box open other screens through TheRouter,
 * and a list below shows running tasks followed by recent results. Tool and search actions pass an
 * optional reward-ad gate, then a storage permission check. When permission is missing, the chosen
 * action is stored in currentPosition and replayed after the grant in getPermissionList. loadData
 * combines two repository flows, tops up the running tasks with results to ten rows, and pushes
 * them into mTaskAdapter on the main thread. The adapter's item callbacks open results, cancel
 * queued or running tasks, or delete finished and failed records.
 */
package com.albevex.cilicat.fragment

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arthenica.ffmpegkit.FFmpegKit
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.albevex.cilicat.App
import com.albevex.cilicat.R
import com.albevex.cilicat.SerialConfig
import com.albevex.cilicat.ad.AdUtil
import com.albevex.cilicat.adapter.TaskAdapter
import com.albevex.cilicat.databinding.FragmentHomeFileBinding
import com.albevex.cilicat.dialog.ConfirmCancelTaskDialog
import com.albevex.cilicat.dialog.FileNotExistDialog
import com.albevex.cilicat.dialog.PerMissionDialog
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.BaseTaskModel
import com.albevex.commonlib.database.model.TaskErrorModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.database.model.TaskResultModel
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.task.TaskUtils
import com.albevex.commonlib.utils.FileUtils
import com.therouter.TheRouter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine

/**
 * The view model comes in as a nullable mViewModel, so each repository call below uses ?. and does
 * nothing when the model or its taskRepository is null.
 */
class HomeFileFragment : BaseFragment<BaseViewModel, FragmentHomeFileBinding>() {

    /**
     * Labels for the quick-search tags that loadData turns into clickable chips; each label
     * becomes the search keyword as it is.
     */
    val list = arrayOf("MP4", "MOV", "GIF")

    /**
     * Created on first use in initView, when it is attached to the RecyclerView; loadData replaces
     * its rows on every flow emission.
     */
    val mTaskAdapter by lazy { TaskAdapter() }

    /**
     * Built on first need and then reused; showPerMissionDialog replaces its callback each time it
     * is shown.
     */
    private var mPerMissionDialog: PerMissionDialog? = null

    /**
     * Written just before each checkManagePermissions call, so after a grant getPermissionList
     * knows which tool the user last asked for.
     */
    private var currentPosition = 0

    /**
     * Running and waiting tasks from the latest emission; onItemMoreImageClick checks membership
     * here before offering a cancel, so a TaskModel not in this list gets no dialog.
     */
    var mDoingFileList = mutableListOf<BaseTaskModel>()

    /**
     * Finished results from the latest emission; only as many as fit in the ten rows left after
     * running tasks are shown.
     */
    var mResultFileList = mutableListOf<BaseTaskModel>()


    /**
     *初始化布局
     */
    override fun initView() {
        // Every later repository call in this class depends on mViewModel, and each is skipped
        // when it or its taskRepository is null.
        mViewModel?.initRepository(mContext)
        mViewBinding.apply {
            // Vertical list; rows and their click callbacks come from mTaskAdapter, whose data
            // loadData sets.
            resultRecyclerView.layoutManager = LinearLayoutManager(mContext)
            resultRecyclerView.adapter = mTaskAdapter

        }
    }

    /**
     *事件监听
     */
    override fun initListener() {
        mViewBinding.apply {
            // Each tool button follows one pattern: optional reward ad, then set currentPosition,
            // then checkManagePermissions with a navigation lambda. The index written here must
            // match the branch in getPermissionList, or a later grant would open a different
            // screen.
            viewCompress.setOnClickListener {//压缩
                // With adFlag 1, the action runs only after the reward ad succeeds. On failure
                // nothing happens and currentPosition is left unchanged.
                if (SerialConfig.adFlag == 1) {
                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            currentPosition = 0
                            checkManagePermissions {
                                TheRouter.build("public/VideoCompressActivity")
                                    .navigation()
                            }
                        }

                        override fun onFailure() {}
                    })

                } else {
                    currentPosition = 0
                    checkManagePermissions {
                        TheRouter.build("public/VideoCompressActivity")
                            .navigation()
                    }
                }

            }
            // Index 1 here must match the crop branch in getPermissionList.
            viewCrop.setOnClickListener {//剪裁
                if (SerialConfig.adFlag == 1) {

                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            currentPosition = 1
                            checkManagePermissions {
                                TheRouter.build("public/VideoCropActivity")
                                    .navigation()
                            }
                        }

                        override fun onFailure() {}
                    })

                } else {
                    currentPosition = 1
                    checkManagePermissions {
                        TheRouter.build("public/VideoCropActivity")
                            .navigation()
                    }
                }

            }
            // Index 2 here must match the merge branch in getPermissionList.
            viewMerge.setOnClickListener {//合并
                if (SerialConfig.adFlag == 1) {

                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            currentPosition = 2
                            checkManagePermissions {
                                TheRouter.build("public/VideoMergeActivity")
                                    .navigation()
                            }
                        }

                        override fun onFailure() {}
                    })

                } else {
                    currentPosition = 2
                    checkManagePermissions {
                        TheRouter.build("public/VideoMergeActivity")
                            .navigation()
                    }
                }

            }
            // Index 3 here must match the GIF branch in getPermissionList.
            viewGif.setOnClickListener {//GIF
                if (SerialConfig.adFlag == 1) {
                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            currentPosition = 3
                            checkManagePermissions {
                                TheRouter.build("public/VideoGifActivity")
                                    .navigation()
                            }
                        }

                        override fun onFailure() {}
                    })

                } else {
                    currentPosition = 3
                    checkManagePermissions {
                        TheRouter.build("public/VideoGifActivity")
                            .navigation()
                    }
                }

            }

            mTaskAdapter.setOnTaskItemClickListener(object : BaseTaskAdapter.OnTaskItemClickListener {
                override fun onItemClick(model: BaseTaskModel, position: Int) {
                    // Only result rows open a player; a plain tap on a task or error row does
                    // nothing.
                    if (model is TaskResultModel) {
                        // The output file is checked on each tap; when it is gone, the dialog
                        // offers to drop the stale record instead of opening the player.
                        if (!File(model.outputFilePath).exists()) {
                            showFileNotExistDialog(model)
                            return
                        }

                        // Both fileType and filePath come from the stored result record.
                        TheRouter.build("/public/MediaPlayerActivity")
                            .withString("fileType", model.fileType)
                            .withString("filePath", model.outputFilePath)
                            .navigation()
                    }
                }

                override fun onItemMoreImageClick(model: BaseTaskModel, position: Int) {
                    if (model is TaskModel && mDoingFileList.contains(model)) {//如果是在等待任务或进行中任务，可以删除任务
                        showCancelTaskDialog(model, position)
                    }

                    if (model is TaskResultModel) {
                        // Result and error rows are deleted right away with no confirm dialog,
                        // unlike running tasks.
                        mViewModel?.taskRepository?.deleteResultTaskFile(model)
                    }

                    if (model is TaskErrorModel) {
                        mViewModel?.taskRepository?.deleteErrorTaskFiles(model)
                    }
                }

            })
            // Handles the keyboard's action key. It returns true, consuming the event, only for
            // IME_ACTION_SEARCH; false lets other actions fall through to default handling. It
            // does not set currentPosition.
            searchEditText.setOnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace is trimmed, so input of only spaces counts as empty and shows the
                    // toast before any ad is requested.
                    val str = searchEditText.text.toString().trim()
                    if (!TextUtils.isEmpty(str)) {
                        // The same ad gate as the search button.
                        if (SerialConfig.adFlag == 1) {
                            AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                                override fun onSuccess() {
                                    TheRouter.build("/app/FileSearchActivity")
                                        .withString("keyword", str)
                                        .navigation()
                                }

                                override fun onFailure() {}
                            })
                        } else {
                            TheRouter.build("/app/FileSearchActivity")
                                .withString("keyword", str)
                                .navigation()
                        }
                    } else {
                        showToast("请输入搜索内容")
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Like the keyboard search action, this button goes through the ad gate; unlike it,
            // it also goes through the permission check before searching.
            btnSearch.setOnClickListener {
                if (SerialConfig.adFlag == 1) {
                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            currentPosition = 4
                            checkManagePermissions {
                                // The text is read when the lambda runs, after the ad, so edits
                                // made while the ad was showing are used; an empty box still costs
                                // the ad before the toast appears.
                                val str = searchEditText.text.toString().trim()
                                if (!TextUtils.isEmpty(str)) {
                                    TheRouter.build("/app/FileSearchActivity")
                                        .withString("keyword", str)
                                        .navigation()
                                } else {
                                    showToast("请输入搜索内容")
                                }
                            }
                        }

                        override fun onFailure() {}
                    })

                } else {
                    currentPosition = 4
                    checkManagePermissions {
                        val str = searchEditText.text.toString().trim()
                        if (!TextUtils.isEmpty(str)) {
                            TheRouter.build("/app/FileSearchActivity")
                                .withString("keyword", str)
                                .navigation()
                        } else {
                            showToast("请输入搜索内容")
                        }
                    }
                }

            }
            // Opens the full task list with no ad or permission check.
            btnMore.setOnClickListener {
                TheRouter.build("/app/AllTaskActivity")
                    .navigation()
            }
        }

    }

    /**
     * Cancels a queued or running task after confirmation. It stops the FFmpeg session when the
     * recorded id is nonzero and deletes the stored record. It removes the task from TaskUtils'
     * score map by local id and from its model map by session id, then deletes the output file.
     * Finally, if TaskUtils still holds tasks, it calls updateWaitTask on App.mTaskBinder, which
     * is skipped when the binder is null.
     */
    private fun showCancelTaskDialog(taskModel: TaskModel, position: Int) {
        val dialog = ConfirmCancelTaskDialog(requireContext())
        dialog.setOnConfirmListener {
            if (taskModel.taskSessionId != 0L) FFmpegKit.cancel(taskModel.taskSessionId)
            mViewModel?.taskRepository?.deleteTaskFile(taskModel)
            TaskUtils.instance.mTaskScore.remove(taskModel.localTaskId)
            TaskUtils.instance.mTaskModelMap.remove(taskModel.taskSessionId)
            FileUtils.deleteFile(taskModel.outputFilePath)
            // The binder is asked to update only while TaskUtils.mTaskList is non-empty.
            if (TaskUtils.instance.mTaskList.size > 0) {
                App.mTaskBinder?.updateWaitTask()
            }
        }
        dialog.show()
    }

    /**
     * Unlike the more-button path, the record is deleted on Dispatchers.IO inside lifecycleScope,
     * so the deletion coroutine is cancelled if the fragment's lifecycle ends first.
     */
    private fun showFileNotExistDialog(taskResultModel: TaskResultModel) {
        val dialog = FileNotExistDialog(requireContext())
        dialog.setOnConfirmListener {
            lifecycleScope.launch(Dispatchers.IO) {
                mViewModel?.taskRepository?.deleteResultTaskFile(taskResultModel)
            }
        }
        dialog.show()
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // Builds one chip per label, with 14sp text, 12 dp horizontal and 4 dp vertical padding, 4
        // dp margins on every side, and a selector background.
        list.forEach { item ->
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            val textView = TextView(mContext)
            textView.text = item
            textView.textSize = 14f
            textView.setPadding(
                dp2px(12),
                dp2px(4),
                dp2px(12),
                dp2px(4)
            )
            layoutParams.setMargins(dp2px(4), dp2px(4), dp2px(4), dp2px(4))
            textView.background =
                mContext.getDrawable(R.drawable.selector_home_flex_tab)
            textView.layoutParams = layoutParams
            mViewBinding.flexboxLayout.addView(textView)
        }
        // Loops over every child of flexboxLayout, not only the chips just added, so any child
        // already in the layout also gets the listener; a child that is not a TextView searches
        // with an empty keyword.
        mViewBinding.flexboxLayout.forEach {
            it.setOnClickListener {
                val textView = it as? TextView
                val text = textView?.text ?: ""
                TheRouter.build("/app/FileSearchActivity")
                    .withString("keyword", text.toString())
                    .navigation()
            }
        }

        // Collects until lifecycleScope is cancelled. combine emits only after both flows have
        // produced a value, then again whenever either one changes, rebuilding the whole list each
        // time. If either flow is unavailable, nothing is collected and the list is never filled.
        lifecycleScope.launch(Dispatchers.IO) {
            mViewModel?.taskRepository?.queryDoingFilesLimit(0)?.combine(
                mViewModel?.taskRepository?.queryResultFiles() ?: return@launch
            ) { doingFiles, resultFiles ->
                // New lists replace the old ones whole, as the main thread reads them meanwhile.
                mDoingFileList = doingFiles.toMutableList<BaseTaskModel>()
                mResultFileList = resultFiles.toMutableList<BaseTaskModel>()
                val finalList = mutableListOf<BaseTaskModel>()
                if (!mDoingFileList.isEmpty()) {//如果有进行中的任务
                    finalList.addAll(mDoingFileList)
                }
                // Fills up to 10 rows, and running tasks go first and are never trimmed. Example:
                // 3 running and 20 results give remainSize 7 and 10 rows; 12 running give
                // remainSize -2, no results and 12 rows.
                val remainSize = 10 - finalList.size//剩余10个位置
                if (remainSize > 0) {
                    finalList.addAll(mResultFileList.take(remainSize))
                }
                finalList
            }?.collect {
                // Adapter and view updates must run on the main thread, so each emission switches
                // there from the IO collector.
                withContext(Dispatchers.Main) {
                    mTaskAdapter.setNewData(it)
                    // The list comes out empty only when both source lists are empty, since an
                    // empty running list leaves all ten slots for results.
                    mViewBinding.emptyView.visibility =
                        if (it.size == 0) View.VISIBLE else View.GONE
                }
            }
        }

    }

    /**
     * Runs getPermissionSuccess only when READ_EXTERNAL_STORAGE is already granted. Otherwise it
     * shows the permission dialog, and the pending action is later resumed from currentPosition
     * instead of this callback.
     */
    fun checkManagePermissions(getPermissionSuccess: () -> Unit) {
        // Only READ_EXTERNAL_STORAGE is checked here, while the dialog's request asks for the
        // three READ_MEDIA permissions and WRITE_EXTERNAL_STORAGE.
        val permissionList = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (!XXPermissions.isGranted(requireActivity(), permissionList)) {
            showPerMissionDialog()
        } else {
            getPermissionSuccess()
        }
    }

    /**
     * Cancelling the dialog does nothing, so the request ends there and currentPosition keeps the
     * value set by the tap.
     */
    private fun showPerMissionDialog() {
        if (null == mPerMissionDialog) {
            mPerMissionDialog = PerMissionDialog.buildDialog(requireActivity())
        }
        mPerMissionDialog?.setTipsDialogCallBack(object : PerMissionDialog.TipsDialogCallBack {
            override fun onAction() {
                val permissionList = mutableListOf<String>()
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                permissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                getPermissionList(permissionList)
            }

            override fun onCancel() {}
        })
        mPerMissionDialog?.show()
    }

    /**
     * 获取存储权限
     */
    private fun getPermissionList(stringMutableList: MutableList<String>) {
        // The request is tied to this fragment. onGranted runs the stored action whatever
        // allGranted is, so a partial grant also opens the screen.
        XXPermissions.with(this)
            .permission(stringMutableList)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    // With adFlag 1 a second reward ad is requested here, because the tap that
                    // opened the permission dialog already went through one before
                    // checkManagePermissions.
                    if (SerialConfig.adFlag == 1) {
                        AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                            override fun onSuccess() {
                                // currentPosition picks which screen to open once the grant
                                // arrives, because the lambda passed to checkManagePermissions is
                                // not kept when permission is missing. 0 is compress, 1 crop, 2
                                // merge, 3 GIF and 4 search.
                                when (currentPosition) {
                                    0 -> TheRouter.build("public/VideoCompressActivity")
                                        .navigation()

                                    1 -> TheRouter.build("public/VideoCropActivity")
                                        .navigation()

                                    2 -> TheRouter.build("public/VideoMergeActivity")
                                        .navigation()

                                    3 -> TheRouter.build("public/VideoGifActivity")
                                        .navigation()

                                    4 -> {
                                        // The keyword is read at grant time, not at tap time, so
                                        // it reflects whatever is in the box when the grant
                                        // arrives.
                                        val str = mViewBinding.searchEditText.text.toString().trim()
                                        if (!TextUtils.isEmpty(str)) {
                                            TheRouter.build("/app/FileSearchActivity")
                                                .withString("keyword", str)
                                                .navigation()
                                        } else {
                                            showToast("请输入搜索内容")
                                        }
                                    }
                                }
                            }

                            override fun onFailure() {}
                        })

                    } else {
                        // Same mapping as the ad branch above, run directly when adFlag is not 1;
                        // a currentPosition outside 0 to 4 matches no branch, and nothing opens.
                        when (currentPosition) {
                            0 -> TheRouter.build("public/VideoCompressActivity")
                                .navigation()

                            1 -> TheRouter.build("public/VideoCropActivity")
                                .navigation()

                            2 -> TheRouter.build("public/VideoMergeActivity")
                                .navigation()

                            3 -> TheRouter.build("public/VideoGifActivity")
                                .navigation()

                            4 -> {
                                val str = mViewBinding.searchEditText.text.toString().trim()
                                if (!TextUtils.isEmpty(str)) {
                                    TheRouter.build("/app/FileSearchActivity")
                                        .withString("keyword", str)
                                        .navigation()
                                } else {
                                    showToast("请输入搜索内容")
                                }
                            }
                        }
                    }

                }

                // A denial is ignored: no toast is shown, the dialog is not shown again, and the
                // pending action is not run.
                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {

                }
            })
    }
}

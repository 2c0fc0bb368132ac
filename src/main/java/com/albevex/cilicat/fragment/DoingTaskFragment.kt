/*
 * Shows the tasks that are in progress and lets the user cancel one. initView sets up the
 * RecyclerView and the empty text. initListener routes each item's more-button by model type.
 * loadData collects a repository flow, copies each emission into mDoingFileList, then rebinds the
 * adapter on the main thread. Cancelling a task also removes it from TaskUtils' shared maps.
 */
package com.albevex.cilicat.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.arthenica.ffmpegkit.FFmpegKit
import com.albevex.cilicat.App
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.TaskAdapter
import com.albevex.cilicat.databinding.FragmentTaskListBinding
import com.albevex.cilicat.dialog.ConfirmCancelTaskDialog
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.BaseTaskModel
import com.albevex.commonlib.database.model.TaskErrorModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.database.model.TaskResultModel
import com.albevex.commonlib.task.TaskUtils
import com.albevex.commonlib.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoingTaskFragment : BaseFragment<BaseViewModel, FragmentTaskListBinding>() {

    /**
     * Refilled on each emission and handed to the adapter as the same object; onItemMoreImageClick
     * checks membership here before offering cancellation.
     */
    val mDoingFileList = mutableListOf<BaseTaskModel>()
    protected val mTaskAdapter by lazy { TaskAdapter() }

    fun getEmptyText(): String {
        return "暂无进行中的任务"
    }

    override fun initView() {
        mViewModel?.initRepository(mContext)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(mViewBinding.recyclerView.context)
        mViewBinding.recyclerView.adapter = mTaskAdapter
        mViewBinding.emptyView.findViewById<TextView>(R.id.tvEmptyText)?.text = getEmptyText()
    }

    override fun initListener() {
        mTaskAdapter.setOnTaskItemClickListener(object : BaseTaskAdapter.OnTaskItemClickListener{
            override fun onItemClick(model: BaseTaskModel, position: Int) {

            }

            override fun onItemMoreImageClick(model: BaseTaskModel, position: Int) {
                // A TaskModel gets the cancel dialog only while it is still in the current list;
                // result and error models are deleted at once without confirmation.
                if (model is TaskModel && mDoingFileList.contains(model)) {
                    showCancelTaskDialog(model, position)
                }
                if (model is TaskResultModel) {
                    mViewModel?.taskRepository?.deleteResultTaskFile(model)
                }
                if (model is TaskErrorModel) {
                    mViewModel?.taskRepository?.deleteErrorTaskFiles(model)
                }
            }
        })
    }

    private fun showCancelTaskDialog(model: TaskModel, position: Int) {
        ConfirmCancelTaskDialog(requireContext())
            .apply {
                setOnConfirmListener {
                    // A session id of 0 means no FFmpeg session exists, so there is nothing to
                    // cancel.
                    if (model.taskSessionId != 0L) FFmpegKit.cancel(model.taskSessionId)
                    mViewModel?.taskRepository?.deleteTaskFile(model)
                    // The two shared maps use different keys: scores by localTaskId, models by
                    // taskSessionId.
                    TaskUtils.instance.mTaskScore.remove(model.localTaskId)
                    TaskUtils.instance.mTaskModelMap.remove(model.taskSessionId)
                    FileUtils.deleteFile(model.outputFilePath)
                    if (TaskUtils.instance.mTaskList.size > 0) {
                        // Runs only while queued tasks remain; a null App.mTaskBinder skips it.
                        App.mTaskBinder?.updateWaitTask()
                    }
                }
            }.show()
    }

    override fun loadData() {
        lifecycleScope.launch {
            mViewModel?.taskRepository?.queryDoingFilesLimit(0)
                ?.collect {
                    // Clearing and refilling keeps the list object the adapter holds, so each
                    // emission replaces the previous contents entirely.
                    mDoingFileList.clear()
                    mDoingFileList.addAll(it)
                    withContext(Dispatchers.Main) {
                        mTaskAdapter.setNewData(mDoingFileList)
                        mViewBinding.emptyView.visibility = if (mDoingFileList.size == 0) View.VISIBLE else View.GONE
                    }
                }
        }
    }
}

package com.albevex.cilicat.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.TaskAdapter
import com.albevex.cilicat.databinding.FragmentTaskListBinding
import com.albevex.cilicat.dialog.FileNotExistDialog
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.BaseTaskModel
import com.albevex.commonlib.database.model.TaskResultModel
import com.therouter.TheRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 已完成任务Fragment
 */
class CompletedTaskFragment : BaseFragment<BaseViewModel, FragmentTaskListBinding>() {

    private val mResultFileList = mutableListOf<BaseTaskModel>()

    protected val mTaskAdapter: TaskAdapter by lazy { TaskAdapter() }

    override fun initView() {
        // If mViewModel is null, every later repository call quietly does nothing.
        mViewModel?.initRepository(mContext)
        val recyclerView = mViewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mTaskAdapter
        mViewBinding.emptyView.findViewById<TextView>(R.id.tvEmptyText)?.let {
            it.text = getEmptyText()
        }
    }

    fun getEmptyText(): String = "暂无已完成的任务"

    override fun initListener() {
        mTaskAdapter.setOnTaskItemClickListener(object : BaseTaskAdapter.OnTaskItemClickListener {
            override fun onItemClick(model: BaseTaskModel, position: Int) {
                // Only TaskResultModel items react to clicks; other models are ignored.
                if (model is TaskResultModel) {
                    val file = File(model.outputFilePath)
                    // If the output file is gone, the player is not opened; the dialog offers to
                    // delete the stale result instead.
                    if (!file.exists()) {
                        showFileNotExistDialog(model)
                        return
                    }
                    // The route path and the "fileType" and "filePath" keys must match what the
                    // player screen reads.
                    TheRouter.build("/public/MediaPlayerActivity")
                        .withString("fileType", model.fileType)
                        .withString("filePath", model.outputFilePath)
                        .navigation()
                }
            }

            override fun onItemMoreImageClick(model: BaseTaskModel, position: Int) {
                if (model is TaskResultModel) {
                    mViewModel?.taskRepository?.deleteResultTaskFile(model)
                }
            }
        })
    }

    override fun loadData() {
        lifecycleScope.launch {
            // 观察任务结果的变化
            val resultFileFlow = mViewModel?.taskRepository?.queryResultFiles()
            // Collecting suspends for as long as lifecycleScope lives, and each emission replaces
            // the whole list instead of merging into it.
            resultFileFlow?.collect { resultList ->
                mResultFileList.clear()
                mResultFileList.addAll(resultList)
                // Adapter and view updates happen on the main thread, whatever dispatcher the flow
                // emits on.
                withContext(Dispatchers.Main) {
                    mTaskAdapter.setNewData(mResultFileList)
                    //空数据视图显隐
                    mViewBinding.emptyView.visibility =
                        if (mResultFileList.size == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun showFileNotExistDialog(model: TaskResultModel) {
        FileNotExistDialog(requireContext()).apply {
            setOnConfirmListener {
                // The deletion runs on the IO dispatcher, off the dialog's click thread.
                this@CompletedTaskFragment.lifecycleScope.launch(Dispatchers.IO) {
                    mViewModel?.taskRepository?.deleteResultTaskFile(model)
                }
            }
            show()
        }
    }
}

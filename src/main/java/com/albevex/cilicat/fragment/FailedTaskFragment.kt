/*
 * Lists failed tasks and lets the user delete them. loadData collects the repository's error-task
 * flow and replaces mErrorFileList with each emission. On the main thread it then rebinds the
 * adapter and shows the empty view when no items remain. The item's more-button deletes a
 * TaskErrorModel through the repository.
 */
package com.albevex.cilicat.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.albevex.cilicat.R
import com.albevex.cilicat.adapter.TaskAdapter
import com.albevex.cilicat.databinding.FragmentTaskListBinding
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.BaseTaskModel
import com.albevex.commonlib.database.model.TaskErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FailedTaskFragment : BaseFragment<BaseViewModel, FragmentTaskListBinding>() {
    /**
     * Refilled on every emission and passed to the adapter unchanged, so the adapter and the
     * fragment share one list.
     */
    val mErrorFileList = mutableListOf<BaseTaskModel>()
    protected val mTaskAdapter by lazy { TaskAdapter() }

    fun getEmptyText(): String {
        return "暂无失败的任务"
    }

    override fun initView() {
        // The listener and loadData reach taskRepository only through ?. calls, so they do nothing
        // while mViewModel or its repository is null.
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
                // Only error models are handled; any other model type here is ignored.
                if (model is TaskErrorModel) {
                    mViewModel?.taskRepository?.deleteErrorTaskFiles(model)
                }
            }
        })
    }


    override fun loadData() {
        lifecycleScope.launch {
            // Each new emission runs the block again, for as long as lifecycleScope is active.
            mViewModel?.taskRepository?.queryErrorFiles()
                ?.collect {
                    mErrorFileList.clear()
                    mErrorFileList.addAll(it)
                    withContext(Dispatchers.Main) {
                        mTaskAdapter.setNewData(mErrorFileList)
                        // An empty emission shows the empty view; any items hide it.
                        mViewBinding.emptyView.visibility = if (mErrorFileList.size == 0) View.VISIBLE else View.GONE
                    }
                }
        }
    }
}

/*
 * Binds in-progress compression tasks from the shared task list into rows. Each TaskModel entry
 * has its JSON fileExtend parsed into a TaskExtendModel for the size figures. The task state then
 * chooses between a waiting label and an estimated compressed size with a visible progress bar.
 * The cancel icon passes the task and its current position to the listener's more-image callback,
 * and entries that are not a TaskModel are left unbound.
 */
package com.albevex.cilicat.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.hjq.gson.factory.GsonFactory
import com.albevex.cilicat.R
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseViewHolder
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.utils.FileUtils

class CompressDoingTaskAdapter : BaseTaskAdapter() {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Int {
        // Returns a layout resource id rather than a holder, and the same layout is used for every
        // view type.
        return R.layout.item_compress_doing_task
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val dataModel = mDataList[position]
        if (dataModel is TaskModel) {
            setLocalStyle(holder, dataModel, position)
            val taskCancel = holder.getView(R.id.taskCancel) as ImageView
            taskCancel.setOnClickListener {
                // holder.adapterPosition is read when the icon is tapped, not when the row is
                // bound, so the index stays correct after rows are inserted or removed.
                onItemClickListener?.onItemMoreImageClick(dataModel, holder.adapterPosition)
            }
        }
    }

    private fun setLocalStyle(holder: BaseViewHolder, dataModel: TaskModel, position: Int) {
        val fileExtendModel = GsonFactory.getSingletonGson().fromJson(dataModel.fileExtend, TaskExtendModel::class.java)
        // A WAIT task shows only its original size and the waiting text. Any other state shows the
        // estimate from maxCompressSize. The JSON parse on the line above runs on every bind.
        val fileSizeStr = "原始大小：${FileUtils.formatFileSize(fileExtendModel.originalFileSize)} · ${if (dataModel.taskState == "WAIT") "等待压缩" else "预计压缩后：${FileUtils.formatFileSize(fileExtendModel.maxCompressSize)}"}"
        // The display name joins the name with the lowercased mime, so "clip" with "MP4" shows
        // "clip.mp4".
        holder.setText(R.id.fileName, "${dataModel.fileName}.${dataModel.fileMime.lowercase()}")
            .setText(R.id.fileInfo, fileSizeStr)
            .setText(R.id.progressTxt, "${dataModel.progress}%")

        val progressBar = holder.getView(R.id.progressBar) as ProgressBar
        val isWait = dataModel.taskState == "WAIT"

        holder.setVisible(R.id.progressBar, !isWait)
        holder.setVisible(R.id.progressTxt, !isWait)
        // Progress is written on every bind, even while the bar is hidden for WAIT, so a recycled
        // row never keeps another task's value.
        progressBar.progress = dataModel.progress

        val fileImage = holder.getView(R.id.fileImage) as ImageView
        setImage(fileImage, holder.itemView.context, dataModel.fileType, dataModel.inputFilePath)
    }
}

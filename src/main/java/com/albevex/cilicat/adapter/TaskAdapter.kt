/*
 * Renders task rows of three kinds in one shared layout: a task that is waiting or running, a
 * finished result, and a failed task. onBindViewHolder checks the runtime type of each entry in
 * mDataList and hands it to the matching style method, which fills the name, the info line, the
 * progress views and the thumbnail. For every kind, the cancel icon forwards to
 * onItemMoreImageClick, but the whole row forwards to onItemClick only for results. Both callbacks
 * read the position from the holder at click time, not from the bind position.
 */
package com.albevex.cilicat.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.hjq.gson.factory.GsonFactory
import com.albevex.cilicat.R
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseViewHolder
import com.albevex.commonlib.database.model.TaskErrorModel
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.database.model.TaskResultModel
import com.albevex.commonlib.extend.getColor
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils

class TaskAdapter : BaseTaskAdapter() {
    /**
     * Returns a layout resource id rather than a holder, so every view type gets the same row
     * layout.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Int {

        return R.layout.item_compress_doing_task
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        mDataList[position].let { model ->
            // A recycled holder may carry a finished result's row listener; only results set it again.
            holder.itemView.setOnClickListener(null)
            if (model is TaskModel) {

                setLocalStyle(holder, model, position)
                // For a waiting or running task only the cancel icon is wired, and the row itself
                // stays unclickable.
                holder.getView<ImageView>(R.id.taskCancel).setOnClickListener {
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemMoreImageClick(
                            model,
                            holder.adapterPosition
                        )
                    }
                }
            }

            if (model is TaskResultModel) {
                setResultStyle(holder, model, position)
                holder.itemView.setOnClickListener {
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemClick(
                            model,
                            holder.adapterPosition
                        )
                    }
                }
                holder.getView<ImageView>(R.id.taskCancel).setOnClickListener {
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemMoreImageClick(
                            model,
                            holder.adapterPosition
                        )
                    }
                }
            }

            if (model is TaskErrorModel) {
                setErrorStyle(holder, model, position)
                holder.getView<ImageView>(R.id.taskCancel).setOnClickListener {
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemMoreImageClick(
                            model,
                            holder.adapterPosition
                        )
                    }
                }
            }
        }
    }

    private fun setLocalStyle(holder: BaseViewHolder, dataModel: TaskModel, position: Int) {
        // The extension JSON is parsed up front, but only the COMPRESS_VIDEO branch and the
        // fallback branch read sizes from it.
        val taskExtendModel = GsonFactory.getSingletonGson()
            .fromJson(dataModel.fileExtend, TaskExtendModel::class.java)
        // The info line depends on task type and state. For example, a COMPRESS_VIDEO task in WAIT
        // shows the original size, a separator and the waiting label, and once it leaves WAIT the
        // second part becomes the expected size from maxCompressSize. VIDEO_MERGE and VIDEO_GIF
        // rows show no sizes.
        val fileDescStr = when (dataModel.taskType) {
            "VIDEO_MERGE" -> {
                "视频拼接 · " + if (dataModel.taskState != "WAIT") {
                    "处理中"
                } else {
                    "等待处理"
                }
            }
            "COMPRESS_VIDEO" -> {
                val str = StringBuilder()
                str.append("原始大小：" + FileUtils.formatFileSize(taskExtendModel.originalFileSize))
                str.append(" · ")
                if (dataModel.taskState == "WAIT") {
                    str.append("等待压缩")
                } else {
                    str.append("预计压缩后：" + FileUtils.formatFileSize(taskExtendModel.maxCompressSize))
                }
                str.toString()
            }
            "VIDEO_GIF" -> {
                "转换GIF · " + if (dataModel.taskState != "WAIT") {
                    "处理中"
                } else {
                    "等待处理"
                }
            }
            else -> {
                val str = StringBuilder()
                str.append("原始大小：" + FileUtils.formatFileSize(taskExtendModel.originalFileSize))
                str.append(" · ")
                if (dataModel.taskState != "WAIT") {
                    str.append("处理中")
                } else {
                    str.append("等待处理")
                }
                str.toString()
            }
        }
        // The shown name is the base name plus the lowercased MIME field, so fileName clip with
        // fileMime MP4 reads clip.mp4.
        holder.setText(R.id.fileName, "${dataModel.fileName}.${dataModel.fileMime.lowercase()}")
            .setText(R.id.fileInfo, fileDescStr)
            .setTextColor(R.id.fileInfo, R.color.text_secondary.getColor())
            .setText(R.id.progressTxt, "处理进度：${dataModel.progress}%")
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        // Progress is hidden while a task is in WAIT, and for every VIDEO_MERGE task in any state.
        // For example, a running VIDEO_GIF task at 40 shows the bar at 40 and the text ending in
        // 40%.
        val isHideProgress =
            dataModel.taskState == "WAIT" || dataModel.taskType == "VIDEO_MERGE"
        holder.setVisible(R.id.progressBar, !isHideProgress)
        holder.setVisible(R.id.progressTxt, !isHideProgress)
        progressBar.progress = dataModel.progress
        setImage(
            holder.getView<ImageView>(R.id.fileImage),
            holder.itemView.context,
            dataModel.fileType,
            dataModel.inputFilePath
        )
    }

    /**
     * A result row shows its file size, the end time formatted by DateUtils and a created suffix.
     * Its thumbnail comes from the output file rather than the input file.
     */
    private fun setResultStyle(holder: BaseViewHolder, dataModel: TaskResultModel, position: Int) {
        val fileDescStr =
            FileUtils.formatFileSize(dataModel.fileSize) + " · " + DateUtils.getTaskTimeStr(dataModel.taskEndTime) + "创建"
        // Both progress views are hidden explicitly because this holder may have shown a running
        // task before it was recycled.
        holder.setVisible(R.id.progressBar, false)
        holder.setVisible(R.id.progressTxt, false)
        holder.setText(R.id.fileName, "${dataModel.fileName}.${dataModel.fileMime.lowercase()}")
            .setText(R.id.fileInfo, fileDescStr)
            .setTextColor(R.id.fileInfo, R.color.text_secondary.getColor())
        setImage(
            holder.getView<ImageView>(R.id.fileImage),
            holder.itemView.context,
            dataModel.fileType,
            dataModel.outputFilePath
        )
    }


    private fun setErrorStyle(holder: BaseViewHolder, dataModel: TaskErrorModel, position: Int) {
        // A failed task shows a fixed failure label instead of a size. Its info line is drawn in
        // red rather than the secondary text color used by the other kinds.
        val fileDescStr = "失败 · " + DateUtils.getTaskTimeStr(dataModel.taskEndTime) + "创建"
        holder.setVisible(R.id.progressBar, false)
        holder.setVisible(R.id.progressTxt, false)
        holder.setText(R.id.fileName, "${dataModel.fileName}.${dataModel.fileMime.lowercase()}")
            .setText(R.id.fileInfo, fileDescStr)
            .setTextColor(R.id.fileInfo, R.color.red.getColor())
        // The thumbnail is still taken from outputFilePath, as in a result row.
        setImage(
            holder.getView<ImageView>(R.id.fileImage),
            holder.itemView.context,
            dataModel.fileType,
            dataModel.outputFilePath
        )

    }
}

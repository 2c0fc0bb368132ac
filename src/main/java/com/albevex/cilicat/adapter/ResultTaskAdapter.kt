/*
 * Binds finished task results into rows. Each TaskResultModel entry shows its name with a
 * lowercased extension, its formatted file size and its end time with a creation suffix. A preview
 * is drawn from outputFilePath rather than the input path. A row tap reports the result and its
 * position at tap time, and entries of other types stay unbound.
 */
package com.albevex.cilicat.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.hjq.gson.factory.GsonFactory
import com.albevex.cilicat.R
import com.albevex.commonlib.adapter.BaseTaskAdapter
import com.albevex.commonlib.base.BaseViewHolder
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskResultModel
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils

class ResultTaskAdapter : BaseTaskAdapter() {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Int {
        // Returns a layout resource id rather than a holder, and the same layout is used for every
        // view type.
        return R.layout.item_result_task
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val dataModel = mDataList[position]
        if (dataModel is TaskResultModel) {
            setLocalStyle(holder, dataModel, position)

            holder.itemView.setOnClickListener {
                // adapterPosition is read at tap time, so the index stays correct after the list
                // changes.
                onItemClickListener?.onItemClick(dataModel, holder.adapterPosition)
            }
        }
    }

    private fun setLocalStyle(holder: BaseViewHolder, dataModel: TaskResultModel, position: Int) {
        val fileExtendModel = GsonFactory.getSingletonGson().fromJson(dataModel.fileExtend, TaskExtendModel::class.java)

        holder.setText(R.id.fileName, "${dataModel.fileName}.${dataModel.fileMime.lowercase()}")
            .setText(R.id.fileSize, FileUtils.formatFileSize(dataModel.fileSize))
            .setText(R.id.modifyTime, "${DateUtils.getTaskTimeStr(dataModel.taskEndTime)}创建")

        val fileImage = holder.getView(R.id.fileImage) as ImageView
        setImage(fileImage, holder.itemView.context, dataModel.fileType, dataModel.outputFilePath)
    }
}

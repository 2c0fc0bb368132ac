/*
 * Lists play-history records through ListAdapter, which diffs submitted lists by matching id and
 * comparing equals. Each row loads a rounded, center-cropped Glide thumbnail from filePath and
 * shows the file name. An info line joins a type label, the formatted size and the last play time,
 * and video rows also show the duration view. A tap hands the bound record to the lambda set with
 * setOnItemClickListener.
 */
package com.albevex.cilicat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.albevex.cilicat.databinding.ItemPlayHistoryBinding
import com.albevex.commonlib.database.model.PlayHistoryModel
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.utils.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 播放历史适配器
 */
class PlayHistoryAdapter : ListAdapter<PlayHistoryModel, PlayHistoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PlayHistoryModel>() {
            override fun areItemsTheSame(oldItem: PlayHistoryModel, newItem: PlayHistoryModel): Boolean {
                // Records with the same id count as one row, so updating a record's play time
                // rebinds that row instead of replacing it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PlayHistoryModel, newItem: PlayHistoryModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    private var onItemClickListener: ((PlayHistoryModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (PlayHistoryModel) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlayHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The item is captured at bind time and the listener is read at click time, so a listener
        // set later still receives the right record.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item) }
    }

    class ViewHolder(private val binding: ItemPlayHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The pattern uses the default locale, and lastPlayTime is read as epoch milliseconds
         * through Date(Long).
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        fun bind(item: PlayHistoryModel) {
            Glide.with(binding.root.context)
                .load(File(item.filePath))
                .transform(CenterCrop(), RoundedCorners(8.dp2px()))
                .into(binding.ivThumb)

            binding.tvFileName.text = item.fileName
            // fileType must equal "VIDEO" exactly to get the video label. Any other value,
            // including a different letter case, is labelled as a picture.
            binding.tvFileInfo.text = "${if (item.fileType == "VIDEO") "视频" else "图片"} | ${FileUtils.formatFileSize(item.fileSize)} | ${dateFormat.format(Date(item.lastPlayTime))}"
            // Visibility is set in both branches, so a recycled holder from a video row does not
            // leave the duration showing on a picture row.
            binding.tvDuration.visibility = if (item.fileType == "VIDEO") View.VISIBLE else View.GONE
        }
    }
}

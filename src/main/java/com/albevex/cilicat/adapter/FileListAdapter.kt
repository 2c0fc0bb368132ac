/*
 * Shows media files in a RecyclerView through ListAdapter, which diffs each submitted list so that
 * only changed rows rebind. Rows match by id, and their content is compared with equals. Each row
 * loads a center-cropped, rounded thumbnail from the file path with Glide, then shows the name,
 * the date and a readable size. A tap passes the bound MediaFile to the lambda given to
 * setOnItemClickListener.
 */
package com.albevex.cilicat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.albevex.cilicat.bean.MediaFile
import com.albevex.cilicat.databinding.ItemFileBinding
import com.albevex.commonlib.extend.dp2px
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 文件列表适配器
 */
class FileListAdapter : ListAdapter<MediaFile, FileListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaFile>() {
            override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
                // Id alone marks two entries as the same row, so an equal id with changed fields
                // causes a rebind in place rather than a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The listener is read inside each click handler, so setting it after rows are bound still
     * takes effect.
     */
    private var onItemClickListener: ((MediaFile) -> Unit)? = null

    fun setOnItemClickListener(listener: (MediaFile) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The click captures the item bound here, and the next bind replaces the handler with one
        // for the new item.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item) }
    }

    class ViewHolder(private val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Formats item.date, which Date(Long) reads as epoch milliseconds, using the device's
         * default locale.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        fun bind(item: MediaFile) {
            Glide.with(binding.root.context)
                .load(File(item.path))
                .transform(CenterCrop(), RoundedCorners(8.dp2px()))
                .into(binding.thumbnail)

            binding.fileName.text = item.name
            binding.fileDate.text = dateFormat.format(Date(item.date))
            binding.fileSize.text = formatFileSize(item.size)
        }

        /**
         * Picks the largest 1024-based unit that is at least 1, with one decimal: 1536 gives
         * "1.5KB", 500 gives "500B", and 1048575 gives "1024.0KB" because its MB value is just
         * under 1. String.format uses the default locale, so the decimal separator can be a comma.
         */
        private fun formatFileSize(size: Long): String {
            val kb = size / 1024.0
            val mb = kb / 1024.0
            val gb = mb / 1024.0
            return when {
                gb >= 1 -> String.format("%.1fGB", gb)
                mb >= 1 -> String.format("%.1fMB", mb)
                kb >= 1 -> String.format("%.1fKB", kb)
                else -> String.format("%dB", size)
            }
        }
    }
}

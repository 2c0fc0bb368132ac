/*
 * Lists the videos chosen for merging, in order. Each row has a thumbnail, name, duration and
 * size, plus delete and move icons. Rows are diffed by filePath. The icons do not change the list
 * themselves: they pass the row's current adapter position to the callbacks set through
 * setOnItemDeleteListener and setOnItemMoveListener, and any change to the list is left to those
 * callbacks.
 */
package com.albevex.cilicat.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ItemVideoMergeBinding
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.DateUtils
import com.albevex.commonlib.utils.FileUtils
import java.io.File

class VideoMergeItemAdapter : ListAdapter<FileDataBean, VideoMergeItemAdapter.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Both callbacks are optional, and a click before one is set does nothing.
     */
    private var onItemDeleteListener: ((Int) -> Unit)? = null
    private var onItemMoveListener: ((Int) -> Unit)? = null

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FileDataBean>() {
            override fun areItemsTheSame(oldItem: FileDataBean, newItem: FileDataBean): Boolean {
                return oldItem.filePath == newItem.filePath
            }

            override fun areContentsTheSame(oldItem: FileDataBean, newItem: FileDataBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun setOnItemDeleteListener(listener: (Int) -> Unit) {
        onItemDeleteListener = listener
    }

    fun setOnItemMoveListener(listener: (Int) -> Unit) {
        onItemMoveListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVideoMergeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Logs every bind, including each rebind after a diff.
        Log.d("VideoMergeItemAdapter", "绑定项目: position=$position, fileName=${item.fileName}")
        holder.bind(item)

        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            // The row's position is read at click time, as moves and deletes shift the rows.
            onItemDeleteListener?.invoke(holder.bindingAdapterPosition)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivMove).setOnClickListener {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row has just been
            // removed, and that value is passed on unchanged.
            onItemMoveListener?.invoke(holder.bindingAdapterPosition)
        }
    }

    class ViewHolder(private val binding: ItemVideoMergeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FileDataBean) {
            // The thumbnail is loaded from the file on disk, center-cropped, then given 8dp
            // rounded corners.
            Glide.with(itemView.context)
                .load(File(item.filePath))
                .transform(CenterCrop(), RoundedCorners(8.dp2px()))
                .into(binding.ivThumb)

            binding.tvFileName.text = item.fileName
            // The info line joins the duration formatted by DateUtils.duration2Time and the
            // formatted file size with a bullet.
            binding.tvFileInfo.text = "${DateUtils.duration2Time(item.duration)} • ${FileUtils.formatFileSize(item.fileSize)}"
        }
    }
}

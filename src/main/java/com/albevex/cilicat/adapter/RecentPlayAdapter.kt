/*
 * Shows at most five recent play records, followed by a "more" entry once the list is full, using
 * two view types. setData trims the input and redraws every row. getItemCount and getItemViewType
 * together place the "more" row just after the records. onBindViewHolder dispatches on the
 * holder's class, either binding a record with its click listener or wiring the "more" callback.
 */
package com.albevex.cilicat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.albevex.cilicat.databinding.ItemRecentPlayBinding
import com.albevex.cilicat.databinding.ItemRecentPlayMoreBinding
import com.albevex.commonlib.database.model.PlayHistoryModel
import com.albevex.commonlib.extend.dp2px
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 最近播放适配器
 * 显示前5条 + 更多按钮
 */
class RecentPlayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The cap on shown records also sets when the "more" row appears: only once this many
         * records are present.
         */
        private const val MAX_ITEMS = 5
        private const val TYPE_ITEM = 0
        private const val TYPE_MORE = 1
    }

    private var onItemClickListener: ((PlayHistoryModel) -> Unit)? = null
    private var onMoreClickListener: (() -> Unit)? = null

    /**
     * This always holds at most MAX_ITEMS records, because setData trims before assigning.
     */
    private var dataList: List<PlayHistoryModel> = emptyList()

    fun setData(list: List<PlayHistoryModel>) {
        // take keeps the first five in the caller's order, so the caller's ordering decides which
        // records show.
        dataList = list.take(MAX_ITEMS)
        // There is no diffing here, so every visible row rebinds on each call.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (PlayHistoryModel) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        onMoreClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Any position past the records maps to the "more" row, and only position 5 can reach this
        // case, with a full list.
        return if (position < dataList.size) TYPE_ITEM else TYPE_MORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding = ItemRecentPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else {
            val binding = ItemRecentPlayMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MoreViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // Indexing is in range because ItemViewHolder is only created for positions below
                // dataList.size.
                val item = dataList[position]
                holder.bind(item)
                holder.itemView.setOnClickListener { onItemClickListener?.invoke(item) }
            }
            is MoreViewHolder -> {
                holder.itemView.setOnClickListener { onMoreClickListener?.invoke() }
            }
        }
    }

    /**
     * With fewer than five records there is no "more" row, so 3 records give 3 rows and an empty
     * list gives 0. Five records, whether given directly or after trimming, give 6 rows, with the
     * "more" row at position 5.
     */
    override fun getItemCount() = if (dataList.size < MAX_ITEMS) dataList.size else MAX_ITEMS + 1

    class ItemViewHolder(private val binding: ItemRecentPlayBinding) : RecyclerView.ViewHolder(binding.root) {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        fun bind(item: PlayHistoryModel) {
            Glide.with(binding.root.context)
                .load(File(item.filePath))
                .transform(CenterCrop(), RoundedCorners(8.dp2px()))
                .into(binding.ivThumb)

            binding.tvFileName.text = item.fileName
            binding.tvTime.text = dateFormat.format(Date(item.lastPlayTime))
        }
    }

    /**
     * This holder binds no fields, and its click handler is attached in onBindViewHolder.
     */
    class MoreViewHolder(binding: ItemRecentPlayMoreBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows searched files as rows with a thumbnail, name, size and creation date, and adds checkboxes
 * in an edit mode for multi-selection. Rows are diffed by filePath. The selection is kept in the
 * adapter as a set of file paths, not in the rows, so it survives view recycling. Toggling a
 * checkbox, either directly or by tapping the row in edit mode, updates that set and then reports
 * the path and its new state to the listener given through setOnItemCheckListener.
 */
package com.albevex.cilicat.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ItemSearchFileBinding
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.utils.FileUtils

class SearchFileAdapter : ListAdapter<FileDataBean, SearchFileAdapter.ViewHolder>(
    DIFF_CALLBACK
) {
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

    private var isEditMode = false
    /**
     * Paths of the checked rows. Each bind reads this set to restore a recycled checkbox, and only
     * setEditMode(false) empties it.
     */
    private val checkedItems = mutableSetOf<String>()
    private var onItemCheckListener: ((String, Boolean) -> Unit)? = null

    fun setEditMode(editMode: Boolean) {
        this.isEditMode = editMode
        if (!editMode) {
            checkedItems.clear()
        }
        // Every visible row must rebind to show or hide its checkbox, so the whole list is
        // refreshed rather than a single item.
        notifyDataSetChanged()
    }

    fun setOnItemCheckListener(listener: (String, Boolean) -> Unit) {
        this.onItemCheckListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSearchFileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Detach the previous item's listener so rebinding doesn't alter its checked state
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.bind(item, isEditMode, checkedItems.contains(item.filePath))

        // The listener is installed after bind, so the isChecked value that bind sets does not
        // count as a user change. The set is updated before the callback, so it is already current
        // when the callback runs.
        holder.binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkedItems.add(item.filePath)
            } else {
                checkedItems.remove(item.filePath)
            }
            onItemCheckListener?.invoke(item.filePath, isChecked)
        }

        // In edit mode a row tap flips the checkbox, which fires the listener above. Outside edit
        // mode the tap does nothing.
        holder.itemView.setOnClickListener {
            if (isEditMode) {
                holder.binding.checkbox.isChecked = !holder.binding.checkbox.isChecked
            }
        }
    }

    class ViewHolder(val binding: ItemSearchFileBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The tint does not depend on the bound item, so it is set once for each created holder.
         */
        init {
            binding.checkbox.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(itemView.context, R.color.color_F5A623))
        }

        fun bind(item: FileDataBean, isEditMode: Boolean, isChecked: Boolean) {
            Glide.with(itemView.context)
                .load(item.filePath)
                .transform(CenterCrop(), RoundedCorners(4.dp2px()))
                .into(binding.ivThumb)
            binding.tvFileName.text = item.fileName
            binding.tvFileSize.text = FileUtils.formatFileSize(item.fileSize)
            binding.tvCreateTime.text = item.createDate
            binding.checkbox.visibility = if (isEditMode) View.VISIBLE else View.GONE
            binding.checkbox.isChecked = isChecked
        }
    }
}

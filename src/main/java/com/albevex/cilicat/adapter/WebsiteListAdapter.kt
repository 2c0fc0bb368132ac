/*
 * Shows a list of FavoriteBean entries in a RecyclerView, with each row showing the title, url and
 * engine type. ListAdapter diffs each submitted list against the previous one off the main thread,
 * using the callback below. Click and long-click callbacks are stored in fields, and bound rows
 * read those fields at tap time. So a listener set after rows are already bound still applies to
 * them.
 */
package com.albevex.cilicat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.albevex.cilicat.bean.FavoriteBean
import com.albevex.cilicat.databinding.ItemWebsiteBinding

class WebsiteListAdapter : ListAdapter<FavoriteBean, WebsiteListAdapter.ViewHolder>(DIFF_CALLBACK) {
    
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FavoriteBean>() {
            // Row identity is the url alone, so a changed title on the same url updates that row
            // in place rather than removing and reinserting it.
            override fun areItemsTheSame(oldItem: FavoriteBean, newItem: FavoriteBean) = oldItem.url == newItem.url
            // Data-class equality compares all four fields, so a new timestamp alone also triggers
            // a rebind.
            override fun areContentsTheSame(oldItem: FavoriteBean, newItem: FavoriteBean) = oldItem == newItem
        }
    }
    
    /**
     * Stays null until set, and the safe-call invoke means taps do nothing until then.
     */
    private var onItemClickListener: ((FavoriteBean) -> Unit)? = null
    private var onItemLongClickListener: ((FavoriteBean) -> Unit)? = null
    
    fun setOnItemClickListener(listener: (FavoriteBean) -> Unit) {
        onItemClickListener = listener
    }
    
    fun setOnItemLongClickListener(listener: (FavoriteBean) -> Unit) {
        onItemLongClickListener = listener
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWebsiteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        
        // Listeners are reattached on every bind because recycled holders must capture the item
        // now at this position.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
        
        holder.itemView.setOnLongClickListener {
            onItemLongClickListener?.invoke(item)
            // Returning true consumes the long press, so the ordinary click does not fire as well.
            true
        }
    }
    
    class ViewHolder(
        private val binding: ItemWebsiteBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(item: FavoriteBean) {
            binding.tvTitle.text = item.title
            binding.tvUrl.text = item.url
            binding.tvEngine.text = item.engineType
        }
    }
}

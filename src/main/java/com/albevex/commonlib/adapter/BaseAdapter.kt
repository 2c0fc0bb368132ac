/*
 * Generic RecyclerView adapter over a list of Any. A subclass returns a layout id from
 * onCreateHolder. onCreateViewHolder inflates that layout into a BaseViewHolder, and getItemCount
 * reports the size of the held list. setData swaps the list and setNewData refills it; both end
 * with a full notifyDataSetChanged. The click listener is only stored here for subclasses to call,
 * and setImage loads a rounded thumbnail with Glide.
 */
package com.albevex.commonlib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.albevex.commonlib.R
import com.albevex.commonlib.base.BaseViewHolder
import com.albevex.commonlib.extend.dp2px

/**
 * description: 基类
 *
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Null until setOnTaskItemClickListener is called, so subclasses must allow for no listener.
     */
    protected var onItemClickListener: OnTaskItemClickListener? = null
    protected var mDataList: MutableList<Any> = mutableListOf()


    /**
     * Returns the live list, not a copy; changes made through it are not announced to the
     * RecyclerView.
     */
    fun getDataList() = mDataList
    /**
     * Adopts the caller's list by reference, so later outside edits to that list change what is
     * shown. Null keeps the current list but still refreshes.
     */
    fun setData(data: MutableList<Any>?) {
        if (data != null) {
            mDataList = data
        }
        notifyDataSetChanged()
    }

    /**
     * This copies into the list already held. The new data is copied first, so the held list
     * itself can be passed in.
     */
    fun setNewData(data: MutableList<Any>?) {
        val newData = data?.toList()
        mDataList.clear()
        // With null data, the list is left empty after the clear.
        if (newData != null) {
            mDataList.addAll(newData)
        }

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val layoutId = onCreateHolder(parent, viewType)
        // attachToRoot is false because RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        val root = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return BaseViewHolder(root)
    }


    /**
     * 返回布局Id
     */
    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): Int

    override fun getItemCount(): Int {

        return mDataList.size
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface OnTaskItemClickListener {

        fun onItemClick(model: Any, position: Int) {

        }

        /**
         * 列表更多按钮点击事件
         */
        fun onItemMoreImageClick(model: Any, position: Int) {

        }
    }


    fun setOnTaskItemClickListener(listener: OnTaskItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Loads path into imageView at 54dp square, with the default video icon as placeholder and
     * error image. It center-crops first and then rounds 8dp corners, in that order. Every
     * fileType, including null, ends up with the same options.
     */
    fun setImage(
        imageView: ImageView,
        context: Context,
        fileType: String?,
        path: String?) {

        val baseImageCornerRadius = RoundedCorners(dp2px(8))
        val baseImageOverride = dp2px(54)
        var mOption: RequestOptions

        if (fileType == "IMAGE") {
            mOption = RequestOptions().apply {
                error(R.mipmap.icon_video_default)
                placeholder(R.mipmap.icon_video_default)
                override(baseImageOverride, baseImageOverride)
            }
        } else if (fileType == "VIDEO") {
            mOption = RequestOptions().apply {
                error(R.mipmap.icon_video_default)
                placeholder(R.mipmap.icon_video_default)
                override(baseImageOverride, baseImageOverride)
            }
        } else {
            mOption = RequestOptions().apply {
                error(R.mipmap.icon_video_default)
                placeholder(R.mipmap.icon_video_default)
                override(baseImageOverride, baseImageOverride)
            }
        }
        Glide.with(context).load(path).apply(mOption)
            .transform(
                CenterCrop(), baseImageCornerRadius
            )
            .into(imageView)
    }

}

/*
 * RecyclerView adapter base typed to BaseTaskModel rows. Subclasses supply only a layout id
 * through onCreateHolder; the base inflates it into a BaseViewHolder and sizes the list from
 * mDataList. setData replaces the list reference, and setNewData copies rows into the existing
 * list; both redraw every row. Clicks go through the stored OnTaskItemClickListener, and setImage
 * draws task thumbnails with Glide.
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
import com.albevex.commonlib.database.model.BaseTaskModel
import com.albevex.commonlib.extend.dp2px

/**
 * description: 基类
 *
 */
abstract class BaseTaskAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Stays null until setOnTaskItemClickListener runs; callers in subclasses have to check for
     * that.
     */
    protected var onItemClickListener: OnTaskItemClickListener? = null
    protected var mDataList: MutableList<BaseTaskModel> = mutableListOf()


    /**
     * Hands out the adapter's own list, so edits through it skip any notify call.
     */
    fun getDataList() = mDataList
    /**
     * The adapter keeps the passed list itself, not a copy. A null argument leaves the old rows in
     * place but still triggers a refresh.
     */
    fun setData(data: MutableList<BaseTaskModel>?) {
        if (data != null) {
            mDataList = data
        }
        notifyDataSetChanged()
    }

    /**
     * This fills the list already held. The new data is copied first, so the held list itself can
     * be passed in.
     */
    fun setNewData(data: MutableList<BaseTaskModel>?) {
        val newData = data?.toList()
        mDataList.clear()
        // If data is null, the adapter ends up with no rows.
        if (newData != null) {
            mDataList.addAll(newData)
        }

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        val layoutId = onCreateHolder(parent, viewType)
        // The view is inflated against parent for its layout params but not attached; RecyclerView
        // does that.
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
     * The default methods do nothing, so a listener may implement just the row click or just the
     * "more" button.
     */
    interface OnTaskItemClickListener {

        fun onItemClick(model:BaseTaskModel, position: Int) {

        }

        /**
         * 列表更多按钮点击事件
         */
        fun onItemMoreImageClick(model: BaseTaskModel, position: Int) {

        }
    }


    fun setOnTaskItemClickListener(listener: OnTaskItemClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Glide request with a 54dp override, the default video icon for both placeholder and error,
     * and CenterCrop followed by 8dp RoundedCorners. The three fileType branches build identical
     * options, so the type does not change the result.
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

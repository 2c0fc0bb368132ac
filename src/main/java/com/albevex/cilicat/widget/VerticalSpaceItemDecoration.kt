/*
 * Works through item offsets: RecyclerView asks getItemOffsets for each child and adds the
 * returned bottom inset below it.
 */
package com.albevex.cilicat.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacePx] of space below every row but the last. */
open class VerticalSpaceItemDecoration(protected val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 3 items, rows 0 and 1 get space; a view with no adapter position, or a missing
        // adapter, gets none.
        if (position != RecyclerView.NO_POSITION && position < (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = spacePx
        }
    }
}

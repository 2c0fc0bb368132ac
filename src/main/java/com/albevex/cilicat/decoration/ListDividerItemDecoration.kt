/*
 * For each row on screen, except the last adapter item, paints a grey band spacePx high. The band
 * runs from the row's bottom edge across the list's padded width.
 */
package com.albevex.cilicat.decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.albevex.cilicat.widget.VerticalSpaceItemDecoration
import com.albevex.commonlib.extend.dp2px

/** A thin grey line between the rows of a vertical list, none after the last row. */
class ListDividerItemDecoration : VerticalSpaceItemDecoration(1.dp2px()) {
    /**
     * 0xFFEEEEEE is a Long literal in Kotlin; toInt keeps its 32 ARGB bits as the Int that Paint
     * expects.
     */
    private val paint = Paint().apply { color = 0xFFEEEEEE.toInt() }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows without a position are skipped, as is the last item. For example, with 5 items
            // only rows 0 to 3 get a line.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            // The band starts at the child's bottom edge and is spacePx tall.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + spacePx, paint)
        }
    }
}

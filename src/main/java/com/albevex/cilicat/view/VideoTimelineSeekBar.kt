/*
 * Shows a track for a clip from 0 to its duration in ms, filled up to an end time with a handle
 * there, and lets a drag move that end. Until setDuration gives a duration above 0, touches are
 * refused and the whole track shows as filled. Each down, move or up sets the end from the touch
 * x, redraws and reports the new end to the listener.
 */
package com.albevex.cilicat.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 视频时间轴：从 0 到视频时长的一条轨道，拖动末端手柄选择裁剪的结束时间（毫秒）。
 */
class VideoTimelineSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var duration = 0L
    private var endTime = 0L
    private var onSeekListener: ((Long) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val handleWidth = 12 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE5E7EB") }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF93C5FD") }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF1D4ED8") }

    /** 设置视频时长（毫秒），结束时间回到末尾 */
    fun setDuration(ms: Long) {
        duration = ms.coerceAtLeast(0L)
        endTime = duration
        invalidate()
    }

    /** 拖动结束手柄时回调新的结束时间（毫秒） */
    fun setOnSeekListener(listener: (Long) -> Unit) {
        onSeekListener = listener
    }

    /**
     * Track length in px: the width less padding and one handle, leaving half a handle at each
     * end; at least 1 so the divisions below never divide by zero.
     */
    private fun trackWidth(): Float = (width - paddingLeft - paddingRight - handleWidth).coerceAtLeast(1f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + handleWidth / 2
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // E.g. a 300 px track, duration 4000 and end 1000 put the handle's centre 75 px right of
        // left.
        val endX = left + if (duration > 0) trackWidth() * endTime / duration else trackWidth()
        canvas.drawRect(left, top, left + trackWidth(), bottom, trackPaint)
        canvas.drawRect(left, top, endX, bottom, selectedPaint)
        canvas.drawRect(endX - handleWidth / 2, top, endX + handleWidth / 2, bottom, handlePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (duration <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // A scrolling parent may not take the drag while the finger is down; up hands it
                // back.
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                // Clamped, so touches past either end give 0 or the full duration; e.g. a fraction
                // of 0.25 of 4000 ms gives an end of 1000.
                val fraction = ((event.x - paddingLeft - handleWidth / 2) / trackWidth()).coerceIn(0f, 1f)
                endTime = (duration * fraction).toLong()
                invalidate()
                onSeekListener?.invoke(endTime)
            }
        }
        return true
    }
}

package com.albevex.commonlib.weight.tabbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.albevex.commonlib.extend.dp2px

/**
 * One item of [BottomNavigationBar]: an icon over its name, with an unread badge. The focused
 * tab shows its name in the accent colour and its icon at full opacity.
 */
@SuppressLint("ViewConstructor")
class Tab(context: Context, val name: String, @DrawableRes icon: Int) : LinearLayout(context) {
    private val iconView = ImageView(context)
    private val nameView = TextView(context)
    private val badgeView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        iconView.setImageResource(icon)
        addView(iconView, LayoutParams(24.dp2px(), 24.dp2px()))
        nameView.text = name
        nameView.textSize = 12f
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        badgeView.setTextColor(Color.WHITE)
        badgeView.setBackgroundColor(Color.RED)
        badgeView.textSize = 9f
        badgeView.visibility = View.GONE
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setFocused(false)
    }

    /**
     * A count above 0 shows in the badge; 0 or below (the callers pass -2) hides it.
     */
    fun setUnreadNum(num: Int): Tab {
        badgeView.text = num.toString()
        badgeView.visibility = if (num > 0) View.VISIBLE else View.GONE
        return this
    }

    fun setFocused(focused: Boolean) {
        isSelected = focused
        nameView.setTextColor(if (focused) FOCUS_COLOR else NORMAL_COLOR)
        iconView.alpha = if (focused) 1f else 0.4f
    }

    private companion object {
        val FOCUS_COLOR = Color.parseColor("#3B82F6")
        val NORMAL_COLOR = Color.parseColor("#6B7280")
    }
}

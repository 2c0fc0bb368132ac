package com.albevex.commonlib.weight.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The bottom tab bar: a row of [Tab]s. A tap asks the listener, which gets the tapped view and
 * its index; when it returns true the focus moves to that tab.
 */
class BottomNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnTabChangeListener {
        fun onTabChange(view: View, index: Int): Boolean
    }

    private val tabs = mutableListOf<Tab>()
    private var listener: OnTabChangeListener? = null
    private var focusIndex = 0

    init {
        orientation = HORIZONTAL
    }

    fun setTab(tabList: List<Tab?>?) {
        removeAllViews()
        tabs.clear()
        tabList?.filterNotNull()?.forEachIndexed { index, tab ->
            tabs.add(tab)
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            tab.setOnClickListener { view ->
                if (listener?.onTabChange(view, index) != false) setNormalFocusIndex(index)
            }
        }
        setNormalFocusIndex(focusIndex.coerceAtMost((tabs.size - 1).coerceAtLeast(0)))
    }

    fun setOnTabChangeListener(listener: OnTabChangeListener?) {
        this.listener = listener
    }

    /** Moves the focus to [index] without calling the listener. */
    fun setNormalFocusIndex(index: Int) {
        focusIndex = index
        tabs.forEachIndexed { i, tab -> tab.setFocused(i == index) }
    }
}

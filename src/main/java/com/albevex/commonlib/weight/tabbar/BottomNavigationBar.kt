package com.albevex.commonlib.weight.tabbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

// Placeholder so that ActivityMainBinding compiles; the lead's class on main replaces this file.
class BottomNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

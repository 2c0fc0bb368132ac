package com.albevex.commonlib.extend

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** Plain-call forms of [Int.dp2px], [Int.getColor] and [Int.getString]. */
fun dp2px(dp: Int): Int = dp.dp2px()

@ColorInt
fun getColor(@ColorRes id: Int): Int = id.getColor()

fun getString(@StringRes id: Int): String = id.getString()

/*
 * Extension helpers that resolve string and color resources and convert dp to pixels through
 * BaseApplication.baseApplication, so no Context is passed but that instance must exist before any
 * call. clipToRoundView builds on dp2px to round a view's corners.
 */
package com.albevex.commonlib.extend

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.albevex.BaseApplication

fun @receiver:StringRes Int.getString(): String {
    return BaseApplication.baseApplication.getString(this)
}

fun @receiver:StringRes Int.getString(vararg objects: Any): String {
    return BaseApplication.baseApplication.getString(this, *objects)
}

@ColorInt
fun @receiver:ColorRes Int.getColor(): Int {
    return ContextCompat.getColor(BaseApplication.baseApplication, this)
}

// 扩展函数写在顶层，即包名下面，Kotlin 不需要创建工具类了
fun Int.dp2px(): Int {
    val density = BaseApplication.baseApplication.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to nearest: 3 dp at density 2.75 gives 8.25 + 0.5, so 8
    // px.
    return (this * density + 0.5f).toInt()
}

fun View.clipToRoundView(roundValue: Int = 8) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null) {
                return
            }
            // The radius is converted on each outline request, so 8 dp at density 3 gives 24 px.
            outline?.setRoundRect(0, 0, view.width, view.height, roundValue.dp2px().toFloat())
        }
    }
    // Without this the outline only shapes shadows; with it, drawing is clipped to the rounded
    // rectangle.
    clipToOutline = true
}

/*
 * Helpers for printing byte counts in B to TB units, toasting any value's string form, and a
 * logging hook.
 */
package com.albevex.commonlib.extend

import com.albevex.commonlib.utils.ToastUtil
import kotlin.math.log10
import kotlin.math.pow

fun Long.formatFileSize(): String {
    if (this <= 0) return "0 B" // 文件没有大小
    val sizeUnits = arrayOf("B", "KB", "MB", "GB", "TB")
    // Counts whole powers of 1024: 1,500,000 gives 6.18 / 3.01 = 2.05, so 2, printed as 1.43 MB.
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return String.format("%.2f %s", this / 1024.0.pow(digitGroups.toDouble()), sizeUnits[digitGroups])
}

fun Any.showToast() {
    ToastUtil.show(this.toString())
}

// 日志输出已关闭，不做任何处理
fun Any.Loge(tag: String = "Logger") {
}

/*
 * Forwards error messages to Android's Log.e under the caller's tag.
 */
package com.albevex.commonlib.utils

import android.util.Log

object Logger {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

package com.albevex.cilicat.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context

/**
 * Watches the system clipboard: the listener is registered once, however often it is asked,
 * and keeps the text last copied.
 */
class ClipboardUtil private constructor() {
    private var registered = false

    /** The text of the latest primary clip seen by the listener. */
    var clipText: String? = null
        private set

    fun registerClipChangedListener(activity: Activity) {
        if (registered) return
        val manager = activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.addPrimaryClipChangedListener {
            clipText = manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
        }
        registered = true
    }

    companion object {
        private val sInstance by lazy { ClipboardUtil() }

        @JvmStatic
        fun getInstance(): ClipboardUtil = sInstance
    }
}

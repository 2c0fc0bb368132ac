/*
 * Routes an event object to at most one listener per string key: registering a key again replaces
 * its listener, and posting to a key with no listener only logs. The shared instance is created
 * lazily under a lock; listeners registered on one instance are not seen by another.
 */
package com.albevex.commonlib.utils

import android.util.Log
import com.albevex.listener.OnEventListener
import java.util.LinkedHashMap

class EventUtil {
    private val classMap: MutableMap<String, OnEventListener> = LinkedHashMap()
    fun registerClass(className: String, listener: OnEventListener) {
        classMap[className] = listener
    }

    fun unRegisterClass(className: String) {
        classMap.remove(className)
    }

    fun postEvent(className: String, params: Any) {
        Log.e("", "$className ,params=$params")
        classMap[className]?.onEventAction(params)
    }

    companion object {
        val instance: EventUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            EventUtil()
        }
    }
}

// Stand-in for Serialize's serial() delegate (com.drake.serialize), which no registry here serves:
// each property is kept in the application's SharedPreferences ("serialize"), under
// "<class name>.<property name>", and written at once, so it outlives a restart of the app.
package com.drake.serialize.serialize

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <V> serial(default: V, name: String? = null): ReadWriteProperty<Any, V> = SerialDelegate(default, name)

private class SerialDelegate<V>(private val default: V, private val name: String?) : ReadWriteProperty<Any, V> {

    private fun key(thisRef: Any, property: KProperty<*>) = name ?: "${thisRef.javaClass.name}.${property.name}"

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        val key = key(thisRef, property)
        val prefs = preferences()
        return if (prefs.contains(key)) prefs.all[key] as V else default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val key = key(thisRef, property)
        val editor = preferences().edit()
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("serial() keeps no ${value!!::class.java.name}")
        }
        editor.commit()
    }

    /** The running application, found without the app handing it in. */
    private fun preferences(): SharedPreferences {
        val application = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application
        return application.getSharedPreferences("serialize", Context.MODE_PRIVATE)
    }
}

/*
 * Gives the whole app one handle on the private preferences file "cilicat"; setBooleanValue stores
 * a flag with apply, which returns before the disk write.
 */
package com.albevex.cilicat.utils

import android.content.Context
import com.albevex.BaseApplication

/**
 * The app's shared preferences, one instance for all callers.
 */
class SharedPreferencesUtil private constructor() {
    private val preferences =
        BaseApplication.baseApplication.getSharedPreferences("cilicat", Context.MODE_PRIVATE)

    fun setBooleanValue(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        /**
         * Built on the first getInstance call, which is when baseApplication is first read.
         */
        private val sharedInstance by lazy { SharedPreferencesUtil() }

        fun getInstance(): SharedPreferencesUtil = sharedInstance
    }
}

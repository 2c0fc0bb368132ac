/*
 * Stores a long under the named key inside an in-progress DataStore preferences edit.
 */
package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun setLongData(key: String, value: Long, preferences: MutablePreferences)
{
    preferences[longPreferencesKey(key)] = value
}

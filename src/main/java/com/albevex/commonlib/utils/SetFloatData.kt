/*
 * Stores a float under the named key inside an in-progress DataStore preferences edit.
 */
package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

fun setFloatData(key: String, value: Float, preferences: MutablePreferences)
{
    preferences[floatPreferencesKey(key)] = value
}

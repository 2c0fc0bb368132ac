/*
 * Stores a string under the named key inside an in-progress DataStore preferences edit.
 */
package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun setStringData(key: String, value: String, preferences: MutablePreferences)
{
    preferences[stringPreferencesKey(key)] = value
}

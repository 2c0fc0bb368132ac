/*
 * Stores an int under the named key inside an in-progress DataStore preferences edit.
 */
package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

fun setIntData(key: String, value: Int, preferences: MutablePreferences)
{
    preferences[intPreferencesKey(key)] = value
}

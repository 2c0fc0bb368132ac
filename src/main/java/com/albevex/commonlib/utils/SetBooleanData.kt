/*
 * Stores a boolean under the named key inside an in-progress DataStore preferences edit.
 */
package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

fun setBooleanData(key: String, value: Boolean, preferences: MutablePreferences)
{
    preferences[booleanPreferencesKey(key)] = value
}

package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Only mutates the given preferences; the int is stored under this key name.
 */
fun setIntData(key: String, value: Int, preferences: MutablePreferences)
{
    preferences[PreferencesKeys.intKey(key)] = value
}

package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Only mutates the given preferences; the string is stored under this key name.
 */
fun setStringData(key: String, value: String, preferences: MutablePreferences)
{
    preferences[PreferencesKeys.stringKey(key)] = value
}

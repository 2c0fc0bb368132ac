/*
 * Reads one string preference from the application's DataStore, returning the given default when
 * it is absent.
 */
package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.stringPreferencesKey
import com.albevex.BaseApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun getStringValue(key : String, default : String) : String
{
    val flow = getDataStore(BaseApplication.baseApplication).data
        .map { preferences -> preferences[stringPreferencesKey(key)] ?: default }
    // first() suspends for one snapshot and then stops collecting, so the caller gets the current
    // value once.
    return flow.first()
}

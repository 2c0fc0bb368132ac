package com.albevex.commonlib.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_settings")

/**
 * The one preferences store of the process, kept under the application context.
 */
fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.appDataStore

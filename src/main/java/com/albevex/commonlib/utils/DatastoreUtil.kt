/*
 * Wraps a preferences DataStore in a process-wide singleton that stores and reads String, Int,
 * Float, Boolean and Long values by string key. The generic saveValue, getValue and getValueFlow
 * pick a typed helper from the runtime type of the value or default. Each helper builds a typed
 * preferences key from the string and uses the store from getDataStore with
 * BaseApplication.baseApplication. Writes run as suspending edit transactions, one-shot reads
 * block the caller with runBlocking until the first snapshot arrives, and flow reads map every
 * emitted snapshot to the value or its default.
 */
package com.albevex.commonlib.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.albevex.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The constructor is private, so getInstance is the only way to get an object.
 */
class DatastoreUtil private constructor() {
    companion object {
        /**
         * Volatile makes a reference written under the lock visible to threads that read it in the
         * unlocked first check.
         */
        @Volatile
        private var instance: DatastoreUtil? = null

        /**
         * Double-checked locking: the outer check skips the lock once the object exists, and the
         * inner check, under the class lock, stops two threads that both saw null from each
         * creating an instance.
         */
        fun getInstance(): DatastoreUtil {
            if (instance == null) {
                synchronized(DatastoreUtil::class) {
                    if (instance == null) {
                        instance = DatastoreUtil()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Launches the write on the IO dispatcher in a new scope and returns at once without waiting,
     * so a getValue right after may still read the previous value. A value whose type is none of
     * the five handled matches no branch, and nothing is written.
     */
    fun <T> saveValue(key: String, value: T) {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            // Smart casts let each branch pass value as its concrete type to the matching typed
            // writer.
            when (value) {
                is String -> {// is 相当于 java instanceof关键字
                    putStringData(key, value)
                }
                is Int -> {
                    putIntData(key, value)
                }
                is Float -> {
                    putFloatData(key, value)
                }
                is Boolean -> {
                    putBooleanData(key, value)
                }
                is Long -> {
                    putLongData(key, value)
                }
            }
        }
    }

    /**
     * The default's runtime type selects the key type. For example, getValue("count", 5) reads
     * intPreferencesKey("count") and returns the stored Int, or 5 when nothing is stored under
     * that key. The calling thread blocks until the read finishes.
     */
    fun <T> getValue(key: String, defaultValue: T): T {
        return when (defaultValue) {
            is Int -> {
                getIntValue(key, defaultValue) as T
            }
            is Long -> {
                getLongValue(key, defaultValue) as T
            }
            is Boolean -> {
                getBooleanValue(key, defaultValue) as T
            }
            is Float -> {
                getFloatValue(key, defaultValue) as T
            }
            is String -> {
                getStringValue(key, defaultValue) as T
            }
            else -> {
                getStringValue(key, "") as T
            }
        }

    }

    /**
     * Uses the same dispatch as getValue but returns a cold Flow that emits the key's value, or
     * the default, for each snapshot the store emits, so collectors see later changes. Because it
     * maps whole snapshots, an edit to another key can re-emit an unchanged value.
     */
    fun <T> getValueFlow(key: String, defaultValue: T): Flow<T> {
        return when(defaultValue){
            is Int -> {
                getIntFlowValue(key, defaultValue) as Flow<T>
            }
            is Long -> {
                getLongFlowValue(key, defaultValue) as Flow<T>
            }
            is Boolean -> {
                getBooleanFlowValue(key, defaultValue) as Flow<T>
            }
            is Float -> {
                getFloatFlowValue(key, defaultValue) as Flow<T>
            }
            is String -> {
                getStringFlowValue(key, defaultValue) as Flow<T>
            }
            else -> {
                getStringFlowValue(key, "") as Flow<T>
            }
        }
    }

    /**
     * Removes every key in one edit transaction, blocks the caller until it commits, and returns
     * the emptied Preferences.
     */
    fun clearAllData(): Preferences {
        return runBlocking {
            return@runBlocking getDataStore(BaseApplication.baseApplication).edit {
                it.clear()
            }
        }
    }

    /**
     * Suspends until the edit commits and returns the Preferences snapshot after the change. The
     * typed writers below work the same way.
     */
    suspend fun putIntData(key: String, value: Int): Preferences {
        return getDataStore(BaseApplication.baseApplication).edit { itEdit ->
            itEdit[intPreferencesKey(key)] = value
            // This labelled return only ends the edit lambda and yields nothing.
            return@edit
        }
    }

    suspend fun putStringData(key: String, value: String): Preferences {
        return getDataStore(BaseApplication.baseApplication).edit { itEdit ->
            itEdit[stringPreferencesKey(key)] = value
            return@edit
        }
    }

    suspend fun putLongData(key: String, value: Long): Preferences {
        return getDataStore(BaseApplication.baseApplication).edit { itEdit ->
            itEdit[longPreferencesKey(key)] = value
            return@edit
        }
    }

    suspend fun putFloatData(key: String, value: Float): Preferences {
        return getDataStore(BaseApplication.baseApplication).edit { itEdit ->
            itEdit[floatPreferencesKey(key)] = value
            return@edit
        }
    }

    suspend fun putBooleanData(key: String, value: Boolean): Preferences {
        return getDataStore(BaseApplication.baseApplication).edit { itEdit ->
            itEdit[booleanPreferencesKey(key)] = value
            return@edit
        }
    }

    /**
     * Takes only the first snapshot of data, so the result reflects the store at that moment. The
     * typed readers below follow the same pattern.
     */
    private fun getStringValue(key: String, defaultValue: String = ""): String {
        return runBlocking {
            return@runBlocking getDataStore(BaseApplication.baseApplication).data.map { preferences ->
                preferences[stringPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    private fun getIntValue(key: String, defaultValue: Int = 0): Int {
        return runBlocking {
            return@runBlocking getDataStore(BaseApplication.baseApplication).data.map { preferences ->
                preferences[intPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    private fun getBooleanValue(key: String, defaultValue: Boolean = false): Boolean {
        return runBlocking {
            return@runBlocking getDataStore(BaseApplication.baseApplication).data.map { preferences ->
                preferences[booleanPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    private fun getFloatValue(key: String, defaultValue: Float = 0F): Float {
        return runBlocking {
            return@runBlocking getDataStore(BaseApplication.baseApplication).data.map { preferences ->
                preferences[floatPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    private fun getLongValue(key: String, defaultValue: Long = 0L): Long {
        return runBlocking {
            return@runBlocking getDataStore(BaseApplication.baseApplication).data.map { preferences ->
                preferences[longPreferencesKey(key)] ?: defaultValue
            }.first()
        }
    }

    /**
     * Each call builds a new mapping over the store's data flow, and nothing is read until the
     * flow is collected.
     */
    private fun getIntFlowValue(key: String,defaultValue: Int = 0) : Flow<Int> {
        val flow = getDataStore(BaseApplication.baseApplication).data
        return flow.map { preferences ->
            preferences[intPreferencesKey(key)] ?: defaultValue
        }
    }

    private fun getBooleanFlowValue(key: String,defaultValue: Boolean = false) : Flow<Boolean> {
        val flow = getDataStore(BaseApplication.baseApplication).data
        return flow.map { preferences ->
            preferences[booleanPreferencesKey(key)] ?: defaultValue
        }
    }

    private fun getFloatFlowValue(key: String,defaultValue: Float = 0F) : Flow<Float> {
        val flow = getDataStore(BaseApplication.baseApplication).data
        return flow.map { preferences ->
            preferences[floatPreferencesKey(key)] ?: defaultValue
        }
    }

    private fun getLongFlowValue(key: String,defaultValue: Long = 0L) : Flow<Long> {
        val flow = getDataStore(BaseApplication.baseApplication).data
        return flow.map { preferences ->
            preferences[longPreferencesKey(key)] ?: defaultValue
        }
    }

    private fun getStringFlowValue(key: String,defaultValue: String = "") : Flow<String> {
        val flow = getDataStore(BaseApplication.baseApplication).data
        return flow.map { preferences ->
            preferences[stringPreferencesKey(key)] ?: defaultValue
        }
    }

}

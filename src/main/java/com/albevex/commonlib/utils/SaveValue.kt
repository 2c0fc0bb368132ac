/*
 * Writes one value to DataStore through a DatastoreUtil, choosing the typed put call from the
 * value's runtime type, then cancels the caller's scope.
 */
package com.albevex.commonlib.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun saveValue(util: DatastoreUtil, key: String, value: Any?, scope: CoroutineScope)
{
    // Each branch matches one type exactly, so an Int 5 goes to putIntData and never putLongData.
    when(value)
    {
        is String ->
        {
            util.putStringData(key, value)
        }
        is Int->
        {
            util.putIntData(key, value)
        }
        is Long ->
        {
            util.putLongData(key, value)
        }
        is Float->
        {
            util.putFloatData(key, value)
        }
        is Boolean->
        {
            util.putBooleanData(key, value)
        }
        else ->
        {
            util.putStringData(key, value as String)
        }
    }
    // Runs only after the put call returns, so the write finishes before the scope's other work is
    // cancelled.
    scope.cancel()
}

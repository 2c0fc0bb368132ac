package com.albevex.commonlib.utils

object ListUtils {
    /** True for null or an empty collection. */
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
}

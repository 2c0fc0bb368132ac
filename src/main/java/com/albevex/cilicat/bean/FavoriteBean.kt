/*
 * Immutable value holding a title, url, timestamp and engine type.
 */
package com.albevex.cilicat.bean

data class FavoriteBean(
    val title: String,
    val url: String,
    val timestamp: Long,
    val engineType: String
)

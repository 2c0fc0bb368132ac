/*
 * Immutable value describing one file by id, name, size, date and path.
 */
package com.albevex.cilicat.bean

data class MediaFile(
    val id: Long,
    val name: String,
    val size: Long,
    val date: Long,
    val path: String
)

/*
 * Immutable value holding a status code, version, version note and url.
 */
package com.albevex.cilicat.bean

data class UpgradeBean(
    val status: Int,
    val version: String,
    val versionNote: String,
    val pathUrl: String
)

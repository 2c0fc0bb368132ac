/*
 * Enumerates four compression modes that callers select between by name.
 */
package com.albevex.commonlib.extend

enum class CompressType {
    VBR,
    CBR,
    IMAGE,
    SIZE
}

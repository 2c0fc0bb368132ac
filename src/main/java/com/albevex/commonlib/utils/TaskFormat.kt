/*
 * Uppercase container-format labels kept as string constants: MP4, MOV and AVI.
 */
package com.albevex.commonlib.utils

object TaskFormat {
    const val FORMAT_MP4 = "MP4"
    const val FORMAT_MOV = "MOV"
    const val FORMAT_AVI = "AVI"
}

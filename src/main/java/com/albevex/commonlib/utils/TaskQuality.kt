/*
 * Three quality-level labels, held as Chinese display-text string constants.
 */
package com.albevex.commonlib.utils

object TaskQuality {
    const val QUALITY_MD = "流畅"
    const val QUALITY_FHD = "标清"
    const val QUALITY_HD = "高清"
}

/*
 * Mutable, serializable record of one file: basic facts come from the constructor, while body
 * fields hold codecs, preview and thumbnail paths, import and click state, selection, and
 * original, target and updated FileInfo snapshots. A FileInfo must itself be serializable for an
 * instance holding it to serialize.
 */
package com.albevex.commonlib.model

import java.io.Serializable

//文件基础数据model
data class FileDataBean(
        var fileName: String = "",
        var filePath: String = "",
        var fileSize: Long = 0,
        var duration: Long = 0,
        var format: String = "",
): Serializable {
        /**
         * Body fields stay out of equals, hashCode, toString and copy, which use only the five
         * constructor values; copy resets them to these defaults.
         */
        var id: Long = 0
        var createDate = ""
        var fileThumbPath = "" //缩略图路径
        /**
         * Captured from the constructor's filePath once; later filePath changes do not update it.
         */
        var originalPath: String = filePath
        var taskType: String = ""
        var fileType = ""

        var fileStyle: Int = 1
        var fileSource = ""
        var mimeType = ""
        var videoCodec = ""
        var audioCodec = ""
        var codecTagString = ""
        var previewFilePath = "" //本地播放预览路径
        var hasImportSuccess: Boolean = true
        var importFailMessage: String = ""
        var alpha: Float = 1f
        var lastModified: Long = 0

        var clickErrorMessage: String = ""
        var hasEnable: Boolean = true

        var originalFileInfo: FileInfo? = null //源文件信息
        var targetFileInfo: FileInfo? = null //压缩文件信息
        var updateFileInfo: FileInfo? = null //更新文件信息

        var sessionId: Long = -9999L

        var fileCount = 0

        var currentDuration: Long = 0//当前截取时长
        var hasSelected: Boolean = false
}

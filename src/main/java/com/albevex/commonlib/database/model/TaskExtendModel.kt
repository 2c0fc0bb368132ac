/*
 * Holds mutable extra task settings, each with a default value, so an instance can be created with
 * no arguments and filled in field by field.
 */
package com.albevex.commonlib.database.model

open class TaskExtendModel {
    // 压缩策略
    var compressMode : String? = ""
    var cmdInVisibleParams : String? = ""
    var pixFormat: String = ""
    /**
     * Stored as a hex color string in #RRGGBB form.
     */
    var resolutionColor: String = "#000000"
    var resolutionWmMin : String? = "2"
    var resolutionHmMin : String? = "2"
    var resolutionType: String? = ""
    var videoQuality : String = ""
    // 原始文件大小
    var originalFileSize : Long = 0L
    // 最大压缩大小
    var maxCompressSize : Long = 0L
    var loopCount : Int = 0
    var cropEndTime : Long = 0L
    var progress: Double = 0.0
    var transitionEffect : String = ""
    var speed : String = ""
    var volume : String = ""
}

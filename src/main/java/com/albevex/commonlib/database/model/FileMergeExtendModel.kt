package com.albevex.commonlib.database.model

/**
 * 文件合并扩展模型
 */
class FileMergeExtendModel {
    /**
     * 当前任务数
     */
    var currentTasks = 0
    
    /**
     * 总任务数
     */
    var allTasks = 0
    
    /**
     * 时间基准
     */
    var timeBase = ""
    
    /**
     * 音频欢迎时长
     */
    var audioWelcomeDuration: Double = 0.0
    
    /**
     * 合并子模型列表
     */
    var mergeModelList: List<MergeChildModel>? = null
}

package com.albevex.commonlib.database.model

/**
 * 播放历史记录模型
 */
data class PlayHistoryModel(
    /**
     * 记录ID
     */
    val id: Long = 0,
    
    /**
     * 文件路径
     */
    val filePath: String,
    
    /**
     * 文件名
     */
    val fileName: String,
    
    /**
     * 文件类型
     */
    val fileType: String,
    
    /**
     * 文件大小
     */
    val fileSize: Long,
    
    /**
     * 最后播放时间
     */
    val lastPlayTime: Long = System.currentTimeMillis(),
    
    /**
     * 播放次数
     */
    val playCount: Int = 1
)

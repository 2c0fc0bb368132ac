/*
 * Declares suspending storage calls for play history records, looked up and deleted by file path;
 * only insertOrUpdate has a body, built on getHistoryByPath, update and insert.
 */
package com.albevex.commonlib.database.dao

import com.albevex.commonlib.database.model.PlayHistoryModel

/**
 * 播放历史数据访问对象
 */
interface PlayHistoryDao {
    /**
     * 插入一条播放历史记录
     */
    suspend fun insert(history: PlayHistoryModel)
    
    /**
     * 更新一条播放历史记录
     */
    suspend fun update(history: PlayHistoryModel)
    
    /**
     * 根据文件路径查询播放历史记录
     */
    suspend fun getHistoryByPath(filePath: String): PlayHistoryModel?
    
    /**
     * 获取所有播放历史记录
     */
    suspend fun getAllHistory(): List<PlayHistoryModel>
    
    /**
     * 根据文件路径删除播放历史记录
     */
    suspend fun deleteByPath(filePath: String)
    
    /**
     * 删除所有播放历史记录
     */
    suspend fun deleteAll()
    
    /**
     * 插入或更新播放历史记录
     * 如果记录已存在则更新，否则插入新记录
     */
    suspend fun insertOrUpdate(history: PlayHistoryModel) {
        val existingHistory = getHistoryByPath(history.filePath)
        // On a match the passed history is ignored except its path: only lastPlayTime and
        // playCount change, so 3 plays become 4; otherwise it is inserted as given.
        if (existingHistory != null) {
            // 更新现有记录，增加播放次数和更新最后播放时间
            update(existingHistory.copy(
                lastPlayTime = System.currentTimeMillis(),
                playCount = existingHistory.playCount + 1
            ))
        } else {
            // 插入新记录
            insert(history)
        }
    }
}

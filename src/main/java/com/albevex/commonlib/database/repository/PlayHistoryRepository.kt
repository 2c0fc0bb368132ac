/*
 * Wraps the play-history DAO in one shared instance whose suspend methods each switch to
 * Dispatchers.IO before calling the DAO, so callers may invoke them from the main thread. The DAO
 * is resolved lazily from the database instance on first use, and callers reach the repository
 * only through getInstance.
 */
package com.albevex.commonlib.database.repository

import com.albevex.BaseApplication
import com.albevex.commonlib.database.TaskDataBase
import com.albevex.commonlib.database.dao.PlayHistoryDao
import com.albevex.commonlib.database.model.PlayHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 播放历史数据仓库
 */
class PlayHistoryRepository private constructor() {

    /**
     * Resolved on first access, so BaseApplication.baseApplication must already be set by the time
     * any repository method first runs.
     */
    private val playHistoryDao: PlayHistoryDao by lazy {
        TaskDataBase.getInstance(BaseApplication.baseApplication.applicationContext).playHistoryDao
    }

    /**
     * 插入或更新播放历史
     */
    suspend fun insertOrUpdateHistory(history: PlayHistoryModel) {
        withContext(Dispatchers.IO) {
            playHistoryDao.insertOrUpdate(history)
        }
    }

    /**
     * 获取所有播放历史
     */
    suspend fun getAllHistory(): List<PlayHistoryModel> {
        return withContext(Dispatchers.IO) {
            playHistoryDao.getAllHistory()
        }
    }

    /**
     * 根据文件路径获取播放历史
     */
    suspend fun getHistoryByPath(filePath: String): PlayHistoryModel? {
        return withContext(Dispatchers.IO) {
            playHistoryDao.getHistoryByPath(filePath)
        }
    }

    /**
     * 删除播放历史
     */
    suspend fun deleteHistoryByPath(filePath: String) {
        withContext(Dispatchers.IO) {
            playHistoryDao.deleteByPath(filePath)
        }
    }

    /**
     * 清空所有播放历史
     */
    suspend fun clearAllHistory() {
        withContext(Dispatchers.IO) {
            playHistoryDao.deleteAll()
        }
    }

    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * outside the lock.
         */
        @Volatile
        private var instance: PlayHistoryRepository? = null

        fun getInstance(): PlayHistoryRepository {
            return instance ?: synchronized(this) {
                // The second null check stops two threads that both saw null at the outer check
                // from each creating a repository.
                instance ?: PlayHistoryRepository().also { instance = it }
            }
        }
    }
}

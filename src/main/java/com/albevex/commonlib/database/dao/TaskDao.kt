package com.albevex.commonlib.database.dao

import com.albevex.commonlib.database.model.TaskErrorModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.database.model.TaskResultModel
import kotlinx.coroutines.flow.Flow

/**
 * 任务数据库访问对象
 */
interface TaskDao {
    /**
     * 插入多个任务
     */
    fun insertTask(taskList: List<TaskModel>): MutableList<Long>
    
    /**
     * 查询当前正在处理的文件列表
     */
    fun queryDoingFileList(): Flow<MutableList<TaskModel>>
    
    /**
     * 查询正在处理的文件列表，限制返回数量
     */
    fun queryDoingFileListLimit(limit: Int): Flow<MutableList<TaskModel>>
    
    /**
     * 查询正在执行的压缩任务
     */
    fun queryDoingCompressTask(): Flow<MutableList<TaskModel>>
    
    /**
     * 更新正在处理的文件状态
     */
    fun updateDoingFile(task: TaskModel)
    
    /**
     * 删除单个任务
     */
    fun deleteTaskFile(taskModel: TaskModel)
    
    /**
     * 删除多个任务
     */
    fun deleteTaskFiles(taskList: List<TaskModel>)
    
    /**
     * 查询处理完成的文件列表
     */
    fun queryResultFileList(): Flow<MutableList<TaskResultModel>>
    
    /**
     * 查询处理完成的文件数量
     */
    fun queryResultFileSize(): Flow<Int>
    
    /**
     * 查询处理失败的文件列表
     */
    fun queryErrorFileList(): Flow<MutableList<TaskErrorModel>>
    
    /**
     * 更新处理完成的文件信息
     */
    fun updateResultFile(task: TaskResultModel)
    
    /**
     * 插入处理失败的文件
     */
    fun insertErrorFile(errorModel: TaskErrorModel)
    
    /**
     * 删除处理成功的文件
     */
    fun deleteResultTaskFile(taskResultModel: TaskResultModel)
    
    /**
     * 删除处理失败的文件
     */
    fun deleteErrorTaskFiles(taskErrorModel: TaskErrorModel)
    
    /**
     * 插入处理成功的文件
     */
    fun insertResultFile(resultModel: TaskResultModel)
}

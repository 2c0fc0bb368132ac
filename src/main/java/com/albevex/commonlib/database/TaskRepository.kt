/*
 * Wraps the task DAO of the shared TaskDataBase. Read methods pass DAO Flows straight through.
 * insertFiles writes synchronously. Every other write is launched in a new coroutine on
 * Dispatchers.Default and returns at once, so callers cannot await it or see its failure.
 */
package com.albevex.commonlib.database

import com.albevex.BaseApplication
import com.albevex.commonlib.database.dao.TaskDao
import com.albevex.commonlib.database.model.TaskErrorModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.database.model.TaskResultModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TaskRepository {
    /**
     * Both fields are nullable, so calls use safe access: with no DAO, reads return null and
     * writes do nothing.
     */
    private var taskDataBase: TaskDataBase? = null
    private var taskDao: TaskDao? = null

    init {
        taskDataBase = TaskDataBase.getInstance(BaseApplication.baseApplication.applicationContext)
        taskDao = taskDataBase?.taskDao
    }

    /**
     * Runs on the caller's thread and returns the DAO's list, or an empty list when the DAO is
     * null.
     */
    fun insertFiles(taskList: List<TaskModel>): MutableList<Long> {
        return taskDao?.insertTask(taskList) ?: arrayListOf<Long>()
    }
    /**
     * A positive limit picks the capped query and anything else the full one, e.g. 5 gives
     * queryDoingFileListLimit(5), 0 gives queryDoingFileList().
     */
    fun queryDoingFilesLimit(limit:Int):Flow<MutableList<TaskModel>>?{
        if(limit> 0){
            return taskDao?.queryDoingFileListLimit(limit = limit)
        }
        return taskDao?.queryDoingFileList()
    }
    fun queryDoingCompressTask():Flow<MutableList<TaskModel>>?{
        return taskDao?.queryDoingCompressTask()
    }
    fun queryErrorFiles():Flow<MutableList<TaskErrorModel>>?{
        return taskDao?.queryErrorFileList()
    }
    fun queryResultFiles():Flow<MutableList<TaskResultModel>>?{
        return taskDao?.queryResultFileList()
    }
    fun queryResultFileSize(): Flow<Int>?{
        return taskDao?.queryResultFileSize()
    }
    fun updateDoingFile(taskModel: TaskModel) {
        var job: Job? = null
        // A fresh scope is made per call and not kept, so only the coroutine itself can cancel its
        // job, which it does once the DAO call returns.
        job = CoroutineScope(Dispatchers.Default).launch {
            taskDao?.updateDoingFile(task = taskModel)
            job?.cancel()
        }
    }
    fun updateResultFile(taskModel: TaskResultModel) {
        var job: Job? = null
        job = CoroutineScope(Dispatchers.Default).launch {
            taskDao?.updateResultFile(task = taskModel)
            job?.cancel()
        }
    }
    fun insertResultFiles(taskResultModel: TaskResultModel) {
        var job: Job? = null
        // Same fire-and-forget pattern: the insert may finish after the method returns.
        job = CoroutineScope(Dispatchers.Default).launch {
            taskDao?.insertResultFile(taskResultModel)
            job?.cancel()
        }
    }

    fun insertErrorFile(errorFileModel: TaskErrorModel) {
        var job: Job? = null
        job = CoroutineScope(Dispatchers.Default).launch {
            taskDao?.insertErrorFile(errorFileModel)
            job?.cancel()
        }
    }
    fun deleteTaskFile(taskModel: TaskModel){
        var job: Job? = null
        job = CoroutineScope(Dispatchers.Default).launch {
            taskDao?.deleteTaskFile(taskModel)
            job?.cancel()
        }
    }
    fun deleteTaskFiles(taskList: List<TaskModel>){
        var job: Job? = null
        job = CoroutineScope(Dispatchers.Default).launch {
            // The whole list goes to the DAO in one call.
            taskDao?.deleteTaskFiles(taskList = taskList)
            job?.cancel()
        }
    }
    fun deleteErrorTaskFiles(taskErrorModel: TaskErrorModel){
        var job: Job? = null
        job = CoroutineScope(Dispatchers.Default).launch {
            taskDao?.deleteErrorTaskFiles(taskErrorModel = taskErrorModel)
            job?.cancel()
        }
    }
    fun deleteResultTaskFile(taskResultModel: TaskResultModel){
        var job: Job? = null
        job = CoroutineScope(Dispatchers.Default).launch {
            // Like the other deletes, this gives no signal when the row is gone.
            taskDao?.deleteResultTaskFile(taskResultModel)
            job?.cancel()
        }
    }
}

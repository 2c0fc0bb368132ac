/*
 * Tracks ffmpeg-driven tasks in memory and mirrors their state into a TaskRepository. During a
 * run, updateProgress maps each ffmpeg Statistics report to its TaskModel by session id, derives a
 * percentage and a remaining-time estimate, and persists tasks in state DOING through updateFile.
 * When a session ends, one of three handlers takes over according to ResultState. taskResult moves
 * a normal task's stored row into the result table or the error table. taskChildMergerResult
 * handles merge children and keeps successful ones in memory, while taskPreviewResult only
 * notifies onTaskStateListener and never touches the repository.
 */
package com.albevex.commonlib.task

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.arthenica.ffmpegkit.Statistics
import com.albevex.BaseApplication
import com.albevex.commonlib.database.TaskRepository
import com.albevex.commonlib.database.model.TaskErrorModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.database.model.TaskResultModel
import com.albevex.commonlib.extend.ResultState
import com.albevex.commonlib.utils.FileUtils
import com.albevex.commonlib.utils.Logger
import com.albevex.listener.TaskStateListener
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.LazyThreadSafetyMode

/**
 * Every caller shares one instance, so the maps and lists below are common state for all tasks.
 */
class TaskUtils {
    companion object {
        /**
         * Built once on first access under a lock. The constructor passes
         * BaseApplication.baseApplication to initRepository, so the first access must come after
         * that value is available.
         */
        val instance: TaskUtils by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) { TaskUtils() }
        /**
         * Lives in the companion and is shared by every caller. Only taskPreviewResult calls it,
         * and while it is null, preview outcomes are not reported.
         */
        var onTaskStateListener : TaskStateListener? = null
    }
    /**
     * Holds the application context rather than the given one, so the singleton does not keep a
     * shorter-lived context alive. taskResult uses it for media scanning.
     */
    private var mContext: Context? = null

    var supportTaskNum = 1
    /**
     * Keyed by TaskModel.id. taskResult removes an entry for every outcome, while
     * taskChildMergerResult removes one only on ERROR or CANCEL.
     */
    var mTaskScore: MutableMap<Long, Int> = mutableMapOf()
    /**
     * Entries leave this list only through taskChildMergerResult, and only when the child ended in
     * ERROR or CANCEL.
     */
    var mTaskList: MutableList<TaskModel> = mutableListOf()
    /**
     * Keyed by ffmpeg session id, as updateProgress looks tasks up by statistics.sessionId.
     */
    var mTaskModelMap: MutableMap<Long, TaskModel> = mutableMapOf()
    val mTaskSize = MutableLiveData<Int>()
    val mResultSize = MutableLiveData<Int>()
    /**
     * Preview tasks are removed by taskPreviewResult whatever the outcome, and they never reach
     * the repository.
     */
    var mTaskPreviewList: MutableList<TaskModel> = mutableListOf()

    private var taskRepository : TaskRepository? = null

    init {
        initRepository(BaseApplication.baseApplication)
    }

    private fun initRepository(context: Context) {
        mContext = context.applicationContext
        taskRepository = TaskRepository()
    }

    fun getTaskRepository():TaskRepository?{
        return taskRepository
    }

    fun updateProgress(statistics: Statistics){
        try {
            val progressProcess: Double = statistics.time
            val progressInterval = System.currentTimeMillis()
            val curTaskModel = mTaskModelMap[statistics.sessionId]
            // A negative time or an unknown session id is only logged, and no field of any task
            // changes.
            if (statistics.time < 0 || curTaskModel == null) {
                Log.e("updateProgress", "statistics = null or statistics.getTime < 0")
            } else {
                // This is stamped on every accepted report, including a time of 0 that changes
                // nothing else.
                curTaskModel.ffmpegInterval = progressInterval.toString()
                val totalDuration = curTaskModel.duration
                // A report with time 0 stops here, so progress and the estimate keep their
                // previous values.
                if (progressProcess > 0) {
                    // With no known duration, no percentage can be computed, so only the output
                    // size reported by ffmpeg is tracked and persisted.
                    if (totalDuration == 0L) {
                        curTaskModel.ffmpegOutputSize = statistics.size
                        if (curTaskModel.taskState == "DOING") {
                            updateFile(curTaskModel)
                        }
                    } else {
                        // Progress is a percentage of the task duration, so statistics.time and duration
                        // must share a unit. With time 30000 and duration 120000, progress is
                        // 3000000 / 120000 = 25.0, stored as 25.
                        val progressFile = progressProcess * 100
                        if (progressFile > 0) {
                            val progress =
                                BigDecimal.valueOf(progressFile / totalDuration).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                )
                                    .toDouble()
                            // The first progress report starts the clock; later ones keep the stored start time
                            val beginTime =
                                if (curTaskModel.progressTime == 0.0) System.currentTimeMillis() else curTaskModel.beginTime
                            // Estimated remaining time in milliseconds, based on elapsed time and processed duration
                            val timeGap =
                                totalDuration / progressProcess * (System.currentTimeMillis() - beginTime) - (System.currentTimeMillis() - beginTime)

                            // progressTime is written only after beginTime has been chosen from
                            // its old value. Only a report arriving while progressTime is still
                            // 0.0 resets the start.
                            curTaskModel.progressTime = progressProcess
                            curTaskModel.beginTime = beginTime
                            // Worked example with duration 120000, time 30000 and 10000 ms
                            // elapsed: 120000 / 30000 * 10000 - 10000 = 30000 ms, so resultTime is
                            // 30.0 seconds. On the first report the elapsed time is about 0, so
                            // the estimate starts near 0.
                            val resultTime = timeGap / 1000

                            curTaskModel.resultTime =
                                BigDecimal.valueOf(resultTime)
                                    .setScale(2, RoundingMode.HALF_UP)
                                    .toDouble()
                            // A percentage below 0.005 rounds to 0.0 and leaves the old progress
                            // and progressInterval in place. toInt truncates, so 25.67 is stored
                            // as 25.
                            if (progress > 0 && 0.0 != progress) {
                                curTaskModel.progressInterval = System.currentTimeMillis().toString()
                                curTaskModel.progress = progress.toInt()
                            }
                            // Only running tasks are written back, so a report that arrives after
                            // a task has left DOING changes the in-memory model alone.
                            if (curTaskModel.taskState == "DOING") {
                                updateFile(curTaskModel)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception midway leaves the fields set so far on the in-memory model without
            // persisting them.
            Log.e("", "ProgressChange customCmdList: " + e.message)
        }
    }

    /**
     * Ends a normal task. The task row is deleted from the repository in every case. ERROR then
     * records an error row and removes the output file, CANCEL removes the output with no record,
     * and SUCCESS records a result row.
     */
    fun taskResult(command : String, resultState: ResultState, taskModel: TaskModel, failStackTrace : String,
                           currentTimeMillis : Long, lastProgress : Double) {
        val endTime = System.currentTimeMillis()
        val curTaskModel: TaskModel = taskModel

        when (resultState) {
            ResultState.ERROR -> {
                Log.e("TaskResult", "taskResult: ERROR = ${curTaskModel.fileName}")
                curTaskModel.taskState = "FAILED"
                // The task row is deleted before the error row is inserted, and the output file is
                // removed last.
                deleteFile(curTaskModel)
                insertErrorFile(curTaskModel)
                FileUtils.deleteFile(curTaskModel.outputFilePath)
            } // ERROR
            ResultState.CANCEL -> {
                Log.e("TaskResult", "taskResult: CANCEL = ${curTaskModel.fileName}")
                //若为取消 则直接删除数据库任务 但是不插入失败库
                deleteFile(curTaskModel)
                FileUtils.deleteFile(curTaskModel.outputFilePath)
            } // CANCEL
            ResultState.SUCCESS -> {
                Log.e("TaskResult", "taskResult: SUCCESS = ${curTaskModel.fileName}")
                val resultUri = arrayOf(curTaskModel.outputFilePath)
                // The finished output is registered with the media scanner, so it shows up to
                // other apps. The completion callback does nothing.
                MediaScannerConnection.scanFile(mContext, resultUri, null) { _, _ -> }
                curTaskModel.taskEndTime = endTime

                curTaskModel.let {
                    it.taskState = "FINISH"
                    deleteFile(it)
                    insertResultFile(it)
                }

            } // SUCCESS
        }
        // This runs for all three outcomes, so a task's score entry never outlives its result.
        mTaskScore.remove(curTaskModel.id)
    }

    /**
     * Ends a merge child. ERROR and CANCEL delete the task row and any output file, and ERROR also
     * records an error row. SUCCESS only scans the output: the row stays, no result row is
     * written, and the task stays in mTaskScore and mTaskList.
     */
    fun taskChildMergerResult(command : String, resultState: ResultState, newFileModel: TaskModel, failStackTrace : String,
                       currentTimeMillis : Long, lastProgress : Double) {
        var isRemove = true

        when (resultState) {
            ResultState.ERROR -> {
                Log.e("TaskResult", "taskResult: ERROR = ${newFileModel.fileName}")
                newFileModel.taskState = "FAILED"
                insertErrorFile(newFileModel)
                deleteFile(newFileModel)
                val outputFile = File(newFileModel.outputFilePath)
                if (outputFile.exists()){
                    outputFile.delete()
                }
            } // ERROR
            ResultState.CANCEL -> {
                Log.e("TaskResult", "taskResult: CANCEL = ${newFileModel.fileName}")
                // CANCEL marks the model FAILED but inserts no error row, unlike ERROR above.
                newFileModel.taskState = "FAILED"
                deleteFile(newFileModel)
                val outputFile = File(newFileModel.outputFilePath)
                if (outputFile.exists()){
                    outputFile.delete()
                }
            } // CANCEL
            ResultState.SUCCESS -> {
                Log.e("TaskResult", "taskResult: SUCCESS = ${newFileModel.fileName}")
                val resultUri = arrayOf(newFileModel.outputFilePath)
                MediaScannerConnection.scanFile(BaseApplication.baseApplication, resultUri, null) { _, _ -> }
                isRemove = false

            } // SUCCESS
        }
        if (isRemove){
            mTaskScore.remove(newFileModel.id)
            // remove uses TaskModel equality and drops the first matching element only.
            mTaskList.remove(newFileModel)
        }
        Logger.e("","isRemove = $isRemove ; size = mTaskList.size = ${mTaskList.size}")
    }

    /**
     * Deletes the task's row through the repository. If the repository is null, nothing happens.
     */
    fun deleteFile(fileModel: TaskModel) {
        taskRepository?.deleteTaskFile(fileModel)
    }

    /**
     * Reports a preview run to the listener without any database work. ERROR passes the stack
     * trace and CANCEL passes an empty string, and both delete the output. SUCCESS keeps the file
     * and passes its path.
     */
    fun taskPreviewResult(command : String, resultState: ResultState, taskModel: TaskModel, failStackTrace : String,
                          currentTimeMillis : Long, lastProgress : Double) {
        val curTaskModel: TaskModel = taskModel
        when (resultState) {
            ResultState.ERROR -> {
                curTaskModel.taskState = "FAILED"
                onTaskStateListener?.onFail(failStackTrace)
                FileUtils.deleteFile(curTaskModel.outputFilePath)
            } // ERROR
            ResultState.CANCEL -> {
                curTaskModel.taskState = "FAILED"
                onTaskStateListener?.onCancel("")
                FileUtils.deleteFile(curTaskModel.outputFilePath)
            } // CANCEL
            ResultState.SUCCESS -> {
                curTaskModel.taskState = "FINISH"
                onTaskStateListener?.onSuccess(curTaskModel.outputFilePath)

            } // SUCCESS
        }
        mTaskPreviewList.remove(curTaskModel)
    }

    /**
     * Copies the finished task into a result row, replacing null strings with "". The size comes
     * from the output file on disk, while progress is forced to 100 and hasRead starts false. The
     * built model is returned after insertion.
     */
    private fun insertResultFile(taskModel: TaskModel): TaskResultModel {
        val fileLength = FileUtils.getFileSize(File(taskModel.outputFilePath))
        val resultFileModel = TaskResultModel(
            taskModel.localTaskId, taskModel.fileName,
            taskModel.fileMime ?: "",
            taskModel.fileType ?: "",
            "FINISH",
            taskModel.taskType ?: "",
            fileLength,
            taskModel.outputFilePath,
            taskModel.inputFilePath ?: ""
        )
        resultFileModel.outputDirPath = taskModel.outputDirPath
        resultFileModel.resolution = taskModel.resolution ?: ""
        resultFileModel.oldResolution = taskModel.oldResolution
        resultFileModel.bitrate = taskModel.bitrate ?: ""
        resultFileModel.oldBitrate = taskModel.oldBitrate
        resultFileModel.frameRate = taskModel.frameRate ?: ""
        resultFileModel.oldFrameRate = taskModel.oldFrameRate
        resultFileModel.sampleRate = taskModel.sampleRate ?: ""
        resultFileModel.oldSampleRate = taskModel.oldSampleRate
        resultFileModel.audioBitRate = taskModel.audioBitRate ?: ""
        resultFileModel.oldAudioBitRate = taskModel.oldAudioBitRate
        resultFileModel.crf = taskModel.crf ?: ""
        resultFileModel.duration = taskModel.duration
        resultFileModel.progress = 100
        resultFileModel.videoCodec = taskModel.videoCodec
        resultFileModel.audioCodec = taskModel.audioCodec

        resultFileModel.oldVideoCodec = taskModel.oldVideoCodec
        resultFileModel.oldAudioCodec = taskModel.oldAudioCodec

        resultFileModel.audioChannel = taskModel.audioChannel

        resultFileModel.taskSessionId = taskModel.taskSessionId
        resultFileModel.taskModel = taskModel.taskModel
        resultFileModel.currentTaskScore = taskModel.currentTaskScore
        resultFileModel.taskStartTime = taskModel.taskStartTime
        resultFileModel.taskEndTime = taskModel.taskEndTime
        resultFileModel.audioChannel = taskModel.audioChannel
        resultFileModel.currentTaskScore = taskModel.currentTaskScore
        resultFileModel.limitDuration = taskModel.limitDuration
        resultFileModel.fileSource = taskModel.fileSource
        // 素材原始本地路径
        resultFileModel.originalPath = taskModel.originalPath
        resultFileModel.hasRead = false
        resultFileModel.fileExtend = taskModel.fileExtend ?: ""
        resultFileModel.taskCategory = taskModel.taskCategory

        taskRepository?.insertResultFiles(resultFileModel)

        Log.e("", "insertResultFile -> 执行插入数据")
        return resultFileModel
    }

    /**
     * Builds an error row with fewer fields than insertResultFile copies. The size comes from
     * taskModel.fileSize rather than the output file, which both callers delete right after, and
     * progress keeps the value at which the task stopped.
     */
    private fun insertErrorFile(taskModel: TaskModel): TaskErrorModel {
        val errorFileModel = TaskErrorModel(
            taskModel.localTaskId, taskModel.fileName,
            taskModel.fileMime ?: "",
            taskModel.fileType ?: "",
            "FAILED",
            taskModel.taskType ?: "",
            taskModel.fileSize,
            taskModel.outputFilePath,
            taskModel.inputFilePath ?: ""
        )
        errorFileModel.outputDirPath = taskModel.outputDirPath
        errorFileModel.resolution = taskModel.resolution ?: ""
        errorFileModel.sampleRate = taskModel.sampleRate ?: ""

        errorFileModel.crf = taskModel.crf ?: ""
        errorFileModel.duration = taskModel.duration
        errorFileModel.bitrate = taskModel.bitrate ?: ""
        errorFileModel.frameRate = taskModel.frameRate ?: ""
        errorFileModel.audioBitRate = taskModel.audioBitRate ?: ""

        errorFileModel.fileExtend = taskModel.fileExtend ?: ""
        errorFileModel.progress = taskModel.progress
        errorFileModel.taskSessionId = taskModel.taskSessionId
        errorFileModel.taskModel = taskModel.taskModel
        errorFileModel.currentTaskScore = taskModel.currentTaskScore
        errorFileModel.taskStartTime = taskModel.taskStartTime
        errorFileModel.taskEndTime = taskModel.taskEndTime
        errorFileModel.taskCategory = taskModel.taskCategory
        taskRepository?.insertErrorFile(errorFileModel)
        return errorFileModel
    }

    /**
     * A null list does nothing. Otherwise all rows are deleted in one batch first, and then each
     * task runs through taskResult's ERROR path. That path deletes each row again, inserts an
     * error row, removes the output and drops the score entry.
     */
    fun taskError(fileModels: List<TaskModel>?) {
        if (fileModels != null) {
            taskRepository?.deleteTaskFiles(fileModels)
        }
        fileModels?.forEach {
            // The task's last progress is passed as lastProgress, and the empty command and stack
            // trace fill the remaining parameters.
            taskResult("",ResultState.ERROR, it, "", 0, it.progress.toDouble(),)
        }
    }

    /**
     * Persists the in-progress model. updateProgress calls this only while the task is DOING.
     */
    fun updateFile(fileModel: TaskModel) {
        taskRepository?.updateDoingFile(fileModel)
    }
}

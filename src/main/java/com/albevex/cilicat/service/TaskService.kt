/*
 * Runs queued media-conversion tasks through FFmpegKit inside a bound service that is its own
 * lifecycle owner, so coroutines launched in lifecycleScope end when onDestroy moves it to
 * DESTROYED. The shared TaskUtils instance holds the task list, the per-task score map and the
 * session-id-to-task map that every method reads and writes. initData starts a repository listener
 * that refills the list, then repairs stale states. updateWaitTask starts the first waiting task
 * when the summed scores leave room under supportTaskNum. Merge tasks chain their child commands
 * from each FFmpeg completion callback and end with a final merge, and every completion calls
 * updateWaitTask again.
 */
package com.albevex.cilicat.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.arthenica.ffmpegkit.FFmpegKit
import com.hjq.gson.factory.GsonFactory
import com.albevex.cilicat.App
import com.albevex.commonlib.database.model.FileMergeExtendModel
import com.albevex.commonlib.database.model.MergeChildModel
import com.albevex.commonlib.database.model.TaskExtendModel
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.extend.ResultState
import com.albevex.commonlib.task.TaskCmdUtils
import com.albevex.commonlib.task.TaskUtils
import com.albevex.commonlib.utils.EventUtil
import com.albevex.commonlib.utils.ListUtils
import com.albevex.commonlib.utils.Logger
import com.albevex.listener.OnEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CountDownLatch

/**
 * Registers with EventUtil under its simple class name so an "updateTask" event can wake the
 * queue; all scheduling logic lives in the binder.
 */
class TaskService : Service(), LifecycleOwner, OnEventListener {
    /**
     * The registry only moves when the service callbacks below push events, so lifecycleScope jobs
     * live from onCreate until onDestroy sends ON_DESTROY and cancels them.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry
    /**
     * Assigned in onCreate; every binder method reaches it through ?. so calls made before then
     * are skipped.
     */
    var mTaskUtils: TaskUtils? = null
    /**
     * Written by buildTask and read by customMergeCmdList as the run's start time; merge children
     * launched from a callback skip buildTask and reuse the value of the most recent buildTask.
     */
    private var timeMillis = 0L
    /**
     * Serializes updateWaitTask so the score check and the launch of the next task happen as one
     * step.
     */
    val mutex = Mutex()

    /**
     * Each bind gets a new TaskBinder, so superChildMap and the error strings belong to that
     * instance; onEventAction goes through App.mTaskBinder instead.
     */
    override fun onBind(intent: Intent): IBinder {
        return TaskBinder()
    }

    override fun onCreate() {
        super.onCreate()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        mTaskUtils = TaskUtils.instance
        EventUtil.instance.run {
            registerClass(this@TaskService.javaClass.simpleName, this@TaskService)
        }
    }

    /**
     * Service.onStartCommand calls this, so ON_START is only raised for a started service; a
     * purely bound one stays CREATED.
     */
    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * ON_STOP is sent when clients unbind, but lifecycleScope stays active until ON_DESTROY.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        return super.onUnbind(intent)
    }

    /**
     * FFmpeg callbacks are not coroutines, so sessions already running still report after
     * lifecycleScope is cancelled here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        App.application.unbindService(App.connection)
        EventUtil.instance.unRegisterClass(javaClass.simpleName)
    }

    /**
     * Only the string "updateTask" is handled; nothing happens when App.mTaskBinder is null.
     */
    override fun onEventAction(params: Any?) {
        when (params) {
            "updateTask" -> {
                App.mTaskBinder?.updateWaitTask()
            }
        }
    }

    inner class TaskBinder : Binder() {
        /**
         * Overwritten by every log line of any merge-child session, so an error report carries the
         * last line logged by whichever session logged last.
         */
        private var errorString: String? = ""
        /**
         * Same as errorString, for sessions launched by executeCmdList.
         */
        var errorMessage: String? = ""
        /**
         * Keyed by localTaskId; each list gets one "FINISH" per successful merge child, and its
         * size decides when the final merge runs.
         */
        var superChildMap: MutableMap<Long, MutableList<String>> = mutableMapOf()

        /**
         * The listener must fill mTaskList before checkLocalData reads it; the one-second delays
         * are the only thing giving the first emission time to arrive.
         */
        fun initData() {
            lifecycleScope.launch(Dispatchers.Default) {
                delay(1000)
                initCloudTaskListener()
                delay(1000)
                checkLocalData()
                // The inner jobs are separate launches on lifecycleScope, so cancelling this job
                // does not stop the listener.
                this.cancel()
            }
        }

        /**
         * Tasks read as DOING are set to FAILED in memory before taskError gets them; WAIT tasks
         * only have their local files deleted, and their state is left as is.
         */
        fun checkLocalData() {
            lifecycleScope.launch(Dispatchers.Default) {
                //检测本地任务数据
                val currentList = mTaskUtils?.mTaskList
                if (!ListUtils.isEmpty(currentList)) {
                    //正在执行的任务标记为失败
                    val failList = currentList?.filter {
                        it.taskState == "DOING"
                    }?.toMutableList()

                    if (failList != null && !ListUtils.isEmpty(failList)) {
                        failList.forEach {
                            it.taskState = "FAILED"
                        }
                        mTaskUtils?.taskError(failList)
                    }

                    //删除等待中任务的本地文件
                    val deleteTaskList = currentList?.filter {
                        it.taskState == "WAIT"
                    }?.toMutableList()

                    if (deleteTaskList != null && !ListUtils.isEmpty(deleteTaskList)) {
                        mTaskUtils?.getTaskRepository()?.deleteTaskFiles(deleteTaskList)
                    }
                }
            }
        }

        /**
         * The collection runs until lifecycleScope is cancelled; each emission clears and refills
         * the same list object, so code holding mTaskList sees the new contents, and the size is
         * posted from this background thread.
         */
        fun initCloudTaskListener() {
            //监听任务变化
            lifecycleScope.launch(Dispatchers.Default) {
                mTaskUtils?.getTaskRepository()?.queryDoingFilesLimit(0)?.collect {
                    mTaskUtils?.mTaskList?.clear()
                    mTaskUtils?.mTaskList?.addAll(it)
                    mTaskUtils?.mTaskSize?.postValue(it.size)
                }
            }
        }

        /**
         * Starts at most one task per call. Example with supportTaskNum 2: scores {7:1} sum to 1,
         * so a waiting task starts; scores {7:1, 9:1} sum to 2, so it returns.
         */
        fun updateWaitTask() {
            lifecycleScope.launch(Dispatchers.Default) {
                // The scores are summed under the lock, so a caller queued behind another counts
                // the task that one started.
                mutex.lock()
                var currentTask = 0
                mTaskUtils?.mTaskScore?.forEach {
                    currentTask += it.value
                }
                Log.e("waitList", "currentTask = ${currentTask}，mTaskList=${mTaskUtils?.mTaskList?.size}")

                // With mTaskUtils null the limit falls back to 1, but the sum is then 0 and the
                // run block below does nothing.
                if (currentTask >= (mTaskUtils?.supportTaskNum ?: 1)) {
                    // This exit is outside the try/finally, so the mutex must be released by hand.
                    mutex.unlock()
                    return@launch
                }

                delay(1000)
                try {
                    mTaskUtils?.run {
                        // The filtered list holds the same objects as mTaskList, so a state change
                        // made elsewhere after filtering shows in the taskState check below.
                        val list = mTaskList.filter {
                            it.taskState == "WAIT"
                        }
                        Log.e("waitList", "waitList = ${list.size}，mTaskList=${mTaskUtils?.mTaskList?.size}")
                        // Only index 0 is used; returning from launch at index 1 ends the loop and
                        // still runs the finally that releases the mutex.
                        list.forEachIndexed { index, taskModel ->
                            if (index > 0) return@launch

                            if (taskModel.taskState != "DOING") {
                                // The score is reserved before building, so a caller waiting on
                                // the mutex sees the slot as taken.
                                mTaskScore[taskModel.localTaskId] = taskModel.currentTaskScore
                                //此处是合并文件的中间数据map以taskId作为key
                                if (superChildMap.containsKey(taskModel.localTaskId)) {
                                    superChildMap.remove(taskModel.localTaskId)
                                }
                                // Restarts the finish count for this task's merge children at
                                // zero.
                                superChildMap[taskModel.localTaskId] = mutableListOf()
                                buildTask(taskModel)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Exception", "updateWaitTask: ${e.message}")
                } finally {
                    mutex.unlock()
                }
            }
        }

        //创建任务
        fun buildTask(waitFileModel: TaskModel) {
            // Kept in the service field because customMergeCmdList reads it instead of taking a
            // start-time parameter.
            timeMillis = System.currentTimeMillis()
            val fileMergeExtend =
                waitFileModel.mergeExtend
            // A task counts as a merge only if mergeExtend decodes to a non-empty mergeModelList;
            // otherwise one command list built from the input and output paths runs.
            val extendModel: FileMergeExtendModel? =
                GsonFactory
                    .getSingletonGson()
                    .fromJson(fileMergeExtend, FileMergeExtendModel::class.java)

            //如果是合并需要执行多个任务
            val mergeChildInfo =
                extendModel?.mergeModelList

            if (!ListUtils.isEmpty(mergeChildInfo)) {
                // Only the first child starts here; later children are chained from each
                // completion callback.
                val cmd = TaskCmdUtils.instance.getCmd(
                    waitFileModel, mergeChildInfo?.get(0)
                )
                customMergeCmdList(cmd, waitFileModel)
            } else {
                val cmdList = TaskCmdUtils.instance.getCmdList(
                    waitFileModel, waitFileModel.inputFilePath, waitFileModel.outputFilePath
                )

                executeCmdList(cmdList, waitFileModel)
            }
        }

        //执行文件合并的操作的命令列表
        private fun customMergeCmdList(cmd: Array<String>, waitFileModel: TaskModel) {
            // Captured now because the field can be overwritten by another buildTask before this
            // session's callback runs.
            val currentTimeMillis = timeMillis
            var progress = 0.0
            val fileMergeExtend = waitFileModel.mergeExtend

            //确保已完成的任务不在执行下面的加一操作
            if (!TextUtils.isEmpty(fileMergeExtend)) {
                val checkModel: FileMergeExtendModel =
                    GsonFactory
                        .getSingletonGson()
                        .fromJson(waitFileModel.mergeExtend, FileMergeExtendModel::class.java)
                // Example with allTasks 3: currentTasks 0 and 1 launch a child, 2 returns without
                // launching.
                if (checkModel.currentTasks >= checkModel.allTasks - 1) {
                    return
                }
            }

            // The call returns a session at once, and the completion callback runs later on
            // another thread. The callback finds its task in mTaskModelMap by session id, and that
            // entry is only put in after this call returns: the callback waits for it.
            val registered = CountDownLatch(1)
            val executionID =
                FFmpegKit.executeWithArgumentsAsync(cmd, { session ->
                    registered.await()
                    val returnCode = session.returnCode
                    mTaskUtils?.run {
                        val taskModel = mTaskModelMap[session.sessionId]

                        // remove(key, value) drops the entry only if it still maps to this task.
                        taskModel?.let { mTaskModelMap.remove(session.sessionId, it) }
                        mTaskScore.remove(taskModel?.localTaskId)
                        val findExtend = taskModel?.fileExtend ?: ""
                        if (!TextUtils.isEmpty(findExtend)) {
                            val extendModel: TaskExtendModel =
                                GsonFactory
                                    .getSingletonGson()
                                    .fromJson(findExtend, TaskExtendModel::class.java)
                            // Read from the task's fileExtend and passed as the last progress when
                            // the child fails.
                            progress = extendModel.progress
                        }

                        // On cancel nothing more happens: the map entry and score are already
                        // removed and updateWaitTask is not called.
                        if (returnCode.isValueSuccess) {
                            Log.e("TAG", "customMergeCmdList: onSuccess")
                            taskModel?.let {
                                taskChildMergerResult(
                                    session.command ?: "",
                                    ResultState.SUCCESS,
                                    it,
                                    "",
                                    currentTimeMillis,
                                    100.0
                                )

                                // Reads mergeExtend as rewritten after launch, so currentTasks
                                // already counts this child and indexes the next one.
                                val fileMergeExtend: FileMergeExtendModel =
                                    GsonFactory
                                        .getSingletonGson()
                                        .fromJson(taskModel.mergeExtend, FileMergeExtendModel::class.java)

                                val mergeModelList = fileMergeExtend.mergeModelList
                                // The finished child is found by the session id stored at launch;
                                // its progress is set to 100 and written back as JSON.
                                val mergeChildModel = mergeModelList?.filter {
                                    it.sessionId == session.sessionId
                                }?.toMutableList()

                                if (!ListUtils.isEmpty(mergeChildModel)) {
                                    mergeChildModel?.get(0)?.progress = 100.0
                                }
                                fileMergeExtend.mergeModelList = mergeModelList
                                taskModel.mergeExtend =
                                    GsonFactory
                                        .getSingletonGson()
                                        .toJson(fileMergeExtend)

                                val currentList = superChildMap[taskModel.localTaskId]
                                currentList?.add("FINISH")
                                // Example with three merge entries: childTaskCount is 2, so the
                                // first "FINISH" launches the next child and the second makes
                                // isAllSuccess true and starts the final merge.
                                val childTaskCount = mergeModelList?.let { list -> list.size - 1 } ?: 0
                                val isAllSuccess = (currentList?.size ?: 0) >= childTaskCount
                                Logger.e(
                                    "",
                                    "isAllSuccess = $isAllSuccess ; list.size = ${currentList?.size} ; $childTaskCount"
                                )
                                if (isAllSuccess) {
                                    superChildMap.remove(taskModel.localTaskId)
                                    // getMergeCmd fills the arguments from the task and the output
                                    // path goes last; executeCmdList then runs it as a plain task
                                    // that reports through taskResult.
                                    val executeArray = arrayListOf<String>()
                                    TaskCmdUtils.instance.getMergeCmd(
                                        executeArray,
                                        taskModel.inputFilePath,
                                        taskModel
                                    )
                                    executeArray.add(taskModel.outputFilePath)
                                    executeCmdList(executeArray.toTypedArray(), taskModel)
                                } else if (fileMergeExtend.currentTasks < fileMergeExtend.allTasks - 1) {
                                    // Runs on the callback thread rather than in a coroutine; the
                                    // nested call registers its own session and latch there.
                                    customMergeCmdList(
                                        TaskCmdUtils.instance.getCmd(
                                            taskModel,
                                            mergeModelList?.get(fileMergeExtend.currentTasks)
                                        ), taskModel
                                    )
                                }
                            }
                        } else if (returnCode.isValueCancel) {//任务取消

                        } else if (returnCode.isValueError) {//任务失败
                            Log.e("TAG", "customMergeCmdList: onError =>  ")
                            taskModel?.let {
                                taskChildMergerResult(
                                    session.command ?: "",
                                    ResultState.ERROR,
                                    it,
                                    errorString ?: "",
                                    currentTimeMillis,
                                    progress
                                )
                                progress = -1.0
                            }

                            // A failed child frees its slot for the next waiting task; with no
                            // tasks left, leftover session entries are dropped instead.
                            if (mTaskList.isNotEmpty()) {
                                updateWaitTask()
                            } else {
                                mTaskModelMap.clear()
                            }
                        }
                    }

                }, { log ->
                    errorString = log.message
                    Log.e("TAG", "log ===>> " + log.message)
                }, { statistics -> }).sessionId

            // Runs after the async call has returned a session id and before countDown, while the
            // callback waits on the latch.
            mTaskUtils?.run {
                //更新表格的模型
                if (!TextUtils.isEmpty(fileMergeExtend)) {
                    val extendModel: FileMergeExtendModel =
                        GsonFactory
                            .getSingletonGson()
                            .fromJson(fileMergeExtend, FileMergeExtendModel::class.java)
                    // Counts this launch so the next success callback picks
                    // mergeModelList[currentTasks] as the following child.
                    extendModel.currentTasks += 1
                    // The child is matched by output path, taken from the last command argument.
                    val findChild =
                        extendModel.mergeModelList?.filter { child ->
                            cmd[cmd.size - 1] == child.outputPath
                        }?.toMutableList()
                    if (findChild != null && findChild.isNotEmpty()) {
                        findChild[0].sessionId = executionID
                        findChild[0].fileState = "DOING"
                    }
                    waitFileModel.mergeExtend = GsonFactory.getSingletonGson().toJson(extendModel)
                }

                // The task's session id now points at the current child, and the map entry lets
                // the callback find the task.
                waitFileModel.taskSessionId = executionID
                waitFileModel.taskState = "DOING"
                if (waitFileModel.taskStartTime <= 0) {
                    waitFileModel.taskStartTime = currentTimeMillis
                }
                //把当前任务放入任务队列
                mTaskModelMap.put(executionID, waitFileModel)
                //更新队列
                updateFile(waitFileModel)
            }
            // Releases the waiting callback; it is reached even when mTaskUtils is null, in which
            // case the callback finds no task.
            registered.countDown()
        }

        /**
         * Unlike the merge path, this also sets the task's score and an end time, so a final merge
         * re-reserves the slot its children released.
         */
        private fun executeCmdList(cmd: Array<String>, taskModel: TaskModel) {
            lifecycleScope.launch(Dispatchers.Default) {
                val currentTimeMillis = System.currentTimeMillis()
                var progress = 0.0

                // The callback can come before the session entry below is stored: it waits for it.
                val registered = CountDownLatch(1)
                val executionID =
                    FFmpegKit.executeWithArgumentsAsync(cmd, { session ->
                        registered.await()
                        val returnCode = session.returnCode
                        val endTimeMillis = System.currentTimeMillis()
                        mTaskUtils?.run {
                            val taskModel = mTaskModelMap[session.sessionId]
                            // A plain remove here, unlike the conditional remove in the merge
                            // callback.
                            mTaskModelMap.remove(session.sessionId)

                            taskModel?.let {
                                mTaskScore.remove(it.localTaskId)
                                it.taskEndTime = endTimeMillis
                            }

                            if (returnCode.isValueSuccess) {
                                Log.e("executeCmdList", "customCmdList: onSuccess ")
                                taskModel?.let {
                                    taskResult(
                                        session.command ?: "",
                                        ResultState.SUCCESS,
                                        it,
                                        "",
                                        currentTimeMillis,
                                        100.0
                                    )
                                }

                            } else if (returnCode.isValueCancel) {//任务取消
                                Log.e("executeCmdList", "customCmdList: onCancel")
                                taskModel?.let {
                                    taskResult(
                                        session.command ?: "",
                                        ResultState.CANCEL,
                                        it,
                                        "",
                                        currentTimeMillis,
                                        progress
                                    )
                                }
                            } else if (returnCode.isValueError) {//任务失败
                                Log.e(
                                    "executeCmdList",
                                    "customCmdList: onError => $errorMessage "
                                )
                                taskModel?.let {
                                    taskResult(
                                        session.command ?: "",
                                        ResultState.ERROR,
                                        it,
                                        errorMessage ?: "",
                                        currentTimeMillis,
                                        progress
                                    )
                                    progress = 0.0
                                }
                            }

                            // A cancel leaves the queue alone; other results advance it, or, when
                            // no tasks remain, clear leftover scores and session entries so the
                            // next sum starts at zero.
                            if (!returnCode.isValueCancel) {
                                if (ListUtils.isEmpty(mTaskUtils?.mTaskList)) {
                                    mTaskUtils?.mTaskScore?.clear()
                                    mTaskUtils?.mTaskModelMap?.clear()
                                } else {
                                    //检测是否满任务数
                                    updateWaitTask()
                                    // Cancels the coroutine that launched this session; it has
                                    // already counted down the latch, so the session itself is
                                    // unaffected.
                                    this@launch.cancel()
                                }
                            }
                        }
                    }, { log ->
                        errorMessage = log.message
                        Log.d("executeCmdList", "log ===>> " + log.message)
                    }, { statistics -> }).sessionId

                mTaskUtils?.run {
                    taskModel.also {
                        it.taskSessionId = executionID
                        it.taskState = "DOING"
                        if (it.taskStartTime <= 0) {
                            it.taskStartTime = currentTimeMillis
                        }
                        //把当前任务放入任务队列
                        mTaskModelMap.put(executionID, it)
                        // Re-reserves the slot for tasks from updateWaitTask, which set it
                        // already, and for final merges, whose children removed it.
                        mTaskScore[it.localTaskId] = it.currentTaskScore
                        //更新队列
                        getTaskRepository()?.updateDoingFile(it)
                    }
                }
                registered.countDown()
            }
        }
    }
}

package com.albevex.listener

/**
 * Only onProgress must be implemented; success, failure and cancel default to doing nothing.
 */
interface TaskStateListener {
    /**
     * 进度改变回调
     *
     * @param progress 任务完成进度
     */
    fun onProgress(progress: Int)

    /**
     * 任务成功
     *
     * @param message 任务结果,对象类型,使用时自行转换
     */
    fun onSuccess(message: Any?) {}

    /**
     * 任务失败
     *
     * @param message 任务结果,对象类型,使用时自行转换
     */
    fun onFail(message: Any?) {}

    /**
     * 任务取消
     *
     * @param message 取消原因,对象类型,使用时自行转换
     */
    fun onCancel(message: Any?) {}
}

/*
 * Runs FFmpeg commands asynchronously through FFmpegKit and reports each session's outcome to
 * callbacks set by the caller. The companion's shared instance holds three listener slots, one
 * each for success, error and cancel, and each setter fills one slot. execFF returns the session
 * id at once, and on completion passes that same id to the listener matching the return code. A
 * listener that was never set is skipped, so set listeners before starting any command whose
 * outcome matters.
 */
package com.albevex.commonlib.task.ffmpeg

import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit

class FFmpegUtil {

    companion object {
        private const val TAG = "FFmpegController"

        /**
         * Created on first access under a lock, so threads that race on first access still share
         * one object.
         */
        val instance: FFmpegUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FFmpegUtil()
        }
    }

    /**
     * Read only when a session finishes, so a listener replaced while a command runs receives that
     * command's result.
     */
    private lateinit var onSuccessListener: (id: Long) -> Unit

    private lateinit var onErrorListener: (id: Long) -> Unit

    private lateinit var onCancelListener: (id: Long) -> Unit

    fun setOnSuccessListener(onSuccessListener: (id: Long) -> Unit) {
        this.onSuccessListener = onSuccessListener
    }

    fun setOnErrorListener(onErrorListener: (id: Long) -> Unit) {
        this.onErrorListener = onErrorListener
    }

    fun setOnCancelListener(onCancelListener: (id: Long) -> Unit) {
        this.onCancelListener = onCancelListener
    }

    /**
     * 执行命令
     *
     * @param cmd            命令
     * @return 执行任务id
     */
    fun execFF(cmd: Array<String>): Long {
        // A return code that is not success, cancel or error notifies no listener. Log and
        // statistics callbacks only write to Logcat.
        return FFmpegKit.executeWithArgumentsAsync(cmd, { session ->
            if (session.returnCode.isValueSuccess) {
                Log.e(TAG, "returnCode -> Success")
                // listeners are optional; only notify those that were set
                if (this::onSuccessListener.isInitialized) {
                    onSuccessListener.invoke(session.sessionId)
                }
            } else if (session.returnCode.isValueCancel) {
                Log.e(TAG, "returnCode -> Cancel")
                if (this::onCancelListener.isInitialized) {
                    onCancelListener.invoke(session.sessionId)
                }
            } else if (session.returnCode.isValueError) {
                Log.e(TAG, "returnCode -> Error${session.command}")
                if (this::onErrorListener.isInitialized) {
                    onErrorListener.invoke(session.sessionId)
                }
            }
        }, { log ->
            Log.e(TAG, "message = " + log.message)
        }, { statistics ->
            Log.e(TAG, "time = " + statistics.time + " ; size = " + statistics.size)
        }).sessionId
    }
}

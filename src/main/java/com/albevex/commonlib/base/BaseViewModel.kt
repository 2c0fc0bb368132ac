/*
 * Imports media files by building an original and a target FileInfo for each FileDataBean, probing
 * the file through FFProbeHelper, and copying the probed video, audio and tag values into both.
 * importFileInfo does this on a background coroutine, calling getFileName and getFileMediaInfo for
 * each file, and posts onSuccess to the main thread after the last one. Database inserts go
 * through taskRepository, which stays null until initRepository runs, so insertFiles returns an
 * empty list before then. onCleared cancels viewModelScope, which stops any import still running.
 */
package com.albevex.commonlib.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albevex.BaseApplication
import com.albevex.commonlib.database.TaskRepository
import com.albevex.commonlib.database.model.TaskModel
import com.albevex.commonlib.model.FileDataBean
import com.albevex.commonlib.model.FileInfo
import com.albevex.commonlib.task.ffmpeg.FFProbeHelper
import com.albevex.commonlib.task.ffmpeg.MediaCodecType
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {


    /**
     * Null until initRepository runs; only this class can assign it.
     */
    var taskRepository: TaskRepository?=null
        private set


    protected var mContext : BaseApplication =BaseApplication.baseApplication

    /**
     * Creates a new TaskRepository on every call, replacing any earlier instance.
     */
    fun initRepository(context: Context){
        taskRepository= TaskRepository()
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }
    /***
     * 导入文件信息到数据库
     * **/
    fun insertFiles(taskList: List<TaskModel>):List<Long>{
        // Returns the ids from the repository, or a new empty ArrayList while taskRepository is
        // still null.
        return taskRepository?.insertFiles(taskList)?: ArrayList()
    }

    /**
     * 导入文件的媒体信息，最后一个文件处理完后在主线程回调
     * **/
    fun importFileInfo(fileList:List<FileDataBean>, onSuccess:()->Unit) {
        // Runs on Dispatchers.Default inside viewModelScope, so probing stays off the main thread
        // and ends if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            // Walks a snapshot of the list taken with toList, but the beans in it are shared and
            // are changed in place.
            fileList.toList().forEachIndexed {index,fileDataBean ->
                val originalFileInfo =FileInfo().apply {
                    this.fileName=fileDataBean.fileName
                    this.filePath=fileDataBean.filePath
                    this.format=fileDataBean.format
                    this.fileSize=fileDataBean.fileSize
                }
                // The target name is the path without directory, extension or spaces, so
                // "/sdcard/My Clip.mp4" gives "MyClip".
                val name =getFileName(mContext,fileDataBean.filePath)
                fileDataBean.originalFileInfo=originalFileInfo

                val targetFileInfo =FileInfo().apply {
                    this.fileName=name
                    this.filePath=fileDataBean.filePath
                    this.fileSize=fileDataBean.fileSize
                }
                fileDataBean.targetFileInfo=targetFileInfo
                getFileMediaInfo(fileDataBean)
                // onSuccess runs only after the last index has been probed; with an empty list the
                // loop body never runs and onSuccess is never called.
                if(index==fileList.size-1){
                    withContext( Dispatchers.Main ){
                        onSuccess.invoke()
                    }
                }

            }
        }
    }

    /**
     * 返回文件名称（去掉扩展名和空格）
     * **/
    fun getFileName(mContext: Context, filePath: String): String {
        return try {
            when {
                // A dot after the last slash strips both the directory and the last extension: in
                // "/a/b.c.mp4" the last slash is at 2 and the last dot at 6, giving "b.c".
                filePath.lastIndexOf(".") > filePath.lastIndexOf("/") && filePath.lastIndexOf("/") != -1 -> {
                    filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf(".")).replace(" ", "")
                }
                // Reached when there is no dot, or the only dot is in a directory: "/dir.x/file"
                // gives "file".
                filePath.lastIndexOf("/") != -1 -> {
                    filePath.substring(filePath.lastIndexOf("/") + 1).replace(" ", "")
                }
                // With no slash, only the last extension is cut, so "clip.mp4" gives "clip" and
                // ".mp4" gives "".
                filePath.lastIndexOf(".") != -1 -> {
                    filePath.substring(0, filePath.lastIndexOf(".")).replace(" ", "")
                }
                else -> {
                    filePath.replace(" ", "")
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /***
     * 获取文件媒体信息
     * **/
    private fun getFileMediaInfo(fileDataBean: FileDataBean, mediaType: MediaCodecType = MediaCodecType.ALL) {
        // A null result or a missing video stream marks the import as failed and leaves both
        // FileInfo objects without media fields, so audio-only files end with hasImportSuccess
        // false.
        val mediaInfo = FFProbeHelper.instance.getMediaInfo(fileDataBean.filePath, mediaType)
        if (mediaInfo != null && mediaInfo.videoInfo != null) {
            // A missing or non-positive width or height becomes 0.
            fileDataBean.originalFileInfo?.videoWidth = if ((mediaInfo.videoInfo?.def_width ?: 0L) > 0) {
                mediaInfo.videoInfo?.def_width?.toInt() ?: 0
            } else {
                0
            }
            fileDataBean.originalFileInfo?.videoHeight = if ((mediaInfo.videoInfo?.def_height ?: 0L) > 0) {
                mediaInfo.videoInfo?.def_height?.toInt() ?: 0
            } else {
                0
            }
            // The video bitrate is checked before the integer division, so 500 gives "0". The
            // total bitrate on the next line is checked after it, so 500 gives "".
            fileDataBean.originalFileInfo?.bitrate =
                if ((mediaInfo.videoInfo?.bitrate ?: 0L) > 0) mediaInfo.videoInfo?.bitrate?.div(1000)?.toString() ?: "" else ""
            fileDataBean.originalFileInfo?.totalBitrate =
                if (mediaInfo.bitrate / 1000 > 0) (mediaInfo.bitrate / 1000).toString() else ""
            fileDataBean.duration = mediaInfo.duration
            // Elvis binds tighter than <=, so this reads (sampleRate ?: 0) <= 0. A missing audio
            // stream or a non-positive rate gives "".
            fileDataBean.originalFileInfo?.sampleRate =
                if (mediaInfo.audioInfo?.sampleRate ?: 0 <= 0 || mediaInfo.audioInfo == null) "" else "${mediaInfo.audioInfo?.sampleRate}"
            fileDataBean.originalFileInfo?.audioBitRate =
                if (mediaInfo.audioInfo?.bitrate ?: 0L <= 0 || mediaInfo.audioInfo == null) "" else "${mediaInfo.audioInfo?.bitrate?.div(
                    1000
                )}"
            fileDataBean.originalFileInfo?.duration = mediaInfo.duration
            fileDataBean.originalFileInfo?.audioCodec = mediaInfo.audioInfo?.codecName ?: ""
            fileDataBean.originalFileInfo?.frameRate =
                mediaInfo.videoInfo?.frameRate?.toString() ?: ""
            fileDataBean.originalFileInfo?.pixFormat =mediaInfo.videoInfo?.pixFmt?:""

            val videoCodec = mediaInfo.videoInfo?.codecName ?: ""
            val audioCodec = mediaInfo.audioInfo?.codecName ?: ""
            // Upper-cased with Locale.ROOT so the XVID/DIVX check below does not depend on the
            // device locale.
            val codecString = mediaInfo.videoInfo?.codecTagString?.uppercase(Locale.ROOT)?:""
            fileDataBean.originalFileInfo?.mediaInfo=mediaInfo
            fileDataBean.originalFileInfo?.videoCodec=videoCodec
            fileDataBean.originalFileInfo?.audioCodec=audioCodec
            fileDataBean.originalFileInfo?.infoTitle=mediaInfo.infoTitle
            fileDataBean.originalFileInfo?.infoArtist=mediaInfo.infoArtist
            fileDataBean.originalFileInfo?.infoAlbum=mediaInfo.infoAlbum
            fileDataBean.originalFileInfo?.infoClassify=mediaInfo.infoClassify
            fileDataBean.originalFileInfo?.infoDate=mediaInfo.infoDate
            // The channel count is stored as text only when it is positive; otherwise it is "".
            fileDataBean.originalFileInfo?.channel=if((mediaInfo.audioInfo?.channelNum?:0)>0)"${mediaInfo.audioInfo?.channelNum}"else ""
            fileDataBean.targetFileInfo?.channel=if((mediaInfo.audioInfo?.channelNum?:0)>0)"${mediaInfo.audioInfo?.channelNum}"else ""
            fileDataBean.targetFileInfo?.sampleRate =
                if (mediaInfo.audioInfo?.sampleRate ?: 0 <= 0 || mediaInfo.audioInfo == null) "" else "${mediaInfo.audioInfo?.sampleRate}"
            fileDataBean.targetFileInfo?.audioBitRate =
                if (mediaInfo.audioInfo?.bitrate ?: 0L <= 0 || mediaInfo.audioInfo == null) "" else "${mediaInfo.audioInfo?.bitrate?.div(
                    1000
                )}"
            fileDataBean.targetFileInfo?.mediaInfo=mediaInfo
            fileDataBean.targetFileInfo?.infoTitle=mediaInfo.infoTitle
            fileDataBean.targetFileInfo?.infoArtist=mediaInfo.infoArtist
            fileDataBean.targetFileInfo?.infoAlbum=mediaInfo.infoAlbum
            fileDataBean.targetFileInfo?.infoClassify=mediaInfo.infoClassify
            fileDataBean.targetFileInfo?.infoDate=mediaInfo.infoDate
            fileDataBean.targetFileInfo?.frameRate =
                mediaInfo.videoInfo?.frameRate?.toString() ?: ""
            fileDataBean.targetFileInfo?.audioCodec = mediaInfo.audioInfo?.codecName ?: ""
            fileDataBean.targetFileInfo?.duration = mediaInfo.duration
            fileDataBean.targetFileInfo?.pixFormat = mediaInfo.videoInfo?.pixFmt ?: ""
            fileDataBean.targetFileInfo?.videoWidth = if ((mediaInfo.videoInfo?.def_width ?: 0L) > 0) {
                mediaInfo.videoInfo?.def_width?.toInt() ?: 0
            } else {
                0
            }
            fileDataBean.targetFileInfo?.videoHeight = if ((mediaInfo.videoInfo?.def_height ?: 0L) > 0) {
                mediaInfo.videoInfo?.def_height?.toInt() ?: 0
            } else {
                0
            }
            // Copies the original's already formatted video bitrate string instead of computing it
            // again.
            fileDataBean.targetFileInfo?.bitrate = fileDataBean.originalFileInfo?.bitrate
            fileDataBean.targetFileInfo?.totalBitrate =
                if (mediaInfo.bitrate / 1000 > 0) (mediaInfo.bitrate / 1000).toString() else ""
            fileDataBean.targetFileInfo?.coverThumbPath = ""
            // Keeps the tag only for XVID or DIVX, so "xvid" becomes "XVID" and any other tag
            // becomes "".
            fileDataBean.codecTagString = if (codecString == "XVID" || codecString == "DIVX") codecString else ""
            fileDataBean.videoCodec = videoCodec
            fileDataBean.audioCodec = audioCodec
            // Set only after every field on both FileInfo objects has been filled.
            fileDataBean.hasImportSuccess = true
        } else {
            fileDataBean.hasImportSuccess = false
        }
    }

}

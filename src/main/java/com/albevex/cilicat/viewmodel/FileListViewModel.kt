package com.albevex.cilicat.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.albevex.cilicat.bean.MediaFile
import com.albevex.commonlib.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The videos ("VIDEO") or the images (any other fileType) of the media store, newest first.
 */
class FileListViewModel : BaseViewModel() {
    private val fileList = MutableLiveData<List<MediaFile>>()

    fun getFileList(): LiveData<List<MediaFile>> = fileList

    fun loadFiles(context: Context, fileType: String) {
        // Only the application's resolver is kept, not the activity.
        val resolver = context.applicationContext.contentResolver
        val uri = if (fileType == "VIDEO") MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        viewModelScope.launch(Dispatchers.IO) {
            // An empty list is posted too, so the screen shows its empty view.
            fileList.postValue(queryMediaFiles(resolver, uri))
        }
    }

    companion object {
        private val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATA
        )

        /** The files of the media collection [uri] that still exist, newest first; after an error, those read so far. */
        fun queryMediaFiles(resolver: ContentResolver, uri: Uri): List<MediaFile> {
            val list = mutableListOf<MediaFile>()
            try {
                resolver.query(uri, projection, null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC")?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(4) ?: continue
                        // Rows whose file is gone are left out.
                        if (!File(path).exists()) continue
                        // DATE_ADDED is in seconds; MediaFile.date is in milliseconds.
                        list.add(MediaFile(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3) * 1000, path))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }
}

/*
 * Collects the file and MediaStore helpers used by the app. They build output and thumbnail
 * directories, sort file extensions into VIDEO, IMAGE or UNKNOWN, copy, delete and measure files,
 * format byte counts, and turn content or document Uris into filesystem paths. The path fields are
 * computed once, on first use of the object, from BaseApplication's files and cache dirs, and
 * later helpers build on those strings. On Android Q and later, output directories are registered
 * through MediaStore with getRelativePath; on older versions they are made with mkdirs. When
 * getPath cannot find a Downloads document's data column, it copies the content into the documents
 * cache dir through getFileName, generateFileName and saveFileFromUri, in that order.
 */
package com.albevex.commonlib.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.albevex.BaseApplication
import com.albevex.commonlib.database.model.TaskModel

import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.text.DecimalFormat

import kotlin.jvm.JvmStatic

object FileUtils {
    const val DOCUMENTS_DIR = "documents"
    const val FILE_DIR = 0
    const val FILE_FILE = 1
    const val defaultSessionId = -9999L
    /**
     * Built at object initialisation, so BaseApplication.baseApplication must already be set
     * before FileUtils is first touched. The trailing slash lets getFilePathThumbJoin append a
     * file name directly.
     */
    val imageThumbDir = "${getDiskFilesPath()}/thumb/image/"
    /**
     * Relative to the external storage root. It ends with a slash so getRelativePath can append a
     * folder such as "Videos/<id>".
     */
    val appSaveFilePath = "DCIM/CLG_FileManager/"
    /**
     * getOutputPreviewPath appends the task id straight after the trailing slash, with no further
     * separator.
     */
    var appThumbPreviewDir = "${getDiskFilesPath()}/thumb/preview/"
    /**
     * Unlike the thumbnail dirs, this path has no trailing separator.
     */
    var compressorCacheDir = BaseApplication.baseApplication.cacheDir.absolutePath + "/compressor"

    /**
     * Evaluated once at first access; this uses external cache when storage is mounted or
     * non-removable, otherwise internal cache (see getDiskCachePath).
     */
    var formatThumbFileDir =
        "${getDiskCachePath()}${File.separator}thumb${File.separator}file${File.separator}"

    var formatThumbVideoDir =
        "${getDiskCachePath()}${File.separator}thumb${File.separator}video${File.separator}"
    /**
     * getFileType returns these same literal strings, and getRelativePath matches them to pick a
     * folder.
     */
    const val VIDEO = "VIDEO"
    const val IMAGE = "IMAGE"
    const val AUDIO = "AUDIO"
    const val UNKNOWN = "UNKNOWN"

    //压缩黑名单图片格式
    var blackCompressImageList = mutableListOf("XWD", "PPM", "TIFF")

    //视频格式白名单
    var whiteVideoFormatList = mutableListOf(
        "3G2", "3GP", "AAF", "ASF", "AV1", "AVCHD",
        "AVI", "CAVS", "DIVX", "DV", "F4V", "FLV",
        "HEVC", "M2TS", "M2V", "M4V", "MJPEG", "MKV",
        "MOD", "MOV", "MP4", "MPEG", "MPEG-2", "MPG",
        "MTS", "MXF", "OGV", "RM", "RMVB", "SWF",
        "TOD", "TS", "VOB", "WEBM", "WMV", "WTV", "XVID"
    )

    //图片格式白名单
    var whiteImageFormatList = mutableListOf(
        "3FR", "ARW", "AVIF", "BMP", "CR2", "CRW", "CUR", "DCM", "DCR",
        "DDS", "DNG", "ERF", "EXR", "FAX", "FTS", "G3", "G4", "GIF", "GV", "HDR", "HEIC", "HEIF", "HRZ",
        "ICO", "IIQ", "IPL", "JBG", "JBIG", "JFI", "JFIF", "JIF", "JNX", "JP2", "JPE", "JPEG", "JPG", "JPS",
        "K25", "KDC", "MAC", "MAP", "MEF", "MNG", "MRW", "MTV", "NEF", "NRW", "ORF", "OTB", "PAL", "PALM",
        "PAM", "PBM", "PCD", "PCT", "PCX", "PDB", "PEF", "PES", "PFM", "PGM", "PGX", "PICON", "PICT",
        "PIX", "PLASMA", "PNG", "PNM", "PPM", "PSD", "PWP", "RAF", "RAS", "RGB", "RGBA", "RGBO", "RGF",
        "RLA", "RLE", "RW2", "SCT", "SFW", "SGI", "SIX", "SIXEL", "SR2", "SRF", "SUN", "SVG", "TGA", "TIFF",
        "TIM", "TM2", "UYVY", "VIFF", "VIPS", "WBMP", "WEBP", "WMZ", "WPG", "X3F", "XBM", "XC", "XCF",
        "XPM", "XV", "XWD", "YUV"
    )

    /**
     * Internal app storage with no trailing separator, so the fields above add "/" themselves.
     */
    fun getDiskFilesPath(): String =
        BaseApplication.baseApplication.filesDir.absolutePath

    /**
     * 图片压缩预览路径
     */
    fun getOutputPreviewPath(localTaskId: String): String {
        // For example, a localTaskId of "42" gives "<files>/thumb/preview/42", which has no
        // trailing separator, unlike the video and image output paths.
        val file = File(appThumbPreviewDir + localTaskId)
        if (!file.exists()) {
            file.mkdirs()
        }

        // The string is returned even when mkdirs fails; callers get no signal of that failure.
        return appThumbPreviewDir + localTaskId
    }

    fun getOutputVideoDirPath(localTaskId: String): String {
        val outputDir: File
        // On Q and later, the File is built from the same relative path that createMakeDirs
        // registers through MediaStore, instead of being created with mkdirs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            outputDir =
                File(Environment.getExternalStorageDirectory(), getRelativePath(VIDEO, localTaskId))
            createMakeDirs(getRelativePath(VIDEO, localTaskId))
        } else {
            val videosDir = File(
                Environment.getExternalStorageDirectory(), appSaveFilePath + "Videos" +
                        "/${localTaskId}"
            )
            if (!videosDir.exists()) {
                videosDir.mkdirs()
            }
            outputDir = videosDir
        }
        // The trailing separator lets callers such as getNewPath append a file name directly.
        return outputDir.toString() + File.separator
    }

    /**
     * Mirrors getOutputVideoDirPath, but with the "Images" folder.
     */
    fun getOutputImagePath(localTaskId: String): String {
        val outputDir: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            outputDir =
                File(Environment.getExternalStorageDirectory(), getRelativePath(IMAGE, localTaskId))
            createMakeDirs(getRelativePath(IMAGE, localTaskId))
        } else {
            val videosDir = File(
                Environment.getExternalStorageDirectory(),
                appSaveFilePath + "Images" + "/${localTaskId}"
            )
            if (!videosDir.exists()) {
                videosDir.mkdirs()
            }
            outputDir = videosDir
        }
        return outputDir.toString() + File.separator
    }

    /**
     * 通过媒体库新建文件夹
     */
    private fun createMakeDirs(filePath: String) {
        // Inserts a row that carries only RELATIVE_PATH into the external video collection. The
        // returned Uri is discarded.
        val dirContent = ContentValues()
        dirContent.put(MediaStore.Files.FileColumns.RELATIVE_PATH, filePath)
        BaseApplication.baseApplication.contentResolver?.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, dirContent
        )
    }

    /**
     * 分区存储后的保存路径
     */
    fun getRelativePath(fileType: String, localTaskId: String): String {
        // Any other tag, including UNKNOWN or an empty string, falls back to "Videos".
        val folderName: String = when (fileType) {
            VIDEO -> {
                "Videos"
            }
            IMAGE -> {
                "Images"
            }
            AUDIO -> {
                "Audios"
            }
            else -> "Videos"
        }
        // For example, VIDEO with "42" gives "DCIM/CLG_FileManager/Videos/42", with no trailing
        // slash.
        return "$appSaveFilePath$folderName/$localTaskId"
    }

    /**
     * 复制文件
     */
    fun copyToFile(sourceFilePath: String, targetFilePath: String): Boolean {
        // Stays false unless a copy is made and the target then exists. A missing source, or any
        // exception, returns false.
        var isSaveToSuccess = false
        try {
            // Only the existence of the target is checked; its content is not compared with the
            // source.
            if (File(targetFilePath).exists()) {
                //如果存在相同文件则返回成功
                return true
            }
            val oldFile = File(sourceFilePath)
            if (oldFile.exists()) {
                // copyTo with overwrite=true creates the file and returns it, so exists() confirms
                // the write.
                isSaveToSuccess = oldFile.copyTo(File(targetFilePath), true).exists()
            }
        } catch (E: Exception) {
        }
        return isSaveToSuccess
    }

    /**
     * Returns the text after the last dot, keeping its case. "a.tar.gz" gives "gz", "name" gives
     * "", and "name." gives "".
     */
    fun getFileEXT(filename: String): String {
        var extension = ""
        if (filename.contains(".")) {
            extension = filename.substring(filename.lastIndexOf(".") + 1)
        }
        return extension
    }

    /**
     * 判别文件类型 图片&视频
     */
    fun getFileType(fileEXT: String): String {
        // An empty extension returns "" rather than UNKNOWN.
        if (TextUtils.isEmpty(fileEXT)) {
            return ""
        }
        var type = ""
        // AMV is tested on its own because it is not in whiteVideoFormatList. The video list is
        // checked before the image list.
        type = if (fileEXT == "AMV") {
            "VIDEO"
        } else if (whiteVideoFormatList.contains(fileEXT)) {
            "VIDEO"
        } else {
            ""
        }
        if (TextUtils.isEmpty(type)) {
            type = if (whiteImageFormatList.contains(fileEXT)) {
                "IMAGE"
            } else {
                "UNKNOWN"
            }
        }
        return type
    }

    /**
     * Drops the directory part and then the last extension. For example, "/a/b/clip.final.mp4"
     * gives "clip.final".
     */
    fun getFileName(filePath: String): String {
        val result = getDisplayName(filePath)
        val index = result.lastIndexOf('.')
        return if (index != -1) {
            result.substring(0, index)
        } else {
            result
        }
    }

    /**
     * Only '/' is treated as a separator. A path without one is returned unchanged.
     */
    fun getDisplayName(filePath: String): String {
        var result = filePath
        val index = result.lastIndexOf('/')
        if (index != -1) {
            result = result.substring(index + 1)
        }
        return result
    }

    /**
     * The authority is packageName + ".fileprovider" and must match the provider declared in the
     * manifest. FileProvider throws IllegalArgumentException for files outside its configured
     * paths.
     */
    fun getUriForFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context.applicationContext,
            context.packageName + ".fileprovider", file
        )
    }


    fun createSAFFile(filePath: String, fileModel: TaskModel): Uri? {

        // An image goes into the images collection, which alone takes image types.
        val collection = if (fileModel.fileType == "IMAGE") MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Returns null if the resolver is null or the insert fails. The display name, relative
        // path and size all come from getContentValues.
        return  BaseApplication.baseApplication.contentResolver?.insert(
            collection, getContentValues(filePath, fileModel)
        )
    }

    /**
     * The Images.Media constants are the shared MediaColumns names, so these values also work for
     * the video collection used by createSAFFile.
     */
    fun getContentValues(filePath: String, fileModel: TaskModel): ContentValues {
        val detail = ContentValues()
        detail.put(MediaStore.Images.Media.TITLE, getFileName(filePath))
        detail.put(MediaStore.Images.Media.DISPLAY_NAME, getDisplayName(filePath))
        // For example, a VIDEO task with localTaskId 42 is stored under
        // "DCIM/CLG_FileManager/Videos/42".
        detail.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            getRelativePath(fileModel.fileType, fileModel.localTaskId.toString())
        )
        detail.put(MediaStore.Images.Media.SIZE, fileModel.fileSize)
        return detail
    }

    /**
     * Flattens a source path into a single thumbnail file name under imageThumbDir, turning
     * directory separators into underscores.
     */
    fun getFilePathThumbJoin(filePath: String): String {
        var path = imageThumbDir
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val filename = getFileName(filePath)
        var newPath = try {
            if (filePath.contains("/")) {
                // For example, "/sdcard/DCIM/a b.png" has the parent "/sdcard/DCIM", which becomes
                // "_sdcard_DCIM", and is joined to "a b" with no separator between them.
                val filePathFormat = filePath.substring(0, filePath.lastIndexOf("/"))
                val filePathFormatNew = filePathFormat.replace("/", "_")
                filePathFormatNew + filename
            } else {
                // A bare file name only has its spaces removed.
                filename.replace(" ", "")
            }
        } catch (e: Exception) {
            filename.replace(" ", "")
        }
        // Continuing the example, this gives "<imageThumbDir>_sdcard_DCIMab.jpg". The ".jpg"
        // suffix is always added, whatever the source type.
        path += newPath.replace(" ", "") + ".jpg"

        return path
    }

    /**
     * 删除目录下的所有文件及子目录
     */
    fun deleteDirectory(filePath: String): Boolean {
        // Deletes depth-first and stops at the first failure, leaving any later entries in place.
        var flag = true
        //如果filePath不以文件分隔符结尾则自动添加文件分隔符
        val finalPath = if (!filePath.endsWith(File.separator)) {
            filePath + File.separator
        } else {
            filePath
        }
        val dirFile = File(finalPath)
        //如果dir对应的文件不存在或不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory) {
            // Returns false when the path is missing or is a file, so deleteFolder handles files
            // separately.
            return false
        }
        //删除文件夹下的所有文件(包括子目录)
        val files = dirFile.listFiles()
        // listFiles returns null on an I/O error. That case is treated like an empty directory.
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {   //删除子文件
                    flag = deleteFile(file.absolutePath)
                    if (!flag) {
                        break
                    }
                } else {  //删除子目录
                    flag = deleteDirectory(file.absolutePath)
                    if (!flag) {
                        break
                    }
                }
            }
        } else {
            flag = true
        }
        if (!flag) {
            return false
        }  //删除当前空目录
        // Runs only once every child is gone, because File.delete fails on a non-empty directory.
        return dirFile.delete()
    }

    /**
     * Returns false for a directory, a missing path, or a null path. File(null) throws a
     * NullPointerException, which is caught here.
     */
    fun deleteFile(filePath: String?): Boolean {
        try {
            val file = File(filePath)
            return if (file.isFile && file.exists()) {
                file.delete()
            } else false
        } catch (e: Exception) {
        }
        return false

    }

    /**
     * Picks deleteFile or deleteDirectory by the path's current type. A missing path returns
     * false.
     */
    fun deleteFolder(filePath: String): Boolean {
        val file = File(filePath)
        return if (!file.exists()) {
            false
        } else {
            if (file.isFile) {
                deleteFile(filePath)
            } else {
                deleteDirectory(filePath)
            }
        }
    }


    /**
     * Returns 0 for a missing file. For directories File.length is not a content total, so
     * getDirFileSize is used for them instead.
     */
    fun getFileSize(file: File): Long {
        //获取文件大小
        return if (file.exists()) {
            file.length()
        } else 0
    }


    /** Byte counts come as Long from files and task rows. */
    fun formatFileSize(fileLength: Long): String = formatFileSize(fileLength.toDouble())

    /**
     * Steps by powers of 1024 at 1024, 1048576 and 1073741824 bytes, so 1536 gives "1.50KB" with
     * the "#.00" pattern and "2KB" without decimals, since DecimalFormat rounds half-even. Zero
     * always returns "0B", even when isShowUnit is false.
     */
    fun formatFileSize(
        fileLength: Double,
        isShowUnit: Boolean = true,
        isKeepDecimals: Boolean = true,
    ): String {
        val pattern = if (isKeepDecimals) DecimalFormat("#.00") else DecimalFormat("#")
        //转换
        return if (fileLength == 0.0) {
            "0B"
        } else if (fileLength < 1024) {
            //小于1KB则转化为B
            if (isShowUnit)
                "${pattern.format(fileLength)}B"
            else pattern.format(fileLength)
        } else if (fileLength < 1048576) {
            //小于1MB则转化为KB
            if (isShowUnit)
                "${pattern.format(fileLength / 1024)}KB"
            else pattern.format(fileLength / 1024)

        } else if (fileLength < 1073741824) {
            //小于1GB则转化为MB
            if (isShowUnit)
                "${pattern.format(fileLength / 1048576)}MB"
            else pattern.format(fileLength / 1048576)

        } else {
            //其他转化为GB
            if (isShowUnit)
                "${pattern.format(fileLength / 1073741824)}GB"
            else pattern.format(fileLength / 1073741824)
        }
    }

    fun getPath(context: Context, uri: Uri): String? {

        // Tries these in turn: document Uris by provider authority, then plain content Uris
        // through the _data column, then file Uris. Anything else returns null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                // ExternalStorageDocument
                isExternalStorageDocument(uri) -> {
                    // A document id such as "primary:DCIM/x.jpg" becomes "<external
                    // storage>/DCIM/x.jpg". Other volumes fall through to the null at the end.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":")

                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    }
                }
                // DownloadsProvider
                isDownloadsDocument(uri) -> {
                    // If the Downloads provider is disabled, this branch yields nothing and the
                    // method returns null.
                    val state = context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
                    if (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ||
                        state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        var documentId = DocumentsContract.getDocumentId(uri)
                        // Ids such as "raw:/storage/emulated/0/Download/a.pdf" already hold an
                        // absolute path once the prefix is removed.
                        if (documentId.startsWith("raw:")) {
                            val regex = Regex("raw:")
                            return documentId.replaceFirst(regex, "")
                        }
                        // An id such as "msf:123" is reduced to "123" so it can be appended to the
                        // content Uris.
                        if (documentId.contains(":")) {
                            val split = documentId.split(":")
                            if (split.size > 1) {
                                documentId = split[1]
                            }
                        }
                        val fileUris = arrayOf("content://downloads/public_downloads", "content://downloads/my_downloads")
                        // The first Uri that yields a data column wins. Query failures move on to
                        // the next Uri.
                        for (fileUri in fileUris) {
                            val contentUri = ContentUris.withAppendedId(Uri.parse(fileUri), documentId.toLong())
                            try {
                                getDataColumn(context, contentUri)?.let { return it }
                            } catch (e: Exception) {
                            }
                        }

                        //查询不到路径时，复制到缓存目录
                        return (getFileName(context, uri) ?: "").let { name ->

                            generateFileName(name, getDocumentCacheDir(context))?.absolutePath?.also { path ->
                                saveFileFromUri(context, uri, path)
                            }
                        }
                    }
                }
                // MediaProvider
                isMediaDocument(uri) -> {
                    // An id such as "image:1234" queries the images collection with _id=1234. An
                    // unknown prefix gives a null Uri, which getDataColumn turns into null.
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":")
                    val contentUri = when (split[0]) {
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "document" -> MediaStore.Files.getContentUri("external")
                        else -> null
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For a plain content Uri without a data column, the path is rebuilt from the Uri path
            // after dropping its first segment.
            var path = getDataColumn(context, uri)
            if (path.isNullOrEmpty()) {
                val uriString = uri.path
                if (uriString.isNullOrEmpty()) {
                    return path
                }
                val splits = uri.path?.substring(1)?.split("/")
                // If the split result is not an ArrayList with more than one segment, the method
                // returns this empty string rather than null.
                path = ""
                if (splits is ArrayList && splits.size > 1) {
                    splits.removeAt(0)
                    path = "${Environment.getExternalStorageDirectory()}/${splits.joinToString(separator = "/")}"
                }
            }
            return path
        } else if ("file".equals(uri.scheme, ignoreCase = true)) { // File
            return uri.path
        }
        return null
    }

    fun getFileName(context: Context, uri: Uri): String? {
        // With no MIME type the name comes from the resolved path or the last URI segment;
        // otherwise DISPLAY_NAME is read from the first row, or null without a row or that column.
        return if (context.contentResolver.getType(uri) == null) {
            getPath(context, uri)?.let {
                File(it).name
            } ?: run {
                getName(uri.toString())
            }
        } else {
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1 && it.moveToFirst()) it.getString(nameIndex) else null
            }
        }
    }


    /**
     * Keeps the text after the last '/'. With no slash, the index is -1, so the whole string is
     * returned.
     */
    fun getName(filename: String?): String? {
        if (filename == null) {
            return null
        }

        val index = filename.lastIndexOf('/')
        return filename.substring(index + 1)
    }

    /**
     * Uses the external cache when storage is mounted or cannot be removed, otherwise the internal
     * cache. externalCacheDir can be null, so the result is nullable.
     */
    fun getDiskCachePath(): String? {
        val cachePath =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) {
                BaseApplication.baseApplication.externalCacheDir?.path
            } else {
                BaseApplication.baseApplication.cacheDir?.path
            }
        return cachePath
    }

    /**
     * Holds the copies made by getPath's Downloads fallback.
     */
    fun getDocumentCacheDir(context: Context): File {
        val dir = File(getDiskCachePath(), DOCUMENTS_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * File(name).name removes any directory parts, so "../x/a.pdf" becomes "a.pdf" and nothing
     * escapes the directory. Empty, ".", and ".." names are rejected.
     */
    fun generateFileName(name: String?, directory: File?): File? {
        if (name == null) {
            return null
        }

        val fileName = File(name).name
        if (fileName.isEmpty() || fileName == "." || fileName == "..") {
            return null
        }

        var file = File(directory, fileName)

        // An existing file is deleted so that each call starts with a new, empty file of that
        // name.
        if (file.exists()) {
            file.delete()
        }

        try {
            if (!file.createNewFile()) {
                return null
            }
        } catch (e: IOException) {
            return null
        }

        return file
    }

    /**
     * Streams the Uri's content into destinationPath with a 3 KB buffer, overwriting and not
     * appending.
     */
    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        var `is`: InputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            `is` = context.contentResolver.openInputStream(uri)
            bos = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf = ByteArray(1024 * 3)
            var len = `is`!!.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                len = `is`.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // No partial copy is left to be taken for the file.
            File(destinationPath).delete()
        } finally {
            try {
                `is`?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the _data column from the first row only. Any exception, a null cursor, or no rows
     * gives null. The cursor is closed in the finally block.
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
    ): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Files.FileColumns.DATA
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(columnIndex)
            }
        } catch (E: Exception) {
            E.printStackTrace()
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * These three checks match the authorities of the platform's document providers, which getPath
     * uses to choose how to parse the document id.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

       fun appShareFile(context: Context, filePath: String) {
        // An empty path shows a toast and no intent is sent.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.show("文件不存在")
            return
        }
        val file = File(filePath)
         checkFileUriExposure()
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the chooser.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_STREAM, FileUtils.getUriForFile(context,file))
            val ext=   filePath.substring(filePath.lastIndexOf(".") + 1)
            val isImage = FileUtils.whiteImageFormatList.contains(ext.uppercase())
            type = if (isImage) "image/*" else "video/*"
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun checkFileUriExposure() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * Expects outputDirPath to end with a separator, like the output dir helpers above. For
     * example, "clip_1", "mp4" and "/x/Videos/42/" give "/x/Videos/42/clip_1.mp4".
     */
    fun getNewPath(newFileName: String, kind: String, outputDirPath: String): String =
        "$outputDirPath$newFileName.$kind"


    /**
     * The Boolean result of renameTo is discarded, so a failed rename goes unreported.
     */
    fun updateFileName(path: String, newPath: String) {
        File(path).renameTo(File(newPath))
    }

    /**
     * Sums file lengths recursively through subdirectories. Passing a file, or hitting an I/O
     * error, makes listFiles return null, which gives 0.
     */
    fun getDirFileSize(file: File): Long {
        //需要统计文件夹总大小
        var totalSize: Long = 0
        try {
            val files = file.listFiles() ?: return 0L
            for (f in files) {
                //遍历目录下所有的文件
                totalSize += if (f.isDirectory) {
                    // 子目录递归统计
                    getDirFileSize(f)
                } else {
                    getFileSize(f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totalSize
    }

    @JvmStatic
    fun getOutputCacheThumbFile(fileName: String): String {
        val file = File(formatThumbFileDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        // formatThumbFileDir ends with a separator, so the name is appended directly.
        return formatThumbFileDir + fileName
    }

    /**
     * Same as getOutputCacheThumbFile, but under the video thumbnail dir.
     */
    @JvmStatic
    fun getOutputCacheThumbVideo(fileName: String): String {
        val file = File(formatThumbVideoDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return formatThumbVideoDir + fileName
    }

    /**
     * Appends data plus a line separator to the file. It creates the file if it is missing, but
     * not its parent directories. I/O errors are printed and not thrown.
     */
    @JvmStatic
      fun writerFile(path: String, data: String) {
        try {
            var file = File(path)
            if (!file.exists())
                file.createNewFile()
            // The true flag opens the file in append mode, so earlier lines are kept.
            val fileOutputStream = FileOutputStream(file,true)
            val outputStreamWriter = OutputStreamWriter(fileOutputStream)
            val bufferedWriter = BufferedWriter(outputStreamWriter)
            // use closes the streams also when a write fails.
            bufferedWriter.use {
                //将数据写入文件
                bufferedWriter.write(data)
                // 换行
                bufferedWriter.newLine()

                //刷新缓存数据
                bufferedWriter.flush()
                //关闭缓存流
                bufferedWriter.close()
                outputStreamWriter.close()
                fileOutputStream.close()
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}

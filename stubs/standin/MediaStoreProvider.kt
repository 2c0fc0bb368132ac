// Stand-in for the device's media store (MediaStore, authority "media"), which Robolectric lacks.
// Not in the app's manifest: the start and the tests register it with
// Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY).
// Queries on the Files, Video, Images and Audio collections (and single items, ".../<id>") are
// answered from an SQLite table that each query first brings up to date with the files under the
// external storage (durations and frame sizes from ffprobe); a video item read as an image is its first
// frame, taken by ffmpeg (decoding it needs Robolectric's native graphics); an insert that carries
// RELATIVE_PATH creates that folder.
package standin

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore.MediaColumns
import android.webkit.MimeTypeMap
import com.arthenica.ffmpegkit.FFprobeKit
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT," +
                " title TEXT, relative_path TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER," +
                " date_added INTEGER, date_modified INTEGER, duration INTEGER, width INTEGER, height INTEGER)"
        )
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
    ): Cursor {
        scan()
        val where = mutableListOf<String>()
        val args = mutableListOf<String>()
        mediaType(uri)?.let { where.add("media_type = ?"); args.add(it.toString()) }
        itemId(uri)?.let { where.add("_id = ?"); args.add(it) }
        selection?.let { where.add("($it)"); args.addAll(selectionArgs.orEmpty()) }
        return db.query(
            "files", projection, where.joinToString(" AND ").ifEmpty { null }, args.toTypedArray(), null, null, sortOrder
        )
    }

    override fun getType(uri: Uri): String? = itemFile(uri)?.let { mimeType(it) }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Only the folder is made and null is returned, whereas the platform media store adds a
        // row and returns the new item's content Uri.
        values?.getAsString(MediaColumns.RELATIVE_PATH)?.let { File(Environment.getExternalStorageDirectory(), it).mkdirs() }
        return null
    }

    /**
     * The mode is ignored and every file opens read-only, while the platform media store also
     * opens items for writing, as ContentResolver.openOutputStream asks.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        openFile(itemFile(uri) ?: throw FileNotFoundException(uri.toString()))

    private fun openFile(file: File) = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

    /** A video item read as an image (a thumbnail) is its first frame, taken by ffmpeg. */
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
        val file = itemFile(uri)
        if (file == null || !mimeTypeFilter.startsWith("image/") || mimeType(file)?.startsWith("video/") != true) {
            return super.openTypedAssetFile(uri, mimeTypeFilter, opts)
        }
        val frame = File(context!!.cacheDir, "media-frames/${uri.lastPathSegment}.jpg").apply { parentFile!!.mkdirs() }
        ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", file.path, "-frames:v", "1", frame.path)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start().waitFor()
        return AssetFileDescriptor(openFile(frame), 0, AssetFileDescriptor.UNKNOWN_LENGTH)
    }

    /**
     * Updates and deletes change nothing and report 0 rows, unlike the platform media store, which
     * changes the row and, on delete, removes the file too.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    /** ".../file", ".../video/media", ".../images/media", ".../audio/media", each maybe followed by an id. */
    private fun mediaType(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "video" -> FileColumns.MEDIA_TYPE_VIDEO
        "images" -> FileColumns.MEDIA_TYPE_IMAGE
        "audio" -> FileColumns.MEDIA_TYPE_AUDIO
        else -> null
    }

    private fun itemId(uri: Uri): String? =
        uri.lastPathSegment?.takeIf { id -> id.all { it.isDigit() } && uri.pathSegments.size > 2 }

    private fun itemFile(uri: Uri): File? {
        val id = itemId(uri) ?: return null
        db.rawQuery("SELECT _data FROM files WHERE _id = ?", arrayOf(id)).use {
            return if (it.moveToFirst()) File(it.getString(0)) else null
        }
    }

    private fun mimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())

    /** Adds the new files under the external storage, refreshes the changed ones and drops the gone ones. */
    @Synchronized
    private fun scan() {
        val root = Environment.getExternalStorageDirectory()
        val seen = HashSet<String>()
        root.walkTopDown()
            .onEnter { it == root || !(it.name.startsWith(".") || it.parentFile == root && it.name == "Android") }
            .filter { it.isFile && !it.name.startsWith(".") }
            .forEach { file ->
                seen.add(file.path)
                val modified = file.lastModified() / 1000
                val known = db.rawQuery("SELECT _size, date_modified FROM files WHERE _data = ?", arrayOf(file.path)).use {
                    if (!it.moveToFirst()) false
                    else if (it.getLong(0) == file.length() && it.getLong(1) == modified) return@forEach
                    else true
                }
                // A new row's DATE_ADDED is the file's modification time in seconds, whereas the
                // platform media store records when the item was added to it.
                if (known) db.update("files", rowOf(file, root, modified), "_data = ?", arrayOf(file.path))
                else db.insert("files", null, rowOf(file, root, modified).apply { put(FileColumns.DATE_ADDED, modified) })
            }
        val gone = db.rawQuery("SELECT _data FROM files", null).use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.filter { path -> path !in seen }.toList()
        }
        gone.forEach { db.delete("files", "_data = ?", arrayOf(it)) }
    }

    private fun rowOf(file: File, root: File, modified: Long) = ContentValues().apply {
        val mime = mimeType(file)
        val type = when (mime?.substringBefore('/')) {
            "video" -> FileColumns.MEDIA_TYPE_VIDEO
            "image" -> FileColumns.MEDIA_TYPE_IMAGE
            "audio" -> FileColumns.MEDIA_TYPE_AUDIO
            else -> FileColumns.MEDIA_TYPE_NONE
        }
        put(FileColumns.DATA, file.path)
        put(FileColumns.DISPLAY_NAME, file.name)
        put(FileColumns.TITLE, file.nameWithoutExtension)
        put(FileColumns.RELATIVE_PATH, file.parentFile!!.relativeTo(root).path.let { if (it.isEmpty()) "" else "$it/" })
        put(FileColumns.MIME_TYPE, mime)
        put(FileColumns.MEDIA_TYPE, type)
        put(FileColumns.SIZE, file.length())
        put(FileColumns.DATE_MODIFIED, modified)
        if (type != FileColumns.MEDIA_TYPE_NONE) {
            val info = FFprobeKit.getMediaInformation(file.path).mediaInformation
            if (type != FileColumns.MEDIA_TYPE_IMAGE) {
                info?.duration?.toDoubleOrNull()?.let { put(MediaColumns.DURATION, (it * 1000).toLong()) }
            }
            val streams = info?.allProperties?.optJSONArray("streams")
            for (i in 0 until (streams?.length() ?: 0)) {
                val stream = streams!!.getJSONObject(i)
                if (stream.optString("codec_type") == "video") {
                    put(MediaColumns.WIDTH, stream.optInt("width"))
                    put(MediaColumns.HEIGHT, stream.optInt("height"))
                    break
                }
            }
        }
    }
}

package com.albevex.commonlib.utils

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import com.albevex.cilicat.TestHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {
    @Before
    fun start() = TestHost.start()

    /** Sharing a picture with a lowercase extension, the usual name, sends it as an image. */
    @Test
    fun sharedPictureGoesOutAsAnImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The file holds only the text "png", so the image type has to come from the .png
        // extension and not from the content.
        val picture = File(activity.externalCacheDir, "shot.png").apply { writeText("png") }
        FileUtils.appShareFile(activity, picture.path)
        val chooser = shadowOf(activity).nextStartedActivity
        // The started activity is the chooser, and the shared intent sits in its EXTRA_INTENT, so
        // the type is read from there.
        assertEquals("image/*", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    /** A document provider that knows the type of an item but has no row for it. */
    class EmptyProvider : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * The cursor has a DISPLAY_NAME column but zero rows, so there is no first row to read a
         * name from.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME))
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun nameOfAnItemWithoutARowIsNone() {
        // Registers the provider under the authority empty.documents, which the content Uri below
        // points at.
        Robolectric.setupContentProvider(EmptyProvider::class.java, "empty.documents")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertNull(FileUtils.getFileName(activity, Uri.parse("content://empty.documents/1")))
    }
}

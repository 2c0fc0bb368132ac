/*
 * Checks that PermissionUtil.storagePermissionGranted turns true once the application holds the
 * three READ_MEDIA permissions for images, video and audio, after being false with none of them
 * granted.
 */
package com.albevex.commonlib.utils

import android.Manifest
import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionUtilTest {

    @Test
    fun storageCountsAsGrantedOnceMediaAccessIsAllowed() {
        val app = RuntimeEnvironment.getApplication()
        // No permission has been granted yet, so this fixes the starting state that the grant
        // below changes.
        assertFalse(PermissionUtil.storagePermissionGranted(app))
        // What the file page asks for on this Android level; the legacy write permission grants nothing here.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
        )
        assertTrue(PermissionUtil.storagePermissionGranted(app))
    }
}

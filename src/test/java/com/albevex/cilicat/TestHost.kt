package com.albevex.cilicat

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.therouter.router.initedRouteMap
import com.therouter.setContext
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.MediaStoreProvider
import java.io.File

/**
 * What Android does around the app, which Robolectric leaves to the test: the manifest's
 * content providers are created at the start (TheRouter's among them, which loads the route
 * map), and the device has a media store (the stand-in of stubs/).
 */
object TestHost {
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric runs every test in one process: TheRouter keeps the context it was first
        // given, and FileProvider the roots of the first app's folders.
        setContext(app)
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        waitFor("the route map") { initedRouteMap }
    }

    /** Runs the main looper until [done] holds, for up to [seconds]. */
    fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Makes [file] with ffmpeg from its lavfi test [sources] and the output [options]. */
    fun clip(file: File, sources: List<String>, vararg options: String): File {
        file.parentFile!!.mkdirs()
        val lavfi = sources.flatMap { listOf("-f", "lavfi", "-i", it) }
        val command = listOf("ffmpeg", "-y", "-v", "error") + lavfi + options + file.path
        assertEquals(0, ProcessBuilder(command).inheritIO().start().waitFor())
        return file
    }

    /** The next activity started by [from] or by the app (TheRouter starts from either). */
    fun nextStarted(from: Activity? = null): Intent {
        var intent: Intent? = null
        waitFor("an activity start") {
            intent = from?.let { shadowOf(it).nextStartedActivity }
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }
}

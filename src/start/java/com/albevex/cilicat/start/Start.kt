package com.albevex.cilicat.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.albevex.cilicat.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as Android would, with Robolectric as the host: the App of the manifest,
 * then the launcher activity, followed to each screen it opens, and a PNG of the last screen in
 * target/start/. Grants nothing. The host's media store is the stand-in of stubs/.
 * Run with: mvn -q -Pstart test
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w392dp-h850dp-xxhdpi")
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The host's part: Android creates the manifest's content providers as the app starts
        // (Robolectric leaves that to its caller), and the device has a media store.
        TestHost.start()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            println("start: ${intent.component?.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = nextStarted(activity)
        }
        val root = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/${activity.javaClass.simpleName}.png").absoluteFile
        png.parentFile!!.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: the screen of ${activity.javaClass.simpleName} is in $png")
    }

    /**
     * Runs the main looper until the activity starts another one. One that stays open and starts
     * nothing for 10 s is where the user is.
     */
    private fun nextStarted(activity: Activity): Intent? {
        val quietUntil = System.currentTimeMillis() + 10_000
        while (activity.isFinishing || System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idle()
            (shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}

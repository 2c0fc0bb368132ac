package com.albevex.cilicat.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.albevex.cilicat.SerialConfig
import com.albevex.commonlib.utils.DatastoreUtil
import com.therouter.InnerTheRouterContentProvider
import com.therouter.setContext
import com.therouter.router.initedRouteMap
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until [done] holds (background work such as DataStore writes and the route map). */
fun waitFor(what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/**
 * A fresh start: the host creates TheRouter's provider as Android does before the app runs (Robolectric
 * creates no provider by itself; TheRouter keeps the context of the first test's app in a static, so
 * it is pointed at this one), empty DataStore, ad flag 0.
 */
fun freshStart() {
    setContext(RuntimeEnvironment.getApplication())
    Robolectric.setupContentProvider(InnerTheRouterContentProvider::class.java, "com.albevex.cilicat.therouter.TheRouteContentProvider")
    waitFor("the route map") { initedRouteMap }
    DatastoreUtil.getInstance().clearAllData()
    SerialConfig.adFlag = 0
}

fun <T> waitStored(key: String, default: T, expected: T) =
    waitFor("$key = $expected") { DatastoreUtil.getInstance().getValue(key, default) == expected }

/** The next activity started anywhere in the app (TheRouter starts from the application or the top activity). */
fun nextStarted(from: Activity? = null): Intent {
    var intent: Intent? = null
    waitFor("an activity start") {
        intent = from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent != null
    }
    return intent!!
}

fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
    Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

/** Shows [fragment] in a plain host activity, as MainActivity's pager would. */
fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

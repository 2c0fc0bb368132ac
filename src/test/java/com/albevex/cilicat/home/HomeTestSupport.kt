/*
 * Shared helpers for the home tests: reset state, poll stored values, launch activities and host
 * fragments. launch and host both run pending main-looper work before they return.
 */
package com.albevex.cilicat.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.albevex.cilicat.SerialConfig
import com.albevex.cilicat.TestHost
import com.albevex.cilicat.TestHost.waitFor
import com.albevex.commonlib.utils.DatastoreUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A fresh start: the host's part, empty DataStore, ad flag 0. */
fun freshStart() {
    TestHost.start()
    DatastoreUtil.getInstance().clearAllData()
    SerialConfig.adFlag = 0
}

/**
 * T comes from default, so the value is read with that type and compared with ==. An Int key
 * therefore needs an Int default such as −1.
 */
fun <T> waitStored(key: String, default: T, expected: T) =
    waitFor("$key = $expected") { DatastoreUtil.getInstance().getValue(key, default) == expected }

fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): ActivityController<A> =
    Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

/** Shows [fragment] in a plain host activity, as MainActivity's pager would. */
fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow adds the fragment synchronously. The idle after it runs work posted while its
    // views were created.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

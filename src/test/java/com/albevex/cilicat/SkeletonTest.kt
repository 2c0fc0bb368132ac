package com.albevex.cilicat

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkeletonTest {
    @Test
    fun resources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("首页", app.getString(R.string.home_tab_home))
        assertEquals("首页", app.getString(com.albevex.commonlib.R.string.home_tab_home))
    }
}

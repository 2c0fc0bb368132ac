package com.albevex.cilicat

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SerialConfigTest {

    @Test
    fun configOutlivesARestart() {
        assertEquals("", SerialConfig.versionCode)
        SerialConfig.versionCode = "102"
        SerialConfig.versionNote = "notes"
        // Drops what is held in memory and reads the stored preferences again, as a new process does.
        RuntimeEnvironment.getApplication().reloadSharedPreferences()
        assertEquals("102", SerialConfig.versionCode)
        assertEquals("notes", SerialConfig.versionNote)
    }
}

/*
 * Stores the running application in a static field during onCreate; reading it before then throws.
 */
package com.albevex

import androidx.multidex.MultiDexApplication

open class BaseApplication: MultiDexApplication() {
    companion object{
        lateinit var baseApplication: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        baseApplication=this
    }
}

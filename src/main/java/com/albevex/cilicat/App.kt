/*
 * Sets up the process when it starts: it keeps the Application, initialises DialogX, fills
 * TheRouter's autowired index, routes ffmpeg statistics to TaskUtils and binds TaskService.
 * Application.onCreate runs before any activity is created, so the index is in place before a
 * listed activity is injected. Binding is asynchronous. mTaskBinder stays null until connection
 * receives the binder and asks it to initData, and it goes back to null when the service
 * disconnects, so callers must allow for null.
 */
package com.albevex.cilicat

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.albevex.BaseApplication
import com.albevex.cilicat.activity.FavoriteHistoryActivity
import com.albevex.cilicat.activity.FavoriteHistoryActivity__TheRouter__Autowired
import com.albevex.cilicat.activity.FileListActivity
import com.albevex.cilicat.activity.FileListActivity__TheRouter__Autowired
import com.albevex.cilicat.activity.FileSearchActivity
import com.albevex.cilicat.activity.FileSearchActivity__TheRouter__Autowired
import com.albevex.cilicat.activity.MediaPlayerActivity
import com.albevex.cilicat.activity.MediaPlayerActivity__TheRouter__Autowired
import com.albevex.cilicat.activity.SearchResultActivity
import com.albevex.cilicat.activity.SearchResultActivity__TheRouter__Autowired
import com.albevex.cilicat.activity.WebActivity
import com.albevex.cilicat.activity.WebActivity__TheRouter__Autowired
import com.albevex.cilicat.service.TaskService
import com.albevex.commonlib.task.TaskUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.kongzue.dialogx.DialogX
import java.lang.reflect.Method

class App : BaseApplication() {
    companion object {
        /**
         * Set first thing in onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application

        /** The binder of [TaskService], once the service is bound. */
        var mTaskBinder: TaskService.TaskBinder? = null

        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast holds only for the in-process binder that TaskService returns. A null
                // or foreign binder throws here.
                mTaskBinder = service as TaskService.TaskBinder
                // Loads the stored tasks and starts the waiting ones.
                mTaskBinder?.initData()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // The binding itself stays, so after the service comes back, onServiceConnected
                // may run again and call initData a second time.
                mTaskBinder = null
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        DialogX.init(this)
        registerAutowired()
        // ffmpeg's statistics of every session reach the task that runs it.
        FFmpegKitConfig.enableStatisticsCallback { TaskUtils.instance.updateProgress(it) }
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(Intent(this, TaskService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Hands the generated injectors to TheRouter, whose build plugin would otherwise have wired
     * them: TheRouter.inject reads this index, which Kotlin sees as internal to the library.
     */
    private fun registerAutowired() {
        // getAutowiredIndex is a top-level Kotlin function, so it is invoked as a static method
        // with a null receiver. The unchecked cast relies on it returning a mutable map.
        @Suppress("UNCHECKED_CAST")
        val index = Class.forName("com.therouter.inject.DebugOnlyKt").getMethod("getAutowiredIndex")
            .invoke(null) as MutableMap<Class<*>, Method>
        val injectors = mapOf(
            FavoriteHistoryActivity::class.java to FavoriteHistoryActivity__TheRouter__Autowired::class.java,
            FileListActivity::class.java to FileListActivity__TheRouter__Autowired::class.java,
            FileSearchActivity::class.java to FileSearchActivity__TheRouter__Autowired::class.java,
            MediaPlayerActivity::class.java to MediaPlayerActivity__TheRouter__Autowired::class.java,
            SearchResultActivity::class.java to SearchResultActivity__TheRouter__Autowired::class.java,
            WebActivity::class.java to WebActivity__TheRouter__Autowired::class.java,
        )
        // getMethod needs a public autowiredInject taking one Object on each injector, or
        // NoSuchMethodException stops onCreate. An activity left out of this map gets no entry and
        // so no injection.
        injectors.forEach { (target, injector) ->
            index[target] = injector.getMethod("autowiredInject", Any::class.java)
        }
    }
}

/*
 * Groups app- and device-level helpers behind one lazily created instance: click debouncing,
 * opening the app's system settings page, reading the channel, version and Android ID, checking
 * connectivity and finding the current process name. Lookups that touch the package manager or
 * settings catch exceptions and fall back to a default value ("", 1 or a fixed name). The
 * debouncer keeps its last click time and control hash on the shared instance, so all callers that
 * use it share one state.
 */
package com.albevex.commonlib.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import com.albevex.BaseApplication
import java.util.UUID
import kotlin.math.abs

class SystemUtils private constructor() {
    private var lastClickTime: Long = 0// 上次点击的时间
    private var lastHashCode: Int = 0 //上次点击的控件
    /**
     * Returns true when the same hashCode repeats within intervalTime ms. A different hashCode
     * resets the timer, so the first click on a new control always passes. Suppressed clicks do
     * not move lastClickTime, so the interval counts from the last accepted click.
     */
    fun fastDoubleClick(hashCode: Int, intervalTime: Long = 500): Boolean {
        val curTime = System.currentTimeMillis()
        if (lastHashCode != hashCode)
            this.lastClickTime = 0
        lastHashCode = hashCode
        // With the default 500 ms, clicks on one control at t, t+300 and t+600 are accepted,
        // suppressed and accepted, since the suppressed click leaves lastClickTime at t.
        if (curTime - this.lastClickTime < intervalTime) {
            return true//不需要再触发
        }
        lastClickTime = curTime
        return false //需要触发
    }
    /**
     * 手机-应用信息-应用详情页面
     */
    fun openSystemInfoPage(context: Context) {
        try {
            val data = Uri.fromParts("package", context.packageName, null)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = data
            // Needed because the context may not be an Activity; a failure to start the page is
            // only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 获取渠道
     */
    fun getChannel():String {
        var channelName = ""
        try {
            val pi = BaseApplication.baseApplication
                .packageManager
                .getApplicationInfo(
                    BaseApplication.baseApplication.packageName,
                    PackageManager.GET_META_DATA
                )
            // Any exception, for instance when the application has no meta-data bundle, leaves the
            // channel as the empty string.
            channelName = pi.metaData.getString("APP_CHANNEL").toString()
        } catch (e: Exception) {
        }
        return channelName
    }
    /**
     * 获取应用版本名
     */
    fun getVersionName():String{
        return try {
            val pm: PackageManager = BaseApplication.baseApplication.packageManager
            val packageName: String = BaseApplication.baseApplication.packageName
            val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
            packageInfo.versionName?:""
        } catch (e: Exception) {
            ""
        }
    }
    @SuppressLint("HardwareIds")
    fun getAndroidID(): String {
        // The ID is cached in DatastoreUtil; only an empty cached value triggers a read from
        // Settings.Secure, whose result, even if empty, is saved back.
        var androidID:String? = DatastoreUtil.getInstance().getValue(DatastoreKey.AndroidID,"")
        if (TextUtils.isEmpty(androidID)) {
            androidID = try {
                Settings.Secure.getString(BaseApplication.baseApplication.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                ""
            }
            DatastoreUtil.getInstance().saveValue(DatastoreKey.AndroidID,androidID?:"")
        }
        // Guarantees a non-null return when Settings.Secure yields null.
        if (androidID == null) {
            androidID = "";
        }
        return androidID
    }

    /**
     * 获取应用版本号
     */
    fun getVersionCode(): Int {
        return try {
            val pm: PackageManager = BaseApplication.baseApplication.packageManager
            val packageName: String = BaseApplication.baseApplication.packageName
            val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
            packageInfo.versionCode
        } catch (e: Exception) {
            // Falls back to 1 when the package info cannot be read.
            1
        }
    }

    /**
     * 判断网络连接是否可用
     */
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context, or no active network, counts as disconnected; otherwise the active
        // network's availability flag decides.
        if (context != null) {
            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable
            }
        }
        return false
    }

    /**
     * 获取当前应用包名
     */
    fun getAppPackageName(context: Context?): String {
        if (context == null) return ""
        try {
            val pid = android.os.Process.myPid()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningApps = activityManager
                .runningAppProcesses
            if (!ListUtils.isEmpty(runningApps)) {
                // Matches the running process list against this process's pid and returns that
                // process's name; with no match or on an exception it returns the fixed fallback
                // below.
                for (runningApp in runningApps) {
                    if (runningApp.pid == pid) {
                        return runningApp.processName
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "com.android.videocompressor"
    }
    fun getLongUUID():Long{
        val uuid = UUID.randomUUID()
        // Folds the 128 random bits into 64 with xor and drops the sign with abs.
        return abs(uuid.mostSignificantBits xor uuid.leastSignificantBits)
    }
    companion object {
        val instance: SystemUtils by lazy {
            SystemUtils()
        }
    }
}

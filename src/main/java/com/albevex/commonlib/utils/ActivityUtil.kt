/*
 * Keeps one shared stack of Activity references. Activities are pushed with addActivity and taken
 * off with removeActivity or finishActivity, and callers can read the newest, oldest or
 * second-newest entry. The stack lives in the companion object and is created when the lazy
 * singleton is first read. Reads catch the exceptions an empty stack throws and return null
 * instead.
 */
package com.albevex.commonlib.utils

import android.app.Activity
import java.util.Stack
import kotlin.LazyThreadSafetyMode

/**
 * 管理Activity入口类
 * 1.统一管理Activity,提供添加、获取相关Activity实例的方法
 * 2.公共退出应用程序的方法
 *
 */

class ActivityUtil private constructor() {
    companion object {
        private var activityStack: Stack<Activity?>? = null

        /**
         * SYNCHRONIZED makes the first read build the stack and the instance exactly once, even
         * when threads race.
         */
        val instance: ActivityUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            activityStack = Stack<Activity?>()
            ActivityUtil()
        }
    }

    /**
     * 向栈中添加元素
     *
     * @param activity 需要被监控的Activity
     */
    fun addActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.add(activity)
    }

    /**
     * 从栈中删除元素
     *
     * @param activity 已被销毁的Activity
     */
    fun removeActivity(activity: Activity?) {
        if (activityStack != null && activityStack!!.contains(activity)) {
            activityStack!!.remove(activity)
        }
    }

    /**
     * 获取最新添加的activity对象
     *
     * @return Activity 最新添加的activity对象
     */
    fun getCurrentActivity(): Activity? {
        try {
            // lastElement throws on an empty stack, and the catch turns that into a null return.
            return activityStack?.lastElement()
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 获取最早添加的activity对象
     *
     * @return Activity 最早添加的activity对象
     */
    fun getFirstActivity(): Activity? {
        try {
            return activityStack?.firstElement()
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 获取倒数第二个activity对象,不足两个时取最后一个
     */
    fun getPenultimateActivity(): Activity? {
        // Example: size 3 gives index 1, size 1 gives 0, and size 0 gives -1, whose get throws and
        // yields null.
        val index = (activityStack?.size ?: 0).let {
            if (it < 2) {
                it - 1
            } else it - 2
        }
        try {
            return activityStack?.get(index)
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 移除最新添加的activity对象
     */
    fun finishActivity() {
        finishActivity(getCurrentActivity())
    }

    /**
     * 移除Acticity对象
     *
     * @param activity 被销毁的Activity
     */
    fun finishActivity(activity: Activity?) {
        activity?.run {
            // Stack.remove drops only the first matching entry, so an Activity added twice stays
            // listed once more.
            activityStack?.remove(this)
            finish()
        }
    }

    /**
     * 获取Activity的数量
     */
    fun getActivitySize(): Int {
        return activityStack?.size ?: 0
    }

    /**
     * 结束栈中所有的activity
     */
    fun exitApp() {
        // Entries stay in the stack after finish, and the safe call skips null entries.
        activityStack?.forEach {
            it?.finish()
        }
    }

}

/*
 * Checks whether the app holds both the external-storage read and write permissions, asking
 * XXPermissions about the list built by getPermissionList.
 */
package com.albevex.commonlib.utils

import android.Manifest
import android.content.Context
import com.hjq.permissions.XXPermissions
import java.util.ArrayList

object PermissionUtil {
    fun storagePermissionGranted(mContext: Context): Boolean {
        return XXPermissions.isGranted(mContext, getPermissionList())
    }

    fun getPermissionList(): MutableList<String> {
        // A new list is built on each call, so a caller may add to it without affecting others.
        val list: MutableList<String> = ArrayList()
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return list
    }
}

/*
 * Shows toasts through the application context, from text or from a string resource id resolved by
 * the getString extension. Both show overloads use the long duration, and every exception while
 * building or showing a toast is swallowed, so a failed toast never reaches the caller.
 */
package com.albevex.commonlib.utils

import android.widget.Toast
import com.albevex.BaseApplication
import com.albevex.commonlib.extend.getString

object ToastUtil {

    fun show(message: String) {
        showLong(message)
    }

    fun show(stringId: Int) {
        showLong(stringId.getString())
    }

    fun showShort(message: String) {
        try {
            Toast.makeText(BaseApplication.baseApplication, message, Toast.LENGTH_SHORT).show()
        } catch (e:Exception){

        }
    }

    fun showLong(message: String) {
        try {
            Toast.makeText(BaseApplication.baseApplication, message, Toast.LENGTH_LONG).show()

        } catch (e:Exception){

        }
    }

    fun showShort(stringId: Int) {
        showShort(stringId.getString())
    }

    fun showLong(stringId: Int) {
        showLong(stringId.getString())
    }
}

/*
 * Builds a non-cancelable prompt dialog with a text message and cancel and action buttons that
 * report back through TipsDialogCallBack. buildDialog sets the layout, blocks back-button
 * dismissal, binds the buttons, and makes the window full-width with a transparent background.
 * setTips stores the message and runs initView again, which looks the views up afresh and rebinds
 * both buttons. Every lookup result is used through safe calls, so a view that is not found is
 * skipped. The action button records a flag in shared preferences before notifying the callback.
 */
package com.albevex.cilicat.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.albevex.cilicat.R
import com.albevex.cilicat.utils.SharedPreferencesUtil

/**
 * @description: 提示相关弹框
 */
class PerMissionDialog(context: Context) : Dialog(context) {

    private var tips: String? = null

    private val mContext: Context = context

    private var mCallBack: TipsDialogCallBack? = null

    interface TipsDialogCallBack {
        fun onAction()
        fun onCancel()
    }

    fun setTipsDialogCallBack(callBack: TipsDialogCallBack) {
        mCallBack = callBack
    }

    fun setTips(txt: String) {
        this.tips = txt
        initView()
    }

    companion object {
        fun buildDialog(context: Context): PerMissionDialog {
            val permissionDialog = PerMissionDialog(context)
            permissionDialog.setContentView(R.layout.permission_dialog_layout)
            // Back press and outside touches cannot close it, so only the two buttons end the
            // dialog.
            permissionDialog.setCancelable(false)
            permissionDialog.initView()
            val window = permissionDialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp: WindowManager.LayoutParams? = window?.run { attributes }
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp?.gravity = Gravity.CENTER
            window?.attributes = lp
            return permissionDialog
        }
    }

    private fun initView() {
        val dialogTips = findViewById<TextView>(R.id.dialogTips)
        val cancel = findViewById<TextView>(R.id.cancel)
        val action = findViewById<TextView>(R.id.action)
        // The message is replaced only when it is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(tips) && dialogTips != null) dialogTips?.text = tips

        cancel?.setOnClickListener {
            mCallBack?.onCancel()
            dismiss()
        }
        action?.setOnClickListener {
            // Saves the flag before the callback, so the callback can already read it as true.
            SharedPreferencesUtil.getInstance().setBooleanValue("accept_app_list", true)
            mCallBack?.onAction()
            dismiss()
        }

    }

}

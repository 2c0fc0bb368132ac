/*
 * Shows a centered two-button dialog telling the user that a file does not exist. Confirm runs the
 * callback given to setOnConfirmListener, if any, and then closes the dialog. Cancel closes it
 * without calling back. The window is sized to 80% of the screen width in onCreate.
 */
package com.albevex.cilicat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.DialogFileNotExistBinding

/**
 * 文件不存在弹窗
 */
class FileNotExistDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    private lateinit var binding: DialogFileNotExistBinding
    /**
     * Null until set, and a null listener makes confirm only dismiss the dialog.
     */
    private var onConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFileNotExistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            params.width = (it.context.resources.displayMetrics.widthPixels * 0.8).toInt()
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
        initListener()
    }

    private fun initListener() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirmListener?.invoke()
            // Dismiss follows the callback, so the callback sees the dialog still open.
            dismiss()
        }
    }

    /**
     * 设置确认回调
     */
    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }
}

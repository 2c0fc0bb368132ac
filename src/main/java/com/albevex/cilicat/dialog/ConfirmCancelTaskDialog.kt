/*
 * Shows a centered two-button dialog asking whether to go ahead with cancelling a task. The
 * confirm button runs the callback registered through setOnConfirmListener and then closes the
 * dialog. The cancel button only closes it. If no callback has been set, confirm just closes the
 * dialog.
 */
package com.albevex.cilicat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.DialogConfirmCancelTaskBinding

/**
 * 确定要取消任务的弹窗
 */
class ConfirmCancelTaskDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    private lateinit var binding: DialogConfirmCancelTaskBinding
    private var onConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogConfirmCancelTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            // The dialog takes 80% of the screen width.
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
            // The callback runs before dismiss, while the dialog is still showing.
            onConfirmListener?.invoke()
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

/*
 * Shows a help screen where the back button closes the activity and tapping the email entry copies
 * a fixed support address to the clipboard as plain text, then confirms with a short toast;
 * initData is left empty.
 */
package com.albevex.cilicat.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityHelpBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel

class HelpActivity : BaseActivity<BaseViewModel, ActivityHelpBinding>() {
    override fun initView() {
        mViewBinding.ivBack.setOnClickListener { finish() }
    }

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initListener() {
        mViewBinding.appEmail.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The "email" argument is only the clip's label; the copied text is the address
            // itself, and setPrimaryClip replaces whatever the clipboard held before.
            val clip = ClipData.newPlainText("email", "support@mail.example")
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "邮箱地址已复制到剪贴板", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_help


}

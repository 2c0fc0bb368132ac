/*
 * Shows an about screen through the shared base activity hooks. initView wires the back button to
 * finish, initData puts the version name from SystemUtils into the version label, and initListener
 * makes the update button show a fixed up-to-date toast without making any request.
 */
package com.albevex.cilicat.activity

import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityAboutBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.utils.SystemUtils

class AboutActivity : BaseActivity<BaseViewModel, ActivityAboutBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {

        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

    }

    override fun initData() {
        val versionName = SystemUtils.instance.getVersionName()
        mViewBinding.appVersion.text = versionName

    }

    override fun initListener() {
        mViewBinding.CheckForUpdates.setOnClickListener {

            showToast("当前已是最新版本")
        }
    }
}

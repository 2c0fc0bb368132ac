package com.albevex.cilicat.activity

import com.albevex.cilicat.Constants
import com.albevex.cilicat.R
import com.albevex.cilicat.SerialConfig
import com.albevex.cilicat.bean.UpgradeBean
import com.albevex.cilicat.databinding.ActivitySplashBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.route.PublicRoute
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.hjq.gson.factory.GsonFactory
import com.therouter.TheRouter
import kotlinx.coroutines.CancellationException

/**
 * The launcher: reads the app config (ad flag and the latest version) into SerialConfig, then
 * opens the main screen. A config that can't be had leaves the stored values as they are.
 */
class SplashActivity : BaseActivity<BaseViewModel, ActivitySplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {
        scopeNetLife {
            try {
                val json = Get<String>(Constants.URLAD).await()
                val config = GsonFactory.getSingletonGson().fromJson(json, UpgradeBean::class.java)
                SerialConfig.adFlag = config.status
                SerialConfig.versionCode = config.version
                SerialConfig.versionNote = config.versionNote
                SerialConfig.pathUrl = config.pathUrl
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // No config: the app goes on with what it has.
            }
            TheRouter.build(PublicRoute.MAIN_ROUTE).navigation(mActivity)
            finish()
        }
    }
}

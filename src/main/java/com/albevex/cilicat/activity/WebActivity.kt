/*
 * Shows one page: initView writes title into the header and loads webUrl only when it is neither
 * null nor empty, so the WebView otherwise stays blank, and the back icon finishes the screen.
 */
package com.albevex.cilicat.activity

import android.webkit.WebViewClient
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityWebBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel

/** Shows [webUrl] in a WebView under [title] (route /app/WebActivity). */
class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {

    @JvmField
    var title: String? = null

    @JvmField
    var webUrl: String? = null

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {
        mViewBinding.titleTv.text = title
        // A plain WebViewClient keeps followed links inside this WebView.
        mViewBinding.webView.webViewClient = WebViewClient()
        if (!webUrl.isNullOrEmpty()) {
            mViewBinding.webView.loadUrl(webUrl!!)
        }
    }

    override fun initListener() {
        mViewBinding.ivBack.setOnClickListener { finish() }
    }
}

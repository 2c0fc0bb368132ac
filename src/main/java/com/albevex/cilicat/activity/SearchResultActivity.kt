/*
 * Hosts an in-app browser screen that either opens a given address or runs a keyword search on one
 * of four engines. It keeps a browsing history and a favorites list in DatastoreUtil as Gson JSON.
 * initView loads both lists, configures the WebView and its two clients, picks the stored default
 * engine, and then starts the first load. The WebView callbacks drive the shared currentUrl and
 * currentTitle: onPageStarted resets them, onReceivedTitle fills in the title, and onPageFinished
 * records the page in history. The back key and the up button both go through handleBackPressed,
 * which steps back inside the WebView until the entry page is reached.
 */
package com.albevex.cilicat.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.cilicat.R
import com.albevex.cilicat.bean.FavoriteBean
import com.albevex.cilicat.databinding.ActivitySearchResultBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.utils.DatastoreUtil

class SearchResultActivity : BaseActivity<BaseViewModel, ActivitySearchResultBinding>() {

    /**
     *  搜索关键词
     */
    @JvmField
    var keyword: String = ""

    /**
     * 搜索引擎地址
     */
    private val SEARCH_ENGINE_BAIDU = "https://www.baidu.com/s?wd="
    /**
     * Each engine address ends with its query parameter, so doSearch only appends the encoded
     * keyword. The same strings also serve as the identity of the selected engine in the when
     * blocks below.
     */
    private val SEARCH_ENGINE_360 = "https://www.so.com/s?q="
    private val SEARCH_ENGINE_SHENMA = "https://m.sm.cn/s?q="
    private val SEARCH_ENGINE_SOUGOU = "https://wap.sogou.com/web/searchList.jsp?keyword="

    /**
     * 当前搜索引擎，默认百度
     */
    private var currentEngine: String = SEARCH_ENGINE_BAIDU

    /**
     * 当前页面标题和URL
     */
    private var currentTitle: String = ""
    /**
     * These describe the page the WebView is on now and are read by handleFavorite, saveToHistory
     * and updateHistory. An empty URL makes favorites refuse and history skip the entry.
     */
    private var currentUrl: String = ""

    /**
     * 收藏列表
     */
    private var favorites: MutableList<FavoriteBean> = mutableListOf()

    /**
     * 历史记录
     */
    private var histories: MutableList<FavoriteBean> = mutableListOf()

    /**
     * 立即加载的URL
     */
    @JvmField
    var url: String? = null

    /**
     * 是否隐藏搜索栏
     */
    @JvmField
    var hideSearchBar: Boolean = false

    /**
     * 标题
     */
    @JvmField
    var title: String? = null

    override fun getLayoutId(): Int = R.layout.activity_search_result

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {
        if (!this.title.isNullOrEmpty()) {
            // A title passed in stays fixed; onReceivedTitle only overwrites the bar when none was
            // given.
            mViewBinding.titleTv.setText(this.title)
        }
        if (hideSearchBar) {
            mViewBinding.engineGroup.visibility = View.GONE
        }

        // 加载历史记录和收藏
        loadHistories()
        // Both lists are read before any page loads, so the first save appends to what was stored
        // instead of replacing it with a near-empty list.
        loadFavorites()

        // 配置WebView
        mViewBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Mixed content is refused, so an https page cannot pull in http resources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            allowContentAccess = true
            allowFileAccess = true
            // 添加缩放设置
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        // WebView 客户端
        mViewBinding.webView.webViewClient = object : WebViewClient() {
            // Decides each navigation itself. Phone, SMS, mail and the mttbrowser scheme are
            // handed to another app, http and https are loaded in this WebView, and any other URL
            // is swallowed by returning true. Only a null URL, or an exception during handling,
            // falls through to false.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    try {
                        // 处理特殊URL scheme
                        if (it.startsWith("tel:") || it.startsWith("sms:") ||
                            it.startsWith("mailto:") || it.startsWith("mttbrowser:")) {
                            try {
                                // If no app handles the scheme, the exception is caught and the
                                // link is still consumed.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return true
                        }

                        // 处理http/https URL
                        if (it.startsWith("http://") || it.startsWith("https://")) {
                            view?.loadUrl(it)
                            return true
                        }

                        // 不允许其他任何URL
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Set at page start so favorites and history refer to the page now loading, not
                // the previous one; its title is unknown until onReceivedTitle.
                currentUrl = url ?: ""
                currentTitle = ""
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // History is written once the page finishes. If the title has not arrived yet, the
                // URL serves as the title until updateHistory replaces it.
                saveToHistory()
                updateBackButton()
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // 证书校验失败时取消加载
                handler?.cancel()
            }

            // The failing address is handed to whichever app handles ACTION_VIEW; a null address
            // or a missing handler ends in the catch and is only printed.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // 尝试使用系统浏览器打开失败的URL
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // WebView加载状态回调
        mViewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // This can fire before or after onPageFinished. If the history entry for currentUrl
            // already exists, its title is corrected here; otherwise saveToHistory picks the title
            // up when the page finishes.
            override fun onReceivedTitle(view: WebView?, webTitle: String?) {
                super.onReceivedTitle(view, webTitle)
                currentTitle = webTitle ?: ""
                // 未传入标题时，用页面标题更新标题栏
                if (this@SearchResultActivity.title.isNullOrEmpty()) {
                    mViewBinding.titleTv.setText(currentTitle);
                }
                updateHistory() // 更新历史记录
            }
        }

        // 加载默认搜索引擎
        val defaultEngine = DatastoreUtil.getInstance().getValue("key_default_search_engine", "baidu")
        // The stored key selects both the engine address and the highlighted tab. Any unrecognised
        // value, like the default "baidu", falls to Baidu.
        when (defaultEngine) {
            "360" -> {
                currentEngine = SEARCH_ENGINE_360
                mViewBinding.engine360.isSelected = true
            }
            "shenma" -> {
                currentEngine = SEARCH_ENGINE_SHENMA
                mViewBinding.engineShenma.isSelected = true
            }
            "sougou" -> {
                currentEngine = SEARCH_ENGINE_SOUGOU
                mViewBinding.engineSougou.isSelected = true
            }
            else -> {
                currentEngine = SEARCH_ENGINE_BAIDU
                mViewBinding.engineBaidu.isSelected = true
            }
        }

        // 处理传入的url或关键词
        if (!this.url.isNullOrEmpty()) {
            mViewBinding.webView.loadUrl(url!!)
        } else if (keyword.isNotEmpty()) {
            doSearch()
        }
    }

    override fun initListener() {
        // 返回按钮
        mViewBinding.ivBack.setOnClickListener { finish() }

        // 搜索按钮
        mViewBinding.btnSearch.setOnClickListener {
            // The typed text replaces keyword, which switchEngine and isAtInitialUrl also read. An
            // empty field leaves the page unchanged but still clears keyword.
            keyword = mViewBinding.etSearch.text.toString()
            if (keyword.isNotEmpty()) {
                doSearch()
            }
        }

        mViewBinding.engineBaidu.setOnClickListener { switchEngine(it, SEARCH_ENGINE_BAIDU) }
        mViewBinding.engine360.setOnClickListener { switchEngine(it, SEARCH_ENGINE_360) }
        mViewBinding.engineShenma.setOnClickListener { switchEngine(it, SEARCH_ENGINE_SHENMA) }
        mViewBinding.engineSougou.setOnClickListener { switchEngine(it, SEARCH_ENGINE_SOUGOU) }

        // 收藏按钮
        mViewBinding.btnFavorite.setOnClickListener { handleFavorite() }
    }

    /**
     * Clears all four tabs before selecting the tapped one, so exactly one stays highlighted. It
     * then re-runs the current keyword on the new engine.
     */
    private fun switchEngine(v: View, engineUrl: String) {
        // 更新UI选择状态
        mViewBinding.engineBaidu.isSelected = false
        mViewBinding.engine360.isSelected = false
        mViewBinding.engineShenma.isSelected = false
        mViewBinding.engineSougou.isSelected = false
        v.isSelected = true
        currentEngine = engineUrl

        // 如果有关键词，重新搜索
        if (keyword.isNotEmpty()) {
            doSearch()
        }
    }

    private fun doSearch() {
        try {
            // Uri.encode escapes the keyword for the query string, so "a b" is appended after the
            // engine prefix as "a%20b".
            val encodedKeyword = Uri.encode(keyword)
            val searchUrl = "$currentEngine$encodedKeyword"
            mViewBinding.webView.loadUrl(searchUrl)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭界面处理
     */
    private fun handleBackPressed() {
        // 先处理WebView的返回
        if (mViewBinding.webView.canGoBack() && !isAtInitialUrl()) {
            mViewBinding.webView.goBack()
            updateBackButton()
        } else {
            finish()
        }
    }

    // 判断当前URL是否是进入时的URL（无法返回更早页面）
    private fun isAtInitialUrl(): Boolean {
        // With a direct url the match must be exact, so a redirect that changed the address counts
        // as not initial. With only a keyword, any address starting with one of the four engine
        // prefixes counts as initial, so back then closes the screen.
        val currentWebUrl = mViewBinding.webView.url ?: ""
        if (!url.isNullOrEmpty()) {
            return currentWebUrl == url
        }
        if (keyword.isNotEmpty()) {
            return currentWebUrl.startsWith(SEARCH_ENGINE_BAIDU) ||
                    currentWebUrl.startsWith(SEARCH_ENGINE_360) ||
                    currentWebUrl.startsWith(SEARCH_ENGINE_SHENMA) ||
                    currentWebUrl.startsWith(SEARCH_ENGINE_SOUGOU)
        }
        return false
    }

    // 检查返回状态，返回按钮暂无视觉变化
    private fun updateBackButton() {
        if (mViewBinding.webView.canGoBack()) {
            isAtInitialUrl()
        }
    }

    private fun loadFavorites() {
        val favoritesStr = DatastoreUtil.getInstance().getValue("key_favorites", "")
        if (favoritesStr.isNotEmpty()) {
            try {
                // TypeToken keeps the generic List<FavoriteBean> type for Gson. On a parse failure
                // the list stays empty.
                val type = object : TypeToken<List<FavoriteBean>>() {}.type
                favorites = Gson().fromJson(favoritesStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleFavorite() {
        // Both a URL and a title are required, so a page cannot be favorited between onPageStarted
        // and its onReceivedTitle.
        if(currentUrl.isEmpty() || currentTitle.isEmpty()){
            toast("当前页面无法收藏")
            return
        }

        // 检查是否已收藏
        val isFavorited = favorites.find { it.url == currentUrl }
        if (isFavorited != null) {
            toast("该页面已收藏")
            return
        }

        // 添加到收藏
        val favorite = FavoriteBean(
            title = currentTitle,
            url = currentUrl,
            timestamp = System.currentTimeMillis(),
            engineType = when {
                // The label comes from the engine tab selected now, not from the page's own
                // address. A page opened through the url field therefore still gets the current
                // engine's label.
                currentEngine == SEARCH_ENGINE_BAIDU -> "百度"
                currentEngine == SEARCH_ENGINE_360 -> "360"
                currentEngine == SEARCH_ENGINE_SHENMA -> "神马"
                currentEngine == SEARCH_ENGINE_SOUGOU -> "搜狗"
                else -> "其他"
            }
        )
        favorites.add(favorite)

        // 保存到本地存储
        try {
            // The whole list is rewritten under key_favorites each time. If this throws, the new
            // entry stays in the in-memory list only.
            val jsonStr = Gson().toJson(favorites)
            DatastoreUtil.getInstance().saveValue("key_favorites", jsonStr)
            toast("收藏成功")
            updateFavoriteButton()
        } catch (e: Exception) {
            e.printStackTrace()
            toast("收藏失败")
        }
    }

    private fun updateFavoriteButton() {
        // 收藏按钮始终显示已收藏图标
        mViewBinding.btnFavorite.setImageResource(R.mipmap.icon_favorite_filled)
    }

    private fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    override fun onBackPressed() {
        handleBackPressed()
    }
    override fun onSupportNavigateUp(): Boolean {

        handleBackPressed()
        return true
    }


    /**
     * 加载历史记录
     */
    private fun loadHistories() {
        val historiesStr = DatastoreUtil.getInstance().getValue("key_history", "")
        if (historiesStr.isNotEmpty()) {
            try {
                val type = object : TypeToken<List<FavoriteBean>>() {}.type
                // Same stored format as favorites, under key_history.
                histories = Gson().fromJson(historiesStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 保存到历史记录
     */
    private fun saveToHistory() {
        // 忽略搜索引擎主页和空URL
        if (currentUrl.isEmpty()) return
        // Only the bare engine prefixes are excluded; a results page, which is a prefix plus a
        // query, does get recorded.
        if (currentUrl == SEARCH_ENGINE_BAIDU ||
            currentUrl == SEARCH_ENGINE_360 ||
            currentUrl == SEARCH_ENGINE_SHENMA ||
            currentUrl == SEARCH_ENGINE_SOUGOU) return

        // 检查是否已存在相同URL的记录，存在则移除旧记录
        histories.removeAll { it.url == currentUrl }

        // 添加新记录到列表开头
        val history = FavoriteBean(
            title = if (currentTitle.isEmpty()) currentUrl else currentTitle,
            url = currentUrl,
            timestamp = System.currentTimeMillis(),
            engineType = when {
                currentEngine == SEARCH_ENGINE_BAIDU -> "百度"
                currentEngine == SEARCH_ENGINE_360 -> "360"
                currentEngine == SEARCH_ENGINE_SHENMA -> "神马"
                currentEngine == SEARCH_ENGINE_SOUGOU -> "搜狗"
                else -> "其他"
            }
        )
        histories.add(0, history)

        // 限制历史记录数量（最多100条）
        if (histories.size > 100) {
            // Example: with 100 stored entries, a new visit makes 101, and take(100) drops the
            // oldest entry, which is the last one.
            histories = histories.take(100).toMutableList()
        }

        // 保存历史记录
        saveHistories()
    }

    /**
     * 更新历史记录（页面标题变化后调用）
     */
    private fun updateHistory() {
        // 找到当前URL的记录并更新标题
        val index = histories.indexOfFirst { it.url == currentUrl }
        // Only an entry already created by saveToHistory is updated. copy replaces the title and
        // keeps the URL, timestamp and engine label.
        if (index != -1 && currentTitle.isNotEmpty()) {
            histories[index] = histories[index].copy(title = currentTitle)
            saveHistories()
        }
    }

    /**
     * 保存历史记录到本地存储
     */
    private fun saveHistories() {
        try {
            val jsonStr = Gson().toJson(histories)
            DatastoreUtil.getInstance().saveValue("key_history", jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // History is written once more, so the in-memory list ends up stored even if an earlier
        // save threw.
        saveHistories()// 保存历史记录
        // 彻底清理WebView
        mViewBinding.webView.apply {
            // Blank content is loaded before clearing history and cache. destroy comes last
            // because the WebView must not be used after it.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            clearCache(true)
            destroy()
        }
        super.onDestroy()
    }


}

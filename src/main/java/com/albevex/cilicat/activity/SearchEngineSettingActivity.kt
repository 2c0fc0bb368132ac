/*
 * Lets the user pick the default search engine from a radio group and stores the choice under
 * key_default_search_engine as a short string key. When the view is built, the stored key is
 * mapped to a radio button, and each change of selection writes the matching key back at once.
 */
package com.albevex.cilicat.activity

import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivitySearchEngineSettingBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.utils.DatastoreUtil

class SearchEngineSettingActivity : BaseActivity<BaseViewModel, ActivitySearchEngineSettingBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_search_engine_setting
    }

    override fun getStatusBarId(): Int {
        return R.id.statusBar
    }

    override fun initView() {
        // Baidu is used when nothing has been saved.
        val currentEngine = DatastoreUtil.getInstance().getValue("key_default_search_engine", "baidu")
        // Unknown stored values select Baidu; this table and the one in the listener must list the
        // same four pairs.
        val checkedId = when (currentEngine) {
            "baidu" -> R.id.engineBaidu
            "shenma" -> R.id.engineShenma
            "sougou" -> R.id.engineSougou
            "360" -> R.id.engine360
            else -> R.id.engineBaidu
        }
        mViewBinding.engineGroup.check(checkedId)
    }

    override fun initListener() {
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }

        mViewBinding.engineGroup.setOnCheckedChangeListener { _, checkedId ->
            val selectedEngine = when (checkedId) {
                R.id.engineBaidu -> "baidu"
                R.id.engineShenma -> "shenma"
                R.id.engineSougou -> "sougou"
                R.id.engine360 -> "360"
                else -> "baidu"
            }
            // Writes on every change, including check() calls made after this listener is set.
            DatastoreUtil.getInstance().saveValue("key_default_search_engine", selectedEngine)
        }
    }
}

/*
 * Wires the profile screen's rows to TheRouter routes: about, search-engine settings, help, and a
 * shared web route for the privacy policy and user agreement. When SerialConfig.adFlag is 1,
 * initListener also requests a feed ad into feedContainer, and nothing else gates that request.
 */
package com.albevex.cilicat.fragment

import com.albevex.cilicat.SerialConfig
import com.albevex.cilicat.ad.AdUtil
import com.albevex.cilicat.databinding.FragmentHomePersonBinding
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.therouter.TheRouter

class HomePersonFragment : BaseFragment<BaseViewModel, FragmentHomePersonBinding>() {
    override fun initListener() {
        mViewBinding.aboutLayout.setOnClickListener {
            TheRouter.build("public/AboutActivity").navigation()
        }
        mViewBinding.searchEnginesLayout.setOnClickListener {
            TheRouter.build("/app/search/engine/setting").navigation()
        }
        mViewBinding.privacyLayout.setOnClickListener {
            // Both policy rows use this one web route and differ only in their webUrl and title
            // extras.
            TheRouter.build("/app/WebActivity")
                .withString("webUrl", "https://app.example/privacy.html")
                .withString("title", "隐私政策")
                .navigation()
        }
        mViewBinding.agreenLayout.setOnClickListener {
            TheRouter.build("/app/WebActivity")
                .withString("webUrl", "https://app.example/user.html")
                .withString("title", "用户协议")
                .navigation()
        }
        // This row opens the help route, not the engine settings route used by
        // searchEnginesLayout.
        mViewBinding.searchEngines.setOnClickListener {
            TheRouter.build("/app/HelpActivity").navigation()
        }

        if(SerialConfig.adFlag==1){
            AdUtil.requestFeedsAd(requireActivity(), mViewBinding.feedContainer)
        }


    }

    override fun initView() {
    }

}

/*
 * Shows a row of search-shortcut tabs built from a JSON string list kept in DatastoreUtil, plus a
 * search box and entry tiles for favorites, history and website categories. loadNavigationItems
 * rebuilds the tabs on the first load and on every resume, wires their clicks and restores the
 * stored selection. updateSelectedState then saves the index, restyles the tabs and can open the
 * search result screen. When SerialConfig.adFlag is 1, the taps handled here run their action only
 * in the reward ad's onSuccess callback, and a failed ad leaves everything unchanged.
 */
package com.albevex.cilicat.fragment

import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.cilicat.R
import com.albevex.cilicat.SerialConfig
import com.albevex.cilicat.ad.AdUtil
import com.albevex.cilicat.databinding.FragmentHomeMainBinding
import com.albevex.commonlib.base.BaseFragment
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.utils.DatastoreUtil
import com.therouter.TheRouter

class HomeMainFragment : BaseFragment<BaseViewModel, FragmentHomeMainBinding>() {
    /**
     * Tab labels in FlexboxLayout child order; a label's position here matches its child index,
     * which the click listeners and updateSelectedState rely on.
     */
    private var navigationItems = mutableListOf<String>()

    /**
     * Stays -1 until loadNavigationItems restores it from the datastore, where it is clamped on
     * each load.
     */
    private var currentSelectedIndex = -1
    override fun loadData() {
        super.loadData()
        loadNavigationItems()

    }

    private fun loadNavigationItems() {
        // Clearing first keeps the repeated calls from onResume from stacking duplicate tabs.
        mViewBinding.flexboxLayout.removeAllViews()
        val localStr = DatastoreUtil.getInstance().getValue("key_navigation_items", "")
        try {
            val type = object : TypeToken<List<String>>() {}.type
            // Any parse failure jumps to the catch, which leaves the flexbox empty after the clear
            // above.
            navigationItems = Gson().fromJson<List<String>>(localStr, type).toMutableList()
            for (item in navigationItems) {
                addNavigationItem(item)
            }
            // Listeners are attached only after every tab exists, because setupClickListeners
            // walks the current children.
            setupClickListeners()
            currentSelectedIndex = DatastoreUtil.getInstance().getValue(KEY_SELECTED_INDEX, -1)
            // A stale index is reset; for example, a stored 5 with three tabs becomes 0, and so
            // does -1 when nothing was saved yet.
            if (currentSelectedIndex < 0 || currentSelectedIndex >= navigationItems.size) {
                currentSelectedIndex = 0
            }
            if (navigationItems.isNotEmpty()) {
                // Passing false restores the highlight without opening a search on every load or
                // resume.
                updateSelectedState(currentSelectedIndex, navigationItems[currentSelectedIndex], false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addNavigationItem(text: String) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val tabTextView = TextView(mContext).apply {
            this.text = text
            textSize = 14f
            setPadding(dp2px(10), dp2px(4), dp2px(10), dp2px(4))
            // Inside apply, the local layoutParams shadows the view's own property, so these
            // margins go on the local object, which the next line assigns explicitly.
            layoutParams.setMargins(
                dp2px(4),
                dp2px(4),
                dp2px(4),
                dp2px(4)
            )
            this.layoutParams = layoutParams
            setTextColor(resources.getColor(R.color.color_4B5563))
            // This selector background follows the isSelected flag that updateSelectedState sets.
            background = mContext.getDrawable(R.drawable.selector_home_flex_tab)
            isClickable = true
            isFocusable = true
        }
        mViewBinding.flexboxLayout.addView(tabTextView)
    }

    private fun setupClickListeners() {
        val childCount: Int = mViewBinding.flexboxLayout.childCount
        for (index in 0 until childCount) {
            // Each lambda captures its own index, the tab's position at the time it was wired.
            mViewBinding.flexboxLayout.getChildAt(index).setOnClickListener { view ->
                if (SerialConfig.adFlag == 1) {
                    // With ads on, selecting the tab and searching wait for the reward ad to
                    // succeed; onFailure keeps the previous selection.
                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            val tagText = (view as? TextView)?.text?.toString().orEmpty()
                            updateSelectedState(index, tagText)
                        }

                        override fun onFailure() {
                        }

                    })
                } else {
                    val tagText = (view as? TextView)?.text?.toString().orEmpty()
                    updateSelectedState(index, tagText)
                }
            }
        }
    }

    override fun initListener() {
        mViewBinding.btnSearch.setOnClickListener { view ->
            val keyword = mViewBinding.etSearch.text.toString().trim()
            // A blank or whitespace-only entry shows a toast and never reaches the ad gate or the
            // search.
            if (keyword.length > 0) {
                if (SerialConfig.adFlag == 1) {
                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            startSearchActivity(keyword)
                        }

                        override fun onFailure() {
                        }

                    })
                } else {
                    startSearchActivity(keyword)
                }
            } else {
                showToast("请输入搜索内容")
            }
        }
        mViewBinding.btnManage.setOnClickListener {
            TheRouter.build("/public/NavigationFlexActivity").navigation()
        }
        mViewBinding.starLayout.setOnClickListener {
            if (SerialConfig.adFlag == 1) {
                AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                    override fun onSuccess() {
                        // defaultTab 0 is passed from the star tile, while the history tile below
                        // passes 1 to the same route.
                        TheRouter.build("/app/FavoriteHistoryActivity").withInt("defaultTab", 0)
                            .navigation()
                    }

                    override fun onFailure() {
                    }

                })
            } else {
                TheRouter.build("/app/FavoriteHistoryActivity").withInt("defaultTab", 0).navigation()

            }

        }
        mViewBinding.historyLayout.setOnClickListener {
            if (SerialConfig.adFlag == 1) {
                AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                    override fun onSuccess() {
                        TheRouter.build("/app/FavoriteHistoryActivity").withInt("defaultTab", 1)
                            .navigation()
                    }

                    override fun onFailure() {
                    }

                })
            } else {
                TheRouter.build("/app/FavoriteHistoryActivity").withInt("defaultTab", 1).navigation()
            }


        }
        mViewBinding.navigationLayout.setOnClickListener {
            if (SerialConfig.adFlag == 1) {
                AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                    override fun onSuccess() {
                        TheRouter.build("/app/WebsiteClassifyActivity") .navigation()
                    }

                    override fun onFailure() {
                    }

                })
            } else {
                TheRouter.build("/app/WebsiteClassifyActivity") .navigation()
            }

        }
        // 搜索框回车监听
        mViewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                // The search button's check, ad gate and search.
                mViewBinding.btnSearch.performClick()
                // Returning true consumes the search action; other IME actions return false and
                // get their default handling.
                true
            } else {
                false
            }
        }
    }

    /**
     * Saves the index first so the next loadNavigationItems restores it. Then it marks only the
     * child at index as selected, with white text, and all other tabs as unselected, with gray
     * text. It searches for tagText unless the caller passes false.
     */
    fun updateSelectedState(
        index: Int,
        tagText: String,
        shouldStartSearch: Boolean = true
    ) {
        currentSelectedIndex = index
        DatastoreUtil.getInstance().saveValue(KEY_SELECTED_INDEX, index)
        for (i in 0 until mViewBinding.flexboxLayout.childCount) {
            val tabView = mViewBinding.flexboxLayout.getChildAt(i)
            if (tabView is TextView) {
                val isSelected = i == index
                tabView.isSelected = isSelected
                tabView.setTextColor(if (isSelected) resources.getColor(R.color.white) else resources.getColor(R.color.color_4B5563))
            }
        }
        if (shouldStartSearch) {
            startSearchActivity(tagText)
        }
    }

    /**
     * Opens the search result route with the keyword as the "keyword" extra, used by both the
     * search box and the tabs.
     */
    fun startSearchActivity(keyword: String) {
        TheRouter.build("/app/SearchResultActivity")
            .withString("keyword", keyword)
            .navigation()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up any change to the stored list or index made while another screen
        // was in front.
        loadNavigationItems()
    }

    override fun initView() {
    }


    companion object {
        /**
         * Datastore key for the selected tab index; the tab list itself is stored under the
         * literal key_navigation_items.
         */
        private const val KEY_SELECTED_INDEX = "key_selected_navigation_index"
    }
}

/*
 * Lets the user edit a stored list of quick-navigation labels, shown as chips in a flexbox. The
 * list is read from DatastoreUtil as a Gson JSON array, and if it is missing or unreadable, eight
 * built-in labels are used. Every chip is followed by one trailing add button. Tapping a chip
 * removes it, and the add dialog appends a new one, with each change rewriting the whole list to
 * storage at once. Chip positions in the flexbox must match indexes in navigationItems, because
 * deletion finds the list entry from the view's child index.
 */
package com.albevex.cilicat.activity

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.forEach
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevex.cilicat.R
import com.albevex.cilicat.databinding.ActivityNavigationFlexBinding
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.extend.dp2px
import com.albevex.commonlib.utils.DatastoreUtil

class NavigationFlexActivity : BaseActivity<BaseViewModel, ActivityNavigationFlexBinding>() {
    
    /**
     * Ordered labels behind the chips: entry i belongs to flexbox child i, and the add button sits
     * at index size.
     */
    private var navigationItems = mutableListOf<String>()

    override fun getStatusBarId(): Int {
        return R.id.statusBar
    }

    override fun getLayoutId(): Int = R.layout.activity_navigation_flex
    
    override fun initView() {
        mViewBinding.titleTv.text = "快捷导航管理"
        loadNavigationItems()
    }
    
    private fun loadNavigationItems() {
        // An empty stored string means nothing has been saved yet, so the defaults below are used.
        val savedItems = DatastoreUtil.getInstance().getValue("key_navigation_items", "")
        if (savedItems.isEmpty()) {
            navigationItems = mutableListOf(
                "影视视频", "小说", "电子书", 
                "免费电影", "免费电视剧", "免费美剧", "免费韩剧", "免费综艺"
            )
        } else {
            // Malformed or non-list JSON lands in the catch and also falls back to the defaults,
            // without writing them back to storage.
            try {
                val type = object : TypeToken<List<String>>() {}.type
                navigationItems = Gson().fromJson<List<String>>(savedItems, type).toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
                navigationItems = mutableListOf(
                    "影视视频", "小说", "电子书", 
                    "免费电影", "免费电视剧", "免费美剧", "免费韩剧", "免费综艺"
                )
            }
        }
        
        // Clearing first keeps view indexes in step with the list, and appending the add button
        // last means it never shifts any chip's position.
        mViewBinding.flexboxLayout.removeAllViews()
        navigationItems.forEach { item ->
            addNavigationItem(item)
        }
        addAddNavigationButton()
    }
    
    private fun saveNavigationItems() {
        try {
            // The whole list is written each time, so storage always mirrors the current order,
            // duplicates included.
            val json = Gson().toJson(navigationItems)
            DatastoreUtil.getInstance().saveValue("key_navigation_items", json)
        } catch (e: Exception) {
            e.printStackTrace()
            toast("保存失败")
        }
    }
    
    private fun addNavigationItem(text: String) {
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(4.dp2px(), 4.dp2px(), 4.dp2px(), 4.dp2px())
            layoutParams = params
            background = getDrawable(R.drawable.selector_home_flex_tab)
            setPadding(10.dp2px(), 4.dp2px(), 10.dp2px(), 4.dp2px())
            // Tapping anywhere on the chip deletes it, not only the icon.
            setOnClickListener { handleDeleteNavigation(this) }
        }
        
        val textView = TextView(this).apply {
            this.text = text
            textSize = 14f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        
        val deleteImageView = ImageView(this).apply {
            setImageResource(R.mipmap.icon_label_black)
            val size = 16
            val params = LinearLayout.LayoutParams(size.dp2px(), size.dp2px())
            params.marginStart = 4.dp2px()
            params.gravity = Gravity.CENTER_VERTICAL
            layoutParams = params
            
            setOnClickListener {
                // Passes the chip rather than the icon, because the chip's index in the flexbox is
                // what maps to the list entry.
                handleDeleteNavigation(container)
            }
        }
        
        container.addView(textView)
        container.addView(deleteImageView)
        mViewBinding.flexboxLayout.addView(container)
    }
    
    private fun handleDeleteNavigation(container: View) {
        // Example: with items [A, B, C] and the button at index 3, tapping B's chip gives index 1.
        // B is removed from both the list and the view, and C and the button shift down to 1 and 2
        // in both.
        val index = mViewBinding.flexboxLayout.indexOfChild(container)
        // The bounds check rejects a view not in the flexbox (-1) and the trailing add button,
        // whose index equals the list size.
        if (index != -1 && index < navigationItems.size) {
            navigationItems.removeAt(index)
            mViewBinding.flexboxLayout.removeView(container)
            saveNavigationItems()
        }
    }
    
    private fun addAddNavigationButton() {
        val addButton = TextView(this).apply {
            text = "+ 添加导航"
            textSize = 14f
            setPadding(10.dp2px(), 4.dp2px(), 10.dp2px(), 4.dp2px())
            background = getDrawable(R.drawable.selector_home_flex_tab)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(4.dp2px(), 4.dp2px(), 4.dp2px(), 4.dp2px())
            layoutParams = params
            // The button is rebuilt after each add, so it takes its listener here.
            setOnClickListener { handleAddNavigation() }
        }
        mViewBinding.flexboxLayout.addView(addButton)
    }
    
    override fun initListener() {
        // Changes are already saved as they happen, so this save rewrites the same list before
        // closing.
        mViewBinding.tvComplete.setOnClickListener {
            saveNavigationItems()
            finish()
        }
        
        // 为所有子视图设置点击事件
        mViewBinding.flexboxLayout.forEach { view ->
            view.setOnClickListener { v ->
                val position = mViewBinding.flexboxLayout.indexOfChild(v)
                // These listeners replace only those on children present when the loop runs; chips
                // and the add button created later keep the listeners set when they were built. An
                // index below the list size means a chip, and any other child is treated as the
                // add button.
                if (position < navigationItems.size) {
                    // 点击已存在的导航项，直接删除
                    if (v is LinearLayout) {
                        handleDeleteNavigation(v)
                    }
                } else {
                    // 点击添加导航按钮
                    handleAddNavigation()
                }
            }
        }
        
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
    }
    
    private fun handleAddNavigation() {
        // A new dialog is built on each tap, and its three views are looked up by id in
        // dialog_add_navigation, so those ids must exist in that layout.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_add_navigation)
        
        dialog.window?.apply {
            // The transparent window background lets the layout draw its own background, and the
            // width is stretched to the screen.
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        
        val etNavigation = dialog.findViewById<EditText>(R.id.etNavigation)
        val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        
        btnSave.setOnClickListener {
            val navigationName = etNavigation.text.toString().trim()
            // Blank or whitespace-only input is refused with a toast and the dialog stays open;
            // names that repeat an existing label are accepted.
            if (navigationName.isNotEmpty()) {
                navigationItems.add(navigationName)
                // Removes the trailing add button so the new chip lands at index size-1 and the
                // button is re-added after it. Example: 8 items plus the button make 9 children;
                // the button at 8 is removed, the chip goes to 8 and the button to 9.
                if (mViewBinding.flexboxLayout.childCount > 0) {
                    mViewBinding.flexboxLayout.removeViewAt(mViewBinding.flexboxLayout.childCount - 1) // 移除添加按钮
                }
                addNavigationItem(navigationName)
                addAddNavigationButton() // 重新添加添加按钮
                saveNavigationItems()
                dialog.dismiss()
            } else {
                toast("请输入导航名称")
            }
        }
        
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        
        dialog.show()
    }
    
    private fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

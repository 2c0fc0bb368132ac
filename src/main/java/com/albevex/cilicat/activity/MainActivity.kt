/*
 * Hosts four home pages in a ViewPager linked to a bottom tab bar, and on every resume registers a
 * clipboard listener and checks for an app upgrade. Tab taps move the pager and swipes refocus the
 * bar; both paths go through updatePageChangedState so selectPosition and currentFragment follow
 * the visible page. The upgrade check compares the installed version code with
 * SerialConfig.versionCode and offers a dialog at most once per activity instance. Its update
 * button downloads an APK, writes the progress into the button, then finishes the activity and
 * hands the file to the installer.
 */
package com.albevex.cilicat.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNetLife
import com.albevex.cilicat.R
import com.albevex.cilicat.SerialConfig
import com.albevex.cilicat.fragment.HomeFileFragment
import com.albevex.cilicat.fragment.HomeMainFragment
import com.albevex.cilicat.fragment.HomePersonFragment
import com.albevex.cilicat.fragment.HomePlayerFragment
import com.albevex.cilicat.utils.ClipboardUtil
import com.albevex.cilicat.utils.CommonUtils
import com.albevex.commonlib.adapter.ViewPagerAdapter
import com.albevex.commonlib.base.BaseActivity
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.extend.getString as getResString
import com.albevex.commonlib.weight.tabbar.Tab
import java.io.File
import com.albevex.cilicat.databinding.ActivityMainBinding

class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {
    private var mViewPagerAdapter: ViewPagerAdapter? = null
    private var selectPosition = 0

    /**
     * Each fragment is created on first access, so repeated initTabView calls reuse the same
     * instances instead of building new ones.
     */
    private val mHomeMainFragment by lazy { HomeMainFragment() }
    private val mHomeFileFragment by lazy { HomeFileFragment() }
    private val mHomePlayerFragment by lazy { HomePlayerFragment() }
    private val mHomePersonFragment by lazy { HomePersonFragment() }
    private var currentFragment: Fragment? = null


    /**
     * navigationItems and fragments are parallel lists: index i of one labels index i of the
     * other, and positions from the bar or pager index fragments directly.
     */
    private val navigationItems: MutableList<Tab> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getStatusBarId(): Int = R.id.statusBar

    override fun initView() {
        initTabView()
    }

    private fun initTabView() {
        // Clearing first keeps a second call from appending duplicate tabs and pages.
        navigationItems.clear()
        fragments.clear()

        val item1: Tab = Tab(mContext, getResString(R.string.home_tab_home), R.mipmap.icon_home_tab_main).setUnreadNum(-2)
        val item2: Tab = Tab(mContext, getResString(R.string.home_tab_file), R.mipmap.icon_home_tab_file).setUnreadNum(-2)
        val item3: Tab = Tab(mContext, getResString(R.string.home_tab_player), R.mipmap.icon_home_tab_player).setUnreadNum(-2)
        val item4: Tab = Tab(mContext, getResString(R.string.home_tab_person), R.mipmap.icon_home_tab_person).setUnreadNum(-2)

        navigationItems.add(item1)
        navigationItems.add(item2)
        navigationItems.add(item3)
        navigationItems.add(item4)
        mViewBinding.bottomNavigationBar.setTab(navigationItems)

        fragments.add(mHomeMainFragment)
        fragments.add(mHomeFileFragment)
        fragments.add(mHomePlayerFragment)
        fragments.add(mHomePersonFragment)

        currentFragment = fragments[0]

        // A limit of 4 keeps pages up to four positions away alive, so all four fragments stay
        // built once created.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size
        // The adapter is built only on the first call; later calls pass the rebuilt list to the
        // existing adapter.
        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = ViewPagerAdapter(
                supportFragmentManager, fragments,
                navigationItems.map { it.name }.toTypedArray()
            )
            mViewBinding.viewPager.adapter = mViewPagerAdapter
        } else mViewPagerAdapter?.updateFragmentList(fragments)
    }

    override fun initListener() {
        // Setting currentItem also fires onPageSelected when the page changes, so one tap can run
        // updatePageChangedState twice; it only sets the same two fields again.
        mViewBinding.bottomNavigationBar.setOnTabChangeListener { _, position: Int ->
            mViewBinding.viewPager.currentItem = position
            updatePageChangedState(position)
            true
        }

        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updatePageChangedState(position)
                // A swipe does not go through the bar's listener, so the bar's focus is moved here
                // to match the pager.
                mViewBinding.bottomNavigationBar.setNormalFocusIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun updatePageChangedState(position: Int) {
        selectPosition = position
        currentFragment = fragments[position]
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, before the upgrade check.
        ClipboardUtil.getInstance().registerClipChangedListener(this)
        getUpgradeInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private var isConfirmed = false
    private fun getUpgradeInfo() {
        val currentCode: Long = CommonUtils.getAppVersionCode()
        // A missing or non-numeric version string becomes 0, so no dialog appears; for example
        // installed 12 and "15" shows it, while "abc" does not.
        val latestCode: Long = SerialConfig.versionCode.toLongOrNull() ?: 0
        // The dialog shows once; a later resume does not bring it back.
        if (currentCode < latestCode && !isConfirmed) {
            // The flag is set before the dialog opens, so cancelling it does not make it eligible
            // again.
            isConfirmed = true
            showCustomUpgradeDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showCustomUpgradeDialog() {

        // Inflating with a null parent drops the root's layout params; the dialog's window sizes
        // the view instead.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.activity_upgrade, null)

        // 获取视图引用
        val tvVersion = dialogView.findViewById<TextView>(R.id.tv_version)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val tvUpdate = dialogView.findViewById<TextView>(R.id.tv_update)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)

        // 设置数据
        tvVersion.text = "v${SerialConfig.versionCode}"
        tvContent.text = SerialConfig.versionNote

        // 创建对话框
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(true)
            .create()

        // 设置透明背景
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置点击监听
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvUpdate.setOnClickListener {
            // The dialog stays open so that the download progress shows in it.
            upgrade(tvUpdate)
        }
        dialog.show()
    }

    /**
     * The download runs in a network scope tied to this activity's lifecycle, and await suspends
     * until the file is written.
     */
    private fun upgrade(tv_update: TextView) {
        scopeNetLife {
            val filePath = SerialConfig.pathUrl
            // For an app name "X" and version "15" the file is named "X_v15.apk".
            val apkName = "${CommonUtils.getAppName()}_v${SerialConfig.versionCode}.apk"
            val file = Get<File>(filePath) {
                setDownloadFileName(apkName)
                // externalCacheDir is null when external storage is unavailable, in which case the
                // internal files directory is used.
                setDownloadDir(externalCacheDir ?: filesDir)
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // post puts the text change on the button's UI thread; progress 42 shows
                        // the downloading label followed by "42%".
                        tv_update.post {
                            tv_update.text = getString(R.string.upgrade_downloading) + "${p.progress()}%"
                        }
                    }
                })
            }.await()
            // The installer gets the file through a FileProvider whose authority is the package
            // name plus ".fileprovider".
            finish()
            CommonUtils.installApp(file, CommonUtils.getAppPackageName() + ".fileprovider")

        }
    }
}

/*
 * Provides a generic base for screens that pairs a ViewBinding with a ViewModel and runs a fixed
 * setup sequence. onCreate injects router fields and sets the inflated binding as content. It then
 * applies edge-to-edge styling, and only after that creates the ViewModel and calls the subclass's
 * initView and initListener hooks. initData is held back until the first onResume and guarded by a
 * flag so it runs once. Toast helpers move to the UI thread when needed, and the permission helper
 * falls back to a dialog that opens the app's system settings page.
 */
package com.albevex.commonlib.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.albevex.commonlib.R
import com.albevex.commonlib.extend.getGenericClass
import com.albevex.commonlib.extend.inflateWithGeneric
import com.albevex.commonlib.utils.DensityUtil
import com.albevex.commonlib.utils.PermissionUtil
import com.albevex.commonlib.utils.ToastUtil
import com.kongzue.dialogx.dialogs.MessageDialog
import com.therouter.TheRouter

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    /** 用于继承自Activity子类的Activity的使用 **/
    protected lateinit var mActivity: AppCompatActivity

    protected lateinit var mContext: Context

    /** viewModel 必须来自BaseViewModel **/
    lateinit var mViewModel: VM

    /** 获取布局的ViewBinding实例 */
    lateinit var mViewBinding: VB

    /** 是否已经进行过懒加载的操作，默认为false */
    private var isLazyLoadData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        mContext = this
        // Runs before the layout is set, so fields filled by TheRouter injection are ready for
        // every later hook, including initView.
        TheRouter.inject(this)

        // initDataBinding stores the binding in mViewBinding as a side effect and returns its
        // root; the other branch assigns mViewBinding from the layout id through DataBindingUtil
        // instead.
        val mView = initDataBinding()
        if (mView != null) {
            setContentView(mView)
        } else {
            @Suppress("UNCHECKED_CAST")
            mViewBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as VB
        }
        // Must follow setContentView, because initStyle looks up R.id.main in the window and reads
        // mViewBinding, and both exist only once the content is set.
        initStyle()
        initActivity()
    }

    /**
     * Activity（界面）的配置
     */
    private fun initActivity() {
        // ViewModel的创建，需要在initView()之前进行
        mViewModel = createViewModel()
        initView()
        initListener()
    }


    /** 获取布局id */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /** 初始化界面 */
    abstract fun initView()

    /** 初始化监听 */
    open fun initListener() {}

    /**
     * 初始化数据-懒加载型实现
     */
    open fun initData() {}

    @Suppress("UNCHECKED_CAST")
    open fun initDataBinding(): View {
        // An override must still assign mViewBinding, since initStyle and subclasses read it and
        // reading an unassigned lateinit throws.
        return inflateWithGeneric<VB>(layoutInflater).also {
            mViewBinding = it
        }.root
    }

    /**
     * 创建VM
     */
    private fun createViewModel(): VM {
        // A ViewModelProvider scoped to the activity returns the same instance after a
        // configuration change, so state in mViewModel survives rotation.
        return ViewModelProvider(this)[getGenericClass(this)]
    }

    /**
     * 设置顶部状态栏样式
     */
    protected fun initStyle() {
        //实现Edge to Edge
        enableEdgeToEdge()
        //设置状态栏绘制
        setStatusBarDark(true)
        //监听窗口insets的变化，为底部系统栏留出内边距
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            //获取系统栏的insets
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom system bar height becomes padding, so the top of R.id.main still
            // draws under the status bar; the optional placeholder below fills that gap.
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        //将状态栏占位控件的高度设置为状态栏高度
        if (getStatusBarId() != -1) {
            // A placeholder id other than -1 names a view whose height is set to the status bar
            // height from DensityUtil, pushing the content below it out from under the transparent
            // status bar.
            val heightView: View = mViewBinding.root.findViewById(getStatusBarId())
            // 获得当前控件的布局对象
            val params = heightView.layoutParams
            // 修改高度
            params.height = DensityUtil.getStatusBarHeight(mActivity)
            // 让修改的高度生效（设置修改过的布局参数）
            heightView.layoutParams = params
        }
        //屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 设置状态栏（状态栏上的时间和电池等）亮色
     */
    protected fun setStatusBarDark(isDark: Boolean) {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // true asks for dark status bar icons suited to a light background; false asks for light
        // icons.
        insetsController.isAppearanceLightStatusBars = isDark
    }

    /**
     * 通过标志位，进行初始化数据，实现懒加载效果
     */
    private fun onLazyLoadData() {
        // The flag limits initData to one run: the first onResume calls it, and later resumes
        // after a pause return here without reloading.
        if (isLazyLoadData) return
        isLazyLoadData = true
        initData()
    }

    override fun onResume() {
        super.onResume()
        onLazyLoadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        isLazyLoadData = false
    }

    open fun getStatusBarId(): Int {
        return -1
    }

    /**
     * 判断是否运行在UI线程
     */
    fun isMainThread(): Boolean {
        // Only the main thread's Looper equals the main looper; a background thread without a
        // Looper yields null and so false.
        return (Looper.getMainLooper() == Looper.myLooper())
    }

    fun showToast(message: String) {
        if (isMainThread()) {
            ToastUtil.show(message)
        } else {
            // Off the main thread the toast is posted to the UI thread rather than shown directly.
            mActivity.runOnUiThread { ToastUtil.show(message) }
        }
    }

    fun showToast(src: Int) {
        if (isMainThread()) {
            ToastUtil.show(getString(src))
        } else {
            mActivity.runOnUiThread { ToastUtil.show(getString(src)) }
        }
    }

    fun getPermission(onGranted: () -> Unit) {
        XXPermissions.with(mContext)
            .permission(PermissionUtil.getPermissionList())
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String?>,
                    allGranted: Boolean
                ) {
                    // Runs whenever a grant is reported, without checking allGranted, so a partial
                    // grant still triggers the callback.
                    onGranted.invoke()
                }

                override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                    // A plain denial does nothing; only a permanent denial leads to the settings
                    // dialog, since the system no longer shows its own prompt.
                    if (doNotAskAgain) {
                        noPermission()
                    }
                }
            })
    }

    //用户选择了勾选了“拒绝授予权限，不再询问”
    fun noPermission() {
        try {
            if (!mActivity.isFinishing) {
                // Dismisses any open message dialogs first so repeated permanent denials do not
                // stack copies.
                MessageDialog.cleanAll()
                MessageDialog.build()
                    .setTitle("前往设置界面")
                    .setMessage("应用缺少必要的权限！请点击\"设置\"，打开所需要的权限！")
                    .setOkButton("设置") { dialog, v ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The package URI opens the details screen for this app, where the user
                        // can enable permissions manually.
                        intent.setData(Uri.parse("package:${packageName}"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        false
                    }
                    .setCancelButton("取消")
                    .show(mActivity)
            }
        } catch (_: Exception) {
        }
    }
}

/*
 * Gives fragments a binding-plus-ViewModel base with lazy data loading that depends on view
 * creation. onAttach stores the host as context and activity. onCreateView inflates the binding,
 * resizes an optional status bar placeholder and creates the ViewModel. onViewCreated runs the
 * initView hooks and initListener before trying a load. lazyLoad is reached from onViewCreated,
 * onResume and setUserVisibleHint, but loadData runs only after the view exists and only the first
 * time.
 */
package com.albevex.commonlib.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.albevex.commonlib.extend.getGenericClass
import com.albevex.commonlib.extend.inflateWithGeneric
import com.albevex.commonlib.utils.DensityUtil
import com.albevex.commonlib.utils.PermissionUtil
import com.albevex.commonlib.utils.ToastUtil
import com.kongzue.dialogx.dialogs.MessageDialog

/**
 * Fragment的基类，包含所有Fragment的通用功能和方法
 **/
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    protected lateinit var mContext: Context
    /** 用于继承自Activity子类的Activity的使用 **/
    protected lateinit var mActivity: AppCompatActivity

    /** viewModel 必须来自BaseViewModel **/
    lateinit var mViewModel: VM

    /** 获取布局的ViewBinding实例 */
    lateinit var mViewBinding: VB

    /** Fragment是否对用户可见 */
    protected var hasUIVisible = false

    /** Fragment布局是否已加载 */
    protected var hasViewCreated = false

    /** 用来标记是否已进行过数据加载 */
    protected var hasLoadData = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false, so the returned root is added to the container by the fragment
        // manager rather than here.
        mViewBinding = inflateWithGeneric(inflater,container,false)
        if (getStatusBarId()!=-1){
            val heightView: View = mViewBinding.root.findViewById(getStatusBarId())
            // 获得当前控件的布局对象
            val params = heightView.layoutParams
            // 修改高度
            params.height = DensityUtil.getStatusBarHeight(mContext)
            // 让修改的高度生效（设置修改过的布局参数）
            heightView.layoutParams = params
        }

        // Scoped to the fragment rather than the activity, so each fragment gets its own ViewModel
        // that outlives view recreation but not the fragment.
        mViewModel = createViewModel()

        return mViewBinding.root
    }

    open fun getStatusBarId(): Int {
        return -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before lazyLoad runs so the guard lets the first load through.
        hasViewCreated = true
        // 初始化子界面相关操作
        initView()
        // Both overloads run in turn, the no-argument one first, so subclasses may put setup in
        // either one.
        initView(savedInstanceState)
        initListener()

        // 懒加载数据
        lazyLoad()
    }

    /**
     * 创建VM
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this)[getGenericClass(this)]
    }

    /** 初始化界面 */
    abstract fun initView()

    open fun initView(savedInstanceState: Bundle?) {}

    /** 初始化监听 */
    open fun initListener() {}

    /** 加载数据，懒加载时调用 */
    open fun loadData() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        hasUIVisible = isVisibleToUser
        if (isVisibleToUser) {
            lazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    /**
     * 懒加载，子类可以重写该方法，实现数据懒加载的逻辑
     */
    protected fun lazyLoad() {
        // hasUIVisible is not checked, so the first call after view creation loads. For example,
        // setUserVisibleHint(true) before onViewCreated returns early on hasViewCreated,
        // onViewCreated then loads, and the next onResume finds hasLoadData true and returns.
        // Nothing here resets hasLoadData, so a recreated view does not reload.
        if (!hasViewCreated || hasLoadData) return
        hasLoadData = true
        loadData() // 加载数据
    }



    override fun onDetach() {
        super.onDetach()
    }

    /**
     * 判断是否运行在UI线程
     */
    fun isMainThread(): Boolean {
        return (Looper.getMainLooper() == Looper.myLooper())
    }

    fun showToast (message:String){
        if (isMainThread()){
            ToastUtil.show(message)
        }else{
            // Off the main thread the toast is posted through the host activity's UI thread.
            mActivity?.runOnUiThread { ToastUtil.show(message) }
        }
    }

    fun showToast (src:Int){
        if (isMainThread()){
            ToastUtil.show(getString(src))
        }else{
            mActivity?.runOnUiThread { ToastUtil.show(getString(src)) }
        }
    }

    /** 请求权限 */
    fun getPermission(onGranted: () -> Unit) {
        XXPermissions.with(mContext)
            .permission(PermissionUtil.getPermissionList())
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: MutableList<String?>,
                    allGranted: Boolean
                ) {
                    // Fires on any reported grant, ignoring allGranted.
                    onGranted.invoke()
                }

                override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                    // Only a permanent denial opens the settings dialog; an ordinary denial is
                    // silent.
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
                MessageDialog.cleanAll()
                MessageDialog.build()
                    .setTitle("前往设置界面")
                    .setMessage("应用缺少必要的权限！请点击\"设置\"，打开所需要的权限！")
                    .setOkButton("设置") { dialog, v ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // This lambda runs when the button is tapped, outside the surrounding try,
                        // and requireContext throws if the fragment is no longer attached by then.
                        intent.setData(Uri.parse("package:${requireContext().packageName}"))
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

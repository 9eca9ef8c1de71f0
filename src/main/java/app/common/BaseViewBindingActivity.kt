/*
 * Base Activity that builds its screen from a ViewBinding instead of a layout id. onCreate calls
 * super first, then inflates through getBindingInflater, sets the binding root as content and
 * hands the binding to onViewBound. onDestroy clears the binding.
 */
package app.common

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.actions2.OvoSettingsBindingInflater

/**
 * 基于ViewBinding的基类Activity
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseToolbarActivity() {
    /**
     * 获取ViewBinding实例
     */
    @JvmField
    var binding: ViewBinding? = null

    /**
     * 获取ViewBinding实例（非空）
     */
    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VB {
        return binding as VB
    }

    /**
     * 获取ViewBinding的Inflater
     */
    abstract fun getBindingInflater(): OvoSettingsBindingInflater

    /**
     * ViewBinding已绑定
     */
    abstract fun onViewBound(binding: VB)

    /**
     * 获取布局ID（ViewBinding模式不需要）
     */
    override fun getLayoutId2(): Int {
        // 0 because the content view comes from the binding root in onCreate.
        return 0
    }

    override fun initViews2() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取ViewBinding的inflate方法并执行
        val inflater = getBindingInflater()
        // This must run before setContentView and onViewBound, since both read binding through
        // getBinding.
        binding = inflater.invoke(layoutInflater) as ViewBinding
        // 设置布局
        setContentView(getBinding().getRoot())
        // 通知ViewBinding已绑定
        onViewBound(getBinding())
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清空binding引用
        binding = null
    }
}

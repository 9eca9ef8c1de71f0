package base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.core.BaseToolbarActivity
import statusbar.StatusBarConfig

/**
 * A toolbar page whose content comes from a view binding. The binding is made once, by
 * [createBinding] (or a subclass's own [getViewBinding]), and BaseActivity sets its root as the
 * content view. [rootView] is that root once [initViews] runs.
 */
abstract class BaseBindingActivity : BaseToolbarActivity() {

    @JvmField
    var rootView: View? = null

    private var viewBinding: ViewBinding? = null

    private var statusBarStyle: StatusBarConfig? = null

    /** The page's binding; null means the content comes from getLayoutId. */
    open fun createBinding(): ViewBinding? = null

    /** BaseActivity asks for the binding more than once while it sets the content, so it is kept. */
    override fun getViewBinding(): ViewBinding? {
        if (viewBinding == null) {
            viewBinding = createBinding()
        }
        return viewBinding
    }

    /** Finds the page's views and starts its work; runs once the content is set. */
    abstract fun initViews()

    /** False for a page whose layout has no toolbar (with id toolbar). */
    open fun isToolbarEnabled(): Boolean = true

    /** True draws the page under a transparent status bar (BaseActivity's status bar mode 1). */
    open fun isStatusBarTransparent(): Boolean = false

    open fun isMainActivity(): Boolean = false

    /** The status bar builder of this page, made on first use; apply() writes it to the window. */
    fun getStatusBarStyle(): StatusBarConfig {
        return statusBarStyle ?: StatusBarConfig.with(this).also { statusBarStyle = it }
    }

    override fun getStatusBarMode(): Int {
        return if (isStatusBarTransparent()) 1 else super.getStatusBarMode()
    }

    override fun isMainPage(): Boolean {
        return isMainActivity() || super.isMainPage()
    }

    override fun initData(savedInstanceState: Bundle?) {
        rootView = contentView
        if (isToolbarEnabled()) {
            applyTitle(title, -1)
        }
        initViews()
    }

    override fun onDestroy() {
        statusBarStyle?.destroy()
        statusBarStyle = null
        super.onDestroy()
    }
}

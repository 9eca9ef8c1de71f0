package club.dratenia.lib_ui.baseui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import android.app.Dialog
import android.widget.ProgressBar

/**
 * The pages' base fragment: its view is the binding from getViewBinding, else the layout
 * getLayoutId names. Once made, the view goes to the set-up hook a page overrides: pages use
 * onViewCreated(view), initView, initViews or setupViews; each hands on to the next.
 */
abstract class BaseFragment : Fragment() {

    open fun getLayoutId(): Int = 0

    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        getViewBinding(inflater, container)?.let { return it.root }
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    open fun onViewCreated(view: View) {
        initView(view)
    }

    open fun initView(view: View) {
        initViews(view)
    }

    open fun initViews(view: View) {
        setupViews(view)
    }

    /** The last hook: a page that overrides none of them has nothing to set up. */
    open fun setupViews(view: View) = Unit

    private var loadingDialog: Dialog? = null

    /** Shows a non-cancelable spinner over the page, once until [hideLoading]. */
    open fun showLoading() {
        if (loadingDialog != null) return
        val ctx = context ?: return
        loadingDialog = Dialog(ctx).apply {
            setContentView(ProgressBar(ctx))
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}

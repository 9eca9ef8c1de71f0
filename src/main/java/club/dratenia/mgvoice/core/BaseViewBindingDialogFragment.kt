/*
 * Lets dialog fragments build their view from a ViewBinding instead of a layout id. Subclasses
 * supply the binding's inflate function. onCreateView inflates it without attaching to the
 * container and stores its root as mRootView. onDestroyView then drops the binding.
 */
package club.dratenia.mgvoice.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment

/**
 * ViewBinding支持
 */
abstract class BaseViewBindingDialogFragment<VB : ViewBinding> : BaseDialogFragment() {

    protected abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null.
     */
    protected val binding: VB
        get() = _binding as VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater().invoke(inflater, container, false)
        mRootView = binding.root
        return mRootView
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    final override fun getLayoutId(): Int = 0
}

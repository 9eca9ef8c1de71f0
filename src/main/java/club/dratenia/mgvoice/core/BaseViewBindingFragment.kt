/*
 * Builds a fragment's view from a ViewBinding whose inflate function the subclass supplies.
 * onCreateView inflates it without attaching to the container. onDestroyView clears it so that it
 * does not outlive the view.
 */
package club.dratenia.mgvoice.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.baseui.BaseFragment

/**
 * ViewBinding支持
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    protected abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null
    /**
     * Public, unlike in the dialog variant; read it only between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = _binding as VB

    final override fun getLayoutId(): Int = 0

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

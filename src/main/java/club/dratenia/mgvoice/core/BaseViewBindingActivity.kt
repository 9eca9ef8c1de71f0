/*
 * Builds the activity's content view from a binding made by the subclass's inflater function,
 * passes it to onBindingCreated, and clears it on destroy.
 */
package club.dratenia.mgvoice.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseToolbarActivity() {
    private var _binding: ViewBinding? = null

    /**
     * The binding holds a value only between onCreate and onDestroy, so read it only within that
     * window.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    protected abstract fun getBindingInflater(): (LayoutInflater) -> VB

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getBindingInflater()
        _binding = inflater.invoke(layoutInflater)
        setContentView(binding.root)
        onBindingCreated(binding)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // do nothing
    }

    protected abstract fun onBindingCreated(binding: VB)


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}

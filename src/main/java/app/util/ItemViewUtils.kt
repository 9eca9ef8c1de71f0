package app.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.fragment.FragmentUtils

/**
 * Finds what a view (e.g. a list item) lives in: its activity, and the lifecycle owner whose scope
 * its work should run in (the fragment's view lifecycle when the view is inside a fragment, else the
 * activity).
 */
object ItemViewUtils {

    @JvmStatic
    fun findActivity(view: View?): FragmentActivity? = FragmentUtils.findActivity(view)

    @JvmStatic
    fun getActivity(view: View?): FragmentActivity? = findActivity(view)

    @JvmStatic
    fun findOwner(view: View?): LifecycleOwner? {
        val fragment = FragmentUtils.findFragment(view)
        if (fragment != null) {
            return fragment.viewLifecycleOwnerLiveData.value ?: fragment
        }
        return findActivity(view)
    }

    @JvmStatic
    fun findLifecycleOwner(view: View?): LifecycleOwner? = findOwner(view)

    @JvmStatic
    fun getLifecycleOwner(view: View?): LifecycleOwner? = findOwner(view)

    @JvmStatic
    fun findLifecycleScope(view: View?): LifecycleCoroutineScope? = findOwner(view)?.lifecycleScope

    @JvmStatic
    fun getLifecycleScope(view: View?): LifecycleCoroutineScope? = findLifecycleScope(view)
}

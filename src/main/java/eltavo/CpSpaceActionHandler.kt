/*
 * A single callback class whose kind picks the behaviour: 0 switches the CP shown in a
 * CpSpaceActivity, and any other value forwards an exception to a wrapped error handler.
 */
package eltavo

import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import kotlinx.coroutines.launch

class CpSpaceActionHandler(val target: Any, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 expects target to be a CpSpaceActivity and value an Int index; any other
            // types throw ClassCastException.
            0 -> {
                val activity = target as CpSpaceActivity
                val index = value as Int
                // The switch runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed.
                activity.lifecycleScope.launch {
                    switchShowingCp(index, activity)
                }
            }
            else -> {
                // At runtime only the function shape is checked here, because the parameter type
                // is erased.
                val func = target as (CustomHttpException) -> Unit
                val e = value as CustomHttpException
                func(e)
            }
        }
    }
}

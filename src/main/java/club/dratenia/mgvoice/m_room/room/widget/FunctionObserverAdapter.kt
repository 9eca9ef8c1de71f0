/*
 * Adapts a GiftPackListUpdater function into a lifecycle Observer. On each change, the observed
 * value is cast to a nullable list of LimitedTimeGiftPack and passed to that function.
 */
package club.dratenia.mgvoice.m_room.room.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import app.room2.GiftPackListUpdater
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack

class FunctionObserverAdapter(private val function: GiftPackListUpdater) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t as List<LimitedTimeGiftPack>?)
    }

    /**
     * Two adapters wrapping the same function compare equal, and hashCode agrees with this, so
     * equality depends on the wrapped function rather than on the wrapper.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return this
            .function.hashCode()
    }
}

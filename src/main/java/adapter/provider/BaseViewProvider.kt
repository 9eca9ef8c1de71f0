/*
 * Base item provider whose subclasses bind views through convertWithExtras instead of convert.
 */
package adapter.provider

import android.os.Bundle

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

abstract class BaseViewProvider<T, V : BaseViewHolder> : BaseItemProvider<T, V>() {

    /**
     * Final, so subclasses cannot bypass convertWithExtras; on this path extras is always null.
     */
    final override fun convert(helper: V, item: T, position: Int) {
        convertWithExtras(helper, item, position, null)
    }

    abstract fun convertWithExtras(helper: V, item: T, position: Int, extras: Bundle?)

}

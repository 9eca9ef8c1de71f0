/*
 * Base adapter for lists with several view types that sends partial refreshes to each item's
 * provider. refreshItemAt posts a Bundle payload, and convertPayloads passes that Bundle to the
 * provider's convertWithExtras, so only the named part of a row is redrawn.
 */
package club.dratenia.mgvoice.core.widget.recyclerview

import android.os.Bundle
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import adapter.provider.BaseViewProvider

abstract class DefaultMultipleItemRvAdapter<T : Any, V : BaseViewHolder>(list: MutableList<T>) :
    MultipleItemRvAdapter<T, V>(list) {
    public override fun convertPayloads(helper: V, item: T?, payloads: MutableList<Any>) {
        if (item == null || payloads.isEmpty()) {
            return
        }
        // Only the first payload is read. A payload that isn't a Bundle, or a provider that isn't
        // a BaseViewProvider, makes the as? cast yield nothing, so the row is left as it is.
        when (val payload = payloads[0]) {
            is Bundle -> {
                ((mProviderDelegate.getItemProviders())[getViewType(item)] as? BaseViewProvider<T, V>)
                    ?.convertWithExtras(helper, item, helper.adapterPosition, payload)

            }

            else -> return
        }
    }


    fun refreshItemAt(position: Int, payload: String) {
        // The string serves as both key and value: refreshItemAt(3, "avatar") notifies only
        // position 3 with the bundle {avatar: avatar}.
        notifyItemRangeChanged(position, 1, bundleOf(payload to payload))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mProviderDelegate.getItemProviders().forEach { _, _ -> }

        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: V) {
        mProviderDelegate.getItemProviders().forEach { _, _ -> }

        super.onViewDetachedFromWindow(holder)
    }
}

package club.dratenia.lib_ui.widget.recyclerview

import android.util.SparseArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.ProviderDelegate

/**
 * Adapter whose items are bound by providers, one per view type. A subclass registers its
 * providers with providerDelegate, sets itemProviders from it and registers each provider's layout
 * with the multi-type delegate; each item is then bound by the provider of its view type.
 */
abstract class TorririxMultiItemAdapter<T, K : BaseViewHolder>(data: List<T>) : BaseQuickAdapter<T, K>(data) {

    lateinit var providerDelegate: ProviderDelegate

    var itemProviders: SparseArray<BaseItemProvider<T, K>> = SparseArray()

    override fun convert(helper: K, item: T) {
        val provider = itemProviders.get(helper.itemViewType) ?: return
        provider.mContext = helper.itemView.context
        provider.mData = mData
        provider.convert(helper, item, helper.layoutPosition)
    }
}

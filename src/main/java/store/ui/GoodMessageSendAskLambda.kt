package store.ui

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.custom.StoreCustomBaseFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/** The custom goods list's buy button: buys the goods with the image the user has picked. */
class GoodMessageSendAskLambda(
    private val goodsAdapter: StoreGoodsListAdapter,
    private val fragment: StoreCustomBaseFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id != R.id.btn_buy) return
        val goods = goodsAdapter.getItem(position) as? StoreGoodsDetail ?: return
        fragment.submit(goods, fragment.imageUrl)
    }
}

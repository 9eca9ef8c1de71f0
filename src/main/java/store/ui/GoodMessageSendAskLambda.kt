package store.ui

import android.view.View
import app.http.ImageUploads
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.custom.StoreCustomBaseFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/** The custom goods list's buy button: uploads the picked image, then buys the goods with it. */
class GoodMessageSendAskLambda(
    private val goodsAdapter: StoreGoodsListAdapter,
    private val fragment: StoreCustomBaseFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id != R.id.btn_buy) return
        val goods = goodsAdapter.getItem(position) as? StoreGoodsDetail ?: return
        // Nothing picked: submit shows its empty-image toast. Otherwise the picked file is
        // uploaded first and ImageUploadCallback buys with the uploaded name.
        if (fragment.imageUrl.isEmpty()) {
            fragment.submit(goods, fragment.imageUrl)
            return
        }
        fragment.showLoading()
        val callback = ImageUploadCallback(fragment, goods)
        fragment.loadingHelper = callback
        ImageUploads.uploadImage(fragment, fragment.imageUrl, "static", callback).reset()
    }
}

package store.ui

import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.custom.StoreCustomBaseFragment

/**
 * Buys the custom goods with the uploaded images, posted to the fragment's list when the upload
 * ends off the main thread; submit itself answers an empty image list with its toast.
 */
class SubmitRunnable(
    private val fragment: StoreCustomBaseFragment,
    private val images: String,
    private val goods: StoreGoodsDetail
) : Runnable {
    override fun run() {
        fragment.submit(goods, images)
    }
}

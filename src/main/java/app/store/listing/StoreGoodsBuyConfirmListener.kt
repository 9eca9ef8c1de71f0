/*
 * Confirms a store purchase. It runs a pre-purchase request for the item's goods id and SKU id,
 * then hands the item to the fragment's buyGoods routine on success. On failure, code -30 opens a
 * single-button tips dialog, a CustomHttpException is reported through logError with the pay-guide
 * name, and any other error only has its message logged.
 */
package app.store.listing

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.chat.view.logDebug
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment
import club.dratenia.mgvoice.store.list.StoreGoodsListAdapter
import app.common.withHttpResultContext
import goodsbuy.StoreBuyContinuation
import kotlinx.coroutines.launch
import app.common.resource.ResourceHelper

class StoreGoodsBuyConfirmListener constructor(
    private val fragment: StoreBaseGoodsListFragment,
    private val adapter: StoreGoodsListAdapter,
    position: Int,
    private val bean: StoreGoodsDetail
) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        // Launching on the view lifecycle scope cancels the request if the fragment's view is
        // destroyed before it returns.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.showLoading()
            val e = withHttpResultContext(
                StoreBuyContinuation(
                    bean.goodsId,
                    bean.goodsSkuId
                )
            )
            // Loading is hidden only on the failure branch, so on success the spinner stays up
            // while buyGoods takes over.
            if (e.successFul) {
                StoreBaseGoodsListFragment.buyGoods(fragment, adapter, bean)
            } else {
                fragment.hideLoading()
                // The branches are checked in order, so a -30 response gets the tips dialog even
                // if it also carries a CustomHttpException.
                when {
                    e.code == -30 -> {
                        ConfirmDialog()
                            .apply {
                                arguments = bundleOf(
                                    "title" to ResourceHelper.getString2(R.string.tips),
                                    "message" to ResourceHelper.getString2(R.string.room_lock_dialog_not_owner_tips)
                                ).apply { putBoolean("more_lines", true) }
                                showCancel = false
                                listener = NoOpCancelDialogCallback()
                            }
                            .show(fragment.activity)
                    }
                    e.exception is CustomHttpException -> {
                        val ex = e.exception as CustomHttpException
                        ex.logError(
                            fragment.activity,
                            fragment.getPayGuideName()
                        )
                    }
                    else -> e.errMsg?.let { logDebug(it) }
                }
            }
        }
        // This returns at once, before the launched request has finished, so its value cannot
        // depend on the purchase result.
        return false
    }
}

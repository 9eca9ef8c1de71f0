/*
 * Toggles whether the fragment's selected goods are worn. It sends a take-off or put-on request,
 * mirrors the change in MyGoodsManager's cache, updates the button and then refetches the goods
 * list. It does nothing when no goods are selected or there is no adapter.
 */
package app.store.dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.view.logDebug
import app.common.withHttpResultContext
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment
import store.dressOut
import store.goods.MyGoodsManager
import store.dressUpSuspend

/**
 * The my-goods action button: takes off the selected goods when they are worn, else puts them on,
 * then reloads the list. [view] is the page the button sits in.
 */
class DressUpClickListener(
    private val fragment: StoreBaseMyGoodsFragment,
    private val view: View
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val goods = fragment.selectedGoods ?: return
        val adapter = fragment.adapter ?: return
        // Read once, so the request and the cache update below both follow the same branch.
        val wornBefore = goods.isOwnAndDressedUp
        fragment.showLoading()
        fragment.lifecycleScope.launchWhenCreated {
            val result = withHttpResultContext {
                if (wornBefore) dressOut(goods.goodsId) else dressUpSuspend(goods.goodsId)
            }
            // On failure only the spinner closes; the cache and the button keep their old state.
            if (!result.successFul) {
                fragment.hideLoading()
                logDebug(result.errMsg)
                return@launchWhenCreated
            }
            if (wornBefore) {
                MyGoodsManager.goodsByCategory(goods.categoryType)?.dressOut(goods.goodsId)
            } else {
                MyGoodsManager.dressUpGoods(goods.goodsId, goods.categoryType)
            }
            fragment.updateActionButton(!wornBefore)
            fragment.onGoodsUpdated(goods)
            // Runs in the same coroutine, so the reload starts after the cache update, and it
            // hides the spinner itself.
            GetMyGoodsDataLambda(fragment, adapter).invoke(this)
        }
    }
}

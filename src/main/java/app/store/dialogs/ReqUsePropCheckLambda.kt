package app.store.dialogs

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import store.net.suspend.UsePropCheckContinuation

/**
 * Asks the server whether the selected prop may be used and shows its tips for confirmation; the
 * confirm uses the prop (GoodsConfirmListener). A refused check is only logged.
 */
class ReqUsePropCheckLambda(private val fragment: StoreMyGoodsRoomOthersFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val goods = fragment.selectedGoods2 ?: return
        val result = withHttpResultContext(UsePropCheckContinuation(goods.goodsId, null))
        if (!result.isSuccessFulAndDataNotNull()) {
            Logger.log(result.errMsg)
            return
        }
        ConfirmDialog().apply {
            arguments = BundleUtils.createBundle("title", ResourceHelper.getStr(R.string.tips), "message", result.data?.tips ?: "").apply {
                putBoolean("more_lines", true)
            }
            listener = GoodsConfirmListener(fragment)
        }.show(fragment.activity)
    }
}

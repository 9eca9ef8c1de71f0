/*
 * Puts on a store item as the user title by sending a dress-up request in the activity's lifecycle
 * scope. Only when that request succeeds does it show the item's preview picture in the title view
 * and store the item as the user's title.
 */
package app.user

import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import app.net.dressUpSuspend
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity
import kotlinx.coroutines.launch

class UserTitleUpdateFunction constructor(private val activity: UserHomeActivity) : Function1<StoreGoodsDetail, Unit> {
    override fun invoke(detail: StoreGoodsDetail) {
        activity.lifecycleScope.launch {
            val then = withHttpResultContext { dressUpSuspend(detail.goodsId) }
            if (then.successFul) {
                activity.binding?.userTitleView?.loadImage(
                    detail.previewPic?.picUrl ?: "",
                    null
                )
                activity.userHomeInfo?.userTitle = detail
            }
        }
    }
}

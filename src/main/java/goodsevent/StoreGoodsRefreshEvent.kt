package goodsevent

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.store.my.StoreMyGoodsEnterEffectFragment

/**
 * Replays the my-goods enter effect preview with the goods the fragment holds now. [kind] is the
 * refresh's source (1: the goods were updated).
 */
class StoreGoodsRefreshEvent(
    private val fragment: StoreMyGoodsEnterEffectFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        fragment.enterAnimLayout?.playEnterAnimation(UserCenterManager.getUser(), fragment.enterAnimGoods)
    }
}

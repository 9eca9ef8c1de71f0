/*
 * Callback that hands a gift list directly to the fragment's gift box view as its adapter data.
 */
package app.gift5

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxFragment

/** 礼物区域适配器更新监听 (lambda 单参) */
class GiftBoxAdapterUpdater(val fragment: IMGiftBoxFragment) : (List<GiftResBean>?) -> Unit {
    override fun invoke(list: List<GiftResBean>?) {
        // Both the view and the list must be non-null; otherwise these assertions throw a
        // NullPointerException.
        fragment.giftBoxView!!.setAdapter(list!!)
    }
}

/*
 * Callback run with a combo flag, a gift and its category. For the category named "medal_gift"
 * only, it posts a GiftResShowTask for the gift on the panel to run after 500 ms. Other categories
 * and the combo flag have no effect, though all three casts still throw on wrong types.
 */
package app.gift8

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel

/**
 * 勋章礼物处理器
 * 勋章分类的礼物延迟500毫秒后展示
 */
class MedalGiftHandler(private val panel: GiftPanel) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        val isComboSend = arg1 as Boolean
        val giftResBean = arg2 as GiftResBean
        val categoryItem = arg3 as GiftCategoryItem
        if (categoryItem.categoryName == "medal_gift") {
            panel.postDelayed(GiftResShowTask(panel, giftResBean), 500L)
        }
    }
}

/*
 * Handles each combo gift send, given a message and a category. It records the category on the
 * panel, then updates the room's combo button: the gift it tracks, the "xN" count text, and a
 * short history of (gift id, time) pairs. From that history it decides whether to show the button
 * or restart its countdown. Nothing after the category update runs when the room callback or its
 * combo button is null.
 */
package app.gift8

import android.view.View
import app.binding2.ImagePipelineInitializer
import app.gift2.GiftCache
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel

/**
 * 礼物连击处理器
 * 处理礼物连击状态、更新combo按钮显示
 */
class GiftComboHandler(private val panel: GiftPanel) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg1: Any?, arg2: Any?) {
        val giftMessageBean = arg1 as GiftMessageBean
        val categoryItem = arg2 as GiftCategoryItem
        panel.selectedCategory = categoryItem

        panel.roomCallback?.let { holder ->
            val comboButton = holder.getRoomActivity().comboButton ?: return@let

            val giftResBean = giftMessageBean.mGiftResBean
            val totalCount = giftMessageBean.sendInfo?.totalCount ?: 0
            val comboCountView = comboButton.countView
            val comboHistory = comboButton.comboHistory

            // Switching to a different gift resets the button before the new gift is stored; the
            // first gift, with giftBean still null, is stored without a reset.
            if (comboButton.giftBean != null && comboButton.giftBean != giftResBean) {
                comboButton.reset()
            }
            comboButton.giftBean = giftResBean

            // A totalCount of 0, or a missing sendInfo, means the button counts locally:
            // comboCount 4 becomes 5 and shows "x5". Otherwise the given total is shown as it is.
            if (totalCount == 0) {
                comboButton.comboCount++
                comboCountView?.text = "x${comboButton.comboCount}"
            } else {
                comboCountView?.text = "x$totalCount"
            }

            // The first two sends are only recorded. Later sends keep three entries: at size 2 the
            // new entry makes 3, and at size 3 the oldest is dropped first. When the history
            // changes only here, the new send sits at index 2 and the send before it at index 1.
            if (comboHistory.size < 2) {
                comboHistory.add(Pair(giftResBean.id, System.currentTimeMillis()))
            } else {
                val currentTime = System.currentTimeMillis()
                if (comboHistory.size == 3) {
                    comboHistory.removeAt(0)
                }
                comboHistory.add(Pair(giftResBean.id, currentTime))

                // 连击大于50时切换背景
                if (totalCount > 50) {
                    // This background is set only in this branch and is not set back here when a
                    // later total is 50 or less.
                    comboButton.buttonLayout?.setBackgroundResource(club.dratenia.mgvoice.R.drawable.ic_room_combo_50_button)
                }

                // 检查最近的连击记录是否为同一礼物
                val lastPair = if (comboHistory.size == 2) comboHistory[0] else comboHistory[1]
                val lastGiftId = (lastPair.first as Number).toLong()
                val lastTime = (lastPair.second as Number).toLong()
                // With the history at three entries, this pair is the new send and the one before
                // it is the previous send.
                val secondGiftPair = if (comboHistory.size == 2) comboHistory[1] else comboHistory[2]
                val secondGiftId = (secondGiftPair.first as Number).toLong()

                // The new entry always matches giftResBean.id, so this holds when the previous
                // send was the same gift.
                if (lastGiftId == secondGiftId && secondGiftId == giftResBean.id) {
                    if (comboButton.visibility == View.VISIBLE) {
                        comboButton.startCountdown()
                    } else if (currentTime - lastTime <= 1000L && comboButton.visibility != View.VISIBLE) {
                        comboButton.visibility = View.VISIBLE
                        comboButton.giftBean?.image?.let { image ->
                            val resolvedUrl = GiftCache.getGiftUrl(image)
                            // giftId holds the last loaded URL, so the icon is requested only when
                            // the resolved URL changes.
                            if (resolvedUrl != comboButton.giftId) {
                                comboButton.giftIcon?.let { iconView ->
                                    ImagePipelineInitializer.createViewUrlRequest(iconView, resolvedUrl)
                                        .load()
                                }
                                comboButton.giftId = resolvedUrl
                            }
                        }
                        comboButton.startCountdown()
                    }
                }
            }
        }
    }
}

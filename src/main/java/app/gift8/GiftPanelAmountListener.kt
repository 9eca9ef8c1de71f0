/*
 * Listener for the panel's amount selector: the count button toggles an amount popup, and the send
 * button sends the gift for the current category. Each opening builds a new
 * GiftAmountPopWindowManager, registers it on the host activity's lifecycle and wires its change
 * and dismiss listeners back to the panel. It also stores the manager in panel.amountPopManager,
 * which the next click checks so it closes the open popup instead.
 */
package app.gift8

import android.view.View
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel
import torririx.getActivityFromView

/**
 * 送礼数量选择监听器
 */
class GiftPanelAmountListener(private val panel: GiftPanel) : GiftPanelSendAmountSelectView.SendAmountListener {

    override fun onCountClicked(anchorView: View) {
        val fm = FragmentUtils.findActivity(panel) ?: return
        val amountPopManager = panel.amountPopManager
        if (amountPopManager != null) {
            val popupWindow = amountPopManager.popupWindow
            // A second click while the popup is showing only dismisses it and opens nothing.
            if (popupWindow != null && popupWindow.isShowing) {
                panel.amountPopManager?.dismissPopup()
                return
            }
        }
        val roomActivity = panel.getActivityFromView()
        var isOneSendAmountGift = false
        if (roomActivity != null) {
            // The gift in the pair's second slot for the current category sets isOneSendAmountGift
            // for showPopup. A missing activity, pair or gift leaves it false.
            val pair = roomActivity.getGiftMap(panel.currentCategory.categoryId)
            if (pair != null) {
                isOneSendAmountGift = (pair.second as GiftResBean?)?.isOneSendAmountGift() ?: false
            }
        }
        val giftAmountPopWindowManager2 = GiftAmountPopWindowManager()
        // 将数量弹窗管理器注册到所在的 Activity
        fm.lifecycle.addObserver(giftAmountPopWindowManager2)
        giftAmountPopWindowManager2.listener = GiftAmountChangeListener(panel)
        giftAmountPopWindowManager2.dismissListener = GiftAmountDismissListener(panel)
        panel.amountPopManager = giftAmountPopWindowManager2
        // The popup gets the panel's current height and the current category's numList.
        GiftAmountPopWindowManager.showPopup(
            giftAmountPopWindowManager2,
            panel.context,
            anchorView,
            isOneSendAmountGift,
            panel.height,
            panel.currentCategory.numList
        )
        panel.sendAmountSelectView?.updateSendIcon(true)
    }

    override fun onSendClicked(countView: View) {
        panel.sendSelectedGift(panel.currentCategory)
    }
}

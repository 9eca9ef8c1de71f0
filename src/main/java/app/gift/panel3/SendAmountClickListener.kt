/*
 * Handles the send bar's two buttons. Both read the current category's gift from panel.giftResMap.
 * The count button toggles an amount popup, whose manager is stored on the panel so the next click
 * can find and close it. The send button checks the selection, the user and the download state,
 * then builds a gift message and sends it through the chat fragment.
 */
package app.gift.panel3

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import app.image.EventBus
import app.common.fragment.FragmentUtils
import gift.download.GiftResFileUtils
import app.common.resource.ResourceHelper
import app.util3.ResIdToastRunnableTwo
import com.blankj.utilcode.util.ScreenUtils
import toast.ToastUtil
import app.chat.user.UserCache

class SendAmountClickListener(
    private val panel: IMGiftPanelV2
) : GiftPanelSendAmountSelectView.SendAmountListener {
    override fun onCountClicked(view: View) {
        // Clicks are ignored while the panel has no host fragment, because that fragment's
        // lifecycle observes the popup manager.
        val backPressHandler = FragmentUtils.findFragment(panel) ?: return
        val amountManager = panel.amountPopWindowManager
        // A click while the popup is open closes it and resets the send icon instead of opening
        // another.
        if (amountManager?.popupWindow?.isShowing == true) {
            panel.amountPopWindowManager?.dismissPopup()
            panel.sendAmountSelectView?.updateSendIcon(false)
            return
        }
        // Amount choices are offered only when the selected gift is a one-send amount gift. With
        // no selection this is false.
        val canShowAmount =
            panel.giftResMap.get(panel.category.categoryId)?.isOneSendAmountGift() ?: false
        // A new manager is created on every opening and added as an observer of the fragment's
        // lifecycle.
        val manager =
            GiftAmountPopWindowManager().apply { backPressHandler.lifecycle.addObserver(this) }
        manager.listener = GiftAmountSelectListener(panel)
        manager.dismissListener = GiftAmountDismissListener(panel)
        panel.amountPopWindowManager = manager
        GiftAmountPopWindowManager.showPopup(
            manager,
            panel.context,
            view,
            canShowAmount,
            ScreenUtils.getScreenWidth()
        )
        panel.sendAmountSelectView?.updateSendIcon(true)
    }

    override fun onSendClicked(view: View) {
        // 发送礼物
        val category = panel.category
        val sendView = panel.sendAmountSelectView
        // Taps are ignored while the send view is loading.
        if (sendView != null && sendView.loading) return
        //获取选中的礼物
        val giftRes = panel.giftResMap.get(category.categoryId)
        // With no gift selected, the chat fragment's send receives the failure text and a null
        // gift instead of a message.
        if (giftRes == null) {
            panel.chatFragment?.let {
                val msg = ResourceHelper.getString2(R.string.room_gift_box_send_failed_no_select_gift)
                category.let { it1 -> it.send(it1, panel, msg, null, panel.from) }
            }
            return
        }
        // A missing user triggers a toast and also passes the same text, together with the chosen
        // gift, to the chat fragment's send.
        if (panel.user == null) {
            EventBus.post(ResIdToastRunnableTwo(R.string.send_gift_no_user))
            panel.chatFragment?.let {
                category.let { it1 ->
                    it.send(
                        it1,
                        panel,
                        ResourceHelper.getString2(R.string.send_gift_no_user),
                        giftRes,
                        panel.from
                    )
                }
            }
            return
        }
        // 禁止发送未下载成功的礼物
        if (!GiftResFileUtils.isDownloaded(giftRes)) {
            ToastUtil.show(R.string.gift_not_loaded_yet)
            return
        }
        val from = panel.from
        panel.chatFragment?.let {
            // An amount of 0 is used when the amount view is missing. Nothing is sent if the
            // contact's user is not cached or no message could be built.
            val sendAmount = panel.sendAmountSelectView?.sendAmount ?: 0
            val user = UserCache.getCachedUser(it.fragment.contact?.contactId)
            if (user != null) {
                val message = it.fragment.createGiftMessage(giftRes, user, sendAmount)
                if (message != null) {
                    it.fragment.sendGift(message, panel, category, from)
                }
            }
        }
        // Only for the medal_gift category, a GiftPanelShowTask is posted to run 500 ms after the
        // send.
        if (category.categoryName == "medal_gift") {
            panel.postDelayed(GiftPanelShowTask(panel, giftRes), 500L)
        }
    }
}

/*
 * Handles the gift panel's send-amount bar. The count button opens or closes an amount popup. The
 * send button checks that a gift, a receiver and downloaded resources all exist before passing the
 * send to the panel's fragment callback. Both read the gift stored for the current category in
 * panel.giftBeans.
 */
package app.quadelio

import android.view.View
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import gift.download.GiftResFileUtils
import app.image.EventBus
import app.util3.ResIdToastRunnableTwo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import com.blankj.utilcode.util.ScreenUtils
import toast.ToastUtil

class GiftSendClickListener(
    val panel: OvoGiftPanel
) : GiftPanelSendAmountSelectView.SendAmountListener {

    override fun onCountClicked(view: View) {
        val binding =  panel.binding
        // With no host activity there is no lifecycle to bind the popup to, so the click does
        // nothing.
        val dialogFragment = FragmentUtils.findActivity(panel) ?: return

        // A click while the popup is open closes it and resets the send icon instead of opening
        // another.
        if (panel.amountPopWindowManager?.popupWindow?.isShowing == true) {
            panel.amountPopWindowManager?.dismissPopup()
            binding?.giftPanel?.giftPanelSendAmountSelect?.updateSendIcon(false)
            return
        }

        val bean = panel.giftBeans[panel.currentCategory.categoryId]
        // When the category has no selection, the gift counts as not needing the single-send
        // amount.
        val needOneGift = bean?.isOneSendAmountGift() ?: false

        // A new manager is made on each open and observes the activity lifecycle. Its amount and
        // dismiss callbacks report back to the panel.
        panel.amountPopWindowManager = GiftAmountPopWindowManager().also {
            dialogFragment.lifecycle.addObserver(it)
            it.listener = AmountCallback(panel)
            it.dismissListener = PanelDismissListener(panel)
        }

        panel.amountPopWindowManager?.let { GiftAmountPopWindowManager.showPopup(it, panel.context, view, needOneGift, ScreenUtils.getScreenWidth()) }

        binding?.giftPanel?.giftPanelSendAmountSelect?.updateSendIcon(true)
    }

    override fun onSendClicked(view: View) {
        val category: GiftCategoryItem = panel.currentCategory
        val binding = panel.binding
        // While a send is still loading, further taps send nothing.
        if (binding?.giftPanel?.giftPanelSendAmountSelect?.loading == true) {
            return
        }

        // With no gift chosen in the current category, the fragment gets a failure message through
        // onCategory and nothing is sent.
        val bean = panel.giftBeans[category.categoryId]
            ?: run {
                panel.fragmentCallback?.onCategory(
                    category,
                    panel,
                    ResourceHelper.getStr(R.string.room_gift_box_send_failed_no_select_gift),
                    panel.giftFrom
                )
                return
            }
        val receiver = panel.user
        if (receiver == null) {
            EventBus.post(ResIdToastRunnableTwo(R.string.send_gift_no_user))
            panel.fragmentCallback?.onCategory(
                category,
                panel,
                ResourceHelper.getStr(R.string.send_gift_no_user),
                panel.giftFrom
            )
            return
        }

        // A gift whose resource files are not downloaded yet is refused with a toast.
        if (GiftResFileUtils.isDownloaded(bean).not()) {
            ToastUtil.show(R.string.gift_not_loaded_yet)
            return
        }
        panel.fragmentCallback?.let { callback ->
            val sendCount = binding?.giftPanel?.giftPanelSendAmountSelect?.sendAmount ?: 1
            callback.onSendGift(category, bean, receiver, sendCount, panel.giftFrom)
        }
    }
}

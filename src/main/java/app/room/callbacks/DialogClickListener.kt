/*
 * One click listener serves two targets, chosen by type. Type 0 casts target to WishView, and any
 * other value casts it to FamilyEarningInfoDialog, so target and type must match or the cast
 * throws ClassCastException.
 */
package app.room.callbacks

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.family.home.FamilyEarningInfoDialog
import club.dratenia.mgvoice.m_room.room.dialog.WishGiftListDialog
import club.dratenia.mgvoice.m_room.widget.WishView
import storage.KeyValueStore
import app.common.fragment.FragmentUtils
import app.net.ApiHostProvider
import com.alibaba.android.arouter.launcher.ARouter

class DialogClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val wishView = target as WishView
                // In edit mode the gift list opens only when wishConfigBean and its gifts are
                // non-null. Otherwise the click does nothing.
                if (wishView.isEditType) {
                    // 许愿礼物列表弹窗
                    wishView.wishConfigBean?.gifts?.let { gifts ->
                        val wishGiftListDialog = WishGiftListDialog()
                        wishGiftListDialog.arguments = Bundle()
                        // The gifts are copied into a new ArrayList, which the dialog gets as its
                        // own list.
                        val giftList = ArrayList<GiftResBean>()
                        giftList.addAll(gifts)
                        wishGiftListDialog.gifts = giftList
                        // Picks in the dialog go back through WishWidgetCallback, which wraps the
                        // same WishView.
                        wishGiftListDialog.giftItemListener = WishWidgetCallback(wishView)
                        wishGiftListDialog.show(FragmentUtils.findActivity(wishView))
                    }
                } else {
                    // Outside edit mode the click reports the current wish gift's id, or 0L when
                    // there is none. Nothing happens if no callback is set.
                    wishView.onChooseGiftCallback?.invoke(wishView.curWishGift?.id ?: 0L)
                }
            }
            else -> {
                val dialog = target as FamilyEarningInfoDialog
                // The rule page URL comes from ApiHostProvider and is opened as the "url" extra of
                // the /home/web route.
                val ruleUrl = ApiHostProvider.buildUrl("/templates/family/rule.html")
                ARouter.getInstance().build("/home/web").withString("url", ruleUrl)
                    .navigation()
                dialog.dismiss()
                // The key starts with the current user id, so id "42" gives
                // "42-show_view_family_earning_dialog" and the flag is kept per user.
                KeyValueStore.getInstance("_family_")
                    .put("${UserCenterManager.getId()}-show_view_family_earning_dialog", true)
            }
        }
    }
}

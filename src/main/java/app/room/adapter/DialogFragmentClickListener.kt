/*
 * Handles two unrelated clicks, chosen by the type code. Type 0 closes a UserInfoDialog. Any other
 * code treats the fragment as StoreMyGoodsRoomOthersFragment and opens DialogGiftsVip for the
 * goods item currently selected there, passing the item's id, title and type through the dialog's
 * argument Bundle.
 */
package app.room.adapter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import club.dratenia.mgvoice.store.my.DialogGiftsVip
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment
import app.store.dialogs.GiftSuccessToast

/**
 * Fragment点击监听器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - fragment：Fragment，宿主 Fragment。
 * - type：Int，决定执行哪一种点击行为。
 *
 * Behavior：
 * - type 为 0 时`Dismiss`用户信息对话框。
 * - 否则为选中的商品弹出赠送弹窗。
 */
internal class DialogFragmentClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (fragment as UserInfoDialog).dismissAllowingStateLoss()
            else -> (fragment as StoreMyGoodsRoomOthersFragment).apply {
                // If no item is selected, the click does nothing.
                selectedGoods2?.let {
                    val goodsId = it.goodsId
                    val title = it.title
                    // A null othersType is sent as an empty string, so the prop_type key is always
                    // present.
                    val propType = it.othersType ?: ""
                    val bundle = Bundle()
                    bundle.putInt("prop_id", goodsId)
                    bundle.putString("prop_name", title)
                    bundle.putString("prop_type", propType)
                    val vipDialog = DialogGiftsVip()
                    vipDialog.arguments = bundle
                    // A sent gift leaves the list, with the sent toast.
                    vipDialog.onResult = { GiftSuccessToast(this).invoke() }
                    vipDialog.show(activity)
                }
            }
        }
    }

}

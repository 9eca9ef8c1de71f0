/*
 * Fills each supporter row of a wish with avatar, name and coin total. Missing user data falls
 * back to a placeholder image or an empty name.
 */
package club.dratenia.mgvoice.m_room.widget

import app.chat.helper.loadAvatar
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.WishSupportUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The supporters of a wish: each row shows the user's avatar, name and the coins given.
 */
class SupportUserAdapter(layoutResId: Int, data: MutableList<WishSupportUser>?) :
    BaseQuickAdapter<WishSupportUser, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WishSupportUser) {
        // A null user passes a null avatar URL together with the placeholder drawable.
        loadAvatar(helper.getView<BaseImageView>(R.id.iv_support_avatar), item.user?.avatar, R.drawable.ic_placeholder_user_avatar)
        helper.setText(R.id.tv_support_name, item.user?.name.orEmpty())
        // The formatted coin string is used first, and the raw total only when that string is
        // null.
        helper.setText(R.id.tv_support_coin, item.total_coin_str ?: item.total_coin.toString())
    }
}

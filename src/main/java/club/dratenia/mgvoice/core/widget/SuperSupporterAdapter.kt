package club.dratenia.mgvoice.core.widget

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SupporterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Binds SupporterBean rows into item_super_supporter_list by default, showing the total coins and
 * the supporter's avatar.
 */
class SuperSupporterAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    constructor() : super(R.layout.item_super_supporter_list)

    constructor(layoutResId: Int, data: List<Any>?) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Unchecked cast: an item of any other type throws ClassCastException.
        val bean = item as SupporterBean
        holder.setText(R.id.rank_list_coin_id, bean.getTotalCoin())
        val avatarIv = holder.getView<AvatarBoxView>(R.id.room_dialog_member_avatar)
        // The style is set before bindUser.
        avatarIv.style = "roomInfoMember"
        avatarIv.bindUser(bean.getUser())
    }
}

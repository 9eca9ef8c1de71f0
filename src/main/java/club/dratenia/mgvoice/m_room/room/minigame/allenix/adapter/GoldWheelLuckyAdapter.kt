/*
 * Binds one row per gold wheel ranking entry, with a rank badge, the user's avatar, the name and a
 * localized score line. The list adapter calls convert on each bind, and any null item field falls
 * back to a default value instead of failing.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelRankItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.resource.ResourceHelper

class GoldWheelLuckyAdapter(layoutResId: Int, data: List<GoldWheelRankItem>?) :
    BaseQuickAdapter<GoldWheelRankItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: GoldWheelRankItem?) {
        // A missing rank becomes 0 and, like any rank above 2, gets the third badge, so rank 0, 3
        // and 7 all show ic_gold_wheel_lucky3. Only ranks 1 and 2 have their own badges.
        val imgId = when(item?.rank?: 0) {
            1 -> R.drawable.ic_gold_wheel_lucky1
            2 -> R.drawable.ic_gold_wheel_lucky2
            else -> R.drawable.ic_gold_wheel_lucky3
        }
        helper.setImageResource(R.id.iv_lucky_rank, imgId)

        helper.getView<CommonAvatarView>(R.id.iv_lucky_avatar)?.let { commonAvatarView ->
            commonAvatarView.bindAvatar(item?.userInfo)
        }
        helper.setText(R.id.tv_lucky_name, item?.userInfo?.name?: "")
        // A null score is passed to the formatted reward string as an empty string.
        helper.setText(R.id.tv_lucky_times, ResourceHelper.formatLocalizedString(R.string.room_gold_wheel_list_rewards, item?.score?: ""))
    }
}

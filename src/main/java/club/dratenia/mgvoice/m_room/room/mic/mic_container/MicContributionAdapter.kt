/*
 * Binds one row of a mic contribution ranking list to a RoomMicDiamondBean: the name, avatar, a
 * gender tag, a list of user tags, the diamond text, the rank and a marker for the current user.
 * The adapter is typed on Any?, so convert casts each item and returns early when the bean or its
 * user is null. Ranks "1" to "3" appear as a gold, silver or copper image label, and any other
 * rank string appears as text instead.
 */
package club.dratenia.mgvoice.m_room.room.mic.mic_container

import android.widget.ImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.RoomMicDiamondBean
import com.chad.library.adapter.base.BaseViewHolder
import app.common.resource.ResourceHelper
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean

class MicContributionAdapter : BaseTorririxQuickAdapter<Any?, BaseViewHolder> {

    constructor() : super(0)

    constructor(res: Int, data: MutableList<Any?>?) : super(res, data)

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A non-null item of another type makes this cast throw ClassCastException; only null
        // passes on to the check below.
        val bean = item as RoomMicDiamondBean?
        if (bean == null || bean.user == null) {
            // Returning here leaves the row's views as an earlier binding set them.
            return
        }
        helper.setText(R.id.name_view, bean.user.name)
        helper.getView<AvatarBoxView>(R.id.avatar_view).apply {
            style = "roomOnlineMember"
            bindUser(bean.user, 0, 30)
        }
        // 性别
        (helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler_sex)).apply {
            val tags = arrayListOf(TagBean(7, GenderTag(bean.user.gender)))
            setTags(tags)
        }
        // 标签
        (helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler)).apply {
            // Tags reach setTags in this order: badges, level, the noble icon if present, the
            // beauty id flags, then medals. The level and beauty tags are always added, so the
            // list has at least two entries.
            val tags = arrayListOf<TagBean>()

            //badge
            bean.user.badgeVIconsNew?.forEach {
                tags.add(TagBean(4, TagBadgesBean(it)))
            }

            //等级
            tags.add(TagBean(11, PersonalLevel(bean.user.level)))

            //贵族
            bean.user.nobleIcon?.run {
                tags.add(TagBean(12, TagNobleBean(this)))
            }
            //靓号
            tags.add(TagBean(13, TagUserBeautyBean(
                bean.user.isBeautyId, bean.user.isNobleBeautyId, 4)))

            //徽章
            bean.user.showingMedal?.forEach {
                // Medal entries are wrapped in UserBadge first, while TagBadgesBean takes the
                // badgeVIconsNew entries directly.
                tags.add(TagBean(14, TagBadgesBean(UserBadge(it))))
            }
            setTags(tags)
        }
        // 钻石
        helper.setText(R.id.diamond_count, bean.diamondStr)
        // This is a string comparison, so a rank such as "01" does not count as a top-three rank
        // and is shown as a number.
        val isRankLabel = bean.rank == "1" || bean.rank == "2" || bean.rank == "3"
        helper.setVisible(R.id.room_contribution_rank_label, isRankLabel)
            .setVisible(R.id.room_contribution_rank_number, !isRankLabel)
        // The number text is set even when the view is hidden for the top three.
        helper.setText(R.id.room_contribution_rank_number, bean.rank)
        // 是否是自己
        helper.setVisible(R.id.is_me_label, UserCenterManager.isMe(bean.user.id))
        helper.setGone(R.id.view_space, true)
        // 排名Label显示
        val rankLabel = helper.getView<ImageView>(R.id.room_contribution_rank_label)
        // The else branch sets null, which clears any image a previous binding left on this view;
        // for rank "4" the label is hidden and "4" shows as text.
        rankLabel.setImageDrawable(
            when (bean.rank) {
                "1" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_gold)
                "2" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_silver)
                "3" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_copper)
                else -> null
            })
    }
}

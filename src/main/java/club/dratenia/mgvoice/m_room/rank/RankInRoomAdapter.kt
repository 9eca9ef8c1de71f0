/*
 * Binds each row of a room contribution list, where every item is expected to be an IUserRankBean
 * wrapping a user. convert fills the nickname, avatar, a gender tag and a tag strip of badges and
 * levels. It also shows the contribution count with a coin or diamond icon chosen by useGoldCoin,
 * a medal image or plain number for the rank, and an optional description. Avatar and row taps get
 * listener objects that receive the adapter. The companion functions open a user's home page with
 * the adapter's context.
 */
package club.dratenia.mgvoice.m_room.rank

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.IUserRankBean
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.about.handlers.RouteHelper
import app.rank.RankInRoomFollowClickListener
import app.rank.RankInRoomUserClickListener
import app.common.resource.ResourceHelper
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.WealthLevelItem
import java.util.ArrayList

/**
 * 麦位贡献列表appendview
 */
class RankInRoomAdapter(
    list: ArrayList<*>,
    val useGoldCoin: Boolean
) : BaseTorririxQuickAdapter<Any?, BaseViewHolder>(R.layout.room_contribution_list_item, list) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // This is an as-cast, so a non-null item of another type throws ClassCastException. A null
        // item, or one with a null rankUser, binds nothing and the recycled row keeps its old
        // content.
        val rankInRoomUser = item as IUserRankBean?
        if (rankInRoomUser?.rankUser != null) {
            // Inside apply, name, level and the other bare fields belong to rankUser. rankCount,
            // rankNumber and description are read from the wrapping bean.
            rankInRoomUser.rankUser?.apply {
                //昵称
                helper.setText(R.id.name_view, name)

                helper.getView<AvatarBoxView>(R.id.avatar_view).let {
                    it.style = "roomOnlineMember"
                    it.bindUser(this)
                    // The avatar and the whole row get separate listeners, each given this user
                    // and this adapter.
                    it.setOnClickListener(RankInRoomUserClickListener(this@apply, this@RankInRoomAdapter))
                }

                helper.itemView.setOnClickListener(RankInRoomFollowClickListener(this, this@RankInRoomAdapter))

                //性别
                val genderTagBean = TagBean(7, GenderTag(gender))
                // Gender goes to its own tag view, separate from the main tag strip filled below.
                helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler_sex).setTags(arrayListOf(genderTagBean))

                // Main strip order: new badges, wealth level, personal level, the noble icon when
                // present, the beauty tag, then the showing medals.
                val tags = mutableListOf<TagBean>()

                /** 获取用户徽章列表 */
                badgeVIconsNew?.let { badges ->
                    for (iconBadge in badges) {
                        val k = TagBadgesBean(iconBadge)
                        tags.add(TagBean(4, k))
                    }
                }

                // 1. 设置财富等级
                val netProvider = WealthLevelItem(wealthLevelInfo)
                tags.add(TagBean(10, netProvider))

                // 2. 设置个人等级
                tags.add(TagBean(11, PersonalLevel(level)))

                // 3. 设置贵族
                nobleIcon?.apply {
                    val k = TagNobleBean(this)
                    tags.add(TagBean(12, k))
                }

                // 4. 美丽标签
                val k = TagUserBeautyBean(isBeautyId, isNobleBeautyId)
                tags.add(TagBean(13, k))

                //获取用户徽章列表
                showingMedal?.forEach {
                    val k = TagBadgesBean(UserBadge(it))
                    // Showing medals use tag type 14 here, while the new badges above use type 4.
                    tags.add(TagBean(14, k))
                }

                helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)


                //贡献值
                helper.setText(R.id.diamond_count, rankInRoomUser.rankCount)
                val mDiamondTv = helper.getView<TextView>(R.id.diamond_count)
                if (useGoldCoin) {
                    // Relative drawables sit on the start side, so the icon moves to the right in
                    // RTL layouts without a separate locale check.
                    mDiamondTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourceHelper.getDrawable(R.drawable.ic_glod_coin),
                        null,
                        null,
                        null
                    )
                } else {
                    mDiamondTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourceHelper.getDrawable(R.drawable.ic_diamond_for_mic),
                        null,
                        null,
                        null
                    )
                }
                mDiamondTv.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_2)

                // rankNumber is compared as a string. "1" to "3" show the medal image and hide the
                // number text; anything else, such as "4" or null, shows the number text instead.
                val isRankLabelVisible = rankInRoomUser.rankNumber == "1" || rankInRoomUser.rankNumber == "2" || rankInRoomUser.rankNumber == "3"
                // The chained setters also show the is-me label only when the row's user id
                // belongs to the current user.
                helper.setVisible(
                    R.id.room_contribution_rank_label, isRankLabelVisible
                ).setVisible(
                    R.id.room_contribution_rank_number, !isRankLabelVisible
                ).setText(
                    R.id.room_contribution_rank_number, rankInRoomUser.rankNumber
                ).setVisible(
                    R.id.is_me_label, UserCenterManager.isMe(id)
                )

                val rankLabelIv = helper.getView<ImageView>(R.id.room_contribution_rank_label)
                // This when matches isRankLabelVisible, and it clears the image for other ranks so
                // a recycled row does not keep an old medal.
                rankLabelIv.setImageDrawable(
                    when (rankInRoomUser.rankNumber) {
                        "1" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_gold)
                        "2" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_silver)
                        "3" -> ResourceHelper.getDrawable(R.drawable.ic_mic_contribution_label_copper)
                        else -> null
                    }
                )

                // desc_view and view_space are toggled in opposite directions, so exactly one is
                // visible: the description when it is non-empty, the spacer otherwise.
                helper.setGone(R.id.desc_view, !TextUtils.isEmpty(rankInRoomUser.description))

                helper.setGone(R.id.view_space, TextUtils.isEmpty(rankInRoomUser.description))
                // Text is set only for a non-null description. With null the view is already
                // hidden, so any stale text stays out of sight.
                rankInRoomUser.description?.let {
                    helper.setText(
                        R.id.desc_view,
                        it
                    )
                }
            }
        }
    }

    companion object {

        /**
         * 点击头像进入主页
         */
        @JvmStatic
        fun openHomePageFromAvatar(user: User, adapter: RankInRoomAdapter) {
            // Routes to the home page with the user's id through the adapter's context. Unlike
            // RankAdapter, no current-user or risk check is made.
            RouteHelper.buildPostcard("/me/home_page")
                .withString("userId", user.id)
                .navigation(adapter.mContext)
        }

        /**
         * 点击条目进入主页
         */
        @JvmStatic
        fun openHomePageFromItem(user: User, adapter: RankInRoomAdapter) {
            // Performs the same navigation as openHomePageFromAvatar.
            RouteHelper.buildPostcard("/me/home_page")
                .withString("userId", user.id)
                .navigation(adapter.mContext)
        }
    }
}

/*
 * Base for room chat message rows in a multi-provider list. Each subclass supplies its view type
 * and layout through the constructor, and the click and long-click hooks are fixed to do nothing.
 * bindUser fills the shared user area of a row. It builds an ordered tag list for the tag
 * recycler, works out whether the viewer holds a manager role in the hosting RoomActivity, and
 * configures the avatar box with that flag. Rows are recycled, so bindUser sets every listener it
 * touches on each call rather than relying on a view's earlier state.
 */
package app.common2

import android.graphics.Point
import app.chat.helper.NoOpClickListener
import app.chat.helper.PersonalLevel
import app.chat.helper.RoomChatNameTag
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.WealthLevelItem
import app.image.DpConverter as DensityUtils
import app.common.fragment.FragmentUtils
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.widget.MessageAvatarBoxView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 房间消息 item provider, 使用 adapter provider 提供 adapter 代码分层
 */
abstract class RoomMessageProvider
/**
 * callback may be null and is kept for subclasses. viewTypeId and layoutId are returned unchanged
 * by viewType() and layout(), so viewTypeId should differ from other providers' ids in the same
 * adapter so that items can be routed to the right provider.
 */
constructor(
        val callback: RoomMemberCallback?,
        val viewTypeId: Int,
        val layoutId: Int
) : BaseItemProvider<Any?, BaseViewHolder>() {

    // 不处理点击事件
    final override fun onClick(helper: BaseViewHolder, data: Any?, position: Int) = Unit

    // 不处理长按事件
    final override fun onLongClick(helper: BaseViewHolder, data: Any?, position: Int): Boolean = false

    // Final, so a subclass can only change its type through the constructor value.
    final override fun viewType(): Int = viewTypeId

    final override fun layout(): Int = layoutId

    /**
     * 直接在这里把 user 绑定到 中间 用户信息 头像 挂件一体区域
     */
    fun bindUser(helper: BaseViewHolder, user: User) {
        // 一、中间 用户信息 挂件
        // 【1】 整理 badge 服饰参数
        val badgeList = mutableListOf<TagBean>()
        // 用户名
        badgeList.add(TagBean(1, RoomChatNameTag(user)))
        // 勋章
        user.badgeVIconsNew?.forEach { badge ->
            badgeList.add(TagBean(4, TagBadgesBean(badge)))
        }
        // 财富等级
        badgeList.add(TagBean(10, WealthLevelItem(user.wealthLevelInfo)))
        // Together with the entries above, list order is display order: name (1), badgeVIconsNew
        // badges (4), wealth (10), personal level (11), optional noble icon (12), beauty marker
        // (13), showingMedal badges (4 again), optional family (15).
        badgeList.add(TagBean(11, PersonalLevel(user.level)))
        user.nobleIcon?.let { icon ->
            badgeList.add(TagBean(12, TagNobleBean(icon)))
        }
        // The beauty tag is added on every bind, and both flags plus the fixed 4 go straight to
        // TagUserBeautyBean.
        badgeList.add(TagBean(13, TagUserBeautyBean(user.isBeautyId,user.isNobleBeautyId,4)))
        val showingMedalIcon = user.showingMedal
        if (showingMedalIcon != null) {
            // Each showingMedal entry is wrapped in UserBadge and reuses type 4, so these entries
            // appear after the beauty tag rather than next to the badgeVIconsNew badges.
            for (icon in showingMedalIcon) {
                badgeList.add(TagBean(4, TagBadgesBean(UserBadge(icon))))
            }
        }
        // 家族
        user.family?.let { icon ->
            badgeList.add(TagBean(15, TagFamilyMedalBean(icon)))
        }
        // 【1】 设置 服饰数组
        helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(badgeList)

        // 二、左边 用户头像挂件
        val isAdmin =
                FragmentUtils.findActivity(helper.itemView)?.let { fragment ->
                    if (fragment is RoomActivity) {
                        // Only a RoomActivity host with a current room user can yield true. Any
                        // other host, a missing activity or a null room user all fall back to
                        // false.
                        fragment.roomState.getUserInRoom()?.hasManagerRole()
                    } else {
                        null
                    }
                }?.let { hasManagerRole ->
                    hasManagerRole
                } ?: false

        helper.getView<MessageAvatarBoxView?>(R.id.room_message_avatar_view)?.apply {
            // 设置为消息头像挂件 绑定点击事件
            setOnClickListener(UserClickListener(this@RoomMessageProvider, user, 0))
            style = "roomChatPage"
            // The offset is 35dp on both axes, converted to pixels for the current screen density.
            resetOffset(Point(DensityUtils.dp2px(35F), DensityUtils.dp2px(35F)))
            // This call takes the manager flag computed above, so that flag must be worked out
            // before the avatar is configured.
            updateShutUpStatus(user, isAdmin)
            observeUser(user)
        }

        // 三、右边 标签组件, 关闭点击事件
        helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler)?.setOnClickListener(NoOpClickListener())

        // 四、说话内容, 关闭点击事件
        helper.getView<BaseCoreTextView?>(R.id.room_message_text_view)?.setOnClickListener(NoOpClickListener())
    }

    // These strings belong to the provider object rather than to any one row, and they start
    // empty.
    var subtitle: String = ""
    var remark: String = ""

}

/*
 * Binds each room member to one row of the online-list layout, covering name, avatar with mute
 * state, role, gender, mic icon, recharge icon, a tag strip, a last-seen label and a speaking
 * ripple. convert does the full bind and ends by calling updateSpeakingState. The payload overload
 * of onBindViewHolder re-runs only that method when payload 33 is present, so speaking changes
 * skip a full rebind. Whether the viewer is a manager is read from the hosting RoomActivity's room
 * state through the row view. Holders are built with a destroy hook that clears the avatar box.
 */
package club.dratenia.mgvoice.m_room.room.user_list

import com.chad.library.adapter.base.BaseViewHolder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.WealthLevelItem
import app.chat.helper.loadAvatar
import app.chat.view.setGone
import app.chat.view.showView
import app.common.fragment.FragmentUtils
import club.dratenia.lib_ui.widget.recyclerview.LifeCycleAdapter
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.GradientTextView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.widget.RoomMikeView
import club.dratenia.mgvoice.m_room.room.widget.RoomRoleView
import club.dratenia.mgvoice.m_room.widget.RippleLayout

class RoomUserAdapter(list: ArrayList<RoomMemberBean>) : LifeCycleAdapter<RoomMemberBean, LifecycleViewHolder>(0, list) {

    init {
        // The super constructor gets 0 as the layout id, so the real row layout is set here.
        mLayoutResId = R.layout.room_online_list_item
    }

    override fun convert(helper: BaseViewHolder, item: RoomMemberBean?) {
        item ?: return

        helper.getView<GradientTextView>(R.id.name_view)?.apply {
            setText(item.name)
            setUser(item)
        }

        // This falls back to false when the row is not inside a RoomActivity or any link in the
        // room-state chain is null.
        val isManger =
            (FragmentUtils.findActivity(helper.itemView) as? RoomActivity)?.roomState?.getUserInRoom()
                ?.hasManagerRole() ?: false

        helper.getView<AvatarBoxView>(R.id.avatar_view).apply {
            style = "roomOnlineMember"
            updateShutUpStatus(item, isManger)
            bindUser(item)
        }

        helper.getView<RoomRoleView>(R.id.role_view).setUserRole(item.role_type ?: "")

        helper.getView<TextView>(R.id.sex_view).apply {
            // The view is shown first and hidden only in the two cases below, so a recycled row
            // never keeps an earlier member's hidden state. setSexWithName still runs when the
            // view is hidden.
            this.showView()
            if (item.gender.isEmpty() || item.sexNotSet()) {
                this.setGone()
            }
            item.setSexWithName(this)
        }

        helper.getView<RoomMikeView>(R.id.mike_view).visibility = if (item.has_mike) View.VISIBLE else View.GONE
        helper.getView<BaseImageView>(R.id.recharge_coin).apply {
            visibility = if (!TextUtils.isEmpty(item.icon_plus)) View.VISIBLE else View.GONE
            app.binding2.ImagePipelineInitializer.createViewUrlRequest(this, item.icon_plus.orEmpty()).setRadiusDp(6).load()
        }

        // The list keeps the order of the adds below: badges as type 4, then wealth (10), level
        // (11), noble (12, only when nobleIcon is non-null), beauty (13), and finally medals, also
        // as type 4.
        val tags = arrayListOf<TagBean>().apply {
            item.badgeVIconsNew?.forEach {
                add(TagBean(4, TagBadgesBean(it)))
            }
            add(TagBean(10, WealthLevelItem(item.wealthLevelInfo)))
            add(TagBean(11, PersonalLevel(item.level)))
            item.nobleIcon?.let {
                add(TagBean(12, TagNobleBean(it)))
            }
            add(TagBean(13,TagUserBeautyBean(item.isBeautyId,item.isNobleBeautyId)))
            item.showingMedal?.forEach {
                add(TagBean(4, TagBadgesBean(UserBadge(it))))
            }
        }

        helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)

        val context = mContext
        val exitTs = item.exit_ts

        // exit_ts is in seconds; a value <= 0 means the user is still online
        val finalText = when {
            exitTs <= 0 -> context.getString(R.string.online)
            else -> {
                // For example, an exit 7,500 s ago gives 125 minutes, 2 hours and 0 days, which
                // selects the hours format with 2. Any gap over 30 days shows the months format
                // with a fixed 1. A gap of 1 minute or less, or an exit_ts in the future, falls
                // through to "just now".
                val showTimeDiff = System.currentTimeMillis() - exitTs * 1000
                val second = showTimeDiff / 1000
                val minutes = second / 60
                val hours = minutes / 60
                val days = hours / 24
                when {
                    days > 30 -> String.format(context.getString(R.string.months_ago_fmt), 1)
                    days > 0 -> context.getString(R.string.days_ago_fmt, days)
                    hours > 0 -> context.getString(R.string.hours_ago_fmt, hours)
                    minutes > 1 -> context.getString(R.string.minutes_ago_fmt, minutes)
                    else -> context.getString(R.string.time_just_now)
                }
            }
        }
        helper.setText(R.id.time_view, finalText)
        // The cast holds because createHolder only returns LifecycleViewHolder instances.
        updateSpeakingState(helper as LifecycleViewHolder,item)
    }

    override fun createHolder(view: View): LifecycleViewHolder {
        return object : LifecycleViewHolder(view) {
            override fun destroy() {
                super.destroy()
                // The avatar box is cleared when the holder is destroyed.
                getView<AvatarBoxView>(R.id.avatar_view)?.clearAvatarBox()
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        i: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this falls back to the full bind through convert. Payloads that lack 33
        // leave the row unchanged.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, i)
        } else if(payloads.contains(33)){
            // The adapter position counts header rows, so the header count is subtracted to index
            // the data list.
            getItem(i - headerLayoutCount)?.let {
                updateSpeakingState(holder as LifecycleViewHolder,it)
            }
        }
    }

    companion object{
        fun updateSpeakingState(holder: LifecycleViewHolder,bean: RoomMemberBean) {
            val mikeRipple = holder.getView<RippleLayout>(R.id.room_mic_ripple)
            if(bean.isSpeaking){
                mikeRipple?.start()
            }else{
                // A ripple is stopped only after it has run at least 1000 ms since its startTime.
                // A member who stops speaking sooner keeps the ripple until a later update passes
                // this check.
                if(mikeRipple != null && System.currentTimeMillis() - mikeRipple.startTime >= 1000){
                    mikeRipple.stop()
                }
            }
            // The last-seen text is red for a leak speaker, and otherwise it uses the secondary
            // text colour on every bind, so a reused row loses the earlier colour.
            if(bean.isLeakSpeaker) {
                holder.setTextColor(R.id.time_view,holder.itemView.context.resources.getColor(R.color.color_game_title_text_red))
            }else{
                holder.setTextColor(R.id.time_view,holder.itemView.context.resources.getColor(R.color.secondaryText))
            }
        }
    }
}

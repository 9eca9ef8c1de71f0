/*
 * Binds a received room PK invite into a chat row. The row shows the two rooms' icons, names and
 * ids, the prize, duration, time range and bets, and either accept/reject buttons or a final
 * status label. The contact's cached avatar and the corner image's mirroring are set before the
 * payload is checked, and a payload that is not an IMPKInviteInfo hides the row. While the invite
 * is pending and its start time has passed, the optional ChatMessageItemCallback is told it is
 * invalid.
 */
package app.chat.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.chat.handlers2.ChatMessageItemCallback
import app.chat.ui.BubbleBinder
import app.chat.user.UserCache
import app.common.context.DateFormatter
import app.common.resource.ResourceHelper
import app.binding2.ImagePipelineInitializer
import app.image.DpConverter
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMPKInviteInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

/**
 * 房间 PK邀请
 */
class PkInviteReceiveItem(
    private val listener: ChatMessageItemCallback?,
) : BaseMessageProvider() {

    private val avatarBinder = BubbleBinder()
    override fun viewType(): Int {
        return 32
    }

    override fun layout(): Int {
        return R.layout.chat_pk_be_invite
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        if (helper == null || data == null) {
            return
        }
        var friend = UserCache.getCachedUser(data.contactId)
        if (friend != null) {
            val leftAvatar = helper.getView<View>(R.id.chat_avatar_left) as AvatarBoxView
            avatarBinder.bindAvatar(friend, leftAvatar)
        }
        val img = helper.getView<ImageView>(R.id.iv_corner)
        // 根据布局方向设置ImageView的缩放方向
        if (isRtlLocale()) {
            // The corner image is mirrored horizontally in right-to-left locales; the send item
            // uses the reverse setting.
            img.scaleX = -1.0F
        } else {
            img.scaleX = 1.0F
        }

        val pk = data.data
        if (pk is IMPKInviteInfo) {
            helper.itemView.showView()
            bindTime(helper, data)
            val ivPKA = helper.getView<BaseImageView>(R.id.iv_pkA)
            val ivPKB = helper.getView<BaseImageView>(R.id.iv_pkB)

            // Both room icons load with a 12 dp corner radius, and a missing room or icon loads an
            // empty URL.
            ImagePipelineInitializer.createViewUrlRequest(ivPKA, pk.fromRoom?.icon ?: "").apply {
                setRadiusPx(DpConverter.dpToPx(12))
                load()
            }

            ImagePipelineInitializer.createViewUrlRequest(ivPKB, pk.toRoom?.icon ?: "").apply {
                setRadiusPx(DpConverter.dpToPx(12))
                load()
            }
            helper.getView<TextView>(R.id.tv_roomAName).setText(pk.fromRoom?.nick)
            // Room ids are formatted through the id_prefix string; a null room passes null as the
            // format argument.
            helper.getView<TextView>(R.id.tv_roomAID)
                .setText(ResourceHelper.getFormattedString(R.string.id_prefix,pk.fromRoom?.show_id))
            helper.getView<TextView>(R.id.tv_roomBName).setText(pk.toRoom?.nick)
            helper.getView<TextView>(R.id.tv_roomBID)
                .setText(ResourceHelper.getFormattedString(R.string.id_prefix,pk.toRoom?.show_id))
            // The prize text is the winner_will_earn string followed directly by pk.earn, with no
            // separator added here.
            helper.getView<TextView>(R.id.tv_pkPrize).setText(ResourceHelper.getString2(R.string.winner_will_earn) + pk.earn)

            // Missing times default to 0. The values are in seconds, as the comparison with the
            // millisecond clock below shows.
            val startTime = pk.startTime ?: 0L
            val endTime = pk.endTime ?: 0L
            val differenceLong = endTime.minus(startTime)
            // 设置时长
            if (differenceLong <= 3600 && differenceLong > 0){
                // A duration is shown only for a positive span of at most 3600 seconds, as whole
                // minutes followed by :00. For example, 1800 gives 30:00 and 90 gives 1:00 after
                // integer division. Outside that range, tv_duration is not written.
                val duration = differenceLong / 60
                // 使用 helper 设置时长文本
                helper.getView<TextView>(R.id.tv_duration)?.text = "$duration:00"
            }

            // The time range is the pk_time_label text followed by the start and end times, each
            // formatted as MM-dd HH:mm.
            helper.getView<TextView>(R.id.tv_pkContent).setText("${ResourceHelper.getString2(R.string.pk_time_label)}" + "${
                DateFormatter.format(startTime, "MM-dd HH:mm")
            }" +
                    "-${DateFormatter.format(endTime, "MM-dd HH:mm")}")
            helper.getView<TextView>(R.id.tv_bet).setText("${ResourceHelper.getString2(R.string.bet_label)}" + pk.bet)

            // The custom bet line appears only for a non-empty customBet and is hidden otherwise,
            // so a recycled row does not keep an earlier value.
            if (pk.customBet?.isNotEmpty() == true) {
                helper.getView<TextView>(R.id.tv_customBet).apply {
                    setVisibility(View.VISIBLE)
                    setText("${ResourceHelper.getString2(R.string.customization_label)}" + pk.customBet)
                }
            } else {
                helper.getView<TextView>(R.id.tv_customBet).setGone()
            }
            val operate = helper.getView<Group>(R.id.group_operate)
            val status = helper.getView<Group>(R.id.group_status)
            // Status 0 is pending and shows the buttons. 1 and 2 map to accepted and rejected, and
            // any other value shows the expired label.
            when (pk.status) {
                0 -> {
                    operate.showView()
                    status.setGone()
                    helper.addOnClickListener(R.id.btn_pk_invite_reject, R.id.btn_pk_invite_accept)
                    val curTs = System.currentTimeMillis()
                    // A pending invite counts as invalid once its start time in milliseconds is at
                    // or before now. A null startTime becomes 0 and so always qualifies.
                    if (0 <= (startTime * 1000) && (startTime * 1000) <= curTs) {
                        listener?.onInviteInvalid(data, helper.adapterPosition)
                    }
                }

                else -> {
                    operate.setGone()
                    status.showView()
                    helper.getView<TextView>(R.id.invite_status)?.text =
                        ResourceHelper.getString2(when (pk.status) {
                            1 -> R.string.userhome_cp_message_already_accept // 已接受
                            2 -> R.string.userhome_cp_message_already_reject // 已拒绝
                            else -> R.string.userhome_cp_message_already_expired // 已过期
                        })
                }
            }

        } else {
            helper.itemView.setGone()
        }
    }

}

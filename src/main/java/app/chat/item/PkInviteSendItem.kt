/*
 * Binds an outgoing room PK invite: the signed-in user's avatar goes on the right, along with the
 * same room, prize, bet, duration and time details the receiving item shows. There are no
 * accept/reject buttons, no status label and no invalid-invite callback. A payload that is not an
 * IMPKInviteInfo hides the row. The corner image is mirrored in left-to-right locales and left
 * unmirrored in right-to-left ones, the reverse of the receiving item.
 */
package app.chat.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.ui.BubbleBinder
import app.common.context.DateFormatter
import app.common.resource.ResourceHelper
import app.binding2.ImagePipelineInitializer
import app.image.DpConverter
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMPKInviteInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

/**
 * 房间 PK
 */
class PkInviteSendItem : BaseMessageProvider() {

    private val avatarBinder = BubbleBinder()
    override fun viewType(): Int {
        return 31
    }

    override fun layout(): Int {
        return R.layout.chat_pk_invite
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        if (helper == null || data == null) {
            return
        }
        // When no user is signed in, the avatar view is not rebound and keeps its earlier image.
        val user = UserCenterManager.getUser()
        if (user != null) {
            val avatar = helper.getView<View>(R.id.chat_avatar_right) as AvatarBoxView
            avatarBinder.bindAvatar(user, avatar)
        }
        val img = helper.getView<ImageView>(R.id.iv_corner)
        // 根据布局方向设置ImageView的缩放方向
        if (isRtlLocale()) {
            img.scaleX = 1.0F
        } else {
            img.scaleX = -1.0F
        }
        val pk = data.data
        if (pk is IMPKInviteInfo) {
            // Makes the row visible again, since the else branch may have hidden this recycled
            // view for an earlier message.
            helper.itemView.setVisibility(View.VISIBLE)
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
            helper.getView<TextView>(R.id.tv_roomAID)
                .setText(ResourceHelper.getFormattedString(R.string.id_prefix,pk.fromRoom?.show_id))
            helper.getView<TextView>(R.id.tv_roomBName).setText(pk.toRoom?.nick)
            helper.getView<TextView>(R.id.tv_roomBID)
                .setText(ResourceHelper.getFormattedString(R.string.id_prefix,pk.toRoom?.show_id))
            helper.getView<TextView>(R.id.tv_pkPrize).setText(ResourceHelper.getString2(R.string.winner_will_earn) + pk.earn)

            // The custom bet is shown only when it is non-empty. Otherwise it is hidden explicitly
            // so an earlier bind's value does not remain.
            if (pk.customBet?.isNotEmpty() == true) {
                helper.getView<TextView>(R.id.tv_customBet).apply {
                    setVisibility(View.VISIBLE)
                    setText("${ResourceHelper.getString2(R.string.customization_label)}" + pk.customBet)
                }
            } else {
                helper.getView<TextView>(R.id.tv_customBet).setVisibility(View.GONE)
            }

            // Missing times default to 0. A difference in the range 1 to 3600 is divided by 60 and
            // shown as whole minutes, so 2700 becomes 45:00. Any other difference leaves
            // tv_duration unchanged.
            val startTime = pk.startTime ?: 0L
            val endTime = pk.endTime ?: 0L
            val differenceLong = endTime.minus(startTime)
            // 设置时长
            if (differenceLong <= 3600 && differenceLong > 0){
                val duration = differenceLong / 60
                // 使用 helper 设置时长文本
                helper.getView<TextView>(R.id.tv_duration)?.text = "$duration:00"
            }

            // Start and end are both formatted as MM-dd HH:mm and follow the pk_time_label text.
            helper.getView<TextView>(R.id.tv_pkContent).setText("${ResourceHelper.getString2(R.string.pk_time_label)}" + "${
                DateFormatter.format(startTime, "MM-dd HH:mm")
            }" +
                    "-${DateFormatter.format(endTime, "MM-dd HH:mm")}")
            // The bet text is the bet_label string followed directly by pk.bet.
            helper.getView<TextView>(R.id.tv_bet).setText("${ResourceHelper.getString2(R.string.bet_label)}" + pk.bet)
        } else {
            helper.itemView.setGone()
        }
    }
}

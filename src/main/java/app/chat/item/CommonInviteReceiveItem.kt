/*
 * Binds a received generic invite message into a chat row. The row shows the contact's cached
 * avatar on the left, the invite text with at most one tappable link, and either accept/reject
 * buttons or a final status label. convert runs the base binding first and hides the whole row
 * when the payload is not an IMCommonInviteInfo. A pending invite whose expiry has passed is
 * reported to the optional ChatMessageItemCallback along with the adapter position. The nested
 * LinkSpan routes a tap on the link through ARouter.
 */
package app.chat.item

import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.launcher.ARouter
import app.chat.handlers2.ChatMessageItemCallback
import app.chat.ui.BubbleBinder
import app.chat.user.UserCache
import app.common.resource.ResourceHelper
import app.common.span.ColoredClickableSpan
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMCommonInviteInfo
import club.dratenia.mgvoice.m_message.message.LinkText
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

/**
 * 通用邀请
 */
class CommonInviteReceiveItem(
    private val listener: ChatMessageItemCallback?,
) : BaseMessageProvider() {

    /**
     * One instance per provider, reused on every convert call to draw the contact's avatar into
     * the left AvatarBoxView.
     */
    private val avatarBinder = BubbleBinder()
    override fun viewType(): Int {
        return 30
    }

    override fun layout(): Int {
        return R.layout.chat_common_be_invited
    }

    /**
     * The base binding runs before the null guard. The avatar is bound before the payload type is
     * checked, so a row that ends up hidden may still have had its avatar set. When the contact is
     * not in UserCache, the avatar view keeps what it showed before.
     */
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

        val invite = data.data
        if (invite is IMCommonInviteInfo) {
            helper.itemView.showView()
            bindTime(helper, data)

            val textView = helper.getView<BubbleTextView>(R.id.text)
            // Spanned text is built only when receiveContent is set and at least one link exists.
            // With receiveContent set but no links, receiveContent is shown as plain text. Without
            // receiveContent, plain content is shown.
            if (invite.receiveContent != null) {
                val linkList = invite.linkTextList
                if (linkList != null && linkList.isNotEmpty()) {
                    // Only the first LinkText is used, and any further entries are ignored.
                    val first = linkList[0]
                    val ssb = SpannableStringBuilder(invite.receiveContent)

                    val text = first.replaceText  ?: ""

                    // 仅当有替换文本时为其添加可点击的链接
                    if (text.isNotEmpty()) {
                        var ty = first.replaceText
                        // indexOf finds only the first occurrence. For receiveContent "Join the
                        // team" and replaceText "team", the index is 9 and the span covers 9 to
                        // 13.
                        val index = ssb.indexOf(
                            ty ?: ""
                        )
                        // If replaceText does not occur in the content, no span is added, but the
                        // builder is still shown as the text.
                        if (index != -1) {
                            val foregroundColor = Color.parseColor(first.color)
                            val span = LinkSpan(first, foregroundColor)
                            ssb.setSpan(
                                span,
                                index,
                                index + first.replaceText!!.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    }
                    // Without LinkMovementMethod the TextView would not dispatch taps to the
                    // ClickableSpan.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.text = ssb
                } else {
                    textView.text = invite.receiveContent
                }
            } else {
                textView.text = invite.content
            }
            //处理 “已过期，已接受，已拒绝”
            val operate = helper.getView<Group>(R.id.group_operate)
            val status = helper.getView<Group>(R.id.group_status)
            when (invite.status) {
                0 -> {
                    operate.showView()
                    status.setGone()
                    // Registers both buttons as child click targets on the holder; what accept and
                    // reject do is decided outside this class.
                    helper.addOnClickListener(
                        R.id.btn_common_invite_reject,
                        R.id.btn_common_invite_accept
                    )
                    val curTs = System.currentTimeMillis()
                    // expiredTimestamp is in seconds and is scaled to milliseconds to compare with
                    // the clock. A null expiry becomes 0, which always counts as already passed.
                    val expiredMillis = (invite.expiredTimestamp ?: 0L) * 1000
                    if (0 <= expiredMillis && expiredMillis <= curTs) {
                        // The buttons stay visible. The callback receives only the message and
                        // adapter position, and it is called again on every rebind while the
                        // status stays 0.
                        listener?.onInviteInvalid(data, helper.adapterPosition)
                    }
                }

                else -> {
                    operate.setGone()
                    status.showView()
                    helper.getView<TextView>(R.id.invite_status)?.text =
                        ResourceHelper.getString2(
                            when (invite.status) {
                                1 -> R.string.userhome_cp_message_already_accept // 已接受
                                2 -> R.string.userhome_cp_message_already_reject // 已拒绝
                                else -> R.string.userhome_cp_message_already_expired // 已过期
                            }
                        )
                }
            }
        } else {
            helper.itemView.setGone()
        }
    }

    /**
     * Drawn in the given color by ColoredClickableSpan; keeps the LinkText whose link is opened on
     * tap.
     */
    private class LinkSpan(private val text: LinkText, color: Int) :
        ColoredClickableSpan(color) {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
        }

        override fun onClick(widget: View) {
            // The link string is parsed into a Uri and handed to ARouter for navigation.
            ARouter.getInstance().build(Uri.parse(text.link)).navigation()
        }
    }
}

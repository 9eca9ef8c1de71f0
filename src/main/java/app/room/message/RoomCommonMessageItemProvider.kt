/*
 * Binds several room message types that share one row layout. A RoomActivityPartyMessage hides the
 * text container, shows a SubscribeActivityView card, compacts the card's layout and binds its
 * bean, then reports a show event. Every other message uses a title view and a body text view.
 * Both start hidden, with no-op click listeners and a 15dp body size, and each type then shows
 * what it needs. Client messages use white or cyan text and may show an announcement title. Other
 * messages use cyan text and put their content in either the title or the body.
 */
package app.room.message

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.helper.NoOpClickListener
import app.common.resource.ResourceHelper
import app.common2.RoomMessageProvider
import app.medal.CommonClickListener
import app.room.adapter.RoomMemberCallback
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.subscribe.SubscribeActivityView
import club.dratenia.mgvoice.m_room.model.message.RoomActivityPartyMessage
import club.dratenia.mgvoice.m_room.model.message.RoomAnnounceMessage
import club.dratenia.mgvoice.m_room.model.message.RoomClientMessage
import club.dratenia.mgvoice.m_room.model.message.RoomCommonInfoMessage
import club.dratenia.mgvoice.m_room.model.message.RoomCommonMessage
import club.dratenia.mgvoice.m_room.model.message.RoomCommonTextMessage
import club.dratenia.mgvoice.m_room.model.message.RoomPKBeginSysMessage
import com.chad.library.adapter.base.BaseViewHolder
import widget.span.SpanLinkMovementMethod

class RoomCommonMessageItemProvider(
    callback: RoomMemberCallback,
    isGiving: Int,
    pageFrom: Int,
) : RoomMessageProvider(callback, isGiving, pageFrom) {
    /**
     * The holder must be a LifecycleViewHolder and the item a RoomCommonMessage or null. With a
     * null item the row is left untouched.
     */
    override fun convert(helper: BaseViewHolder?, item: Any?, position: Int) {
        val baseViewHolder = helper as LifecycleViewHolder
        val msg = item as RoomCommonMessage?
        msg?.let {
            val commonContainer = baseViewHolder.getView<View>(R.id.common_container)
            val messageView: SubscribeActivityView =
                baseViewHolder.getView<SubscribeActivityView>(R.id.room_activity_view)
            // Rows are recycled, so every bind first restores the default state: row and text
            // container shown, activity card hidden.
            baseViewHolder.itemView.showView()
            commonContainer.showView()
            messageView.setGone()
            // Party messages use the activity card instead of the text views, so the reset shown
            // above is reversed here.
            if (it is RoomActivityPartyMessage) {
                commonContainer.setGone()
                messageView.showView()
                val bean = it.bean
                // With a null bean the card is shown without binding data, but the stat event
                // below is still sent with fallback values.
                if (bean != null) {
                    messageView.from = "roomCard"
                    // Compact the activity card layout for the room message list
                    (messageView.vb?.subscribeTime?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                        ResourceHelper.getDimen(R.dimen.qb_px_5)
                    // Whether the status view is enabled and which label it shows both follow
                    // isStartAlready: "partying" once started, "come soon" before that.
                    messageView.vb?.subscribeStatusInRoom?.isEnabled = bean.isStartAlready()
                    messageView.vb?.subscribeStatusInRoom?.text = ResourceHelper.getStr(
                        if (bean.isStartAlready()) R.string.activity_partying else R.string.activity_come_soon
                    )
                    (messageView.vb?.subscribeHostAvatar?.layoutParams as? ConstraintLayout.LayoutParams)?.width =
                        ResourceHelper.getDimen(R.dimen.qb_px_34)
                    (messageView.vb?.subscribeHostAvatar?.layoutParams as? ConstraintLayout.LayoutParams)?.height =
                        ResourceHelper.getDimen(R.dimen.qb_px_34)
                    (messageView.vb?.subscribeContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                        ResourceHelper.getDimen(R.dimen.qb_px_5)
                    (messageView.vb?.subscribeHostAvatar?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                        ResourceHelper.getDimen(R.dimen.qb_px_8)
                    (messageView.vb?.subscribeLabelTv?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                        ResourceHelper.getDimen(R.dimen.qb_px_5)
                    // The shadow view's layoutParams are not cast, because only the height is
                    // changed.
                    messageView.vb?.activityShadowView?.layoutParams?.height =
                        ResourceHelper.getDimen(R.dimen.qb_px_75)
                    // bindBean runs after the layout changes. The label, room id and status
                    // visibility are set after it, so they are the last values applied.
                    messageView.bindBean(bean)
                    messageView.vb?.myLaybel.setGone()
                    messageView.vb?.subscribeRoomId?.let { roomIdView -> roomIdView.setGone() }
                    messageView.vb?.subscribeStatusInRoom?.let { statusView -> statusView.showView() }
                }
                // The event is sent on every bind of a party row, so a row that is recycled and
                // bound again reports again. A missing bean or id sends "-1", and a missing type
                // sends the fallback text.
                SalamStatManager.getInstance().statEvent(
                    "torririx_subjectActivityShow",
                    hashMapOf<String, Any>(
                        "torririx_activityId_var" to (bean?.id ?: "-1"),
                        "torririx_subjectType_var" to (bean?.type?.text ?: "unkown"),
                        "torririx_entrancePosition_var" to "subjectActivityInRoom"
                    )
                )
            } else {
                val message = baseViewHolder.getView<TextView>(R.id.room_message_tittle).setGone()
                message?.setOnClickListener(NoOpClickListener())
                // The body text also starts hidden and with no tap action; each branch below
                // decides whether to show it again.
                val textView = baseViewHolder.getView<View>(R.id.room_message_text_view).setGone() as TextView
                textView.setOnClickListener(NoOpClickListener())
                // Both the title and the body are registered as long-click targets with the
                // adapter, whichever branch shows them.
                baseViewHolder.addOnLongClickListener(
                    R.id.room_message_tittle,
                    R.id.room_message_text_view
                )
                // The size is reset to 15dp on every bind because announcements with text drop it
                // to 12dp. Without the reset, a recycled row would keep the smaller size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                // Client messages get white text by default. PK begin messages change this to cyan
                // below.
                if (item is RoomClientMessage) {
                    textView.setTextColor(textView.resources.getColor(R.color.white))
                    if (item is RoomAnnounceMessage) {
                        // A null title leaves the title view hidden.
                        item.title?.let { title ->
                            message?.let { msgTitle ->
                                msgTitle.visibility = View.VISIBLE
                                msgTitle.text = title
                            }
                        }
                        if (item.text != null) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        }
                    }
                    if (item is RoomPKBeginSysMessage) {
                        textView.setTextColor(textView.resources.getColor(R.color.cyanText))
                    }
                    // Empty text leaves the body hidden. An announcement with a title and empty
                    // text therefore shows only the title.
                    if ((item as RoomClientMessage).text.isNotEmpty()) {
                        textView.visibility = View.VISIBLE
                        textView.setText(item.text)
                    }
                } else {
                    textView.setTextColor(textView.resources.getColor(R.color.cyanText))
                    // For common text messages the content goes into the title view, and the body
                    // stays hidden.
                    if (item is RoomCommonTextMessage) {
                        message?.visibility = View.VISIBLE
                        message?.text = item.getMessageShowContent(mContext)
                    } else {
                        if (item is RoomCommonInfoMessage) {
                            // Only info messages replace the no-op tap with CommonClickListener,
                            // using kind 1 and this provider.
                            textView.setOnClickListener(CommonClickListener(item, 1, this))
                        }
                        val content = it.getMessageShowContent(mContext)
                        // When there is no content the whole row is hidden. The next bind of this
                        // row makes itemView visible again.
                        if (content == null) {
                            baseViewHolder.itemView.setGone()
                        }
                        textView.setText(content)
                        textView.showView()
                        // The link movement method lets clickable spans in the content respond to
                        // taps.
                        textView.movementMethod = SpanLinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }
}

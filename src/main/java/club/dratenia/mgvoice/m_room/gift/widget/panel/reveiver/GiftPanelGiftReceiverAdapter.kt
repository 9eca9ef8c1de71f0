/*
 * Binds the gift panel's receiver row to one of three registered layouts: normal receiver,
 * all-online, or an empty horizontal item. The type of each item is chosen by
 * ReceiverItemTypeDelegate. convert fills receiver items with the avatar and selection state
 * through bindReceiver. It fills gift items with the count of online users taken from the
 * RoomController context. The payload overload rebinds only the selection state when payload 17
 * arrives, without a full rebind.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import gift.panel.GiftPanelGiftItem
import gift.panel.GiftPanelItem
import gift.panel.GiftPanelReceiverItem
import gift.receiver.ReceiverItemTypeDelegate
import app.room.contract.RoomController
import app.image.StringFormatter
import app.chat.view.setInvisible
import app.chat.view.showView

class GiftPanelGiftReceiverAdapter : BaseTorririxQuickAdapter<GiftPanelItem, BaseViewHolder>(
    emptyList()
) {
    /**
     * Maps view types 1, 2 and 0 to their layouts. A type with no registered layout here has
     * nothing to inflate.
     */
    init {
        multiTypeDelegate = ReceiverItemTypeDelegate()
        multiTypeDelegate.registerItemType(
            1,
            R.layout.item_gift_panel_gift_receiver_normal_layout
        )
        multiTypeDelegate.registerItemType(
            2,
            R.layout.item_gift_panel_gift_receiver_all_online_layout
        )
        multiTypeDelegate.registerItemType(
            0,
            R.layout.item_empty_horizontal
        )
    }

    override fun convert(helper: BaseViewHolder, item: GiftPanelItem?) {
        // A null item binds nothing, so the recycled view keeps whatever it showed before.
        if (item == null) {
            return
        }
        when (item) {
            is GiftPanelReceiverItem -> {
                val boxView =
                    helper.getView<AvatarBoxView>(R.id.item_gift_panel_receiver_avatar)
                boxView.bindUser(item.user)
                boxView.setTopLevel(-1)
                bindReceiver(helper, item)
            }
            is GiftPanelGiftItem -> {
                // If mContext is not a RoomController, the count falls back to an empty list, and
                // the text shows "0".
                val controller = this.mContext as? RoomController
                helper.setText(
                    R.id.item_gift_panel_receiver_tv_all_online,
                    StringFormatter.format(
                        R.string.gift_receiver_all_online,
                        (controller?.getOnlineUsers() ?: emptyList()
                        ).size.toString()
                    )
                )
            }
        }
    }

    /**
     * Sets the checked icon, ring, index text colour and index background from item.selected and
     * from the blocked flag. It is reused alone for payload 17 updates.
     */
    fun bindReceiver(
        baseViewHolder: BaseViewHolder,
        item: GiftPanelReceiverItem?
    ) {
        if (item == null) return
        val index = item.micNum
        val controller = this.mContext as? RoomController
        // owner is true only when the controller reports the user id as blocked. It is false when
        // there is no RoomController.
        val owner = controller?.isBlocked(item.user.id) ?: false

        //左下角麦序号View
        val micTextView = baseViewHolder.getView<TextView>(R.id.item_gift_panel_receiver_mic_index)
        //是否选中相关View
        if (item.selected) {
            //ivChecked
            baseViewHolder.getView<View>(R.id.iv_gift_panel_receiver_checked_icon).showView()
            //环形背景
            baseViewHolder.getView<View>(R.id.item_gift_panel_receiver_ring).showView()
            micTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.white))
            // The background has four cases: selected or not, times owner or not. Each case sets a
            // different drawable.
            if (!owner) {
                micTextView.background =
                    ContextCompat.getDrawable(
                        this.mContext,
                        R.drawable.ic_gift_panel_receiver_user_checked
                    )
            } else {
                micTextView.background =
                    ContextCompat.getDrawable(
                        this.mContext,
                        R.drawable.ic_gift_panel_receiver_owner_checked
                    )
            }
        } else {
            micTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.primaryText))
            baseViewHolder.getView<View>(R.id.iv_gift_panel_receiver_checked_icon).setInvisible()
            baseViewHolder.getView<View>(R.id.item_gift_panel_receiver_ring).setInvisible()
            if (!owner) {
                micTextView.background =
                    ContextCompat.getDrawable(
                        this.mContext,
                        R.drawable.common_white_round_corner10_bg
                    )
            } else {
                micTextView.background =
                    ContextCompat.getDrawable(
                        this.mContext,
                        R.drawable.ic_gift_panel_receiver_owner_unchecked
                    )
            }
        }
        //房主
        if (owner) {
            // For owner the badge stays visible with empty text, so only its background shows.
            micTextView.showView()?.text = ""
        } else {
            //是否显示麦序号
            if (index == null) {
                // A null micNum hides the badge. For example, micNum 3 shows "3".
                micTextView.setInvisible()
            } else {
                micTextView.showView()?.text = index.toString()
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the full bind runs, which ends in convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Adapter positions count headers. For example, with one header, position 1 maps to item
        // 0.
        val item = getItem(position - headerLayoutCount)
        // Only payload 17 is handled, and any other non-empty payload leaves the view untouched. A
        // non-receiver item casts to null, and bindReceiver then returns at once.
        if (payloads.contains(17)) {
            bindReceiver(holder, item as? GiftPanelReceiverItem)
        }
    }
}

/*
 * Shows a popup list of receiver choices over the gift panel and switches the panel's receiver
 * mode when a row is tapped. When the context is a FragmentActivity that is also a RoomController,
 * its live state is observed through a MicListObserver built on this popup. Tapped rows go through
 * onItemClick, which uses giftPanelHolder. Every touch on the popup window goes first through
 * onTouch: touches inside the list are forwarded to it, and touches outside dismiss the popup.
 * They also hide the gift panel held by touchPanelHolder when they land outside that panel too.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.isPointInsideView
import app.chat.view.setGone
import app.chat.view.showView
import app.common.resource.ResourceHelper
import app.gift8.GiftPanelRefHolder
import app.gift8.GiftPanelWeakHolder
import app.image.DpConverter
import app.room.contract.RoomController
import app.util3.observeSafely
import club.dratenia.mgvoice.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import gift.receiver.MicListObserver
import gift.receiver.PopupItem
import torririx.getActivityFromView
import decoration.DividerDecoration
import java.lang.ref.WeakReference

/**
 * 选择 “全体” 还是 “全麦”
 */
class GiftPanelReceiverSelectPopup(
    context: Context,
    val viewRef: WeakReference<GiftPanelGiftReceiverViewV2>
) : PopupWindow(context), BaseQuickAdapter.OnItemClickListener, View.OnTouchListener {
    /**
     * 点击在popup之外时, 用于判断是否需要关闭礼物面板
     */
    var touchPanelHolder: GiftPanelRefHolder? = null

    /**
     * 选中条目后, 用于切换礼物面板的接收者模式
     */
    var giftPanelHolder: GiftPanelWeakHolder? = null

    var flag = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The adapter starts with an empty list, so the popup has no rows until data is set on it.
     */
    val adapter = PopupAdapter(R.layout.popup_window_gift_receiver_select_item, emptyList())

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.popup_window_gift_receiver_select, null)
        val rv = rootView.findViewById<RecyclerView>(R.id.rv_gift_receiver_popup_window)
        rv.layoutManager = LinearLayoutManager(context)
        // Adds a 10 dp divider between rows.
        rv.addItemDecoration(
            DividerDecoration(context, RecyclerView.VERTICAL, DpConverter.dpToPx(10))
        )
        adapter.setOnItemClickListener(this)
        rv.adapter = adapter
        contentView = rootView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        // Being focusable lets the popup window take key events, which is what lets the back-key
        // listener below dismiss it.
        isFocusable = true
        contentView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else false
        }
        setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.shape_bg_corner10_black70))
        (context as? FragmentActivity)?.let { activity ->
            (activity as? RoomController)?.getLiveState()?.let { liveState ->
                liveState.observeSafely(activity, MicListObserver(this))
            }
        }
        // Every touch to the popup window reaches onTouch before the window handles it itself.
        setTouchInterceptor(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is PopupAdapter) {
            // The position is shifted by the header count before lookup; if no item is returned,
            // the tap does nothing, not even dismissing.
            val item = adapter.getItem(position - adapter.headerLayoutCount)
            if (null != item) {
                dismiss()
                giftPanelHolder?.apply {
                    val giftPanel = this.panel
                    // A sendType of 2 sets receiver mode 0 and 3 sets mode 1; any other value only
                    // dismisses the popup.
                    when (item.sendType) {
                        2 -> {
                            giftPanel.receiverView?.apply {
                                updateReceiverMode(0, null)
                                this.getActivityFromView()?.onUserJoined(null)
                            }
                        }
                        3 -> {
                            giftPanel.receiverView?.apply {
                                updateReceiverMode(1, null)
                                this.getActivityFromView()?.onUserJoined(null)
                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * Always returns true, so the window never gets to handle a touch on its own after this.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        //消费触摸事件
        val eventX = event?.rawX ?: 0f
        val eventY = event?.rawY ?: 0f
        // A touch inside the list is replayed into the content view so row clicks still work.
        if (contentView.isPointInsideView(eventX.toInt(), eventY.toInt())) {
            contentView.dispatchTouchEvent(event)
            return true
        }
        // A touch outside the list always dismisses the popup, whether or not the panel is hidden
        // afterwards.
        dismiss()
        touchPanelHolder?.apply {
            val giftPanel = this.panel
            val eventX = event?.rawX ?: 0f
            val eventY = event?.rawY ?: 0f
            //点击在panel之外时关闭面板
            if (!giftPanel.contentLayout!!.isPointInsideView(eventX.toInt(), eventY.toInt())) {
                giftPanel.hide()
            }
        }
        return true
    }

    inner class PopupAdapter(layoutId: Int, data: List<PopupItem>) :
        BaseQuickAdapter<PopupItem, BaseViewHolder>(layoutId, data) {
        override fun convert(helper: BaseViewHolder, item: PopupItem) {
            val tvName = helper.getView<TextView>(R.id.gift_receiver_popup_name)
            val ivIcon = helper.getView<View>(R.id.iv_gift_receiver_popup_status)
            // Checked rows get cyan text and a visible status icon; other rows get white text and
            // the icon removed from layout.
            if (item.checked) {
                tvName.setTextColor(Color.parseColor("#02D9FF"))
                ivIcon.showView()
            } else {
                tvName.setTextColor(Color.WHITE)
                ivIcon.setGone()
            }
            // desc is used as a format pattern with the count as its text argument, e.g. desc "All
            // (%s)" with count 4 gives "All (4)".
            tvName.text = String.format(item.desc, item.count.toString())
        }
    }
}

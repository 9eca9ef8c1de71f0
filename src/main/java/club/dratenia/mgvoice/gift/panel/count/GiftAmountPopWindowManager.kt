/*
 * Shows a popup list of gift amounts above an anchor view and reports the tapped amount through
 * OnAmountSelectedListener. Each showPopup call builds a new PopupWindow, stores it in the
 * manager, fills its RecyclerView and makes the manager the item click handler. onItemClick passes
 * the value on and then closes the popup. When the manager is registered as a lifecycle observer,
 * onDestroy closes it too.
 */
package club.dratenia.mgvoice.gift.panel.count

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.constants.LuckyNumbers
import app.image.DpConverter
import app.gift.popup.GiftAmountPopWindowDismissListener
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.common.context.AppInitializer

/**
 * 礼物数量选择弹窗管理器
 */
class GiftAmountPopWindowManager : BaseQuickAdapter.OnItemClickListener, DefaultLifecycleObserver {
    companion object {
        @JvmStatic
        fun showPopup(
            manager: GiftAmountPopWindowManager,
            context: Context,
            anchor: View,
            singleAmountOnly: Boolean,
            heightPop: Int,
            customAmounts: ArrayList<Int>? = null
        ) {

            // The gap in pixels between the anchor's top edge and the popup's bottom edge.
            val margin = DpConverter.dpToPx(5)

            // 加载弹窗布局
            val popupView = LayoutInflater.from(context)
                .inflate(R.layout.popup_window_gift_amount, null)
            // === 初始化弹窗 ===
            manager.popupWindow = PopupWindow(context).apply {
                // Focusable together with outside-touchable lets a tap outside the popup, or the
                // back key, dismiss it.
                isFocusable = true
            }
            // The field is overwritten on every call, so dismissPopup only reaches the most
            // recently shown popup.
            manager.popupWindow?.setOnDismissListener(GiftAmountPopWindowDismissListener(manager))
            manager.popupWindow?.contentView = popupView
            manager.popupWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            manager.popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            manager.popupWindow?.isOutsideTouchable = true
            // 设置背景
            manager.popupWindow?.setBackgroundDrawable(
                ResourceHelper.getDrawable(R.drawable.room_gift_box_select_pop_shape))

            // 初始化 RecyclerView
            val recyclerView = popupView.findViewById<View>(R.id.rv_gift_box_send_count) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(context)

            // 决定显示的数量列表
            val amounts = if (singleAmountOnly) {
                // Single-amount mode offers only 1, whatever customAmounts holds.
                mutableListOf(1)
            } else {
                // A null or empty custom list falls back to the LuckyNumbers list.
                customAmounts?.takeIf { it.isNotEmpty() } ?: LuckyNumbers.luckyNumbers.toMutableList()
            }

            // 绑定适配器
            val giftSendAdapter = manager.GiftSendAdapter(R.layout.gift_box_count_popup_item, amounts)
            recyclerView.adapter = giftSendAdapter
            // Routes taps to the manager's onItemClick.
            giftSendAdapter.setOnItemClickListener(manager)

            // === 计算弹窗显示位置 ===
            val parentView = anchor.parent as ViewGroup
            val locations = intArrayOf(0, 0)
            // Fills the array with the anchor's left and top positions in screen pixels.
            anchor.getLocationOnScreen(locations)
            // A positive heightPop replaces the screen height as the reference for the bottom
            // offset.
            val sourceHeight = if (heightPop > 0) heightPop else ScreenUtils.getScreenHeight()
            val statusBarHeight = AppInitializer.getStatusBarHeight(context)

            val x = locations[0]
            // With BOTTOM gravity, y is measured up from the bottom edge. For example, height
            // 2000, anchor top 1500, margin 15 and status bar 60 give 2000 - 1500 + 15 + 60 = 575.
            val y = sourceHeight - locations[1] + margin + statusBarHeight

            // 显示弹窗
            manager.popupWindow?.showAtLocation(parentView, Gravity.BOTTOM or Gravity.LEFT, x, y)
        }
    }

    /**
     * Null until the first showPopup call.
     */
    var popupWindow: PopupWindow? = null
    var listener: OnAmountSelectedListener? = null
    var dismissListener: PopupWindow.OnDismissListener? = null

    // 回调接口
    fun interface OnAmountSelectedListener {
        fun onAmountSelected(amount: Int)
    }

    /**
     * 消失
     */
    fun dismissPopup() {
        // Makes a repeated call, or a call before any popup is shown, do nothing.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    // 适配器
    inner class GiftSendAdapter(layoutResId: Int, data: List<Int>?) :
        BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {

        override fun convert(helper: BaseViewHolder, item: Int) {
            helper.setText(R.id.tv_gift_box_popup_item, item.toString())
        }
    }

    // 点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Falls back to 1 if the adapter is not a GiftSendAdapter or the position has no item.
        val selected = (adapter as? GiftSendAdapter)?.getItem(position) ?: 1
        listener?.onAmountSelected(selected)
        // The listener runs before the dismiss callback.
        dismissPopup()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only runs if the manager was added as an observer to a Lifecycle.
        dismissPopup()
    }
}

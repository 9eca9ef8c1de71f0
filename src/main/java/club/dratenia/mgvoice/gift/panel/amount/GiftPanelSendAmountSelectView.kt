/*
 * A compound view that shows the chosen send amount, an arrow that toggles an amount menu, and a
 * send button with a progress indicator. A click on the count area flips the expanded flag, swaps
 * the arrow and notifies the listener. A click on the send button is only forwarded. showLoading
 * and hideLoading block and then re-enable the send button around a pending send.
 */
package club.dratenia.mgvoice.gift.panel.amount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.databinding.GiftPanelSendAmountBinding
import app.chat.view.setGone
import app.chat.view.showView

/**
 * 礼物面板发送和选择数量布局
 */
open class GiftPanelSendAmountSelectView : LinearLayout, View.OnClickListener {

    /**
     * Nullable, so every access uses safe calls.
     */
    private var binding: GiftPanelSendAmountBinding? = null

    // 扩展菜单
    private var expanded = false

    /**
     * Starts at 1 and is changed only by setSendAmount, which does no validation, so zero or
     * negative counts are stored as given.
     */
    private var amount: Int = 1

    val sendAmount: Int
        get() = amount

    /**
     * Receives both click callbacks; when it is null, count clicks still toggle the arrow.
     */
    var clearLoading: SendAmountListener? = null

    /**
     * Written only by showLoading and hideLoading; this view never reads it.
     */
    var loading: Boolean = false

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        0
    ) {
        // Attaches the layout as children of this view; it must run before setSendAmount and the
        // click wiring, which read the binding.
        binding = GiftPanelSendAmountBinding.inflate(LayoutInflater.from(context), this, true)
        setSendAmount(1)
        binding?.flGiftPanelSendCount?.setOnClickListener(this)
        binding?.flGiftPanelSendBtn?.setOnClickListener(this)
    }

    /**
     * Updates the label and the backing field together, so for 99 the label shows "99" and
     * sendAmount returns 99.
     */
    fun setSendAmount(count: Int) {
        binding?.tvGiftSendButton?.text = count.toString()
        amount = count
    }

    /**
     * 隐藏加载
     */
    fun hideLoading() {
        loading = false
        binding?.pbGiftBoxAmountLoading?.setGone()
        binding?.flGiftPanelSendBtn?.isEnabled = true
        binding?.flGiftPanelSendBtn?.isClickable = true
    }

    /**
     * Same effect as hideLoading.
     */
    fun hideLoadingState() {
        hideLoading()
    }

    /**
     *  显示加载
     */
    fun showLoading() {
        loading = true
        binding?.pbGiftBoxAmountLoading?.showView()
        // While it is disabled and unclickable, taps never reach onSendClicked until hideLoading
        // runs.
        binding?.flGiftPanelSendBtn?.isEnabled = false
        binding?.flGiftPanelSendBtn?.isClickable = false
    }

    /** Closes the amount menu (the panel hides). */
    fun collapse() {
        // Resetting the flag makes the next count click expand the menu again instead of closing
        // it.
        expanded = false
        updateSendIcon(false)
    }

    fun updateSendIcon(expanded: Boolean) {
        // Up arrow when collapsed, down arrow when expanded.
        binding?.ivGiftSendBtnIcon?.setImageResource(if (!expanded) R.drawable.ic_gift_panel_up else R.drawable.ic_gift_panel_down)
    }

    override fun onClick(v: View?) {
        v ?: return
        if (v.id == R.id.fl_gift_panel_send_count) {
            // 设置扩展状态
            expanded = !expanded
            // The flag is flipped first, so the icon and the listener both see the new state.
            updateSendIcon(expanded)
            clearLoading?.onCountClicked(v)
        } else if (v.id == R.id.fl_gift_panel_send_btn) {
            // Loading is not started here; the caller must call showLoading itself.
            clearLoading?.onSendClicked(v)
        }
    }

    // 定义监听器接口
    interface SendAmountListener {
        fun onCountClicked(view: View)
        fun onSendClicked(view: View)
    }
}

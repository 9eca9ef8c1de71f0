/*
 * Bottom sheet for getting gold wheel tickets: it shows the owned ticket count, a horizontal row
 * of purchasable ticket packs and a vertical task list, all taken from the "wheelInfo" and "votes"
 * arguments. A buy tap on a pack goes through onIapBuyClick, which starts the purchase flow with a
 * GoldWheelPurchaseListener built from the item, the dialog and its position. addTickets raises
 * the count and reports it, with the adapters' current lists, through onTicketChanged.
 * showRuleDialog opens the rule text in a GoldWheelRuleDialog.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing2.PurchaseFlowLauncher
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.widget.MaxHeightRecyclerView
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelInfo
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelIapAdapter
import club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter.GoldWheelTaskAdapter
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelTitleView
import chat.dialog.DialogActionClickListener
import chat.dialog.WelcomeGiftClickListener
import app.allenix.listeners.TicketDialogClickListener
import app.allenix.listeners.GoldWheelPurchaseListener
import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.chat.view.isRtlLocale

class GoldWheelTicketDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.room_gold_wheel_ticket_dialog

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private var wheelInfo: GoldWheelInfo? = null
    /**
     * Tickets owned; shown in ticketView and changed only through addTickets.
     */
    private var votes = 0
    private var ticketView: TextView? = null
    /**
     * Created on first use. Its child clicks, registered for tv_buy in the adapter, are routed to
     * onIapBuyClick.
     */
    val iapAdapter: GoldWheelIapAdapter by lazy {
        GoldWheelIapAdapter(R.layout.room_gold_wheel_item_iap, arrayListOf()).apply {
            setOnItemChildClickListener { _, view, position ->
                onIapBuyClick(this, this@GoldWheelTicketDialog, view, position)
            }
        }
    }
    val taskAdapter: GoldWheelTaskAdapter by lazy {
        GoldWheelTaskAdapter(arrayListOf())
    }

    /**
     * Called by addTickets with the new ticket count and the wheel info holding the adapters'
     * current lists.
     */
    var onTicketChanged: ((Int, GoldWheelInfo?) -> Unit)? = null

    override fun initViews(view: View?) {
        // Both values come from the arguments; without them the info is null and the count starts
        // at 0.
        wheelInfo = arguments?.getSerializable("wheelInfo") as GoldWheelInfo?
        votes = arguments?.getInt("votes")?: 0
        ticketView = view?.findViewById<TextView>(R.id.tv_ticket_value)?.apply {
            text = ResourceHelper.formatLocalizedString(R.string.room_gold_wheel_ticket_own, votes)
        }

        view?.findViewById<GoldWheelTitleView>(R.id.gold_wheel_title)?.apply {
            titleView?.text = ResourceHelper.getString(R.string.room_gold_wheel_get_ticket)
        }

        view?.findViewById<View>(R.id.view_top_space)?.setOnClickListener(DialogActionClickListener(this, 1))

        view?.findViewById<ImageView>(R.id.ic_question)?.setOnClickListener(WelcomeGiftClickListener(this, 1))

        view?.findViewById<ImageView>(R.id.ic_close)?.setOnClickListener(TicketDialogClickListener(this, 0))

        view?.findViewById<RecyclerView>(R.id.recycler_view_iap)?.apply {
            layoutManager = ExceptionLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = iapAdapter

            // gap that spreads three items plus side margins across the screen width
            val itemWidth = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_92)
            // For example, a 1080 px screen with 276 px items and 60 px side margins gives
            // itemSpace 3 × 276 + 2 × 60 = 948, and space (1080 − 948) / 2 = 66 px.
            val itemSpace = 3 * itemWidth +  ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_20) * 2
            val space = (ScreenUtils.getScreenWidth() - itemSpace) / 2.0
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every item except the last gets the gap on its trailing side, left in
                    // right-to-left locales and right otherwise, so no gap follows the final pack.
                    val last = iapAdapter.data.size - 1
                    if (parent.getChildAdapterPosition(view) != last) {
                        if (this.isRtlLocale()) outRect.left = space.toInt() else outRect.right = space.toInt()
                    }
                }
            })
        }

        view?.findViewById<MaxHeightRecyclerView>(R.id.recycler_view_task)?.apply {
            layoutManager = ExceptionLinearLayoutManager(mContext)
            adapter = taskAdapter
            addItemDecoration(TaskItemDecoration())
        }

        // A null wheelInfo or null lists give empty adapters.
        iapAdapter.setNewData(wheelInfo?.rechargeSkuList?.toMutableList() ?: arrayListOf())
        taskAdapter.setNewData(wheelInfo?.tasks?.toMutableList() ?: arrayListOf())
    }

    /**
     * Puts a fixed qb_px_21 gap under every task row, the last one included.
     */
    class TaskItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            outRect.bottom = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_21)
        }
    }

    /**
     * Adds value to the owned count, so a negative value lowers it, and refreshes the label. It
     * then copies both adapters' current data back into wheelInfo before reporting through
     * onTicketChanged, so the listener sees the lists as they stand now rather than as first
     * loaded.
     */
    fun addTickets(value: Int) {
        votes += value
        ticketView?.text = ResourceHelper.formatLocalizedString(R.string.room_gold_wheel_ticket_own, votes)

        wheelInfo?.tasks = taskAdapter.data
        wheelInfo?.rechargeSkuList = iapAdapter.data
        onTicketChanged?.invoke(votes, wheelInfo)
    }

    companion object {
        /**
         * Does nothing when the dialog has no wheel info or no rule text. Otherwise it passes the
         * rule text as "htmlContent", the key GoldWheelRuleDialog reads.
         */
        @JvmStatic
        fun showRuleDialog(dialog: GoldWheelTicketDialog) {
            dialog.wheelInfo?.ruleDesc?.let { htmlContent ->
                GoldWheelRuleDialog().apply {
                    arguments = Bundle().apply {
                        putString("htmlContent", htmlContent)
                    }
                }.show(dialog.mFragmentActivity)
            }
        }

        /**
         * Ignores a missing item and any child other than tv_buy. For a buy tap, it builds a
         * RechargeProduct from the pack's price, id, appId and bizType and hands it to the
         * purchase flow on the dialog's activity, with a listener that keeps the item, the dialog
         * and the position.
         */
        @JvmStatic
        fun onIapBuyClick(adapter: GoldWheelIapAdapter, dialog: GoldWheelTicketDialog, view: View, position: Int) {
            val item = adapter.getItem(position)
            item ?: return
            when(view.id) {
                R.id.tv_buy -> {
                    val product = RechargeProduct(
                        item.price,
                        id = item.id,
                        appId = item.appId,
                        bizType = item.bizType
                    )
                    PurchaseFlowLauncher.purchaseByProductId(
                        0,
                        dialog.mFragmentActivity,
                        null,
                        product,
                        GoldWheelPurchaseListener(item, dialog, position)
                    )
                }
            }
        }
    }
}

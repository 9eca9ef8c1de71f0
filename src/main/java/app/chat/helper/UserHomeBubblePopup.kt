/*
 * Shows a full-width dialog, dimmed to 0.4, whose bubble menu points up at an anchor view and
 * offers push-black, report and optional agency-invite items. The anchor's screen rectangle is
 * captured once, at construction. initView() fills the texts and listeners, then registers a
 * one-shot pre-draw listener that places the bubble beside the anchor and sets its arrow offset
 * once the bubble is measured.
 */
package app.chat.helper

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.daasuu.bl.ArrowDirection
import com.blankj.utilcode.util.BarUtils
import app.common.dialog.BaseDialog
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import com.daasuu.bl.BubbleLayout

class UserHomeBubblePopup(context: Context, val userInfo: UserHomeInfo?, relateView: View, val marginStart: Int) : BaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.user_home_bubble_layout

    override fun getGravity(): Int = -1

    /**
     * Reads the display width in pixels; if the window is null the metrics stay zeroed and 0 is
     * returned.
     */
    override fun getDialogWidth(): Int {
        val windowManager = window?.windowManager
        val dm = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(dm)
        return dm.widthPixels
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    fun getBubbleWidth(): Int {
        return 48
    }

    override fun initData() {

    }

    /**
     * Declared before the init block so it exists when init fills it, since Kotlin runs property
     * initializers and init blocks in source order.
     */
    val anchorRect = Rect()

    @JvmField var actionListener: PopupActionListener? = null

    interface PopupActionListener {
        fun onPushBlack(view: TextView)
        fun onReport()
        fun onInviteAgency()
    }

    init {
        // Captured once here, so moving the anchor after construction does not move the bubble.
        relateView.getGlobalVisibleRect(anchorRect)
    }

    override fun initView() {
        val bubble = findViewById<BubbleLayout>(R.id.bubble)
        val tvPushBlack = findViewById<TextView>(R.id.tv_push_black)
        val tvMsgGroup = findViewById<TextView>(R.id.tv_inviteAgency)
        val tvReport = findViewById<TextView>(R.id.tv_report)

        bubble.apply {
            arrowDirection = ArrowDirection.TOP
        }
        val relationBean = userInfo?.relation
        tvPushBlack.text = context.resources.let {
            // A null userInfo or a null relation falls back to the user_push_black text.
            if (userInfo != null && relationBean != null && relationBean.is_black)
                it.getText(R.string.cancel_black)
            else
                it.getText(R.string.user_push_black)
        }

        findViewById<View>(R.id.root).setOnClickListener(RootDismissClickListener(this, 0))
        tvPushBlack.setOnClickListener(DialogClickListener2(this, 0))
        tvReport.setOnClickListener(NegativeClickListener(this))
        // Without canInviteUnionAnchor, the invite item keeps its layout visibility and gets no
        // click listener.
        if (userInfo != null && userInfo.canInviteUnionAnchor) {
            tvMsgGroup?.visibility = View.VISIBLE
            tvMsgGroup?.setOnClickListener(PositiveClickListener(this))
        }
        val windowManager = window?.windowManager
        val dm = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(dm)
        // Positioning waits for a pre-draw pass because the bubble's measured width is 0 until it
        // has been measured.
        bubble.viewTreeObserver.addOnPreDrawListener(
            AnchorPreDrawListener(
                bubble,
                this
            )
        )
    }

    class AnchorPreDrawListener(private val layout: BubbleLayout, private val bubbleView: UserHomeBubblePopup) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val rect = Rect()
            layout.getGlobalVisibleRect(rect)
            val marginStart = bubbleView.marginStart
            val anchorRect = bubbleView.anchorRect
            // Anchors whose left edge is past 300 px right-align the bubble: right 1000, measured
            // width 400 and marginStart 20 give x 580, with the arrow at qb_px_105; other anchors
            // sit at marginStart with the arrow at qb_px_15.
            if (anchorRect.left > 300) {
                val x = anchorRect.right - layout.measuredWidth - marginStart
                val xPedding = bubbleView.context.resources.getDimension(R.dimen.qb_px_105)
                layout.x = x.toFloat()
                layout.arrowPosition = xPedding
            } else {
                val x = marginStart
                val xPedding = bubbleView.context.resources.getDimension(R.dimen.qb_px_15)
                layout.x = x.toFloat()
                layout.arrowPosition = xPedding
            }
            // The bubble top is the anchor's bottom less the status bar height and qb_px_9.
            val otTop = anchorRect.bottom - BarUtils.getStatusBarHeight() - bubbleView.context.resources.getDimensionPixelOffset(R.dimen.qb_px_9)
            layout.y = otTop.toFloat()
            if (layout.viewTreeObserver.isAlive) {
                // Removing itself makes the placement run only once; returning true lets this
                // frame draw at the new position.
                layout.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }
}

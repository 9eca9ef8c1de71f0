/*
 * Shows a full-screen guide overlay that cuts a rounded hole around a target rectangle and places
 * a tips bubble with an arrow above or below it. Factory packs the rectangle, text, radius and bit
 * flags into the arguments, and the lazy fields read them back on first access. initViews uses
 * them to set up the hole view, its touch listener and the constraints of the arrow and tips. The
 * isInQueue value it sets decides whether onDismiss reports to DialogController.
 */
package club.dratenia.mgvoice.core.guide_dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.OverlayWithHoleImageView
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView

import app.common.resource.DialogController
import app.common.resource.DismissActionProvider

import app.image.DpConverter.dpToPx
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils

import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView

import app.guide.GuideShowAction
import app.guide.GuideTouchListener
import app.guide.MiniRoomCloseCallback

import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper


class BaseGuideDialog : BaseDialogFragment(), DismissActionProvider {
    /**
     * Each lazy reads its argument once, on first access; with no arguments it yields null, 0f or
     * false.
     */
    val holeRectLazy = lazy { arguments?.getParcelable<Rect?>(INTENT_KEY_RECT) }
    val radiusLazy = lazy { arguments?.getFloat(INTENT_KEY_RADIUS, 0f) ?: 0f }

    val triangleBelowTipsLazy =
        lazy { arguments?.getBoolean(INTENT_KEY_TRIANGLE_BELOW_TIPS, false) ?: false }
    /**
     * Factory always stores false under this key, so dialogs it builds keep the confirm view
     * shown.
     */
    @JvmField val hideConfirmLazy =
        lazy {
            arguments?.getBoolean(INTENT_KEY_HIDE_CONFIRM_AND_NOT_CLICK_DISMISS, false) ?: false
        }
    val tipsLazy = lazy { arguments?.getString(INTENT_KEY_TIPS) }
    var presenter: MiniRoomCloseCallback? = null
    /**
     * Set at the start of initViews, before the early return for a missing rectangle, so a queued
     * dialog still reports its dismissal.
     */
    var isInQueue: Boolean = false
    @JvmField var observer : (() -> Unit)? = null

    object Factory {
        fun newInstance(
            rect: Rect?,
            tips: String?,
            radius: Float? = 0f,
            data: Int = 0
        ): BaseGuideDialog {
            // Each flag is true when its bit is clear in data. data = 0 makes both true, data = 8
            // (1 shl 3) makes only the triangle flag false, and data = 40 makes both false. radius
            // must not be null, because the !! below throws.
            val triangleBelowTips = (data and GET_GUIDE_ARG_TRIANGLE_BELOW_TIPS) == 0
            val isInQueue = (data and GET_GUIDE_IS_IN_QUEUE) == 0
            val dialog = BaseGuideDialog()
            val bundle = Bundle()
            bundle.putParcelable(INTENT_KEY_RECT, rect)
            bundle.putString(INTENT_KEY_TIPS, tips)
            bundle.putBoolean(INTENT_KEY_TRIANGLE_BELOW_TIPS, triangleBelowTips)
            bundle.putBoolean(INTENT_KEY_HIDE_CONFIRM_AND_NOT_CLICK_DISMISS, false)
            bundle.putBoolean(INTENT_KEY_IS_IN_QUEUE,isInQueue)
            bundle.putFloat(INTENT_KEY_RADIUS, radius!!)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Gives the dismiss mechanism a GuideShowAction bound to this dialog and the host activity.
     */
    override fun createDismissAction(host: FragmentActivity?): (() -> Unit)? =
        GuideShowAction(this, host)

    override fun getLayoutId(): Int {
        return R.layout.dialog_base_guide
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun priority(): Int {
        return 2
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCanOutCancelable(): Boolean {
        return false
    }

    override fun getThemeId(): Int {
        return android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    }

    override fun initViews(view: View?) {
        isInQueue = arguments?.getBoolean(INTENT_KEY_IS_IN_QUEUE) ?: false
        val holeImageView = view?.findViewById<OverlayWithHoleImageView>(R.id.hole_image_view)
        val svgaView = view?.findViewById<CommonSVGAView>(R.id.svga_anim_view)
        val confirmView = view?.findViewById<TextView>(R.id.dialog_guide_confirm)

        // Without a hole rectangle none of the positions below can be computed, so the views keep
        // their layout defaults.
        val holeRect = holeRectLazy.value ?: return
        view?.findViewById<TextView>(R.id.dialog_guide_tips)?.text = tipsLazy.value
        val arrowView = view?.findViewById<ImageView>(R.id.guide_dialog_arrow)
        val tipsContainer = view?.findViewById<ConstraintLayoutWrapper?>(R.id.dialog_guide_tips_container)
        holeImageView?.let { hole ->
            val radius = radiusLazy.value
            hole.holeRect = holeRect
            hole.cornerRadius = radius
            // postInvalidate makes the overlay redraw with the new hole and radius.
            hole.postInvalidate()
        }
        // Touches on the overlay go to GuideTouchListener, which gets the hole rectangle and this
        // dialog.
        holeImageView?.setOnTouchListener(GuideTouchListener(holeRect, this))

        // marginStart is the hole's center minus half of 16 dp. In LTR, left 100, width 200 and 16
        // dp = 48 px give 100 + 100 - 24 = 176. In RTL the start is the right screen edge, so
        // screen 1080, right 300 and width 200 give 1080 - 300 + 100 - 24 = 856.
        if (isRtlLocale()) {
            (arrowView?.layoutParams as? ConstraintLayout.LayoutParams)?.marginStart =
                ScreenUtils.getScreenWidth() - holeRect.right + holeRect.width() / 2 - dpToPx(16f) / 2
        } else {
            (arrowView?.layoutParams as? ConstraintLayout.LayoutParams)?.marginStart =
                holeRect.left + holeRect.width() / 2 - dpToPx(16f) / 2
        }
        // Below-tips mode hangs the arrow under the tips, flips it and anchors the tips' bottom to
        // the hole view's bottom. Screen height 2000, 17 dp = 51, hole top 1500 and a status bar
        // of 60 give a margin of 2000 + 51 - 1500 - 60 = 491.
        if (triangleBelowTipsLazy.value) {
            (arrowView?.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.dialog_guide_tips_container
            arrowView?.rotation = 180f
            (tipsContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                ScreenUtils.getScreenHeight() + dpToPx(17f) - holeRect.top - BarUtils.getStatusBarHeight()
            (tipsContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.bottomToBottom = R.id.hole_image_view
        } else {
            (arrowView?.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = R.id.dialog_guide_tips_container
            (tipsContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                holeRect.bottom + dpToPx(17f)
            (tipsContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.topToTop = R.id.hole_image_view
        }
        // An empty click listener makes the container clickable, so the container consumes taps
        // that land on it.
        tipsContainer?.setOnClickListener { }
        if (hideConfirmLazy.value) {
            confirmView?.setGone()
        } else {
            confirmView?.showView()
        }
        resources.getDimensionPixelOffset(R.dimen.qb_px_80)
    }

    /**
     * Only dialogs whose arguments marked them as queued notify DialogController.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isInQueue){
            DialogController.onDialogDismissed()
        }
    }
}

const val INTENT_KEY_RECT = "intent_key_rect"

const val INTENT_KEY_TIPS = "intent_key_tips"

/**
 * 配置三角形的位置
 */
const val GET_GUIDE_ARG_TRIANGLE_BELOW_TIPS = 1 shl 3
/**
 * 是否入队列重叠处理
 */
const val GET_GUIDE_IS_IN_QUEUE = 1 shl 5

private const val INTENT_KEY_RADIUS = "intent_key_radius"

private const val INTENT_KEY_TRIANGLE_BELOW_TIPS = "intent_key_triangle_below_tips"

/**
 * 隐藏确定按钮
 */
const val INTENT_KEY_HIDE_CONFIRM_AND_NOT_CLICK_DISMISS =
    "intent_key_hide_confirm_and_not_click_dismiss"

/**
 * 是否属于队列弹窗
 */
private const val INTENT_KEY_IS_IN_QUEUE = "intent_key_is_in_queue"

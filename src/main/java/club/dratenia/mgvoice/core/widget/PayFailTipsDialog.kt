/*
 * A top-anchored, full-width dialog fragment shown after a payment fails or is cancelled.
 * initViews chooses the title, content text and icon from a lazily computed cancel flag, wires
 * click and touch listeners, starts a coroutine job and records a show statistic. The nested
 * gesture listener handles the tips card. An upward fling dismisses the dialog. A tap dismisses
 * it, then either passes the stored source to onClickCallback for a cancelled payment or opens a
 * fixed single-chat route otherwise, and records a click statistic. The binding is cleared when
 * the view is destroyed.
 */
package club.dratenia.mgvoice.core.widget

import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.chat.helper.NoOpClickListener
import app.chat.helper.PayCancelFlagFactory
import callbacks.PayErrorFlagFactory
import app.chat.helper.PayFailTipsClickListener
import app.chat.helper.PayFailTipsInDialogGetter
import callbacks.PayFailTipsJobBlock
import callbacks.PayTipsTouchListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.databinding.PayFailTipsLayoutBinding
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.chat.view.cancelActiveJob
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import kotlinx.coroutines.Job
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 充值错误或取消浮层弹窗
 */
class PayFailTipsDialog : BaseDialogFragment() {
    var onClickCallback: ((source: String?) -> Unit)? = null

    /**
     * The factory built with this dialog computes the value on the first read of isCancelPay.
     * Later reads return that same cached value.
     */
    private val cancelPayLazy = lazy(PayCancelFlagFactory(this))
    val isCancelPay get() = cancelPayLazy.value as Boolean

    private val payErrorLazy = lazy(PayErrorFlagFactory(this))

    private val tipsInDialogLazy = lazy(PayFailTipsInDialogGetter(this))
    /**
     * Kept so that a new run of initViews, or a dismiss gesture, can cancel the running job.
     */
    private var tipsJob: Job? = null
    /**
     * Handed to onClickCallback when the card of a cancelled payment is tapped.
     */
    private var source = "unkown"

    /**
     * Set in getViewBinding and nulled in onDestroyView. Every use goes through safe calls, so
     * uses after destruction do nothing.
     */
    var binding: PayFailTipsLayoutBinding? = null

    override fun clickInTo(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * True only when the host activity's simple class name is exactly RoomActivity. A subclass
     * with another name yields false.
     */
    override fun isFullScreen(): Boolean {
        return activity?.javaClass?.simpleName == "RoomActivity"
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_fail_tips_layout
    }

    override fun getViewBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return PayFailTipsLayoutBinding.inflate(inflater, group, false).also { binding = it }
    }


    override fun initViews(view: View?) {

        binding?.rootId?.setOnClickListener(PayFailTipsClickListener(this))
        // Gives the card its own click handler, so taps on the card are consumed there and do not
        // reach the root's listener.
        binding?.payTipsContainer?.setOnClickListener(NoOpClickListener())

        // Fragment resources need an attached context, so the text and icon setup below is skipped
        // when the fragment is not added.
        if (!isAdded) {
            return
        }

        // Read once into a local so that the title, content, icon and statistic all use the same
        // branch.
        val isCancelPay = isCancelPay
        binding?.payTipsContainer?.showView()
        binding?.tvTipsTitle?.text = resources.getString(if (isCancelPay) R.string.pay_tips_title_when_cancal else R.string.pay_tips_title_when_error)
        binding?.tvTipsContent?.text = resources.getString(if (isCancelPay) R.string.pay_tips_content_when_cancal else R.string.pay_tips_content_when_error)
        val drawable: Drawable = resources.getDrawable(if (isCancelPay) R.drawable.ic_recharge_gift_small else R.drawable.ic_vip_service)
        val iconWidth = resources.getDimensionPixelOffset(R.dimen.qb_px_20)
        // The bounds must be set by hand because setCompoundDrawables uses the drawable's own
        // bounds. The icon is drawn as a 20-unit square.
        drawable.setBounds(0, 0, iconWidth, iconWidth)
        binding?.tvTipsContent?.setCompoundDrawables(null, null, drawable, null)
        // In right-to-left locales this second call moves the icon to the left side and clears the
        // right slot, since null is passed there.
        if (isRtlLocale()) {
            binding?.tvTipsContent?.setCompoundDrawables(drawable, null, null, null)
        }

        binding?.payTipsContainer?.setOnTouchListener(PayTipsTouchListener(this))

        // A previous job is cancelled before a new one starts, so only one job runs at a time.
        // launchWhenCreated suspends the block while the lifecycle is below CREATED.
        tipsJob?.cancelActiveJob()
        tipsJob = lifecycleScope.launchWhenCreated(PayFailTipsJobBlock(this))


        // 门面统计
        val cardName = if (isCancelPay) "cancelPay" else "payError"
        SalamStatManager.getInstance().statEvent("torririx_payRetainShow", mapOf("torririx_cardName_var" to cardName))
    }

    /**
     * As a nested class it can reach the dialog's private tipsJob and source through the instance
     * passed in.
     */
    class TipsGestureListener(private val dialog: PayFailTipsDialog) : GestureDetector.SimpleOnGestureListener() {
        /**
         * velocityY is in pixels per second, and negative means upward. For example, -80
         * dismisses, while -40 or any downward fling does nothing. The event is still consumed in
         * every case.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            //滑动方向向上
            if (velocityY < -60) {
                dialog.binding?.payTipsContainer?.setGone()
                dialog.tipsJob?.cancelActiveJob()
                dialog.dismiss()
            }
            return true
        }

        /**
         * The statistic below reads isCancelPay again after dismiss. This is safe to rely on
         * because the lazy value is already cached.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            dialog.binding?.payTipsContainer?.setGone()
            dialog.dismiss()
            dialog.tipsJob?.cancelActiveJob()
            if (dialog.isCancelPay) {
                dialog.onClickCallback?.invoke(dialog.source)
            } else {
                ARouter.getInstance().build("/message/single_chat").withString("userId", "130043094023305217").navigation(dialog.context)
            }
            // 门面统计
            val cardName = if (dialog.isCancelPay) "cancelPay" else "payError"
            SalamStatManager.getInstance().statEvent("torririx_payRetainClick", mapOf("torririx_cardName_var" to cardName))
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

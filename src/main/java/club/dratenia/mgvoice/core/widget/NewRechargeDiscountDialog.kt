/*
 * Bottom dialog that presents the first-recharge discount offer. It fills its panel from the first
 * entry of the aggregated first-recharge config and fetches store product details when that entry
 * has none. It then builds the pay button text, wires the close, success and failure callbacks,
 * and reports a popup stat event. Outside the panel, taps reach the root listener and panel taps
 * are absorbed, and the dialog observes the first-recharge enable flag for the rest of its view
 * lifecycle. A pending needsInit request is posted once through the event bus.
 */
package club.dratenia.mgvoice.core.widget

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.animation.attach.ViewAnimUtils
import app.billing2.PurchaseFlowLauncher
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.FirstRechargeType
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.common.trimTrailingZeros
import app.chat.helper.ClearOrDismissClickListener
import app.chat.helper.DialogDismissObserver
import app.chat.helper.ErrorConsumer
import app.chat.helper.ErrorLogger
import app.chat.helper.FirstPayClickListener
import app.chat.helper.FragmentInvokeAction
import app.chat.helper.NoOpClickListener
import app.chat.helper.OpenFirstRechargeRuleListener
import helper.OriginPriceSpan
import app.chat.helper.OvoItemClickHandler
import helper.PayFailAction
import app.chat.helper.ProductPlatformApplier
import app.chat.helper.RechargeDiscountDismissAction
import app.chat.helper.RechargeOrLoginRunnable
import app.chat.helper.RechargeSourceGetter
import app.binding2.ImagePipelineInitializer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.jakewharton.rxbinding3.view.detaches
import recharge.timer.RechargeTimerState
import app.image.EventBus
import app.image.StringFormatter

class NewRechargeDiscountDialog: BaseDialogFragment() {

    /**
     * Resolved lazily on first read, which happens inside initViews while the stat map is built.
     */
    private val rechargeSource: String by lazy(RechargeSourceGetter(this))

    var rechargeView: NewRechargeDiscountView?=null
    /**
     * Set by the caller before the view is created, and cleared after one post so a recreated view
     * does not post again.
     */
    var needsInit : Boolean = false

    var emptyCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.new_recharge_discount_dialog_layout
    }

    override fun initViews(view: View?) {
        rechargeView = view?.findViewById(R.id.new_recharge_root)
        val first = AppContentHolder.aggrConfig?.firstRechargeData?.currentGroupConfig?.firstRechargeConfig
        // dismiss does not stop this method, so the rest still runs, and the panel setup below is
        // skipped for empty config by its own check.
        if (first == null || first.isEmpty()) {
            dismiss()
        }
        rechargeView?.setOnClose(RechargeDiscountDismissAction(this))
        @Suppress("UNCHECKED_CAST")
        rechargeView?.setOnPaySuccess(FragmentInvokeAction(this, 0) as () -> Unit)
        rechargeView?.payFailCallback = PayFailAction(this)
        // Everything up to the stat event runs only when the panel view was found. Inside the
        // block, view means the panel rather than the method parameter.
        rechargeView?.let { view ->

        val source = rechargeSource
        if (!first.isNullOrEmpty()){
            // Store details are fetched only when the first entry lacks them, and
            // ProductPlatformApplier receives the same list.
            if (first[0].platformProduct == null) {
                val ids = RechargeProduct.collectAppIds(first)
                // The query runs on the io scheduler and delivers on the main thread. It ends when
                // the pay button detaches, so results do not arrive after the panel is gone.
                PurchaseFlowLauncher.queryProductDetails(view.hashCode(), ids)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(view.binding?.payBtn?.let {
                            it.detaches()
                        })
                        .subscribe(
                                OvoItemClickHandler(ProductPlatformApplier(first)),
                                ErrorConsumer(ErrorLogger(0))
                        )
            }

            val config = AppContentHolder.aggrConfig?.firstRechargeData?.currentGroupConfig?.firstRechargeConfig
            if (config.isNullOrEmpty()){
                view.closeCallback?.invoke()
            }

            // Only the first config entry drives the titles, gifts, button and price. A missing
            // entry yields empty image URLs and an empty gift list.
            val item = config?.get(0)
            view.binding?.titleImg?.let {
                ImagePipelineInitializer.createViewUrlRequest(it, item?.titlePic ?: "").load()
            }

            view.binding?.payOffImg?.let {
                ImagePipelineInitializer.createViewUrlRequest(it, item?.rechargeOffPic ?: "").load()
            }

            // 加载 礼物列表
            view.binding?.allGiftContainer?.bindGiftViews(
                item?.giveaway ?: ArrayList(), view.tipViews ?: ArrayList())

            view.binding?.payMoreRuleId?.setOnClickListener(OpenFirstRechargeRuleListener())
            view.binding?.payBtn?.setOnClickListener(
                FirstPayClickListener(item, view)
            )
            // 支付按钮动画
            view.binding?.payBtn?.let {
                // Keeps the pay button pulsing with a 0.95 scale factor.
                ViewAnimUtils.startScalePulse(it, 0.95f)
            }

            // 本地计算支付按钮金额
            val rechargeGold = item?.coin?.trimTrailingZeros()
            val originText  = StringFormatter.format(
                R.string.recharge_origin_gold_text,
                rechargeGold
            )

            // The store price is preferred over the configured price. The wrap keeps it in one
            // direction under the locale's text direction, so it reads correctly inside
            // right-to-left sentences.
            val originPrice = androidx.core.text.BidiFormatter.getInstance().unicodeWrap(
                item?.platformProduct?.getPrice() ?: item?.price,
                androidx.core.text.TextDirectionHeuristicsCompat.LOCALE
            )
            val totalCoin = item?.total_get_coin?.trimTrailingZeros()
            var payText = StringFormatter.format(
                R.string.recharge_btn_text,
                originPrice,
                originText,
                totalCoin
            ).toString()
            val spanText = SpannableString(payText)
            // If the original-amount text is not found, start is -1 and the button gets the plain
            // text with no spans.
            val start = spanText.indexOf(originText!!)
            if (start >= 0) {
                val end = start + originText.length
                // The whole label is bolded first, then the original-amount range is set back to
                // normal and given the coloured origin span. For example, with a 30-character
                // label whose original text starts at 12 with length 8, bold covers 0–30 and the
                // other spans cover 12–20.
                spanText.setSpan(StyleSpan(BOLD), 0, spanText.length, SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(StyleSpan(NORMAL), start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
                val originColor = view.resources.getColor(R.color.pay_origin_color)
                val lineColor = view.resources.getColor(R.color.pay_origin_line_color)
                val originSpan = OriginPriceSpan()
                originSpan.color = originColor
                originSpan.lineColor = lineColor
                spanText.setSpan(originSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.binding?.payBtn?.text = spanText

            // Only the time-limited experiment shows the timer; it starts the shared countdown and
            // feeds remaining time to the panel's observer.
            if (AppContentHolder.experimentRechargeType == FirstRechargeType.TimeLimit){
                view.binding?.timerView?.visibility = View.VISIBLE
                AppContentHolder.startFirstRechargeCountDown()
                RechargeTimerState.remainingLiveData
                    .observeForever(view.timeObserver)
            }else{
                view.binding?.timerView?.visibility = View.GONE
            }
            // Entry source and style name go to the popup event, with an empty style name when no
            // experiment type is set.
            val eventMap = mapOf(
                "torririx_enterWay_var" to source,
                "torririx_styleName_var" to (AppContentHolder.experimentRechargeType?.statName ?: "")
            )
            SalamStatManager.getInstance().statEvent("torririx_firstPayPopup", eventMap)
        }
        }

        val view1 = view?.findViewById<FrameLayout>(R.id.root_id)

        view1?.setOnClickListener(
            ClearOrDismissClickListener(this, 0)
        )
        // A click listener on the panel consumes taps inside it, so only taps on the surrounding
        // root reach the clear-or-dismiss listener.
        rechargeView?.setOnClickListener(NoOpClickListener())
        // Bound to the view lifecycle, so this observer is removed with the view.
        AppContentHolder.firstRechargeEnable.observe(viewLifecycleOwner, DialogDismissObserver(
            this
        ))

        if (needsInit) {
            EventBus.post(RechargeOrLoginRunnable(this, 0))
            needsInit = false
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isFullScreen(): Boolean{
        // Full screen only when the host activity's simple class name is exactly this string, so a
        // renamed activity class would no longer match.
        return activity?.javaClass?.simpleName == "RoomActivity"
    }

}

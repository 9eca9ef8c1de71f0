/*
 * Shows a time-limited recharge discount in one of two modes. showUpgrade adds a level-upgrade
 * header, and setLimitDiscount shows the plain limit header. Each mode ignores a null bean or one
 * whose hasWrongData is true. Otherwise it stores discount_log_id, shows the view, restarts the
 * shared countdown from expired_seconds and reports a pop-up impression. The mode set there
 * decides the from value that onRechargeNowClick sends with discountId.
 */
package club.dratenia.mgvoice.core.widget.recharge

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean
import club.dratenia.mgvoice.core.databinding.LimitTimeRechargeLayoutBinding
import app.room.ui3.DiscountNoopClickListener
import app.room.ui3.LimitedTimeDiscountClickListener
import app.room.ui3.TickCountDownTimer
import app.room.ui3.TimerCancelClickListener
import app.room.ui3.ViewUpdateAction
import eventbus.EventBus
import app.binding2.ImagePipelineInitializer
import app.about.handlers.RouteHelper
import app.stat.PopShowStat
import app.image.StringFormatter
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView

/**
 *
 * for charge or gift upgrade  need show flash discount for charge
 *
 * */
class LimitedTimeDiscountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding =
        LimitTimeRechargeLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stats and routing tag that follows the last mode set; it reads upgradePopup until
     * setLimitDiscount runs, because upgradeMode starts true.
     */
    private val from: String
        get() = if (upgradeMode) {
            "upgradePopup"
        } else {
            "firstGiftPopUp"
        }

    //真实的折扣id
    var discountId: Int = NO_DISCOUNT_ID

    private var upgradeMode: Boolean = true
    /**
     * Only one timer is kept: startCountDown cancels the old one, and onRechargeNowClick cancels
     * it when it hides the view.
     */
    @JvmField var countDownTimer: TickCountDownTimer? = null


    init {
        binding.limitUpgradeClose?.setOnClickListener(TimerCancelClickListener(this))
        binding.limitRechageNow?.setOnClickListener(LimitedTimeDiscountClickListener(context, this))

        // A click listener on the root also makes the root clickable, so taps on empty areas of
        // the view are handled here and don't reach views beneath.
        setOnClickListener(DiscountNoopClickListener())

        binding.upgradeTitleIcon?.let {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_user_level_upgrade_avatar, it).load()
        }
        binding.ivLimitRecharge?.let {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_limit_recharge, it).load()
        }
    }

    fun startCountDown(countDownSeconds: Int) {
        // The action runs once with the full count before any timer ticks, and the old timer is
        // cancelled so two never run at once. The duration is in milliseconds, so 30 seconds gives
        // 30000.
        val countFunction = ViewUpdateAction(this, 0)
        countFunction(countDownSeconds.toLong())
        countDownTimer?.cancel()
        countDownTimer =
            TickCountDownTimer(countFunction, countDownSeconds.toLong() * 1000)
        countDownTimer?.start()
    }

    /**
     * The plus sign goes at the start of the reading direction: a max_coin of 500 gives +500
     * left-to-right and 500+ in a right-to-left locale.
     */
    fun formatMaxCoin(discountBean: RechargeDiscountBean?): String {
        return if (isRtlLocale())
            "${discountBean?.max_coin}+"
        else
            "+${discountBean?.max_coin}"
    }

    fun showUpgrade(
        level: Int,
        title: String,
        content: String,
        btnDesc: String,
        link: String,
        giftDiscountBean: RechargeDiscountBean?
    ) {
        if (giftDiscountBean == null || giftDiscountBean.hasWrongData()) {
            return
        }
        upgradeMode = true
        // Upgrade mode shows the avatar icon and header, pushes the content down by qb_px_68 and
        // hides the limit header; setLimitDiscount undoes each of these steps.
        binding.upgradeTitleIcon?.showView()
        (binding.contentContainer?.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            resources.getDimensionPixelSize(R.dimen.qb_px_68)
        binding.upgradeHeadContainer?.showView()
        binding.limitHeadTv?.setGone()
        showView()
        binding.imageTextMaxCoin?.text = formatMaxCoin(giftDiscountBean)
        discountId = giftDiscountBean.discount_log_id

        binding.tvUserLevelUpgrade?.text =
            StringFormatter.format(R.string.user_level, level)
        binding.upgradeTitle?.text = title
        binding.tvUserLevelUpgradeDesc?.text = content


        binding.limitTimeTv?.let {
            it.text = StringFormatter.format(
                R.string.limit_discount_time,
                "${giftDiscountBean.expired_seconds}s"
            )
        }

        startCountDown(giftDiscountBean.expired_seconds)
        PopShowStat.reportPopShowForContext(context, "upgradePopup")
    }


    fun setLimitDiscount(discountBean: RechargeDiscountBean?) {
        if (discountBean == null || discountBean.hasWrongData()) {
            return
        }
        upgradeMode = false
        discountId = discountBean.discount_log_id
        binding.upgradeTitleIcon?.setGone()

        (binding.contentContainer?.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0

        binding.upgradeHeadContainer?.setGone()
        binding.limitHeadTv?.showView()
        binding.imageTextMaxCoin?.text = formatMaxCoin(discountBean)
        binding.limitMaxCoin?.text = StringFormatter.format(
            R.string.limit_rechage_coin,
            "${discountBean.max_coin}"
        )

        showView()
        startCountDown(discountBean.expired_seconds)
        // upgradeMode was just set to false, so from always yields firstGiftPopUp here.
        PopShowStat.reportPopShowForContext(context, from)
    }

    companion object {
        const val NO_DISCOUNT_ID = 0
        /**
         * Inside an Activity whose simple class name is RechargeActivity, this posts discountId on
         * the event bus, hides the view and stops its timer rather than opening another recharge
         * screen. Anywhere else, it routes to /me/recharge with the from and discount_id extras.
         */
        fun onRechargeNowClick(
            context: Context,
            view: LimitedTimeDiscountView
        ) {
            if (context is Activity && context.javaClass.simpleName == "RechargeActivity") {
                EventBus.instance.post("discount_recharge_now_event", view.discountId)
                view.setGone()
                view.countDownTimer?.cancel()
                return
            }

            RouteHelper.buildPostcard("/me/recharge")
                .withString("from", view.from)
                .withInt("discount_id", view.discountId)
                .navigation()
        }
    }
}

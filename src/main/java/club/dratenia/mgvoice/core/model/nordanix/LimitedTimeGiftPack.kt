/*
 * Describes a time-limited gift pack read from JSON and turns it into display values: a countdown,
 * a styled title, a statistics tag, and current and original prices. Times arrive in seconds and
 * are compared against ServerClock in milliseconds. The original price is not sent directly; it is
 * rebuilt by dividing the store SKU price by the discount rate taken from discountPrice and price.
 * Packs are equal when their recordId matches.
 */
package club.dratenia.mgvoice.core.model.nordanix

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.billing.RechargeProduct
import app.common.trimTrailingZeros
import span.SpanBuilder
import span.SpanItem
import app.common.context.AppContextHolder
import app.util3.ServerClock
import app.text.SafeSpannableBuilder
import app.chat.view.formatTimeWithMillis
import java.math.BigDecimal
import java.math.RoundingMode

@Keep
class LimitedTimeGiftPack {

    companion object {
        /***
         * biz_type 的取值
         *  1 - 签到
         *  2 - 成长值任务
         *  3 - 等级提升
         */
        const val TYPE_SIGN = 1
        const val TYPE_TASK = 2
        const val TYPE_LEVEL_UP = 3
    }

    @SerializedName("record_id")
    var recordId: Int? = null

    @SerializedName("biz_type")
    var bizType: Int? = -1

    @SerializedName("expired_at")
    var expiredAt: Long? = 0 // seconds

    @SerializedName("origin_price")
    var price: Double? = 0.0

    @SerializedName("discount_price")
    var discountPrice: Double? = 0.0

    @SerializedName("report_title")
    var statTitle: String? = null

    @SerializedName("award_list")
    var awardList: List<Award>? = null

    @SerializedName("pay_sku_info")
    var sku: RechargeProduct? = null

    @SerializedName("title")
    var title: String? = null // may contain %@, replaced by the level for level-up packs

    @SerializedName("extra")
    var extra: String? = null

    @SerializedName("value_percent")
    var valuePercent: String? = null


    @SerializedName("pop_toast_remain_secords")
    var popAgainTime: Long? = 0 // seconds


    /***
     * @return milliseconds until popAgainTime seconds (180 by default) before expiry, 0 without an expiry time
     */
    fun expiredDurationAfterThreeMinute(): Long {
        // Returns 0 when expiredAt is null. Example: expiredAt 1000 and popAgainTime 60 give
        // 1,000,000 - 60,000 - now; 180 seconds applies only when popAgainTime is null, since its
        // initial value is 0.
        val absoluteExpired = expiredAt?.times(1000) ?: return 0
        val curTime = ServerClock.instance.getElapsedMillis()
        return absoluteExpired - (popAgainTime ?: 180) * 1000 - curTime
    }

    fun getCountDownStr() : String {
        return formatTimeWithMillis(leftTime())
    }

    fun format2d(value: Int): String = String.format("%02d", value)

    /***
     * expiredAt is in seconds, the result in milliseconds
     ***/
    fun leftTime(): Long {
        // Milliseconds until expiredAt, negative once it has passed and 0 when expiredAt is null;
        // getCountDownStr formats this value.
        if (expiredAt != null) {
            val limitedTime = expiredAt!! * 1000
            val curTime = ServerClock.instance.getElapsedMillis()
            return limitedTime - curTime
        }

        return 0
    }

    fun getDiscountRate(): Double {
        // Falls back to 1.0, meaning no discount, when either price is null, zero or negative,
        // which also keeps the division below from using a zero divisor. Example: discountPrice
        // 4.99 and price 9.99 give about 0.4995.
        return if (discountPrice?.let { it <= 0 } != false || price?.let { it <= 0 } != false) {
            1.0
        } else {
            discountPrice!! / price!!
        }
    }

    fun statType(): String {
        // A server-given statTitle wins; otherwise the tag is built from bizType and extra, so
        // extra 3 gives SignIn3_TLP for sign-in and level_3_TLP for level-up.
        if (statTitle != null) {
            // override by server
            return statTitle!!
        }

        return when (bizType) {
            TYPE_SIGN -> {
                String.format("SignIn%s_TLP", extra)
            }

            TYPE_TASK -> {
                "tlpDownAllDailyTask_TLP"
            }

            TYPE_LEVEL_UP -> {
                "level_${extra}_TLP"
            }

            else -> {
                "unknow"
            }

        }
    }

    fun getTitleSpan(): CharSequence? {
        if (title == null) {
            return null
        }

        // Every type other than level-up shows the whole title in one colour through SpanBuilder.
        if (bizType == null || bizType != TYPE_LEVEL_UP) {
            val builder = SpanBuilder()
            builder.context = AppContextHolder.getAppContext()
            builder.text = title!!
            val item = SpanItem(title!!)
            item.color = Color.parseColor("#FFF8E8")
            item.bold = false
            builder.items.add(item)
            return builder.build()
        }

        // level up
        val totalText = " LV$extra "
        // The %@ placeholder becomes the level padded with spaces, and indexOf finds where it
        // landed so the size, underline and highlight spans cover only that part.
        val realText = title!!.replace("%@", totalText)
        val startIndex = realText.indexOf(totalText)

        // The base colour spans the full text first; the later spans over the level range add
        // enlargement, an underline and a brighter colour on top.
        val levelSpan = SafeSpannableBuilder(realText).apply {
            setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFF8E8")),
                    0,
                    realText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            setSpan(
                    RelativeSizeSpan(1.4f),
                    startIndex,
                    startIndex + totalText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            setSpan(
                    UnderlineSpan(),
                    startIndex,
                    startIndex + totalText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFF200")),
                    startIndex,
                    startIndex + totalText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        return levelSpan
    }

    fun getDiscountPriceText() : CharSequence?{
        // Null without a SKU; otherwise the currency code and amount are joined with no separator.
        return sku?.run {
            this.getPriceCurrencyCode() + this.getPriceAmount()
        }
    }

    fun getOriginPrice(): CharSequence? {
        if (sku == null) {
            return null
        }

        // Micro amounts are divided by the rate to 2 decimals, then by one million, then rounded
        // to whole units: 4,990,000 micros at rate 0.5 give 9,980,000.00, then 9.98, then 10.
        if (sku!!.getPriceAmountMicro() != null) {
            return BigDecimal(sku!!.getPriceAmountMicro()!!.toLong())
                    .divide(BigDecimal(getDiscountRate()), 2, RoundingMode.HALF_UP)
                    .divide(BigDecimal(1000000))
                    ?.setScale(0, RoundingMode.HALF_UP)
                    ?.toPlainString()
        }

        // Without micros, the SKU price string is parsed, using 0.0 when it is null or unparsable,
        // then divided by the rate and rounded to whole units.
        val discountPrice = BigDecimal(if (sku!!.price != null) {
            sku!!.price!!.toDoubleOrNull() ?: 0.0
        } else {
            0.0
        })
                .divide(BigDecimal(getDiscountRate()), 2, RoundingMode.HALF_UP)
                ?.setScale(0, RoundingMode.HALF_UP)
                ?.toPlainString()
                ?.trimTrailingZeros()
        return discountPrice
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LimitedTimeGiftPack
        // Only recordId decides equality, matching hashCode.
        return this.recordId == other.recordId
    }

    override fun hashCode(): Int {
        return recordId.hashCode()
    }

}

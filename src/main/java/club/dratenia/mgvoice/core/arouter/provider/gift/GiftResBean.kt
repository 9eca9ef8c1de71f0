/*
 * Gift configuration model that Gson fills from server JSON and that also carries client-only
 * display state (load status, selection, download progress, free-gift sub-status and countdown),
 * which `@GsonExclude` keeps out of JSON. Pricing helpers read either the bean-price pair or the
 * coin-price pair, depending on `biz_type`, and `isDiscount` decides which value of each pair
 * `getRealPrice` returns. `merge` builds a copy with `copyBean`, then uses reflection to overwrite
 * only the `@FieldMarker` price and sort fields from a newer config. `writeToParcel` and
 * `ParcelCreator` must read and write the fields in exactly the same order. `equals`/`hashCode`
 * look only at id and name, while `areContentsTheSame` compares the displayed content.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.common.context.AppContextHolder
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.gift.configv2.model.CpConfig
import common.Emptyable
import app.common.fragment.AppConstants
import java.io.Serializable
import java.lang.reflect.Field
import app.gift2.FieldMarker
import qsbk.app.chat.common.utils.gson.GsonExclude
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import app.text.SafeSpannableBuilder

@Keep
open class GiftResBean(
    var id: Long = 0L,
    var name: String = "",
    var image: String = "",
    var gift_type: Int = 0, //大小礼物标记。GIFT_TYPE_SMALL(小),GIFT_TYPE_MIDDLE(中),GIFT_TYPE_BIG(大)
    @field:SerializedName("biz_type")
    var biz_type: Int = 0, //GiftBizType,业务类型，1：普通礼物，其余看常量
    var animation: GiftResAnimBean? = null,
    @field:SerializedName("tab_list")
    var tabs: List<String>? = null, //Tab标记，#new#定制(new)
    @field:SerializedName("left_tab_list")
    var leftTabs: List<String>? = null, //Tab标记，左下角标记
    @field:SerializedName("discount_enable")
    @field:FieldMarker
    var discountEnable: Int = 0,//<= 0:非折扣礼物
    @field:FieldMarker
    var price: Long = 0L, //礼物价格
    @field:SerializedName("discount_price")
    @field:FieldMarker
    var discountPrice: Long = 0L, //折扣礼物对应价格
    @field:SerializedName("beans_price")
    @field:FieldMarker
    var beanPrice: Int = -1, //类型为Bean礼物时的价格
    @field:SerializedName("discount_beans_price")
    @field:FieldMarker
    var discountBeanPrice: Int = -1,
    @field:SerializedName("lucky_multiple")
    @field:FieldMarker
    var luckMultiple: Int = 0, //<=0: 无幸运倍数,其他值为对应的倍数
    var version: String = "default", //礼物版本
    @field:FieldMarker
    var count: Int = -1, //系统赠送数量
    @field:FieldMarker
    var sort: Int = 0,
    @field:SerializedName("max_value")
    var blindBoxResultTheHighestValue: Int = 0, //盲盒最高掉落金额
    var cpConfig: CpConfig? = null,

    var isAvailable: Boolean = false,

    /**
     * 以Gift为单位加载状态
     */
    @field:GsonExclude
    var status: String = "init",

    /**
     * 礼物是否被选中
     */
    @field:GsonExclude
    var isSelected: Boolean = false,

    /**
     * 下载进度, -1时表示不存在下载进度
     */
    @field:GsonExclude
    var downloadProgress: Int = -1,

    /**
     * 子状态
     */
    @field:GsonExclude
    var subStatus: String = SUB_STATUS_NORMAL,

    /**
     * 当前剩余的时间毫秒数
     */
    @field:GsonExclude
    var currentLeftTimeMillis: Long = -1,
    /**
     * 免费礼物总时间毫秒数
     */
    @field:GsonExclude
    var countDownTimeMillis: Long = -1,

    @field:SerializedName("expired_desc")
    var expiredDesc: String = "",

    ) : Parcelable, Serializable, Cloneable, Emptyable {


    // These values are compared against the animation's `animation_type`; with no animation
    // `getAnimType` returns 0, so none of the `is...AnimType` checks match.
    companion object {
        const val GIFT_ANIMATION_TYPE_STATIC = 1
        const val GIFT_ANIMATION_TYPE_SVGA = 2
        const val GIFT_ANIMATION_TYPE_ALPHA_VIDEO = 4

        const val GIFT_ANIMATION_TYPE_VAP_VIDEO = 5

        /**
         * Values of `subStatus`, set by the `freeGift...` methods and restored to normal by
         * `reset`.
         */
        const val SUB_STATUS_NORMAL = "normal"
        const val SUB_STATUS_FREE_GIFT_COUNTDOWN = "freeCountdown"
        const val SUB_STATUS_FREE_GIFT_LIMIT = "freeLimited"

        @JvmField
        val CREATOR: Parcelable.Creator<GiftResBean> = ParcelCreator()

        /**
         * Copies the config fields and `isSelected` only, so the copy's `status`,
         * `downloadProgress`, `subStatus`, countdown fields and `isAvailable` keep their
         * constructor defaults. The animation goes through `copy()`, while `tabs`, `leftTabs` and
         * `cpConfig` are the same references as in `other`.
         */
        fun copyBean(other: GiftResBean): GiftResBean {
            val newOne = GiftResBean().apply {
                id = other.id
                name = other.name
                image = other.image
                gift_type = other.gift_type
                biz_type = other.biz_type
                tabs = other.tabs
                leftTabs = other.leftTabs
                price = other.price
                discountEnable = other.discountEnable
                discountPrice = other.discountPrice
                beanPrice = other.beanPrice
                discountBeanPrice = other.discountBeanPrice
                version = other.version
                count = other.count
                sort = other.sort
                luckMultiple = other.luckMultiple
                animation = GiftResAnimBean.run {
                    other.animation?.copy()
                }
                cpConfig = other.cpConfig
                blindBoxResultTheHighestValue = other.blindBoxResultTheHighestValue
                expiredDesc = other.expiredDesc
                isSelected = other.isSelected

            }
            return newOne
        }
    }

    // Reused by `fullLog` and `toString`, so both print the id in parentheses, e.g. "(42)".
    fun log(): String = "($id)"

    fun fullLog(): String {
        return """${log()}-price=$price,discountPrice=${discountPrice},beanPrice=${beanPrice},discountBeanPrice=${discountBeanPrice},discountEnable=${discountEnable > 0}-luckMultiple=${luckMultiple}-version=${version}-sort=${sort}"""

    }

    // Maps `gift_type` 1, 2 and 3 to a size label and keeps the raw number in the text; any other
    // value gets the unsupported label.
    private val giftTypeStr: String
        get() {
            return when (gift_type) {
                2 -> "中礼物($gift_type)"
                3 -> "大礼物($gift_type)"
                1 -> "小礼物($gift_type)"
                else -> "暂不支持礼物($gift_type)"
            }
        }

    val giftType: Int
        get() = gift_type

    // All four checks are false when `animation` is null, because `getAnimType` then returns 0.
    fun isStaticAnimType() = getAnimType() == GIFT_ANIMATION_TYPE_STATIC
    fun isSVGAType() = getAnimType() == GIFT_ANIMATION_TYPE_SVGA
    fun isAlphaVideoAnimType() = getAnimType() == GIFT_ANIMATION_TYPE_ALPHA_VIDEO
    fun isVapVideoAnimType() = getAnimType() == GIFT_ANIMATION_TYPE_VAP_VIDEO

    // A static gift uses `image` as its resource; any other type takes the animation's resource,
    // which is null when there is no animation.
    val animResource: String?
        get() {
            if (isStaticAnimType()) {
                return image
            }
            return animData?.resource
        }

    fun getAnimType(): Int {
        val data = animData
        return data?.animation_type ?: 0
    }

    // Returns "" for static gifts and when the animation or its hash is missing, so callers always
    // get a non-null string.
    val animResHash: String
        get() {
            if (isStaticAnimType()) {
                return ""
            }
            val hash = animData?.hash
            return if (hash == null) {
                ""
            } else {
                hash
            }
        }

    // `status` moves through "init", "loading", "success" and "failed" only through these setters,
    // `init` and `reset`; the code does not enforce any order between them.
    fun success() {
        status = "success"
    }

    fun failed() {
        status = "failed"
    }

    fun isResDownloadFail(): Boolean = status == "failed"

    fun loading() {
        status = "loading"
    }

    // Each `biz_type` check is an exact match, so a gift fits exactly one of these categories.
    fun isNormalGift() = biz_type == 1

    fun isFreeGift() = biz_type == 3

    fun isBoxGift() = biz_type == 5

    fun isCpGift() = biz_type == 11

    fun init() {
        status = "init"
    }

    /**
     * 是否是盲盒礼物
     */
    fun isBlindBoxGift() = biz_type == 19

    // For bean gifts, the discount must lie in 1..beanPrice-1: beanPrice 100 with discount 80
    // gives true, and discount 0 or beanPrice -1 gives false. For coin gifts the range starts at
    // 0, so price 520 with discountEnable 1 and discountPrice 0 counts as a discount.
    fun isDiscount(): Boolean {
        return if (isBeanGift()) {
            (discountBeanPrice in 1 until beanPrice)
        } else {
            (discountEnable > 0) && (discountPrice in 0 until price)
        }
    }

    // Returns a Long in both branches: bean prices are widened from Int, and coin prices are
    // already Long.
    fun getRealPrice() = if (isBeanGift()) {
        if (isDiscount()) {
            discountBeanPrice.toLong()
        } else {
            beanPrice.toLong()
        }
    } else {
        if (isDiscount()) discountPrice else price
    }

    fun isBeanGift() = biz_type == 7

    fun isLuckyGift() = biz_type == 8

    // The first format argument is the discounted price when `isDiscount` is true, but `amount`
    // always uses the full `price`. Example: price 10 and luckMultiple 5 give multi "5" and amount
    // "50".
    fun getLuckGiftDesc(context: Context): CharSequence {
        val multi = luckMultiple.toString()
        val amount = (price * luckMultiple).toString()
        val desc = context.getString(R.string.lucky_gift_desc, if (isDiscount()) {
            discountPrice
        } else {
            price
        }.toString(), multi, amount)

        val builder = SafeSpannableBuilder(desc)
        // The multiple and the amount are shown in yellow; the amount is looked up after the multiple.
        val multiStart = desc.indexOf(multi)
        val amountStart = desc.indexOf(amount, if (multiStart < 0) 0 else multiStart + multi.length)
        // Each span is applied only when `indexOf` found its text (a result of -1 is skipped). It
        // covers exactly the matched characters, with exclusive ends.
        if (multiStart >= 0) builder.setSpan(ForegroundColorSpan(Color.parseColor("#FCE004")), multiStart, multiStart + multi.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (amountStart >= 0) builder.setSpan(ForegroundColorSpan(Color.parseColor("#FCE004")), amountStart, amountStart + amount.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    // Lucky, box and free gifts count as single-user gifts; only box and free gifts count in
    // `isOneSendAmountGift`.
    fun isSingleUserGift() = isLuckyGift() || isBoxGift() || isFreeGift()

    /**
     * 盒子礼物或免费礼物
     */
    fun isOneSendAmountGift() = isBoxGift() || isFreeGift()

    //定时免费礼物
    fun freeGiftCountdown() {
        // A change of `subStatus` makes `areContentsTheSame` report a difference.
        subStatus = SUB_STATUS_FREE_GIFT_COUNTDOWN
    }

    //限次数用完
    fun freeGiftLimit() {
        subStatus = SUB_STATUS_FREE_GIFT_LIMIT
    }

    //限次数未用完
    fun freeGiftSucceed() {
        subStatus = SUB_STATUS_NORMAL
    }

    // A multiple of 0 or below means the gift has no lucky multiple.
    fun hasLuckyMultiple() = luckMultiple > 0

    // Returns "" only for a bean gift whose `beanPrice` is still -1; for coin gifts it always
    // returns the text of `price`.
    fun getBizPrice() = if (isBeanGift()) {
        if (beanPrice == -1) {
            ""
        } else {
            beanPrice.toString()
        }
    } else {
        price.toString()
    }


    fun getBizDiscountPrice() = if (isBeanGift()) {
        if (discountBeanPrice == -1) {
            ""
        } else {
            discountBeanPrice.toString()
        }
    } else {
        discountPrice.toString()
    }

    // `empty()` produces a bean with id 0 and blank strings, which this check rejects.
    override fun isValid(): Boolean {
        return id > 0 && !name.isNullOrBlank() && !image.isNullOrBlank()
    }

    // Every animation reader goes through this getter, so all of them see the same nullable value.
    private val animData: GiftResAnimBean?
        get() = animation


    // Each nullable object is preceded by an int flag (0 means absent), and booleans are written
    // as 0/1 ints. `createFromParcel` reads everything back by position, so adding or reordering a
    // field requires the same change in both places.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeInt(gift_type)
        dest.writeInt(biz_type)
        dest.writeInt(if (animation == null) {
            0
        } else {
            1
        })
        animation?.writeToParcel(dest, flags)

        // `writeStringList` also handles null lists, and `createStringArrayList` then reads them
        // back as null.
        dest.writeStringList(tabs)
        dest.writeStringList(leftTabs)

        dest.writeInt(discountEnable)
        dest.writeLong(price)
        dest.writeLong(discountPrice)
        dest.writeInt(beanPrice)
        dest.writeInt(discountBeanPrice)

        dest.writeInt(luckMultiple)
        dest.writeString(version)
        dest.writeInt(count)
        dest.writeInt(sort)
        dest.writeInt(blindBoxResultTheHighestValue)
        dest.writeInt(if (cpConfig == null) {
            0
        } else {
            1
        })
        cpConfig?.writeToParcel(dest, flags)
        dest.writeInt(      if (isAvailable) {
            1
        } else {
            0
        })

        dest.writeString(status)
        dest.writeInt(if (isSelected) {
            1
        } else {
            0
        })
        dest.writeInt(downloadProgress)
        dest.writeString(subStatus)
        dest.writeLong(currentLeftTimeMillis)
        dest.writeLong(countDownTimeMillis)
        dest.writeString(expiredDesc)
    }

    // Returns 0: no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The positional arguments follow the constructor's parameter order, which matches the write
    // order. The strings are asserted non-null because only non-null String fields are written.
    class ParcelCreator : Parcelable.Creator<GiftResBean> {

        override fun createFromParcel(parcel: Parcel): GiftResBean {
            return GiftResBean(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    GiftResAnimBean.CREATOR.createFromParcel(parcel)
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CpConfig.CREATOR.createFromParcel(parcel)
                },
                isAvailable = parcel.readInt() != 0,
                status = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                downloadProgress = parcel.readInt(),
                subStatus = parcel.readString()!!,
                currentLeftTimeMillis = parcel.readLong(),
                countDownTimeMillis = parcel.readLong(),
                expiredDesc = parcel.readString()!!,
            )
        }

        /**
         * Part of the Parcelable creator contract; the array slots start out null.
         */
        override fun newArray(size: Int): Array<GiftResBean?> {
            return arrayOfNulls(size)
        }


    }


    /**
     * 复制当前GiftResBean，并用newConfigGiftResBean中被FieldMarker标记的字段覆盖。
     */
    fun merge(newConfigGiftResBean: GiftResBean): GiftResBean {
        // The result's values come from this bean, except for the `@FieldMarker` fields
        // (discountEnable, price, discountPrice, beanPrice, discountBeanPrice, luckMultiple,
        // count, sort), which come from `newConfigGiftResBean`. Example: this price 100 and new
        // price 80 give a merged price of 80 with this bean's name. Neither input is modified.
        Companion.copyBean(this).let { newOne ->
            val fields = newOne.buildFieldsMap(newOne)


            newConfigGiftResBean::class.java.declaredFields.forEach { original ->
                if (!original.isAccessible) {
                    // The Kotlin backing fields are private, so they must be made accessible
                    // before their annotations and values can be used.
                    original.isAccessible = true
                }
                original.getAnnotation(FieldMarker::class.java)?.apply {
                    // A field name missing from the copy's map yields null here, so that field is
                    // skipped.
                    fields[original.name]?.set(newOne, original[newConfigGiftResBean])

                }

            }
            return newOne


        }


    }

    // Made public so callers can use it; it returns a shallow field-by-field copy, and `Cloneable`
    // lets `super.clone()` succeed.
    public override fun clone(): Any {
        return super.clone()
    }

    // Maps every declared field of `other`'s runtime class, private ones included, by name, and
    // makes each one accessible so `merge` can write to it.
    private fun buildFieldsMap(other: Any): Map<String, Field> = HashMap<String, Field>().let {
        other::class.java.declaredFields.forEach { field ->
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            it[field.name] = field
        }
        it
    }

    // Clears only the client-side state; config fields, `isAvailable` and `expiredDesc` stay as
    // they are.
    fun reset() {
        status = "init"
        isSelected = false
        subStatus = SUB_STATUS_NORMAL
        downloadProgress = -1
        currentLeftTimeMillis = -1
        countDownTimeMillis = -1
    }

    // This read also writes: an unset countdown (-1) is first replaced with
    // `AppConstants.timeoutMillis`. Integer division rounds down, e.g. 90000 ms gives 1 minute.
    fun getFreeGiftMin(): Long {
        if (countDownTimeMillis == -1L) {
            countDownTimeMillis = AppConstants.timeoutMillis
        }
        return countDownTimeMillis / 60000L
    }

    /**
     * 内容是否相同
     */
    fun areContentsTheSame(other: GiftResBean?): Boolean {
        // Compares the displayed content together with `status`, `isSelected` and `subStatus`;
        // `id`, `downloadProgress`, the countdown fields and `isAvailable` are not compared. A
        // null `other` is always different.
        other ?: return false

        if (this.name != other.name) {
            return false
        }
        if (this.image != other.image) {
            return false
        }
        if (this.status != other.status) {
            return false
        }
        if (this.isSelected != other.isSelected) {
            return false
        }
        if (this.subStatus != other.subStatus) {
            return false
        }
        if (this.gift_type != other.gift_type) {
            return false
        }
        if (this.biz_type != other.biz_type) {
            return false
        }
        if (this.tabs != other.tabs) {
            return false
        }
        if (this.leftTabs != other.leftTabs) {
            return false
        }
        if (this.discountEnable != other.discountEnable) {
            return false
        }
        if (this.price != other.price) {
            return false
        }
        if (this.beanPrice != other.beanPrice) {
            return false
        }
        if (this.discountPrice != other.discountPrice) {
            return false
        }
        if (this.discountBeanPrice != other.discountBeanPrice) {
            return false
        }
        if (this.luckMultiple != other.luckMultiple) {
            return false
        }
        if (this.count != other.count) {
            return false
        }
        if (this.sort != other.sort) {
            return false
        }
        if (this.version != other.version) {
            return false
        }

        if (this.blindBoxResultTheHighestValue != other.blindBoxResultTheHighestValue) {
            return false
        }

        // Both null counts as equal, and this null with the other set counts as different. When
        // this animation is set, its own `areContentsTheSame` decides: false != false is false,
        // and negated that returns false.
        if ((this.animation == null && other.animation != null) || !(this.animation?.areContentsTheSame(other.animation) != false)) {
            return false
        }


        if ((this.cpConfig == null && other.cpConfig != null) || !(this.cpConfig?.areContentsTheSame(other.cpConfig) != false)) {
            return false
        }
        if (expiredDesc != other.expiredDesc) {
            return false
        }
        return true
    }

    // Bean gifts are priced in "bean" and all others in "coin", the same split the pricing helpers
    // use.
    fun currencyType() = if (isBeanGift()) "bean" else "coin"
    override fun empty(): Emptyable = GiftResBean()

    // Identity is only the exact class plus id and name, so two beans with different prices are
    // equal here; `areContentsTheSame` covers the rest.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GiftResBean

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    // Combines the same two fields that `equals` checks, so beans that are equal always get the
    // same hash.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return log()
    }
}

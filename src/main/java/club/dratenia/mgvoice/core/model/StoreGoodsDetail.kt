/*
 * A store goods model with extension helpers that resolve cached preview and sample images through
 * StoreCenterManager. Ownership is tracked in seconds: duration is -1 for permanent goods, and
 * expireTo is -1 for never expiring and 0 for expired or not owned. Positive values are turned
 * into milliseconds and compared with ServerClock's elapsedMillis to work out expiry and remaining
 * time. The mark methods and update change the instance in place, and several return this so calls
 * can be chained. Parceling is written by hand, so writeToParcel and Creator must keep the same
 * field order.
 */
package club.dratenia.mgvoice.core.model

import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import app.common.fragment.ResultCallback
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.view.getLanguageCode
import app.chat.view.millisToDays
import app.chat.view.secondsToDays
import app.common.context.MillisDateFormatter
import app.common.resource.ResourceHelper
import app.common.trimTrailingZeros
import app.image.StringFormatter
import app.util3.ServerClock
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import eventbus.EventBus
import kotlinx.parcelize.parcelableCreator

/**
 * 获取本地资源
 */
fun StoreGoodsDetail?.getLocalPreviewUrl(callback: ResultCallback<String>? = null): String {
    // A null receiver gives "" without calling the manager. A null path from the manager also
    // becomes "".
    if (this == null) {
        return ""
    }
    return StoreCenterManager.getPreviewPicPath(this, callback) ?: ""
}

/**
 * A static sample returns its remote URL directly. A dynamic one returns the cached file path,
 * passing false where isLocalPreviewCache passes true. With no cached file, it starts
 * downloadPreview and returns the remote URL for now. A null receiver or a missing samplePic gives
 * "".
 */
fun StoreGoodsDetail?.getLocalSampleUrl(): String {
    var sampleUrl: String? = this?.samplePic?.let {
        if (it.isStatic) {
            it.picUrl
        } else {
            StoreCenterManager.storeProvider?.getCachedPreviewFile(
                it.picUrl,
                this.goodsId,
                false,
                it.version ?: ""
            )?.absolutePath ?: run {
                StoreCenterManager.storeProvider?.downloadPreview(
                    this.goodsId,
                    false,
                    "",
                    it,
                    null
                )
                it.picUrl
            }
        }
    }
    return sampleUrl ?: ""
}

/**
 * 本地预览图是否已缓存
 */
fun StoreGoodsDetail.isLocalPreviewCache(): Boolean {
    // The third argument is true here for the preview image and false in isLocalSampleCache for
    // the sample image. A null version is passed as "".
    return StoreCenterManager.isPreviewDownloaded(
        this.previewPic?.picUrl, this.goodsId, true, this.previewPic?.version ?: ""
    )
}

/**
 * 本地样例图是否已缓存
 */
fun StoreGoodsDetail.isLocalSampleCache(): Boolean {
    return StoreCenterManager.isPreviewDownloaded(
        this.samplePic?.picUrl, this.goodsId, false, this.samplePic?.version ?: ""
    )
}

@Keep
data class StoreGoodsDetail(
    @SerializedName(value = "goods_id", alternate = ["id"])
    var goodsId: Int = 0,
    @SerializedName("sku_id")
    var goodsSkuId: Int = 0,
    @SerializedName("category_id")
    var categoryId: Int = 0,
    @SerializedName(value = "type", alternate = ["category_type"])
    var categoryType: String = "",
    @SerializedName("category_title")
    var categoryTitle: String = "",
    var title: String = "",
    @SerializedName("sample_pic")
    var samplePic: StoreGoodsPreview? = null,
    @SerializedName("preview_pic")
    var previewPic: StoreGoodsPreview? = null,
    var price: String = "",
    var duration: Long = 0L,//永久商品为-1，非永久商品为秒数
    @SerializedName("is_own")
    var isOwn: Boolean = false,
    @SerializedName("util_to")
    var expireTo: Long = 0L,//用户拥有过期时间s
    @SerializedName("is_dressed")
    var isDressed: Int = 0,
    @SerializedName("is_free")
    var isFree: Boolean = false,
    @SerializedName("use_type")
    var useType: Int = 0,
    @SerializedName("sku_use_type")
    var skuUseType: Int = 0,
    @SerializedName("is_today_sign")
    var isTodaySign: Boolean = false,
    @SerializedName("is_need_renewal")
    var isNeedRenewal: Boolean = false,
    @SerializedName("sku_info")
    var skuInfo: StoreGoodsBase? = null,
    @SerializedName("extra")
    var extra: StoreGoodsExtra? = null,
    @SerializedName("beauty_id_info")
    var beautyIdInfo: BeautyIdInfo? = null,
    @SerializedName("others_type")
    var othersType: String? = null,
    var rate: Int? = null,
    @SerializedName("data_card_type")
    var dataCardType: Int = 0
) : Parcelable {

    // Declared in the body, outside the primary constructor, so the data-class equals, hashCode
    // and toString ignore it. It is also never written to the parcel, which is why copy() sets it
    // by hand.
    var isSelected: Boolean = false

    // Also outside the constructor, so it is not compared, not parcelled and not copied by copy()
    // or update().
    @SerializedName("all_lang_title")
    var allLangTitle: MultiLang? = null // 所有语言标题

    // Overwrites the same 19 fields that copy() passes. extra, beautyIdInfo, othersType, rate,
    // dataCardType, isSelected and allLangTitle keep their current values. Nested objects such as
    // samplePic are shared with d, not duplicated.
    fun update(d: StoreGoodsDetail): StoreGoodsDetail {
        goodsId = d.goodsId
        goodsSkuId = d.goodsSkuId
        categoryId = d.categoryId
        categoryType = d.categoryType
        categoryTitle = d.categoryTitle
        title = d.title
        samplePic = d.samplePic
        previewPic = d.previewPic
        price = d.price
        duration = d.duration
        isOwn = d.isOwn
        expireTo = d.expireTo
        isDressed = d.isDressed
        isFree = d.isFree
        useType = d.useType
        skuUseType = d.skuUseType
        isTodaySign = d.isTodaySign
        isNeedRenewal = d.isNeedRenewal
        skuInfo = d.skuInfo
        return this
    }

    fun dressUpMark(): StoreGoodsDetail {
        isDressed = 1
        return this
    }

    fun dressOutMark(): StoreGoodsDetail {
        isDressed = 0
        return this
    }

    fun expiredMark() {//商品已过期
        isDressed = 0
    }

    fun selectedMark() {
        isSelected = true
    }

    fun unselectedMark() {
        isSelected = false
    }

    // Marks the goods as owned, replaces duration, and adds the bought seconds to expireTo. For
    // example, expireTo 1000 plus a duration of 86400 becomes 87400.
    fun buyMark(duration: Long): StoreGoodsDetail {
        ownMark()
        this.duration = duration
        expireTo += duration
        return this
    }

    private fun ownMark() {
        isOwn = true
    }

    // Subtracts priceDouble from the bean balance when isUseBean is true, and from the coin
    // balance otherwise. Only this object's own price is used, not skuInfo's. The balance is read
    // through the apply receiver but written through a fresh getUser() lookup. The event is posted
    // even when there is no user.
    fun buySuccessAndUpdateAccount() {
        if (isUseBean) {
            UserCenterManager.getUser()?.apply {
                accountBean?.apply {
                    val curBean = beans
                    UserCenterManager.getUser()?.accountBean?.beans = curBean - priceDouble
                }
            }
        } else {
            UserCenterManager.getUser()?.apply {
                accountBean?.apply {
                    val curCoin = coin
                    UserCenterManager.getUser()?.accountBean?.coin = curCoin - priceDouble
                }
            }
        }
        // 通知余额更新
        EventBus.instance.post("tag_coin_balance_update", priceDouble)
    }

    //永久商品为-1，非永久商品为秒数
    val isForeverGoods: Boolean
        get() = -1L == duration

    // For permanent goods, -1 gives -1000, so callers check isForeverGoods before using this
    // value.
    val durationTimemillis: Long
        get() = duration * 1000

    /**
     * 用户拥有过期时间ms
     */
    private val expireToTimeMillis: Long
        get() {
            // Only a positive expireTo is scaled, so 500 seconds gives 500,000 ms. The markers -1
            // and 0 pass through unchanged, and isOwnForeverNoExpiredGoods depends on that.
            return if (expireTo > 0) {
                //非永久
                expireTo * 1000
            } else {
                //-1->永久,0->过期或未拥有
                expireTo
            }
        }

    //用户拥有是永久不过期的商品
    val isOwnForeverNoExpiredGoods: Boolean
        get() = -1L == expireToTimeMillis


    // Never-expiring goods are never expired. Otherwise ownership is expired once elapsedMillis
    // reaches the expiry time. An expireTo of 0 maps to 0 ms, so any non-negative elapsedMillis
    // makes it expired.
    private val isOwnExpired: Boolean
        get() {
            val isOwnExpired = if (isOwnForeverNoExpiredGoods) {
                //用户拥有永不过期
                false
            } else {
                //用户拥有小于当前时间就是过期
                ServerClock.HOLDER.instance.elapsedMillis >= expireToTimeMillis
            }
            return isOwnExpired
        }

    // isOwn itself is not checked. A dressed flag together with an unexpired expiry time is
    // enough.
    val isOwnAndDressedUp: Boolean
        get() {
            return !isOwnExpired && isDressed != 0
        }

    /**
     * 用户到期日期显示字符(永久不过期直接显示“”空)
     */
    val expireToDateFormat: String
        get() {
            // Never-expiring goods show an empty string. In every other case, expireTo is scaled
            // straight to milliseconds and shown as a yyyy/MM/dd date inside the
            // my_goods_expire_to string.
            if (isOwnForeverNoExpiredGoods) {
                return ""
            }
            val dateOfExpire = MillisDateFormatter.format(expireTo * 1000, "yyyy/MM/dd")
            return StringFormatter.format(R.string.my_goods_expire_to, dateOfExpire)
        }


    //用户已拥有剩余时间
    val ownGoodsLeftMillis: Long
        get() {
            //剩余的时间
            // -1 为永不过期
            //0为过期
            val leftMillis = if (isOwnForeverNoExpiredGoods) {
                -1L
            } else {
                // Returns -1 for never expiring and 0 once expired. Otherwise it returns the gap
                // to expiry: expireTo 500 s with elapsedMillis 200,000 leaves 300,000 ms. That gap
                // is always positive, because a non-positive gap would already count as expired.
                if (isOwnExpired) {
                    0L
                } else {
                    //用户剩余时间
                    expireToTimeMillis - ServerClock.HOLDER.instance.elapsedMillis
                }
            }
            return leftMillis
        }
    val samplePicUrl: String
        get() = samplePic?.picUrl.orEmpty()
    val isStaticSample: Boolean
        get() = samplePic?.isStatic ?: false
    val previewPicUrl: String
        get() = previewPic?.picUrl.orEmpty()
    val isStaticPreview: Boolean
        get() = previewPic?.isStatic ?: false
    // Truncates the parsed price toward zero, so "12.9" gives 12.
    val priceInt: Int
        get() = priceDouble.toInt()
    // Falls back to 0.0 when the price does not parse.
    val priceDouble: Double
        get() = price.toDoubleOrNull() ?: 0.0
    // Sign-list goods are checked first and show the get_from_sign text. Permanent goods show the
    // integer price alone. All others fill goods_price_day with the integer price and the duration
    // converted from seconds to days.
    val priceFormat: String
        get() = if (isListSign) {
            ResourceHelper.getStr(R.string.get_from_sign)
        } else if (isForeverGoods) {
            "$priceInt"
        } else {
            StringFormatter.formatUS(R.string.goods_price_day, priceInt, duration.secondsToDays())
        }

    // Builds a one-line debug summary. The expiry, remaining-time and duration parts come from the
    // private formatters below.
    fun log(): String =
        "【id=" + goodsId +
                ", title=" + title +
                ", expireTo=" + expireStr() +
                "，left=" + leftStr() +
                ", duration=" + durationStr() +
                "，isOwn=" + isOwn +
                "，isSelected=" + isSelected +
                "，isFree=" + isFree +
                ", isDressed=" + isDressed +
                ", skuId=" + goodsSkuId +
                ", categoryId=" + categoryId +
                ", categoryType=" + categoryType +
                ", price=" + price +
                ", " + previewStr() + "】"

    // The remaining-time and expiry parts appear only when isOwn is true. Otherwise the string
    // ends with a trailing comma.
    fun info(): String {
        var expireOwnStr = ""
        if (isOwn) {
            expireOwnStr = "left=" + leftStr() + "," + "expire=" + expireStr()
        }
        return "id=" + goodsId + "(" + goodsSkuId +
                ")," + previewStr() +
                ",duration=" + durationStr() +
                ",isOwn=" + isOwn +
                "," + expireOwnStr
    }

    // 0 maps to an expired label if owned and a not-owned label otherwise, and -1 maps to a
    // never-expires label. Any other value prints the milliseconds followed by the formatted date
    // and time.
    private fun expireStr(): String {
        val expireleftMillis = expireToTimeMillis
        var expireStr = ""
        if (expireleftMillis == 0L) {
            expireStr = if (isOwn) {
                "过期"
            } else {
                "未拥有"
            }
        } else if (expireleftMillis == -1L) {
            //永久商品
            expireStr = "永不过期"
        } else {
            expireStr = "" + expireToTimeMillis +
                    "(" + MillisDateFormatter.format(expireToTimeMillis, "yyyy-MM-dd HH:mm:ss") + ")"
        }
        return expireStr
    }

    // Uses the same three cases as expireStr, but applied to ownGoodsLeftMillis. A positive value
    // adds the remaining days.
    private fun leftStr(): String {
        var leftStr = ""
        val leftMillis = ownGoodsLeftMillis
        if (0L == leftMillis) {
            leftStr = if (isOwn) {
                "过期"
            } else {
                "未拥有"
            }
        } else if (-1L == leftMillis) {
            //永久商品
            leftStr = "永不过期"
        } else {
            leftStr = "" + ownGoodsLeftMillis +
                    "(剩余" + ownGoodsLeftMillis.millisToDays() + "天)"
        }
        return leftStr
    }

    // Permanent goods print a permanent label. Others print the duration in milliseconds and in
    // days.
    private fun durationStr(): String {
        return if (isForeverGoods) {
            "永久商品"
        } else {
            "" + durationTimemillis.toString() +
                    "(" + duration.secondsToDays() + "天)"
        }
    }

    // Only isStaticPreview is checked. A missing previewPic counts as non-static.
    private fun previewStr(): String {
        return if (isStaticPreview) {
            "webp"
        } else {
            "svga/mp4"
        }
    }

    /**
     * @return useType 是否为签到类型
     */
    val isMySign: Boolean
        get() = SIGN_TYPE == useType

    /**
     * @return skuUseType 是否为签到类型
     */
    val isListSign: Boolean
        get() = SIGN_TYPE == skuUseType

    /**
     * @return 是否是使用豆
     */
    val isUseBean: Boolean
        get() {
            // When skuInfo exists, its useType wins over skuUseType. Note that skuInfo's default
            // useType is USE_TYPE_COIN, which is 1. BEAN_TYPE has the same value, 2048, as
            // StoreGoodsBase.USE_TYPE_BEAN.
            val useBeanType: Int = skuInfo?.useType ?: skuUseType
            return BEAN_TYPE == useBeanType
        }

    /**
     * @return 豆/币 格式
     */
    val buyCoinOrBeans: String
        get() {
            // Chooses the bean_with or coin_with template the same way isUseBean does. The price
            // comes from skuInfo when it exists and from this object's own price otherwise.
            return if (isUseBean)
                if (skuInfo == null)
                    ResourceHelper.getFormattedString(
                        R.string.bean_with,
                        price.trimTrailingZeros()
                    )
                else
                    ResourceHelper.getFormattedString(
                        R.string.bean_with,
                        skuInfo?.price?.trimTrailingZeros()
                    )
            else {
                if (skuInfo == null)
                    ResourceHelper.getFormattedString(
                        R.string.coin_with,
                        price.trimTrailingZeros()
                    )
                else
                    ResourceHelper.getFormattedString(
                        R.string.coin_with,
                        skuInfo?.price?.trimTrailingZeros()
                    )
            }
        }

    /**
     * @return 是否是深度链接
     */
    val isDeepLink: Boolean
        get() = DEEPLINK_TYPE == skuUseType

    // With a language code of fr, ar or tr, the matching text is used, falling back to en when
    // that entry or its text is null. Any other code uses en directly, which can give null. A
    // missing allLangTitle, or one without content, gives "".
    val correctText: String?
        get() {
            allLangTitle?.let {
                if (it.hasContent()) {
                    val languageCode: String = null.getLanguageCode()
                    return when (languageCode) {
                        "fr" -> {
                            it.fr?.text ?: it.en?.text
                        }
                        "ar" -> {
                            it.ar?.text ?: it.en?.text
                        }
                        "tr" -> {
                            it.tr?.text ?: it.en?.text
                        }
                        else -> {
                            it.en?.text
                        }
                    }
                }
            }
            return ""
        }
    /**
     * @return 是否是房间锁的商品类型
     */
    val isRoomLockType: Boolean
        get() = "room_lock" == categoryType


    // Passes only the first 19 constructor values. extra, beautyIdInfo, othersType, rate and
    // dataCardType take their defaults, and allLangTitle is not carried over. The nested objects
    // are the same instances, not copies.
    fun copy() = StoreGoodsDetail(
        goodsId,
        goodsSkuId,
        categoryId,
        categoryType,
        categoryTitle,
        title,
        samplePic,
        previewPic,
        price,
        duration,
        isOwn,
        expireTo,
        isDressed,
        isFree,
        useType,
        skuUseType,
        isTodaySign,
        isNeedRenewal,
        skuInfo
    ).also {
        it.isSelected = isSelected
    }

    // goodsId defaults to 0, so an object whose JSON lacked both goods_id and id counts as
    // invalid.
    val isValid: Boolean
        get() = goodsId != 0

    // These codes are compared by exact equality against useType or skuUseType. SIGN_TYPE drives
    // isMySign and isListSign, BEAN_TYPE drives isUseBean, and DEEPLINK_TYPE drives isDeepLink.
    companion object {
        const val SIGN_TYPE = 4
        const val BEAN_TYPE = 2048

        const val DEEPLINK_TYPE = 8192

        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup expects,
         * because this class is parcelled by hand rather than through Parcelize.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreGoodsDetail> = Creator()
    }

    class Creator : Parcelable.Creator<StoreGoodsDetail> {
        override fun createFromParcel(parcel: Parcel): StoreGoodsDetail {
            // Reads values in exactly the order writeToParcel writes them. Each nullable object or
            // rate is preceded by an int flag, where 0 means null. Booleans come back as nonzero
            // ints. The three leading strings and price are read with !!, so a null written for
            // any of them throws here. isSelected and allLangTitle come back at their defaults.
            return StoreGoodsDetail(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else StoreGoodsPreview.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else StoreGoodsPreview.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<StoreGoodsBase>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else StoreGoodsExtra.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else BeautyIdInfo.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<StoreGoodsDetail?> {
            return arrayOfNulls(size)
        }

    }

    // No file descriptors are written, so the flags value is 0.
    override fun describeContents(): Int {
        return 0
    }

    // Any field added here needs a matching read at the same position in Creator.createFromParcel.
    // Otherwise every later value is read out of step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodsId)
        parcel.writeInt(goodsSkuId)
        parcel.writeInt(categoryId)
        parcel.writeString(categoryType)
        parcel.writeString(categoryTitle)
        parcel.writeString(title)
        // A 0 or 1 marker comes before each optional object, so the reader knows whether an object
        // body follows.
        if (samplePic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            samplePic?.writeToParcel(parcel, flags)
        }
        if (previewPic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previewPic?.writeToParcel(parcel, flags)
        }
        parcel.writeString(price)
        parcel.writeLong(duration)
        parcel.writeInt(if (isOwn) 1 else 0)
        parcel.writeLong(expireTo)
        parcel.writeInt(isDressed)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(useType)
        parcel.writeInt(skuUseType)
        parcel.writeInt(if (isTodaySign) 1 else 0)
        parcel.writeInt(if (isNeedRenewal) 1 else 0)
        if (skuInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skuInfo?.writeToParcel(parcel, flags)
        }
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extra?.writeToParcel(parcel, flags)
        }
        if (beautyIdInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beautyIdInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(othersType)
        // Copied to a local because a mutable class property can't be smart-cast to non-null for
        // writeInt.
        val rate = this.rate
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rate)
        }
        parcel.writeInt(dataCardType)
    }
}

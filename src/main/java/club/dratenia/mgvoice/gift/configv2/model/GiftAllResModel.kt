/*
 * Holds the full gift configuration as parsed from JSON by the SerializedName keys, with helpers
 * that turn missing parts into defaults, and carries it through a Parcel. writeToParcel and
 * createFromParcel must keep the same field order: the gift list, the version string, the
 * template, then the VAP config. The list, the template and the VAP config are each preceded by a
 * 0 or 1 flag that marks null.
 */
package club.dratenia.mgvoice.gift.configv2.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import com.google.gson.annotations.SerializedName

/**
 * 全部礼物数据返回
 */
@Keep
class GiftAllResModel(
    /** 所有礼物的资源 */
    @SerializedName("all_gift")
    var allGiftResList: MutableList<GiftResBean>? = null,

    /** 礼物配置版本号 */
    @SerializedName("g_version")
    var giftVersion: String? = null,

    /** 礼物模板url */
    @SerializedName("template")
    var template: GiftTemplate? = null,

    /** vap配置 */
    @SerializedName("vap")
    var vapConfig: VapConfig? = null,
) : Parcelable {
    /**
     * 获取礼物列表的size
     */
    fun getAllGiftResSize(): Int = allGiftResList?.size ?: 0

    /**
     * 获取礼物模板地址
     */
    fun getTemplateUrl(): String = template?.g ?: "https://oss.appcdn.example/$"

    /**
     * 获取动效配置数据
     */
    fun getCpConfig(): Map<Long, CpConfig> = vapConfig?.cpConfig.orEmpty()

    /**
     * 是不是有数据
     */
    fun isValid(): Boolean = !allGiftResList.isNullOrEmpty()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val allGiftResListData = allGiftResList
        // A null list and an empty list are written differently: null writes only 0, while empty
        // writes 1 and then size 0, so reading back restores null as null and empty as empty.
        if (allGiftResListData == null) {
            dest.writeInt(0)
        } else {
            // 非空标记，随后是列表长度和各元素
            dest.writeInt(1)
            dest.writeInt(allGiftResListData.size)
            allGiftResListData.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(giftVersion)
        val tempData = template
        if (tempData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The template writes itself inline rather than through writeParcelable, so the reader
            // must call GiftTemplate.CREATOR directly.
            tempData.writeToParcel(dest, flags)
        }
        val vpData = vapConfig
        if (vpData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vpData.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftAllResModel> {
        override fun createFromParcel(parcel: Parcel): GiftAllResModel {
            return GiftAllResModel().apply {
                if (parcel.readInt() != 0) {
                    // Reads exactly the count written earlier; for example, flag 1 followed by
                    // size 3 reads three parcelables.
                    val size = parcel.readInt()
                    val giftList = mutableListOf<GiftResBean>()
                    repeat(size) {
                        giftList.add(parcel.readParcelable(javaClass.classLoader))
                    }
                    allGiftResList = giftList
                }
                // Read before the template flag to mirror the write order; reordering either side
                // misaligns every later read.
                giftVersion = parcel.readString()
                if (parcel.readInt() != 0) {
                    template = GiftTemplate.CREATOR.createFromParcel(parcel)
                }
                if (parcel.readInt() != 0) {
                    vapConfig = VapConfig.CREATOR.createFromParcel(parcel)
                }
            }
        }

        override fun newArray(size: Int): Array<GiftAllResModel?> {
            return arrayOfNulls(size)
        }
    }
}

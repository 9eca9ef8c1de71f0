/*
 * Describes one expression resource: its id, name, image, price, exp_type and version, an optional
 * animation bean, optional noble data, and a mutable status that callers set as loading
 * progresses. Helper methods read animation_type from the animation bean. They map the values 1 to
 * 4 to type checks and a log label, and decide whether the top-level image or the animation's
 * resource is the file to use. Equality uses only id and name. Parcel writing and reading share
 * one field order, with a 0/1 flag before each nullable bean.
 */
package club.dratenia.mgvoice.core.arouter.provider.expression

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResAnimBean
import club.dratenia.mgvoice.core.model.PopNobleBean
import java.io.Serializable

@Keep
data class ExpressionResData(
    val id: Long = 0L,

    val image: String = "",
    val price: Long = 0L,
    val name: String = "",
    val exp_type: Int = 1,

    val animation: GiftResAnimBean? = null,// 动画
    var version: String = "default",

    @SerializedName("noble_pop_data")
    var noble_data: PopNobleBean? = null,

    // 0 init, 1 loading, 2 failed, 3 success
    var status: Int = 0) : Serializable, Parcelable {

    /**
     * Returns an empty string when there is no animation bean. Otherwise it returns a label with
     * the numeric type in parentheses, so an unlisted value such as 7 still shows up in logs.
     */
    private fun getAnimTypeStr(): String {
        val animType = getAnimType() ?: return ""
        return when (animType) {
            1    -> "静态图($animType)"
            2    -> "SVG($animType)"
            3    -> "序列帧($animType)"
            4    -> "透明视频($animType)"
            else -> "未知动画类型($animType)"
        }
    }

    fun getAnimData(): GiftResAnimBean? {
        return animation
    }

    /**
     * Null whenever animation is null, and then every type check below returns false.
     */
    fun getAnimType(): Int? {
        return getAnimData()?.animation_type
    }

    /**
     * For type 1 the top-level image is used. Any other type uses the animation's resource, which
     * is null when there is no animation bean.
     */
    fun getAnimResource(): String? {
        return if (isStaticAnimType()) image else getAnimData()?.resource
    }

    fun isSVGAType() = getAnimType() == 2
    fun isStaticAnimType() = getAnimType() == 1
    fun isAlphaVideoAnimType() = getAnimType() == 4

    fun log(): String = "emojiName=$name, emojiId=$id，filename=${getAnimResource()}，${getAnimTypeStr()}"

    /**
     * Only animation_type 3 is reported as needing unzipping.
     */
    fun isNeedUnzip() = isFrameAnimType()

    // 序列
    fun isFrameAnimType(): Boolean = getAnimType() == 3

    /**
     * These setters overwrite status with the codes listed on the status property. No transition
     * is checked, so the order is left to callers.
     */
    fun loading() {
        status = 1
    }

    fun success() {
        status = 3
    }

    fun failed() {
        status = 2
    }

    fun init() {
        status = 0
    }

    /**
     * Compares only id and name, so instances that differ in image, price, animation or status are
     * still equal. hashCode uses the same two fields to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExpressionResData

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExpressionResData(id=$id, image=$image, price=$price, name=$name, exp_type=$exp_type, animation=$animation, " +
                "version=$version, noble_data=$noble_data, status=$status)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly. Each nullable bean is preceded by
     * 0 (absent) or 1 (present).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(image)
        dest.writeLong(price)
        dest.writeString(name)
        dest.writeInt(exp_type)
        val animation = this.animation
        if (animation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            animation.writeToParcel(dest, flags)
        }
        dest.writeString(version)
        val nobleData = this.noble_data
        if (nobleData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nobleData.writeToParcel(dest, flags)
        }
        dest.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpressionResData> {
            // Reads values back in writeToParcel's order. The !! on each readString throws
            // NullPointerException if the parcel holds a null string at that position.
            override fun createFromParcel(parcel: Parcel): ExpressionResData {
                return ExpressionResData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else GiftResAnimBean.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else PopNobleBean.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ExpressionResData?> {
                return arrayOfNulls(size)
            }
        }
    }

}

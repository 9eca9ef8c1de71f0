/*
 * Carries a recharge discount offer (expiry seconds, discount log id and a max coin string) and
 * can be passed through a Parcel, Java serialization or cloning. writeToParcel and
 * RechargeDiscountBeanCreator must keep the same field order: two ints, then one nullable string.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RechargeDiscountBean(
    var expired_seconds: Int = 0,
    var discount_log_id: Int = 0,
    var max_coin: String? = null
) : Serializable, Parcelable, Cloneable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RechargeDiscountBean> = RechargeDiscountBeanCreator()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Data counts as valid only when discount_log_id is non-zero, so a bean built with defaults
     * reports hasWrongData() as true.
     */
    fun hasRightData() = discount_log_id != 0

    fun hasWrongData() = !hasRightData()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(expired_seconds)
        dest.writeInt(discount_log_id)
        dest.writeString(max_coin)
    }

    class RechargeDiscountBeanCreator : Parcelable.Creator<RechargeDiscountBean> {
        override fun createFromParcel(parcel: Parcel): RechargeDiscountBean {
            return RechargeDiscountBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RechargeDiscountBean?> {
            return arrayOfNulls(size)
        }
    }
}

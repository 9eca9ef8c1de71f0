/*
 * Holds one expression event: the sending user, the expression resource data and a mic number,
 * filled from JSON keys by Gson. It can be passed between Android components as a Parcelable or as
 * a Java Serializable. Equality and hashing cover all three properties. Writing to a Parcel and
 * reading back from it must use the same field order.
 */
package club.dratenia.mgvoice.core.arouter.provider.expression

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import java.io.Serializable

@Keep
data class ExpressionBean(
    @JvmField @SerializedName("from_user") var fromUser: User? = null,
    @SerializedName("expression") var mExpressionResData: ExpressionResData? = null,
    @SerializedName("mike_num") var micNumber: Int = 0) : Parcelable, Serializable, Cloneable {

    /**
     * Object.clone makes a shallow copy, so the copy shares the same User and ExpressionResData
     * instances as the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "ExpressionBean(fromUser=$fromUser, mExpressionResData=$mExpressionResData, " +
                "micNumber=$micNumber)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpressionBean) return false

        if (fromUser != other.fromUser) return false
        if (mExpressionResData != other.mExpressionResData) return false
        if (micNumber != other.micNumber) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier scheme over all three properties. For example, a null user,
     * null data and micNumber 2 give 31*(31*0+0)+2 = 2.
     */
    override fun hashCode(): Int {
        var result = fromUser?.hashCode() ?: 0
        result = 31 * result + (mExpressionResData?.hashCode() ?: 0)
        result = 31 * result + micNumber
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable writes the class name along with the object, so a null user needs no
        // separate flag, unlike the resource data below.
        dest.writeParcelable(fromUser, flags)
        val data = mExpressionResData
        // The marker int (0 or 1) tells createFromParcel whether a resource-data block follows.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeInt(micNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpressionBean> {
            override fun createFromParcel(parcel: Parcel): ExpressionBean {
                // Reads values in exactly the order writeToParcel wrote them: the user, the
                // flag-guarded resource data, then micNumber. This class's loader is used to
                // resolve the user's class.
                return ExpressionBean(
                    parcel.readParcelable(ExpressionBean::class.java.classLoader),
                    if (parcel.readInt() == 0) null else ExpressionResData.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ExpressionBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/*
 * Parcelable badge with an icon string and a country icon string, where Gson fills countryIcon
 * from the country_icon key. Equality and hashing both use the two strings. The parcel form writes
 * them in field order, and the nested creator reads them back in that same order.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserBadge(var icon:String ="",
                @SerializedName("country_icon") var countryIcon:String = "") : Parcelable {
    override fun equals(other: Any?): Boolean {

        if (other is UserBadge)
        {
            return icon == other.icon && countryIcon == other.countryIcon
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal badges get equal hash codes.
        return arrayOf(icon, countryIcon).contentHashCode()
    }

    override fun toString(): String {
        return "<UserBadge> icon:$icon, countryIcon:$countryIcon"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.icon)
        dest.writeString(this.countryIcon)
    }

    class UserBadgeCreator : Parcelable.Creator<UserBadge> {
        override fun createFromParcel(source: Parcel): UserBadge {
            // Reads in the order writeToParcel wrote. Both fields are non-null Strings, so each
            // read returns a non-null value.
            return UserBadge(
                    source.readString()!!,
                    source.readString()!!)
        }

        override fun newArray(size: Int): Array<UserBadge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBadge> = UserBadgeCreator()
    }
}

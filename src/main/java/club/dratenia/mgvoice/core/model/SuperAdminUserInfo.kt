/*
 * Holds the super admin's own profile fields. Gson fills them from JSON, with user_id and show_id
 * read under their serialized names, and the class is passed between Android components as a
 * Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The super admin's own profile on the super admin page.
 */
@Keep
data class SuperAdminUserInfo(
    @SerializedName("user_id")
    var userId: String? = null,
    var nick: String? = null,
    var icon: String? = null,
    var country: String? = null,
    @SerializedName("show_id")
    var showId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperAdminUserInfo> {
            override fun createFromParcel(parcel: Parcel): SuperAdminUserInfo {
                return SuperAdminUserInfo(parcel)
            }

            override fun newArray(size: Int): Array<SuperAdminUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five strings in constructor order. The private Parcel constructor reads them back
     * by position, so adding or reordering a field means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(nick)
        dest.writeString(icon)
        dest.writeString(country)
        dest.writeString(showId)
    }

    /**
     * A mismatch with writeToParcel's order would shift values into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}

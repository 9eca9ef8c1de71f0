/*
 * Holds a family's profile as parsed from JSON by Gson through the SerializedName keys, and passes
 * it between Android components as a Parcelable. writeToParcel and createFromParcel must handle
 * the same fields in the same order. Strings go through writeString and readString directly. Each
 * nullable Int or Boolean is preceded by a 0/1 presence flag so that null survives the round trip.
 * The companion object is the CREATOR the platform uses to rebuild single instances and arrays.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FullFamilyModel(
    var id: String = "",
    @SerializedName("show_id")
    var showId: String = "",
    @SerializedName("nick")
    var name: String = "",
    @SerializedName("medal_url")
    var medalUrl: String = "",
    @SerializedName("medal_lv")
    var medalLevel: Int? = 0,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("small_icon")
    var smallIcon: String? = "",

    @SerializedName("announce_title")
    var announceTitle: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("country_icon")
    var countryIcon: String? = null,

    @SerializedName("creator_id")
    var creatorId: String? = null,

    @SerializedName("leader_id")
    var leaderId: String? = null,

    @SerializedName("member_count")
    var memberCount: Int = 0,

    @SerializedName("is_full")
    var isFull: Boolean? = null,

    @SerializedName("family_level")
    var familyLevel : Int? = null,

    @SerializedName("family_star_level")
    var familyStarLevel : Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FullFamilyModel> {
        override fun createFromParcel(parcel: Parcel): FullFamilyModel {
            // Each nullable number is read as a flag first: a 0 flag yields null without reading a
            // value, otherwise the next int is the value, so a null medalLevel consumes one int
            // and a medalLevel of 7 consumes two.
            return FullFamilyModel(
                id = parcel.readString()!!,
                showId = parcel.readString()!!,
                name = parcel.readString()!!,
                medalUrl = parcel.readString()!!,
                medalLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                icon = parcel.readString(),
                smallIcon = parcel.readString(),
                announceTitle = parcel.readString(),
                country = parcel.readString(),
                countryIcon = parcel.readString(),
                creatorId = parcel.readString(),
                leaderId = parcel.readString(),
                memberCount = parcel.readInt(),
                isFull = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                familyLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                familyStarLevel = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<FullFamilyModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Valid only when id is non-empty, so a model built with the default arguments is invalid.
     */
    fun isValid(): Boolean {
        return id.isNotEmpty()
    }

    /**
     * Returns icon unchanged, possibly null; smallIcon is not consulted.
     */
    fun getRealIconUrl(): String? {
        return icon
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel layout; any field added or reordered must change
     * createFromParcel in exactly the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(showId)
            writeString(name)
            writeString(medalUrl)
            // Nullable values are preceded by a 0/1 presence flag.
            val level = medalLevel
            if (level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(level)
            }
            // Nullable strings need no presence flag because writeString and readString carry null
            // themselves.
            writeString(icon)
            writeString(smallIcon)
            writeString(announceTitle)
            writeString(country)
            writeString(countryIcon)
            writeString(creatorId)
            writeString(leaderId)
            writeInt(memberCount)
            // When isFull is present it takes two ints: true writes 1,1 and false writes 1,0,
            // while null writes a single 0.
            val full = isFull
            if (full == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (full) 1 else 0)
            }
            val famLevel = familyLevel
            if (famLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(famLevel)
            }
            val starLevel = familyStarLevel
            if (starLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(starLevel)
            }
        }
    }
}

/*
 * Describes one grade level, with icons, a goal and a description, read from JSON and passed
 * between Android components as a Parcelable. writeToParcel writes the eight fields in constructor
 * order, and CREATOR reads them back in that same order, so both must change together.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GradeDetailBean(
    var id: Int = 0,
    var category: Int = 0,
    var grade: Int = 0,

    @SerializedName("grade_pic")
    var gradeIcon: String = "",

    @SerializedName("pic")
    var icon: String = "",

    var goal: Long = 0,
    var description: String = "",

    @SerializedName("country_icon")
    var countryIcon: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GradeDetailBean> {
            // Each readString()!! throws if a null string was written; the String properties have
            // non-null types, so writeToParcel normally writes non-null values.
            override fun createFromParcel(parcel: Parcel) = GradeDetailBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<GradeDetailBean>(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(category)
        parcel.writeInt(grade)
        parcel.writeString(gradeIcon)
        parcel.writeString(icon)
        parcel.writeLong(goal)
        parcel.writeString(description)
        parcel.writeString(countryIcon)
    }
}

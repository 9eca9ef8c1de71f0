/*
 * Wraps an optional FullFamilyModel read from the JSON key family and passes it through a Parcel
 * by delegating to that model's own Parcelable form.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.FullFamilyModel

@Keep
class FullFamilyExtraModel(@SerializedName("family")
                           var fullFamilyModel: FullFamilyModel? = null):Parcelable {
    /**
     * This class's loader is passed so readParcelable can find the nested model's creator.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(FullFamilyExtraModel::class.java.classLoader))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null model is written as a null marker and read back as null.
        parcel.writeParcelable(fullFamilyModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<FullFamilyExtraModel> {
        override fun createFromParcel(parcel: Parcel): FullFamilyExtraModel {
            return FullFamilyExtraModel(parcel)
        }

        override fun newArray(size: Int): Array<FullFamilyExtraModel?> {
            return arrayOfNulls(size)
        }
    }
}

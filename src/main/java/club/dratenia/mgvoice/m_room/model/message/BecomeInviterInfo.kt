/*
 * Bundles a user with a localized title and tips and flattens them into a Parcel. The title and
 * the tips are each written with a 0/1 presence flag ahead of their fields. createFromParcel reads
 * them back in the same order: user, title flag, title, tips flag, tips.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
class BecomeInviterInfo(
    var user: User? = null,
    var title: LanguageCompatContent? = null,
    var tips: LanguageCompatContent? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        // The 0 flag marks null so the reader skips LanguageCompatContent parsing. Without the
        // flag, a null field would leave the reader misaligned with every later value.
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title!!.writeToParcel(parcel, flags)
        }
        if (tips == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tips!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BecomeInviterInfo> {
        override fun createFromParcel(parcel: Parcel): BecomeInviterInfo {
            return BecomeInviterInfo(
                parcel.readParcelable(BecomeInviterInfo::class.java.classLoader),
                if (parcel.readInt() == 0) null else LanguageCompatContent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LanguageCompatContent.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<BecomeInviterInfo?> {
            return arrayOfNulls(size)
        }
    }
}

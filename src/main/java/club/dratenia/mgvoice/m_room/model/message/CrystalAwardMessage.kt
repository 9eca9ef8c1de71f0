/*
 * Describes a crystal award chat message: the winning user, a multi-language award name, a
 * show-more flag, a level, and an optional bind that holds further messages of the same kind.
 * Parceling writes each nullable field behind a 0/1 flag. The creator reads the fields strictly in
 * the order they were written, so any added field must take the same slot on both sides.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class CrystalAwardMessage(
    @SerializedName("user") var awardUser: User? = null,
    @SerializedName("award_name") var awardName: AwardName? = null,
    var showViewMore: Boolean = false,
    var currentLv: Int? = 0,
    var bindData: CrystalAwardMessageBind? = null
) : RoomChatBaseMessage(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(awardUser, flags)
        if (awardName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            awardName!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (showViewMore) 1 else 0)
        // currentLv defaults to 0 but may be set to null, and the flag keeps null distinct from
        // level 0. For example, null writes just 0, while level 3 writes 1 and then 3.
        if (currentLv == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentLv!!)
        }

        if (bindData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bindData!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CrystalAwardMessage> {
        override fun createFromParcel(parcel: Parcel): CrystalAwardMessage {
            return CrystalAwardMessage(
                parcel.readParcelable(CrystalAwardMessage::class.java.classLoader),
                if (parcel.readInt() == 0) null else AwardName.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else CrystalAwardMessageBind.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<CrystalAwardMessage?> {
            return arrayOfNulls(size)
        }
    }
}

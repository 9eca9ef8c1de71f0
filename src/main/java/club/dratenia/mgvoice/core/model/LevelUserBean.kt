/*
 * Adapts a User carrying a rank string to the ranking interface: the rank user is the object
 * itself, the count is its inherited coin value and the description is always null.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
class LevelUserBean(var rank: String = "") : User(), Parcelable, IUserRankBean {

    override fun getDescription(): String? = null
    override fun getRankUser(): User = this
    override fun getRankCount(): String = coin
    override fun getRankNumber(): String = rank

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<LevelUserBean> {
            override fun createFromParcel(parcel: Parcel) =
                LevelUserBean(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<LevelUserBean>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Only rank is parcelled, so inherited User fields are not written and an instance read
     * through CREATOR carries just its rank.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(rank)
}

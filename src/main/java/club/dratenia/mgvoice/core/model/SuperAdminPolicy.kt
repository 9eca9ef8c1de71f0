/*
 * Gson maps agent_id and invite_time onto the two Long fields. The Parcel form writes agentID,
 * then inviteTime, then valid as an int, and createFromParcel reads them back in that order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One row of the super admin's policy records: the invited agent, when, and whether it counts.
 */
@Keep
data class SuperAdminPolicy(
    @SerializedName("agent_id")
    var agentID: Long = 0,
    @SerializedName("invite_time")
    var inviteTime: Long = 0,
    var valid: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperAdminPolicy> {
            override fun createFromParcel(parcel: Parcel): SuperAdminPolicy {
                // valid is written as 1 or 0, and any nonzero int reads back as true.
                return SuperAdminPolicy(parcel.readLong(), parcel.readLong(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SuperAdminPolicy?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(agentID)
        dest.writeLong(inviteTime)
        dest.writeInt(if (valid) 1 else 0)
    }
}

/*
 * Holds super-admin policy settings under Gson key names and flattens them into a Parcel and back.
 * writeToParcel writes the count and four strings, then the date list and the two recharge values,
 * each behind an int presence flag. The Parcel constructor reads the same sequence, so any added
 * or reordered field needs matching edits in both places.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperAdminExtra(
    @SerializedName("valid_count") var validCount: Int = 0,
    @SerializedName("policy_picture") var policyPicture: String = "",
    @SerializedName("policy_text") var policyText: String = "",
    @SerializedName("agent_title") var agentTitle: String = "",
    @SerializedName("agent_content") var agentContent: String = "",
    @SerializedName("date_list") var dateList: List<SuperAdminInfoPolicyDate>? = null,
    @SerializedName("coin_recharge") var coinRecharge: SuperAdminInfoPolicyRechargeValue? = null,
    @SerializedName("support_recharge") var supportRecharge: SuperAdminInfoPolicyRechargeValue? = null
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly, since a mismatch shifts every later value. Each !!
     * throws on a null string, which writeToParcel never writes because these fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // This size is the count written by writeToParcel; for example, a list of 2 dates
            // reads flag 1, size 2, then two id/title pairs.
            val size = parcel.readInt()
            val list = ArrayList<SuperAdminInfoPolicyDate>(size)
            repeat(size) { list.add(SuperAdminInfoPolicyDate.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else SuperAdminInfoPolicyRechargeValue.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SuperAdminInfoPolicyRechargeValue.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(validCount)
        parcel.writeString(policyPicture)
        parcel.writeString(policyText)
        parcel.writeString(agentTitle)
        parcel.writeString(agentContent)
        // presence flag, then the size, then each item without its own flag
        val dateList = this.dateList
        if (dateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dateList.size)
            for (date in dateList) {
                date.writeToParcel(parcel, flags)
            }
        }
        // Both recharge values have the same type, so only their order (coin first, then support)
        // tells them apart in the parcel.
        parcel.writeInt(if (coinRecharge == null) 0 else 1)
        coinRecharge?.writeToParcel(parcel, flags)
        parcel.writeInt(if (supportRecharge == null) 0 else 1)
        supportRecharge?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperAdminExtra> {
        override fun createFromParcel(parcel: Parcel): SuperAdminExtra {
            return SuperAdminExtra(parcel)
        }

        override fun newArray(size: Int): Array<SuperAdminExtra?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Models a super-admin info reply whose JSON keys Gson maps through @SerializedName, and lets it
 * travel between Android components as a Parcel. writeToParcel writes the scalars first. It then
 * writes each nullable child as an int presence flag, 1 or 0, followed by that child's own
 * writeToParcel output. The private Parcel constructor, reached through CREATOR, reads that exact
 * sequence back. The two halves must stay in lockstep: any field added, removed or reordered in
 * one must change the same way in the other.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperAdminInfoResponse(
    var picture: String = "",
    @SerializedName("super_admin")
    var superAdmin: Boolean = false,
    var status: Int = 0,
    @SerializedName("base_info")
    var baseInfo: SuperAdminUserInfo? = null,
    var more: SuperAdminMore? = null,
    @SerializedName("benefit_list")
    var benefitList: List<SuperAdminBenefit>? = null,
    var signature: SuperAdminSignature? = null,
    var agent: SuperAdminAgent? = null,
    @SerializedName("coin_recharge")
    var coinRecharge: SuperAdminInfoPolicyRechargeValue? = null,
    @SerializedName("support_recharge")
    var supportRecharge: SuperAdminInfoPolicyRechargeValue? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(picture)
        // The Boolean is stored as 1 or 0 because the reader treats any nonzero int as true.
        dest.writeInt(if (superAdmin) 1 else 0)
        dest.writeInt(status)
        // Copying the mutable property into a local lets the null check smart-cast it.
        val baseInfoNotNull = baseInfo
        if (baseInfoNotNull != null) {
            dest.writeInt(1)
            baseInfoNotNull.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val moreNotNull = more
        if (moreNotNull != null) {
            dest.writeInt(1)
            moreNotNull.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val benefitListNotNull = benefitList
        if (benefitListNotNull != null) {
            dest.writeInt(1)
            // The size comes before the elements so the reader knows how many to create. For
            // example, two benefits write 1, 2, then two records. An empty list writes 1, 0 and
            // reads back as empty, not null.
            dest.writeInt(benefitListNotNull.size)
            for (benefit in benefitListNotNull) {
                benefit.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        val signatureNotNull = signature
        if (signatureNotNull != null) {
            dest.writeInt(1)
            signatureNotNull.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val agentNotNull = agent
        if (agentNotNull != null) {
            dest.writeInt(1)
            agentNotNull.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // coinRecharge and supportRecharge share a type, so only their order tells them apart in
        // the parcel.
        val coinRechargeNotNull = coinRecharge
        if (coinRechargeNotNull != null) {
            dest.writeInt(1)
            coinRechargeNotNull.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        val supportRechargeNotNull = supportRecharge
        if (supportRechargeNotNull != null) {
            dest.writeInt(1)
            supportRechargeNotNull.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuperAdminInfoResponse> {
            override fun createFromParcel(parcel: Parcel): SuperAdminInfoResponse = SuperAdminInfoResponse(parcel)

            override fun newArray(size: Int): Array<SuperAdminInfoResponse?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this() {
        // The !! throws on a null string; writeToParcel never writes one here because picture is
        // non-null.
        picture = parcel.readString()!!
        superAdmin = parcel.readInt() != 0
        status = parcel.readInt()
        // A flag of 0 leaves the field null and consumes no child data. Any nonzero flag reads a
        // child through that type's CREATOR.
        baseInfo = if (parcel.readInt() != 0) {
            SuperAdminUserInfo.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        more = if (parcel.readInt() != 0) {
            SuperAdminMore.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        benefitList = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // The capacity is presized to the count written before the elements.
            val list = ArrayList<SuperAdminBenefit>(size)
            for (index in 0 until size) {
                list.add(SuperAdminBenefit.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
        signature = if (parcel.readInt() != 0) {
            SuperAdminSignature.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        agent = if (parcel.readInt() != 0) {
            SuperAdminAgent.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        coinRecharge = if (parcel.readInt() != 0) {
            SuperAdminInfoPolicyRechargeValue.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        supportRecharge = if (parcel.readInt() != 0) {
            SuperAdminInfoPolicyRechargeValue.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    }
}

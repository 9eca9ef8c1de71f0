/*
 * Gson maps a ranking payload onto this: a visitor count, a deep link string and the list of
 * ranked user entries, all nullable.
 */
package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName

data class CpSuperRankInfo (

    @SerializedName("visitor_count")
    val visitorCount: Int? = null,

    @SerializedName("deep_link")
    val deepLink: String? = null,

    @SerializedName("cp_users")
    val cpUsers: List<CpSuperRankUser>? = null
)

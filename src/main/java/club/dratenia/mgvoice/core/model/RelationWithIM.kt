/*
 * Gson-mapped pair of a relation and the IM status flag with its reason.
 */
package club.dratenia.mgvoice.core.model

import com.google.gson.annotations.SerializedName

data class RelationWithIM(
    @SerializedName("relation")
    var relationBean: RelationBean?,
    @SerializedName("im_is_ok")
    var imIsOk: Boolean?,
    @SerializedName("im_reason")
    var imReason: String?
)

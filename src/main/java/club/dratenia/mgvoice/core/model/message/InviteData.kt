/*
 * Pairs the multilingual invitation text from contents with the invitation details.
 */
package club.dratenia.mgvoice.core.model.message

import com.google.gson.annotations.SerializedName

data class InviteData(
    @SerializedName("contents")
    var content : IMMultiLangText ?,
   @SerializedName("invitation")
    var invitation : Invitation ?
)

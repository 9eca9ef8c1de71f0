/*
 * Holds an invite payload mapped by Gson: multi-language text from "contents" plus an Invitation.
 * Equality compares both fields through their own equals, so two payloads match when each field is
 * equal or both are null.
 */
package app.im.invite

import club.dratenia.mgvoice.core.model.im.IMMultiLangText
import com.google.gson.annotations.SerializedName

class InviteData(
    @SerializedName("contents") var content: IMMultiLangText? = null,
    @SerializedName("invitation") var invitation: Invitation? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteData) return false

        if (content != other.content) return false
        if (invitation != other.invitation) return false

        return true
    }

    override fun hashCode(): Int {
        // Follows equals field by field: a null field adds 0, so an InviteData with both fields
        // empty hashes to 0.
        var result = content?.hashCode() ?: 0
        result = 31 * result + (invitation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InviteData(content=$content, invitation=$invitation)"
    }
}

/*
 * Gson model pairing a client id with a reason. Equality and hashing use clientId only.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class ClientIdContainer(
    @SerializedName("client_id") var clientId: String?,
    @SerializedName("reason") var reason: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientIdContainer) return false

        // Reason is ignored, and two null ids count as equal.
        if (clientId == other.clientId) return true

        return false
    }

    override fun hashCode(): Int {
        // Matches equals: a null id hashes to 0.
        return clientId?.hashCode() ?: 0
    }
}

/*
 * Base for local option messages. Subclasses pass in the type, and clientIdContainer is read from
 * the "data" JSON key.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class IMLocalOptionMessage(
    type:Int
) : IMBaseMessage(type) {

    @SerializedName("data")
    var clientIdContainer: ClientIdContainer? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMLocalOptionMessage) return false
        if (type != other.type) return false
        if (clientIdContainer != other.clientIdContainer) return false
        return true
    }

    /**
     * Only clientIdContainer feeds the hash, while equals also checks type. Equal objects still
     * hash alike, and a null container hashes to 0.
     */
    override fun hashCode(): Int {
        var hashCode: Int = clientIdContainer?.hashCode() ?: 0
        return hashCode
    }
}

/*
 * Wraps a nullable badge payload in a business message built with code 1003. Printing, equality
 * and hashing all go by the payload alone, and a null payload prints a fixed fallback text and
 * hashes to 0.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

@Keep
data class IMAwardedUserBadgeMessage(val data: IMAwardedUserBadgeData?) : IMBaseBizMessage(1003) {

    override fun toString(): String {
        return data?.toString() ?: "IMAwardedUserBadgeMessage data为null."
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMAwardedUserBadgeMessage) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }
}

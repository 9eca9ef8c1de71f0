/*
 * Wraps badge-award data as a message, passing 1003 to the IMBaseBizMessage base.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

/**
 * 用户获得徽章的通知。
 */
@Keep
data class IMAwardedUserBadgeMessage(
        val data: IMAwardedUserBadgeData?
) : IMBaseBizMessage(1003) {

    /**
     * Logs the data's own text, or a fixed notice when data is null.
     */
    override fun toString(): String {
        return data?.toString() ?: "IMAwardedUserBadgeMessage data为null."
    }

}

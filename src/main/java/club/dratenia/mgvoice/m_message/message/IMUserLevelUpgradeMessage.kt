/*
 * A business message built with code 1001 that wraps optional upgrade data. toString falls back to
 * fixed text when the data is null.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

@Keep
data class IMUserLevelUpgradeMessage(
    val data: IMUserLevelUpgradeData?
) : IMBaseBizMessage(1001) {
    override fun toString(): String {
        return data?.toString() ?: "IMUserLevelUpgradeMessage data为null."
    }
}

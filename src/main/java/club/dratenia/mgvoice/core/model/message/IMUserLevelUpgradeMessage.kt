/*
 * Wraps upgrade data as business message 1001. toString prints the data, or a fixed note when it
 * is null.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

/**
 * 用户等级升级的消息
 */
@Keep
data class IMUserLevelUpgradeMessage(
    val data: IMUserLevelUpgradeData?
) : IMBaseBizMessage(1001) {

    override fun toString(): String {
        return data?.toString() ?: "IMUserLevelUpgradeMessage data为null."
    }

}

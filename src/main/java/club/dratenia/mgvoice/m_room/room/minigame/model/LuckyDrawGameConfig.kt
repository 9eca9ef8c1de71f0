package club.dratenia.mgvoice.m_room.room.minigame.model

import androidx.annotation.Keep

/**
 * 幸运抽奖配置信息
 * description : LuckyDrawGameConfig
 */
@Keep
data class LuckyDrawGameConfig(
    /**
     * 剩余免费次数
     */
    var free_count: Int
)

/*
 * Game trace with id, display type and position; ev and plt start at 2 but remain settable.
 */
package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep

@Keep
data class TraceGame(
        /**
         * 游戏id
         */
        val gid: Int?,
        /**
         * 游戏展示类型
         * 默认0 ，其他暂无
         */
        val gtp: Int?,
        /**
         * 游戏首页中对应的位置
         */
        val ori: Int?
) : BaseTrace()

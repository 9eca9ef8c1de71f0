/*
 * Open trace payload whose ev and plt both default to 2 when subclasses call BaseTrace().
 */
package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep

@Keep
open class BaseTrace(
        /**
         * 打点原因 1为前台切换 2为后台切换
         */
        var ev: Int = 2,
        /**
         * 游戏卡片区域
         */
        var plt: Int = 2) {
}

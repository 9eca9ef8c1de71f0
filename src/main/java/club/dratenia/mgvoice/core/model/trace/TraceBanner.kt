/*
 * Banner trace; data-class equals covers bid and btp, not inherited ev and plt.
 */
package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep

@Keep
data class TraceBanner(
        /**
         * 设置的bannerid
         */
        val bid: Int?,
        /**
         * banner布局中的位置
         */
        val btp: Int?
) : BaseTrace()

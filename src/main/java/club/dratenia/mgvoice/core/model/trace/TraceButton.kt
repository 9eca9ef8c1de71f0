/*
 * Button trace carrying an id, with ev and plt left at BaseTrace defaults.
 */
package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep

@Keep
data class TraceButton(
        /**
         * 设置的bannerid
         */
        val bid: Int?
) : BaseTrace()

/*
 * Pairs an event name with an arbitrary payload object for trace reporting.
 */
package club.dratenia.mgvoice.core.model.trace

import androidx.annotation.Keep

@Keep
data class TraceBean(
        val ev: String,
        val data: Any
)

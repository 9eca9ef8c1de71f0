/*
 * Pairs a sender id and receiver id with an untyped payload.
 */
package club.dratenia.mgvoice.core.model.im

data class IMInfo(
    val fromId: String,
    val toId: String,
    val data: Any
)

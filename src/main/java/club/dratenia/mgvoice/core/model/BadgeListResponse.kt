/*
 * Holds a read-only list of BadgeBean categories as one response object.
 */
package club.dratenia.mgvoice.core.model

data class BadgeListResponse(
    val categories: List<BadgeBean>
)

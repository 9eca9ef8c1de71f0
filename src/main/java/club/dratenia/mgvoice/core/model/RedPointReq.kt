/*
 * Request body pairing a business type code with a related id.
 */
package club.dratenia.mgvoice.core.model

data class RedPointReq(
        val biz_type: Int,
        val rel_id: String
)

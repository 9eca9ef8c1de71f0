/*
 * Request body pairing a family id with a nullable list of record ids.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep

@Keep
data class ApproveRequestParams(var family_id: String, var record_ids: List<String>?)

/*
 * Request body listing the record ids to delete; the list is never null.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep

@Keep
data class DeleteRecordRequestParams(var record_ids: List<String>)

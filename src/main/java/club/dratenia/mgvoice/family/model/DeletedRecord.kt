/*
 * Holds a user id, a record id and a Long created value for one deleted entry.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep

@Keep
data class DeletedRecord(var userId: String, var recordId: String, var created: Long)

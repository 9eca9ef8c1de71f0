/*
 * Holds a nullable room id and start value, and @Keep stops code shrinking from removing it.
 */
package club.dratenia.mgvoice.core.model.ovo

import androidx.annotation.Keep

@Keep
data class BillingInfo(val room_id: String?, val start_at: Int?)

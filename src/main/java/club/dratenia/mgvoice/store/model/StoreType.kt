package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep
import at.b_2

/**
 * Both fields are nullable, so callers must handle a missing value.
 */
@Keep
data class StoreType(

    @b_2("title")
    val title: String?,

    @b_2("currency_type")
    val currencyType: String?
)

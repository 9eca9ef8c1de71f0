/*
 * Holds an anniversary gift's icon, static and validity strings, each defaulting to empty.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

/**
 * Keeps the class and its fields from being stripped or renamed when code is shrunk.
 */
@Keep
data class AnniversaryGiftBean(
    var icon: String = "",
    var static: String = "",
    var validity: String = ""
)

/*
 * Wraps an optional ClosePopup, so a parsed result may carry no popup at all.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

@Keep
data class PopupWrapper(val popup : ClosePopup?)

/*
 * Text fields for a close popup. With no SerializedName, the JSON keys must match these property
 * names exactly, and all fields are nullable.
 */
package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep

@Keep
data class ClosePopup(
    val title: String?,
    val tips: String?,
    val left_btn: String?,
    val right_btn: String?,
    val ignore_txt: String?,
    val contact_setting: String?,
)

/*
 * Request body with icon, nick and announce title; no field can be null.
 */
package club.dratenia.mgvoice.family.model

import androidx.annotation.Keep

@Keep
data class CreateFamilyRequest(val icon: String, val nick: String, val announce_title: String)

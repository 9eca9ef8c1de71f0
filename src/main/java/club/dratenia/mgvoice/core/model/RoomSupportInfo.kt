/*
 * Holds a nullable status flag and deeplink; @Keep stops shrinkers from stripping it.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class RoomSupportInfo(

    var status: Boolean?,

    var deeplink: String?

)

/*
 * Holds one nullable reason string, read by Gson from key reason.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMDesc(@SerializedName("reason") var reason: String?)

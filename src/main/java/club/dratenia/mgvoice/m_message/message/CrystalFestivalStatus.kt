/*
 * Gson model for the festival switch, which stays null when the key is missing.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CrystalFestivalStatus(@SerializedName("festival_switch") val festivalSwitch: Boolean? = null)

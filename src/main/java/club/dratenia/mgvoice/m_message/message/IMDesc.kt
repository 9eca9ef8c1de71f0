package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import serialization.SerializedName

@Keep
data class IMDesc(@SerializedName("reason") var reason: String?)

package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import serialization.SerializedName

@Keep
open class IMDeepLinkBean(@SerializedName("desc") var btnDesc: String, @SerializedName("deeplink") var deepLink: String)

/*
 * Pairs a desc string with a deeplink string; being open, it can be subclassed.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class IMDeepLinkBean(@SerializedName("desc") var btnDesc: String, @SerializedName("deeplink") var deepLink: String)

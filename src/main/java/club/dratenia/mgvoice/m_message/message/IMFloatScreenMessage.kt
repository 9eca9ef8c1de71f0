/*
 * Wraps a FloatSreenItem from JSON key data, passing 1004 to IMBaseBizMessage.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IMFloatScreenMessage(@SerializedName("data")val data:FloatSreenItem) : IMBaseBizMessage(1004)

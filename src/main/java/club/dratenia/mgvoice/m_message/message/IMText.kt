/*
 * Holds a text message's content and theme as type 1 data; equality and hashing use both fields,
 * so two texts match only when content and theme agree.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 文本消息
 * 当类型为1的时候是文本消息
 */
@Keep
open class IMText(@SerializedName("content") var text: String,
                  @SerializedName("theme") var theme: Int) : IMData(1) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMText) return false

        if (text != other.text) return false
        return theme == other.theme
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + theme
        return result
    }
}

/*
 * Represents a room warning notice whose "c" content supplies text and an optional colour, either
 * directly or as per-language variants for en, ar, fr and tr. The message shows on screen only
 * when that content is present. getCorrectText and getCorrectColor pick the variant matching the
 * code from getLanguageCode, falling back to English, and use the top-level fields only when no
 * variant exists.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.graphics.Color

import com.google.gson.annotations.SerializedName

import app.chat.view.getLanguageCode
import app.chat.view.randomId

open class RoomWarnTextMessage : BaseRoomMessage(), IChatProcess {
    companion object {
        @JvmStatic
        fun localWarnTextMessage(msg: String): RoomWarnTextMessage {
            val roomWarnTextMessage = RoomWarnTextMessage()
            roomWarnTextMessage.messageType = 23
            // Negating the absolute nanosecond clock yields a non-positive id that differs between
            // calls.
            roomWarnTextMessage.messageId = -(Math.abs(System.nanoTime()))
            roomWarnTextMessage.seq = randomId()
            roomWarnTextMessage.warnContent = WarnContent(msg)
            return roomWarnTextMessage
        }
    }

    @SerializedName("c")
    var warnContent: WarnContent? = null

    override fun canShowOnScreen(): Boolean {
        return warnContent != null
    }

    class WarnContent(
        @SerializedName("text")
        val text: String? = "",
        @SerializedName("txt_color")
        val textColor: String? = null,
        @SerializedName("langs")
        var multiLang: MultiLang? = null,
    ) {
        fun getCorrectColor(): Int? {
            var colorCode = textColor
            multiLang?.takeIf { it.hasContent() }?.let {
                // Once any variant exists, the chosen variant's colour replaces textColor even
                // when it is null; for example "fr" with neither fr nor en giving a colour leaves
                // null.
                colorCode = when (null.getLanguageCode()) {
                    "ar" -> {
                        it.ar?.textColor ?: it.en?.textColor
                    }
                    "fr" -> {
                        it.fr?.textColor ?: it.en?.textColor
                    }
                    "tr" -> {
                        it.tr?.textColor ?: it.en?.textColor
                    }
                    else -> {
                        it.en?.textColor
                    }
                }
            }
            // A null or unparsable colour string makes parseColor throw, so the method returns
            // null instead of a colour.
            return try {
                Color.parseColor(colorCode)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun getCorrectText(): String? {
            multiLang?.takeIf { it.hasContent() }?.let {
                // Returns straight from getCorrectText; a missing variant falls back to en, and if
                // en has no text the result is null rather than the top-level text.
                return when (null.getLanguageCode()) {
                    "ar" -> {
                        it.ar?.text ?: it.en?.text
                    }
                    "fr" -> {
                        it.fr?.text ?: it.en?.text
                    }
                    "tr" -> {
                        it.tr?.text ?: it.en?.text
                    }
                    else -> {
                        it.en?.text
                    }
                }
            }
            return text
        }
    }

    class MultiLang(
        @SerializedName("en")
        var en: WarnContent?,
        @SerializedName("ar")
        var ar: WarnContent?,
        @SerializedName("fr")
        var fr: WarnContent?,
        @SerializedName("tr")
        var tr: WarnContent?,
    ) {
        /**
         * True when at least one language variant is present; a MultiLang with all four null
         * counts as having none.
         */
        fun hasContent() = en != null || ar != null || tr != null || fr != null
    }

}

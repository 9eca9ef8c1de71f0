package club.dratenia.mgvoice.m_room.model.message

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import app.common.context.AppContextHolder
import app.common.context.JsonUtils
import widget.span.SpanLinkMovementMethod
import span.SpanBuilder
import span.SpanClickListener
import span.SpanItem
import java.util.LinkedList

/**
 * desc: @others message
 */
@Keep
class RoomAtMessage : RoomChatBaseMessage() {

    /**
     * Gson fills this from the key c.
     */
    @SerializedName("c")
    var content: RoomAtBean? = null


    /**
     * RoomAtBean is an inner class, so each bean must be created on a RoomAtMessage instance.
     */
    @Keep
    inner class RoomAtBean {

        @SerializedName("at_color")
        var atColor: String? = null

        @SerializedName("at_users")
        var at_users: List<User>? = null
        var text: String? = null

        /**
         * Adds a leading # when it is missing, so 00FFC8 becomes #00FFC8, and stores the result
         * back in atColor. Any parse failure falls back to the white color resource.
         */
        private fun getAtColorInt(): Int {
            try {
                val color = atColor
                if (color == null || !color.startsWith("#")) {
                    atColor = "#$atColor"
                }
                return Color.parseColor(atColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return androidx.core.content.ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
        }

        /**
         * Only the character at index 2 is tested, with the first-strong heuristic. Text of two or
         * fewer characters, such as "ab", counts as left-to-right.
         */
        val rtlContext: Boolean
            get() {
                val text = text
                if (text.isNullOrEmpty() || text.length <= 2) return false
                return androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR.isRtl(text, 2, 1)
            }

        /**
         * Never null: a null or empty at_users gives an empty list.
         */
        val atUsers: List<User>
            get() {
                if (!at_users.isNullOrEmpty()) return at_users!!
                return emptyList()
            }

        /**
         * Built in at_users order from User.getAtName, using each user's index and the current
         * rtlContext. This is the order in which spanText fills its placeholders.
         */
        private val atUserNames: List<String>
            get() {
                if (at_users.isNullOrEmpty()) return emptyList()
                val result: MutableList<String> = LinkedList()
                at_users?.forEachIndexed { index, user ->
                    result.add(user.getAtName(index, rtlContext))
                }
                return result
            }

        /**
         * RTL text is wrapped as U+202E (right-to-left override) and other text as U+202D
         * (left-to-right override). Both end with a space and U+202C (pop directional formatting).
         */
        private fun getWrapperUnicodeName(
            name: String,
            rtlContext: Boolean,
            isFirst: Boolean = false
        ): String {
            return if (rtlContext) {
                "\u202e$name \u202c"
            } else {
                "\u202d$name \u202c"
            }
        }

        /**
         * spanText is the full text. Each at-user adds a SpanItem labelled with the same getAtName
         * value, whose click passes that user to clickCallback.
         */
        fun bindText(
            textView: TextView,
            storeGoodsPreview: StoreGoodsPreview?,
            clickCallback: ((user: User) -> (Unit))? =
                null
        ) {
            val context = AppContextHolder.getAppContext()
            val spanBuilder = SpanBuilder()
            spanBuilder.context = context
            spanBuilder.text = spanText
            at_users?.forEachIndexed { index, user ->
                val spanItem = SpanItem(user.getAtName(index, rtlContext)).apply {
                    spanClickListener = SpanClickListener {
                        clickCallback?.invoke((user))
                    }
                    underline = false
                    // The goods preview's atColor wins when it returns one; otherwise the bean's
                    // own parsed color is used.
                    color = storeGoodsPreview?.atColor() ?: getAtColorInt()
                }
                spanBuilder.items.add(spanItem)
            }
            textView.text = spanBuilder.build()
            textView.movementMethod = SpanLinkMovementMethod.getInstance()
        }

        val spanText: String
            get() {
                var context = text
                if (text.isNullOrEmpty() || text.isNullOrBlank()) {
                    context = ""
                } else {
                    val atUserNames = atUserNames
                    if (!atUserNames.isNullOrEmpty()) {
                        for ((index, element) in atUserNames.withIndex()) {
                            context = context!!.replaceFirst(
                                "\u0001", getWrapperUnicodeName(
                                    element, rtlContext, index == 0
                                ), false
                            )
                        }
                    }
                }
                return context!!

            }

        override fun toString(): String {
            return ("【text=" + text + "，at_color=" + atColor
                    + "，at_users=" + at_users + "】")
        }
    }


    override fun toString(): String {
        return "[" + content?.at_users?.let {
            it.joinToString(",") { user ->
                val name = user.name ?: ""
                val result = StringBuffer()
                for (i in name.indices) {
                    result.append("\\u" + Integer.toHexString(name[i].toInt()))
                }
                "$name($result)"
            }
        } + "]\t\t" + JsonUtils.toJson(
            this
        )
    }

    companion object {
        const val TAG = "at"
        /**
         * Builds an outgoing message from fromUser with messageType 22; atColor defaults to
         * #00FFC8.
         */
        fun createAtMessage(
            atUser: List<User>,
            fromUser: User,
            textContent: String,
            atColor: String = "#00FFC8"
        ): RoomAtMessage {
            val message = RoomAtMessage()
            // The bean is created on a separate RoomAtMessage, because RoomAtBean is an inner
            // class.
            message.content = RoomAtMessage().RoomAtBean()
            message.content?.atColor = atColor
            message.content?.at_users = atUser
            message.content?.text = textContent
            message.user = fromUser
            message.messageType = 22
            val nanoTime = System.nanoTime() //这个值可能会溢出
            // A negative reading is negated, so -500 becomes 500.
            message.messageId = if (nanoTime >= 0) nanoTime else -nanoTime
            return message
        }
    }

}

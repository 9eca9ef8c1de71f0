/*
 * Binds a warning text row. The text comes from warnContent's getCorrectText, and long presses on
 * it are registered with the adapter. Its color is the warning's correctColor when set, else the
 * layout default. That default ColorStateList is read once, from the first text view bound, and
 * reused for every later bind of this provider.
 */
package app.room.message

import android.content.res.ColorStateList
import android.widget.TextView
import app.common2.RoomMessageProvider
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomWarnTextMessage
import com.chad.library.adapter.base.BaseViewHolder

class WarnTextMessageProvider(adapter: RoomMemberCallback?, layoutRes: Int, layoutId: Int) :
    RoomMessageProvider(adapter, layoutRes, layoutId) {

    private var defaultTextColors: ColorStateList? = null

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        helper as LifecycleViewHolder
        (item as RoomWarnTextMessage?)?.apply {
            helper.addOnLongClickListener(R.id.room_message_text_view)

            helper.setText(R.id.room_message_text_view, warnContent?.getCorrectText())
            // Without correctColor, the text uses the layout's default color.
            val textView = helper.getView<TextView>(R.id.room_message_text_view)
            val defaultColors = defaultTextColors ?: textView.textColors.also { defaultTextColors = it }
            // Resetting first clears a color left by a previous warning on a recycled holder.
            textView.setTextColor(defaultColors)
            warnContent?.getCorrectColor()?.apply {
                textView.setTextColor(toInt())
            }
        }
    }
}

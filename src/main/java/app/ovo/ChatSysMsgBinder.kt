package app.ovo

import android.content.Context
import android.view.View
import app.multitype.adapter.ItemViewBinder
import club.dratenia.mgvoice.ovo.call.model.OvoChatSysMsg
import club.dratenia.mgvoice.ovo.call.ui.chat.OvoChatSysContentView

class ChatSysMsgBinder(typeId: Int) : ItemViewBinder<Any, View>(typeId) {
    override fun createView(context: Context): View {
        return OvoChatSysContentView(context)
    }

    /**
     * The item must be an OvoChatSysMsg. Both the text colour and the deeplinked text come from
     * its content.
     */
    override fun bindItem(view: View, item: Any) {
        val v = view as OvoChatSysContentView
        val msg = item as OvoChatSysMsg
        val sysTextView = v.sysTextView
        sysTextView.setTextColor(msg.content.textColor())
        sysTextView.text = msg.content.getTextWithDeeplink()
    }
}

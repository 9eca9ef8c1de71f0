/*
 * Creates an OvoChatSysContentView for each row and binds an OvoChatSysMsg to it. Both the text
 * color and the text come from the message's content: the text is taken through
 * getTextWithDeeplink.
 */
package app.ovo

import android.content.Context
import android.view.View
import com.drakeet.multitype.ViewDelegate
import club.dratenia.mgvoice.ovo.call.model.OvoChatSysMsg
import club.dratenia.mgvoice.ovo.call.ui.chat.OvoChatSysContentView

class ChatSysMsgBinder(typeId: Int) : ViewDelegate<OvoChatSysMsg, View>() {
    override fun onCreateView(context: Context): View {
        return OvoChatSysContentView(context)
    }

    override fun onBindView(view: View, item: OvoChatSysMsg) {
        val v = view as OvoChatSysContentView
        val msg = item
        val sysTextView = v.messageView
        sysTextView.setTextColor(msg.content.textColor())
        sysTextView.text = msg.content.getTextWithDeeplink()
    }
}

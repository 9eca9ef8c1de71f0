/*
 * One function object serves three callbacks, chosen by actionType. Code 0 handles a record-audio
 * permission result for a recorder view, 1 feeds a list into a gift box adapter, and any other
 * value reports a gift selection. The casts of target and argument depend on that code, so a
 * mismatched pair throws ClassCastException.
 */
package app.chat.ui

import app.gift8.GiftCategoryPage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.ui.widget.ChatRecorderView
import club.dratenia.mgvoice.ovo.gift.panel.box.OvoGiftBox
import permission.PermissionDialog

@Suppress("UNCHECKED_CAST")
class CallbackInvoker(val target: Any?, val actionType: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionType) {
            0 -> {
                val recorderView = target as ChatRecorderView
                // Only a denial opens the permission dialog; a grant does nothing here.
                val granted = p1 as Boolean
                if (!granted) {
                    PermissionDialog.showPermissionDialog(
                        recorderView.context,
                        listOf(android.Manifest.permission.RECORD_AUDIO),
                        null
                    )
                }
            }

            1 -> {
                val ovoGiftBox = target as OvoGiftBox
                ovoGiftBox.setAdapter(p1 as List<Nothing>)
            }

            else -> {
                val giftResBean = target as GiftResBean
                val callback = p1 as GiftCategoryPage
                callback.onGiftSelected(giftResBean)
            }
        }

    }

}

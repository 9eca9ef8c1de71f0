/*
 * An input field with @-mention support that replaces the system paste action. On paste it inserts
 * the clipboard's first text item with "\n" characters removed.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import club.dratenia.mgvoice.core.widget.mention.SupportAtEditText

class RoomInputEditText(context: Context, attributeSet: AttributeSet?): SupportAtEditText(context,attributeSet) {


    override fun onTextContextMenuItem(id: Int): Boolean {
        if(id == android.R.id.paste){
            try{
                val selectionStart = selectionStart
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // An empty clipboard, or a first item with no text, returns false, so nothing is
                // pasted.
                val copyStr = clipboard.primaryClip?.getItemAt(0)?.text?.toString()?:return false
                ///去除换行
                val replaceStr = copyStr.replace("\n","")
                // min/max handles a selection made backwards; the pasted text replaces the
                // selected range, or is inserted at the cursor when start equals end.
                editableText.replace(minOf(selectionStart, selectionEnd), maxOf(selectionStart, selectionEnd), replaceStr)
                //光标移到文本末尾
                setSelection(text.length)
                return true
            }catch (e:Exception){
                e.printStackTrace()
                // On any error the default paste runs, and it keeps the newlines.
                return super.onTextContextMenuItem(android.R.id.paste)
            }
        }
        return super.onTextContextMenuItem(id)
    }
}

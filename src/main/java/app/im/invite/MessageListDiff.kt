package app.im.invite

import androidx.recyclerview.widget.DiffUtil
import club.dratenia.mgvoice.m_message.message.IMChatMessage

/**
 * The change set between a conversation's shown messages (old) and its new ones: the same
 * message is the same localId, unchanged when its state is the same too.
 */
class MessageListDiff(
    private val newList: List<IMChatMessage>,
    private val oldList: List<IMChatMessage>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].localId == newList[newItemPosition].localId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition] &&
            oldList[oldItemPosition].state == newList[newItemPosition].state
}

package app.chat.handlers2

import club.dratenia.mgvoice.m_room.subscribe.ActivityFragment

/**
 * Builds a screen's fragment on first use of its lazy. Type 1 is the activity square list's
 * ActivityFragment (ActivityListActivity).
 */
class ChatFragmentFactory(private val host: Any, private val type: Int) : () -> Any {
    override operator fun invoke(): Any = when (type) {
        1 -> ActivityFragment()
        else -> error("no fragment of type $type for $host")
    }
}

package app.room2

/** The unread-messages entry of the room's slide list; count is the unread total. */
object UnreadMessageItem : Prioritized {

    @JvmField
    var count = 0

    override fun getPriority(): Int = 20
}

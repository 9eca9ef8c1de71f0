package gift.receiver

/**
 * One row of the gift receiver popup: sendType 2 is all on the mic, 3 all in the room; desc is a
 * pattern that takes the count.
 */
class PopupItem(val sendType: Int, val count: Int, val desc: String, val checked: Boolean)

package app.chat.helper

/**
 * A room's tag text for the tag row; an empty tag is not shown.
 */
data class RoomTag2(val tag: String)

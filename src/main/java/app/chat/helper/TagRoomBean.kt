package app.chat.helper

/**
 * A room's tag text for the tag row; an empty tag is not shown.
 */
data class TagRoomBean(val tag: String)

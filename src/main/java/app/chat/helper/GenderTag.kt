package app.chat.helper

/**
 * A user's gender for the tag row: "F" shows the woman icon, any other set value the man icon.
 */
data class GenderTag(val gender: String?)

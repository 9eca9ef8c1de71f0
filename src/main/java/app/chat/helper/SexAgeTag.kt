package app.chat.helper

/**
 * Gender ("F", "M", "U" or empty) and age for the tag row; shown when either is set (age >= 0).
 */
data class SexAgeTag(val gender: String?, val age: Int)

/*
 * Holds a single noble string, compared by value as a data class.
 */
package app.chat.helper

data class TagNobleBean(val noble: String)

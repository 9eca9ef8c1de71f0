/*
 * Holds one nickname as a value with generated equals, hashCode and copy.
 */
package app.chat.helper

data class TagUserNickBean(val nick: String)

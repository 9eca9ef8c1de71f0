package app.chat.helper

/**
 * Holds a single icon string, compared by value as a data class.
 */
data class TagOfficialRechargeBean(val icon: String)

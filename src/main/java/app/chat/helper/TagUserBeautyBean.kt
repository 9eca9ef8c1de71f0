/*
 * Holds optional beauty and noble flags plus a view size, all null by default.
 */
package app.chat.helper

data class TagUserBeautyBean(val isBeautyId: Boolean? = null, val isNobleId: Boolean? = null, val viewSize: Int? = null) : TagBadgeBase()

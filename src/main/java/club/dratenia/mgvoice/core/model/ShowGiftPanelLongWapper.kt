/*
 * Pairs a non-null gift id with a source tag string.
 */
package club.dratenia.mgvoice.core.model

data class ShowGiftPanelLongWapper(var giftId: Long, var from: String)

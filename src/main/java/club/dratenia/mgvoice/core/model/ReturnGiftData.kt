/*
 * Return-gift status, a description and an optional list of ReturnGift entries.
 */
package club.dratenia.mgvoice.core.model

/**
 * 是否有回赠礼物
 */
class ReturnGiftData {
    var state: Int? = null
    var desc = ""
    var gifts: List<ReturnGift>? = null
}

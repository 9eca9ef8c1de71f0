/*
 * Builds gift statistics events and hands them to SalamStatManager: one per gift sent and one per
 * gift page shown. Most values are turned into strings before they go into the event map.
 */
package app.quadelio

import app.common.context.DateFormatter
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

object GiftStatReporter {
    fun reportSendGift(
        giftId: Long,
        coinNum: Long,
        pageNum: Int,
        giftPerNum: Int,
        giftUnitPrice: Long,
        entrancePosition: String,
        sendTo: String,
        coinType: String?,
        pannelName: String?,
    ) {
        // A null panel name is reported as an empty string.
        var pannelName = pannelName
        pannelName = pannelName ?: ""

        // The linked map keeps keys in insertion order. The single-identify value is the current
        // time in seconds, formatted as yyyy-MM-dd HH:mm:ss. coinNum goes in as a number, not a
        // string.
        SalamStatManager.getInstance()
            .statEvent(
                "torririx_1v1SendGift",
                linkedMapOf<String, Any?>(
                    Pair("torririx_beUserId_var", sendTo),
                    Pair(
                        "torririx_singleIdentify_var",
                        DateFormatter.format(
                            System.currentTimeMillis() / 1000,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    ),
                    Pair("torririx_giftId_var", "" + giftId),
                    Pair("torririx_giftUnitPrice_var", "" + giftUnitPrice),
                    Pair("torririx_pageNum", "" + pageNum),
                    Pair("torririx_giftPerNum_var", "" + giftPerNum),
                    Pair("torririx_currencyType_var", coinType),
                    Pair("torririx_coinNum_var", coinNum),
                    Pair("torririx_entrancePosition_var", entrancePosition),
                    Pair("torririx_pannelName_var", pannelName),//面板名称
                )
            )
    }

    /**
     * 礼物面板展示时上报
     */
    fun reportGiftPageShow(index: Int, categoryItem: GiftCategoryItem, gifts: List<GiftResBean>?) {
        // Category -99999 is never reported.
        if (categoryItem.categoryId == -99999) return

        // Each page holds 8 gifts, so index 2 covers positions 16 to 23.
        val start = index * 8
        val end = start + 8
        // the page's gifts, only when the list reaches into the page
        val pageGifts = if (!gifts.isNullOrEmpty() && start >= 0 && gifts.size > start && end > start) {
            // The end is clamped to the list size, so with 20 gifts page index 2 yields positions
            // 16 to 19.
            gifts.subList(start, minOf(end, gifts.size))
        } else {
            // A page with no gifts reports a failed-download count of 0. The page number is sent
            // 1-based, as index + 1.
            null
        }

        //礼物面板曝光
        SalamStatManager.getInstance()
            .statEvent(
                "torririx_showGiftInImPage",
                hashMapOf<String, Any?>(
                    Pair("torririx_pageNum", "" + (index + 1)),
                    Pair("torririx_pannelName_var", categoryItem.categoryName),
                    Pair(
                        "torririx_failGiftNum_var",
                        "" + (pageGifts?.count { it.isResDownloadFail() } ?: 0)
                    )
                )
            )
    }
}

/*
 * Stat helpers for gift sending and receiving, with no state of their own. reportSendGift builds a
 * parameter map for a send attempt and posts torririx_clickSendGiftBt through SalamStatManager,
 * but only for the listed failure codes. reportGiftRtt sends a gift_rtt record with the round-trip
 * time, room, recipient, result, connection type and a country-language tag. reportRcvGift
 * forwards the caller's params unchanged as event_rcv_gift.
 */
package app.gift8

import app.common.context.AppContextHolder
import app.common.context.CountryInfo
import app.chat.view.getLanguageCode
import app.common.context.NetworkState
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import java.util.Locale

/**
 * 礼物统计上报
 */
object GiftStatsReporter {

    @JvmStatic
    fun reportSendGift(giftResBean: GiftResBean, code: Int, category: GiftCategoryItem?, giftSendRangeType: Int) {
        val hashMap = HashMap<String, Any?>()
        hashMap["torririx_giftId_var"] = giftResBean.id.toString()
        // Range types 1 to 4 map to names; any other value, such as 0, is reported as "single",
        // the same as 1.
        hashMap["torririx_giftRange_var"] = when (giftSendRangeType) {
            1 -> "single"
            2 -> "allMic"
            3 -> "all"
            4 -> "multiMic"
            else -> "single"
        }
        // A null category puts a null panel name into the map.
        hashMap["torririx_pannelName_var"] = category?.categoryName
        // Only these seven codes produce an event; any other code returns without reporting. Some
        // codes share a label: -1003 and -6 both give noCoin, and -35 and -14 both give lessNum.
        when (code) {
            -1002 -> {
                hashMap["torririx_operateResult_var"] = "nobody"
                SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", hashMap)
            }
            -1003 -> {
                hashMap["torririx_operateResult_var"] = "noCoin"
                SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", hashMap)
            }
            -35 -> {
                hashMap["torririx_operateResult_var"] = "lessNum"
                SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", hashMap)
            }
            -26 -> {
                hashMap["torririx_operateResult_var"] = "nobilityLimit"
                SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", hashMap)
            }
            -18 -> {
                hashMap["torririx_operateResult_var"] = "noBean"
                SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", hashMap)
            }
            -14 -> {
                hashMap["torririx_operateResult_var"] = "lessNum"
                SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", hashMap)
            }
            -6 -> {
                hashMap["torririx_operateResult_var"] = "noCoin"
                SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", hashMap)
            }
            else -> {}
        }
    }

    @JvmStatic
    fun reportGiftRtt(recipientId: String?, rtt: Long, roomId: String?, success: Boolean) {
        val successStr = if (success) "Y" else "N"
        val connectionType = NetworkState.getInstance().connectionType
        val country = CountryInfo.getContextCountry(AppContextHolder.context)
        val locale = AppContextHolder.context.getLanguageCode()
        // Both values are asserted non-null, so a missing country or language code throws here.
        // The tag joins them lowercased: country "US" and language "EN" give "us-en".
        val countryCode = country!!.lowercase(Locale.getDefault())
        val langCode = locale!!.lowercase(Locale.getDefault())
        val json = "$countryCode-$langCode"
        // The tag goes last, after the connection type; success travels as "Y" or "N".
        TorririxStatReporter.report(AppContextHolder.context, "gift_rtt", UserCenterManager.getId(), rtt, 0, 0, roomId, recipientId, "", successStr, connectionType, json)
    }

    @JvmStatic
    fun reportRcvGift(params: Map<String, Any>) {
        TorririxStatReporter.reportEventParams(AppContextHolder.context, "event_rcv_gift", params)
    }
}

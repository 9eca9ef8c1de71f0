/*
 * A sealed set of singleton sign-in popup kinds, each with a fixed type string. Two of them decide
 * whether the popup shows automatically, and four name the popup variants.
 */
package club.dratenia.mgvoice.core.model

/**
 * 签到弹框类型
 */
sealed class SignPopupType(val type: String) {
    object AutoShow : SignPopupType("signPopupAutoShow")
    object NotAutoShow : SignPopupType("signPopupNotAutoShow")

    object PopBean : SignPopupType("signPopup_bean")
    object PopFrame : SignPopupType("signPopup_frame")
    object PopGame : SignPopupType("signPopup_game")
    object PopGift : SignPopupType("signPopup_gift")
}

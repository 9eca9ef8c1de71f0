/*
 * Suspending extension that fetches a medal gift's description. On success it binds it into the
 * lucky gift banner and shows the banner. When the call fails or returns no data, it hides the
 * banner.
 */
package app.gift.panel3

import app.net.getMedalGiftDesc
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import app.common.withHttpResultContext
import app.chat.view.setGone
import app.chat.view.showView

suspend fun IMGiftPanelV2.fetchMedalGiftDesc(giftRes: GiftResBean) {
    val resp = getMedalGiftDesc(giftRes.id)
    if (resp.isSuccessFulAndDataNotNull()) {
        luckyGiftBannerView?.bindMedalGift(giftRes, resp.data!!)
        luckyGiftBannerView.showView()
    } else {
        luckyGiftBannerView.setGone()
    }
}

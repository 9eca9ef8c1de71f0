/*
 * Registers the OVO call provider with ARouter and hands each call or chat event straight to
 * OvoLogicCenter, adding no logic or state of its own. The one exception is the online report,
 * which is sent only for anchor users.
 */
package club.dratenia.mgvoice.ovo

import android.content.Context
import club.dratenia.mgvoice.core.arouter.provider.ovo.OvoProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.ovo.BillingInfo
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.core.model.ovo.OvoChatData
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.core.model.ovo.OvoEvent
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent
import club.dratenia.mgvoice.core.model.ovo.RechargeInfo
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter
import com.alibaba.android.arouter.facade.annotation.Route
import app.ovo.stat.OvoStat

/**
 * ARouter finds this implementation by this path, so the path must match what callers request.
 */
@Route(path = "/ovo/provider")
class OvoProviderImpl : OvoProvider {
    /**
     * Nothing to set up, because all work is delegated to OvoLogicCenter.
     */
    override fun init(context: Context?) {

    }

    override fun dial(user: User?, from: String) {
        OvoLogicCenter.dial(user, from)
    }

    override fun onChat(chatData: OvoChatData) {
        OvoLogicCenter.onChat(chatData)
    }

    override fun onConnect(ovoEvent: OvoEvent) {
        OvoLogicCenter.onConnect(ovoEvent)
    }

    override fun onCalled(ovoCalledEvent: OvoCalledEvent) {
        OvoLogicCenter.onCalled(ovoCalledEvent)
    }

    override fun onClose(ovoCloseEvent: OvoCloseEvent) {
        OvoLogicCenter.onClose(ovoCloseEvent)
    }

    override fun onLogout() {
        OvoLogicCenter.onLogout()
    }

    override fun onInvite(invite: OvoInviteEvent) {
        OvoLogicCenter.onInvite(invite)
    }

    override fun onBilling(billingInfo: BillingInfo) {
        OvoLogicCenter.onBilling(billingInfo)
    }

    override fun onGiftGuide(guide: OvoGiftGuide) {
        OvoLogicCenter.onGiftGuide(guide)
    }

    override fun onGiftReceive(gift: IMChatGift) {
        OvoLogicCenter.onGiftReceive(gift)
    }

    override fun onRechargeAlert(rechargeInfo: RechargeInfo) {
        OvoLogicCenter.onRechargeAlert(rechargeInfo)
    }

    /**
     * With no logged-in user this returns without reporting, and non-anchor users are skipped as
     * well.
     */
    override suspend fun ovoOnlineReport(msgId: Long) {
        val user = UserCenterManager.getUser() ?: return
        if (user.isOvoAnchor) {
            OvoStat.ovoAnchorOnlineReport(msgId)
        }
    }
}

/*
 * Forwards the OvoProvider calls to whichever OvoProvider implementation ARouter supplies, so
 * callers use one fixed object instead of the implementing module. The object's initializer runs
 * on first access and calls ARouter inject, which fills ovoProvider, so ARouter must already be
 * initialized by then. Until ovoProvider is set, or if no implementation is found, each forwarded
 * call is silently dropped.
 */
package club.dratenia.mgvoice.core.arouter.provider.ovo

import android.content.Context

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.ovo.BillingInfo
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.core.model.ovo.OvoChatData
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.core.model.ovo.OvoEvent
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent
import club.dratenia.mgvoice.core.model.ovo.RechargeInfo
import club.dratenia.mgvoice.m_message.message.IMChatGift

import com.alibaba.android.arouter.facade.annotation.Autowired

import com.alibaba.android.arouter.launcher.ARouter

@Keep
object OvoManager : OvoProvider {

    @JvmField
    @Autowired
    var ovoProvider: OvoProvider? = null

    init {
        ARouter.getInstance().inject(this)
    }

    override fun onRechargeAlert(rechargeInfo: RechargeInfo) {
        ovoProvider?.onRechargeAlert(rechargeInfo)
    }

    override fun onCalled(ovoCalledEvent: OvoCalledEvent) {
        ovoProvider?.onCalled(ovoCalledEvent)
    }

    /**
     * A null user is dropped here, so the provider's dial never receives null.
     */
    override fun dial(user: User?, from: String) {
        user?.let {
            ovoProvider?.dial(it, from)
        }
    }

    override fun onChat(chatData: OvoChatData) {
        ovoProvider?.onChat(chatData)
    }

    override fun onGiftReceive(gift: IMChatGift) {
        ovoProvider?.onGiftReceive(gift)
    }

    override fun onBilling(billingInfo: BillingInfo) {
        ovoProvider?.onBilling(billingInfo)
    }

    /**
     * Returns at once without suspending when no provider is set.
     */
    override suspend fun ovoOnlineReport(userId: Long) {
        ovoProvider?.ovoOnlineReport(userId)
    }

    override fun init(context: Context?) {
    }

    override fun onInvite(invite: OvoInviteEvent) {
        ovoProvider?.onInvite(invite)
    }

    override fun onGiftGuide(guide: OvoGiftGuide) {
        ovoProvider?.onGiftGuide(guide)
    }

    override fun onClose(ovoCloseEvent: OvoCloseEvent) {
        ovoProvider?.onClose(ovoCloseEvent)
    }

    override fun onLogout() {
        ovoProvider?.onLogout()
    }

    override fun onConnect(ovoEvent: OvoEvent) {
        ovoProvider?.onConnect(ovoEvent)
    }
}

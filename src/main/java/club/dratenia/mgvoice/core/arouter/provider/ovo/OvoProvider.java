/*
 * Provider contract for the ovo feature. A set of on-callbacks each receive one typed payload:
 * connect, billing, recharge alert, gift, gift guide, invite, called, close and chat. Alongside
 * them are onLogout, dial, which takes a target User and a source string, and an online report
 * keyed by user id.
 */
package club.dratenia.mgvoice.core.arouter.provider.ovo;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.ovo.BillingInfo;
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoChatData;
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide;
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent;
import club.dratenia.mgvoice.core.model.ovo.RechargeInfo;
import club.dratenia.mgvoice.m_message.message.IMChatGift;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface OvoProvider extends IARouterProvider {

    void onConnect(OvoEvent ovoMessage);

    void onBilling(BillingInfo ovoMessage);

    void onRechargeAlert(RechargeInfo ovoMessage);

    void onGiftReceive(IMChatGift ovoMessage);

    void onGiftGuide(OvoGiftGuide ovoMessage);

    void onInvite(OvoInviteEvent ovoMessage);

    void onCalled(OvoCalledEvent ovoMessage);

    void onClose(OvoCloseEvent ovoMessage);

    void onChat(OvoChatData ovoMessage);

    void onLogout();

    void dial(User targetUser, String src);

    /**
     * Kotlin suspend function seen from Java: it returns either its result or the coroutine
     * suspension marker, and later resumes through the Continuation with Unit.
     */
    Object ovoOnlineReport(long userId, Continuation<? super Unit> continuation);
}

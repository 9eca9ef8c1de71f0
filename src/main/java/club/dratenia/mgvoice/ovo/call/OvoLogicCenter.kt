/*
 * Holds at most one OvoSession at a time for the whole app, and sends call events from the
 * provider interface to it. Dial, called and invite events go through switchState, which lets the
 * current session take the event or else starts a new session. Close and connect events only reach
 * an existing session. Billing, gift and recharge data are posted through EventBus as
 * OvoDispatchRunnable, and chat system messages and gifts are added to the session's stateHolder.
 * Logout drops the session and resets the counter.
 */
package club.dratenia.mgvoice.ovo.call

import android.content.Context

import app.image.EventBus
import app.ovo.stat.OvoStat

import club.dratenia.mgvoice.core.arouter.provider.ovo.OvoProvider
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.QBSysContent
import club.dratenia.mgvoice.core.model.ovo.BillingInfo
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.core.model.ovo.OvoChatData
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.core.model.ovo.OvoDialEvent
import club.dratenia.mgvoice.core.model.ovo.OvoEvent
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent
import club.dratenia.mgvoice.core.model.ovo.QBOvoSysContent
import club.dratenia.mgvoice.core.model.ovo.RechargeInfo
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.ovo.call.model.OvoChatSysMsg
import club.dratenia.mgvoice.ovo.call.model.OvoGiftInfoMsg
import club.dratenia.mgvoice.ovo.call.model.OvoState

import kotlinx.coroutines.launch

import ovo.call.flow.OvoDispatchRunnable
import ovo.call.flow.onGiftGuide
import ovo.call.flow.OvoSession

object OvoLogicCenter : OvoProvider {
    var callCount: Int = 0

    /**
     * Only switchState and onLogout replace the session, and OvoInterceptor reads its state to
     * decide routing.
     */
    var currentLogic: OvoSession? = null
        private set

    /**
     * If the current session's handleEvent returns true, that session is kept as it is. Otherwise,
     * for example when no session exists, a new OvoSession is built from the state and given the
     * same event. The old session is then simply dropped.
     */
    fun switchState(state: OvoState<*>) {
        val session = currentLogic
        if (session !== null) {
            val isConsume = session.handleEvent(state.event)
            if (isConsume) {
                // 当前session消费了state，忽略其余逻辑
                return
            }
        }
        // 当前无session或未被消费，则创建一个新的
        currentLogic = OvoSession(state).apply { handleEvent(state.event) }
    }

    override fun dial(user: User?, from: String) {
        // A null user makes the call do nothing, so no click statistic is recorded and no dial
        // happens.
        if (user == null) {
            return
        }
        // 埋点
        OvoStat.statButtonClick(from, UserCenterManager.getUser()?.userRole, user)
        switchState(OvoState.OvoDialingState(OvoDialEvent(user, from)))
    }

    override fun onBilling(billingInfo: BillingInfo) {
        // When there is no session, billing info is dropped.
        val session = currentLogic ?: return
        EventBus.post(OvoDispatchRunnable(session, 0, billingInfo))
    }

    override fun onCalled(ovoCalledEvent: OvoCalledEvent) {
        switchState(OvoState.OvoCalledState(ovoCalledEvent))
    }

    override fun onChat(chatData: OvoChatData) {
        val session = currentLogic ?: return
        val stateHolder = session.stateHolder
        // The when takes the first matching branch, so an object that matches both types is
        // handled as QBOvoSysContent. System content with null systemTips adds nothing.
        when (chatData) {
            is QBOvoSysContent -> {
                val tip = chatData.systemTips ?: return
                stateHolder.add(OvoChatSysMsg(tip))
            }
            is QBSysContent -> {
                stateHolder.add(OvoChatSysMsg(chatData))
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onClose(ovoCloseEvent: OvoCloseEvent) {
        // Close and connect events never create a session; with no session they are ignored.
        currentLogic?.handleEvent(ovoCloseEvent)
    }

    override fun onConnect(ovoEvent: OvoEvent) {
        currentLogic?.handleEvent(ovoEvent)
    }

    override fun onGiftGuide(guide: OvoGiftGuide) {
        val session = currentLogic ?: return
        // A guide for a different room is ignored; a matching one runs as a coroutine in the
        // session's own scope.
        if (session.roomId == guide.roomId) {
            session.scope.launch { session.onGiftGuide(guide) }
        }
    }

    override fun onGiftReceive(gift: IMChatGift) {
        val session = currentLogic ?: return
        // A gift is both added to the message list and dispatched as data.
        session.stateHolder.add(OvoGiftInfoMsg(gift))
        EventBus.post(OvoDispatchRunnable(session, 0, gift))
    }

    override fun onInvite(invite: OvoInviteEvent) {
        // An invite starts the reverse-dial-before state, which the interceptor treats specially
        // while the user is in a room.
        switchState(OvoState.OvoReverseDialBeforeState(invite))
    }

    override suspend fun ovoOnlineReport(anchorId: Long) {
    }

    override fun onLogout() {
        // Logout clears the session without passing it any event.
        currentLogic = null
        callCount = 0
    }

    override fun onRechargeAlert(rechargeInfo: RechargeInfo) {
        val session = currentLogic ?: return
        EventBus.post(OvoDispatchRunnable(session, 0, rechargeInfo))
    }

    override fun init(context: Context?) {}
}

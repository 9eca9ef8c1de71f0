/*
 * Sends one-on-one call messages to OvoManager, picking the handler by message type. accepts
 * admits only DataHolder instances. process checks each specific Ovo message type, then falls back
 * to a DataHolder whose payload is OvoChatData or OvoGiftGuide. Every path returns the same
 * message it was given, so the effect lies only in the OvoManager calls.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.ovo.OvoManager;
import club.dratenia.mgvoice.core.model.ovo.BillingInfo;
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoChatData;
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoConnectedEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoGiftGuide;
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent;
import club.dratenia.mgvoice.core.model.ovo.RechargeInfo;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatGift;
import club.dratenia.mgvoice.m_message.message.ovo.OvoCalledMsg;
import club.dratenia.mgvoice.m_message.message.ovo.OvoCloseMsg;
import club.dratenia.mgvoice.m_message.message.ovo.OvoConnectMsg;
import club.dratenia.mgvoice.m_message.message.ovo.OvoGiftMsg;
import club.dratenia.mgvoice.m_message.message.ovo.OvoInviteMsg;
import club.dratenia.mgvoice.m_message.message.ovo.OvoNeedRechargeMsg;
import club.dratenia.mgvoice.m_message.message.ovo.OvoTimeMsg;
import club.dratenia.mgvoice.m_message.message.ovo.OvoToastMsg;

import app.data.DataHolder;

/**
 * ovo相关的几个类型
 */
public final class OvoMessageInterceptor implements chat.message.MessageInterceptor {

    @Override
    public boolean accepts(IMBaseMessage message) {
        // The check is only instanceof DataHolder; the concrete Ovo types are distinguished later,
        // in process.
        return message instanceof DataHolder;
    }

    @Override
    public int priority() {
        // A fixed value of 101; how it ranks against other interceptors is decided by the caller.
        return 101;
    }

    /**
     * The return value is always the input message, whether a handler ran, the data was null or
     * the type was unknown.
     */
    @Override
    public IMBaseMessage process(IMBaseMessage message) {
        // The specific types are tested before the generic DataHolder branch. A typed Ovo message
        // with null data therefore never reaches the DataHolder fallback.
        if (message instanceof OvoCalledMsg) {
            do {
                OvoCalledEvent data = ((OvoCalledMsg) message).getData();
                // A null payload breaks out of the do/while(false) and reaches the shared return
                // at the end without calling OvoManager.
                if (data == null) break;
                OvoManager.INSTANCE.onCalled(data);
                return message;
            } while (false);
        } else if (message instanceof OvoConnectMsg) {
            do {
                OvoConnectedEvent data = ((OvoConnectMsg) message).getData();
                if (data == null) break;
                OvoManager.INSTANCE.onConnect(data);
                return message;
            } while (false);
        } else if (message instanceof OvoCloseMsg) {
            do {
                OvoCloseEvent data = ((OvoCloseMsg) message).getData();
                if (data == null) break;
                OvoManager.INSTANCE.onClose(data);
                return message;
            } while (false);
        } else if (message instanceof OvoToastMsg) {
            // toast 消息不做处理，原样返回
        } else if (message instanceof OvoNeedRechargeMsg) {
            do {
                RechargeInfo data = ((OvoNeedRechargeMsg) message).getData();
                if (data == null) break;
                OvoManager.INSTANCE.onRechargeAlert(data);
                return message;
            } while (false);
        } else if (message instanceof OvoGiftMsg) {
            do {
                IMChatGift data = ((OvoGiftMsg) message).getData();
                if (data == null) break;
                OvoManager.INSTANCE.onGiftReceive(data);
                return message;
            } while (false);
        } else if (message instanceof OvoTimeMsg) {
            do {
                BillingInfo data = ((OvoTimeMsg) message).getData();
                if (data == null) break;
                OvoManager.INSTANCE.onBilling(data);
                return message;
            } while (false);
        } else if (message instanceof OvoInviteMsg) {
            do {
                OvoInviteEvent data = ((OvoInviteMsg) message).getData();
                if (data == null) break;
                OvoManager.INSTANCE.onInvite(data);
                return message;
            } while (false);
        } else if (message instanceof DataHolder) {
            // Generic DataHolder messages are checked by payload type: chat data goes to onChat
            // and a gift guide to onGiftGuide.
            do {
                Object data = ((DataHolder) message).getData();
                if (data == null) break;
                // Chat data returns at once, so the gift-guide check is never reached for it.
                if (data instanceof OvoChatData) {
                    OvoManager.INSTANCE.onChat(((OvoChatData) data));
                    return message;
                }
                if (data instanceof OvoGiftGuide) {
                    OvoManager.INSTANCE.onGiftGuide(((OvoGiftGuide) data));
                    // break and return lead to the same result here, because the final statement
                    // also returns message.
                    break;
                }
            } while (false);
        }
        // Reached by toast messages, null payloads, gift-guide payloads and unrecognised payload
        // types alike.
        return message;
    }

    /**
     * Nothing to release; close is deliberately empty.
     */
    @Override
    public void close() {
    }

}

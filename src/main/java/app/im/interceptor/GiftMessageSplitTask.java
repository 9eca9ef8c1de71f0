/*
 * Runnable that sends a global gift message through
 * IMGlobalGiftMessageInterceptor.dispatchGiftMessage. If the message reports that it can be split,
 * each part is dispatched in list order; otherwise the whole message is dispatched once. The
 * interceptor passed in is handed on to every dispatch call.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.biz.IMGlobalGiftMessageInterceptor;
import club.dratenia.mgvoice.m_message.message.IMGlobalGiftMessage;

import java.util.List;

import com.blankj.utilcode.util.CollectionUtils;

/**
 * 一条实际的礼物消息可能包含多个人，多个类型的礼物。需要拆分逐个分发
 */
public final class GiftMessageSplitTask implements Runnable {

    public final IMGlobalGiftMessage giftMessage;
    public final IMGlobalGiftMessageInterceptor interceptor;

    public GiftMessageSplitTask(IMGlobalGiftMessageInterceptor interceptor, IMGlobalGiftMessage giftMessage) {
        this.giftMessage = giftMessage;
        this.interceptor = interceptor;
    }

    @Override
    public void run() {
        IMGlobalGiftMessage im = giftMessage;
        if (im.canSplitMessage()) {
            List<IMGlobalGiftMessage> split = im.splitMessages();
            // CollectionUtils.size returns 0 for a null list, so a null split result dispatches
            // nothing rather than throwing.
            int size = CollectionUtils.size(split);
            for (int index = 0; index < size; index++) {
                // Parts are dispatched one at a time in list order; for a split into 3 parts,
                // dispatchGiftMessage is called 3 times.
                IMGlobalGiftMessage message = split.get(index);
                IMGlobalGiftMessageInterceptor.dispatchGiftMessage(interceptor, message);
            }
        } else {
            IMGlobalGiftMessageInterceptor.dispatchGiftMessage(interceptor, im);
        }
    }

}

/*
 * Consumes global gift messages and turns each one into GiftMessage objects shown through the
 * injected IMGiftProvider. On the main thread, intercept splits the message when it can and
 * dispatches each part; off the main thread, it posts a GiftMessageSplitTask to the event bus.
 * dispatchGiftMessage chooses a display path by message kind. Plain gifts are tracked as combos in
 * pendingGifts, keyed by combo sequence plus receiver id, so that one send can expand into one
 * message per count. Every display call is skipped when no provider was injected.
 */
package club.dratenia.mgvoice.m_message.biz;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.IMGiftProvider;
import club.dratenia.mgvoice.core.arouter.provider.gift.SendInfo;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMGlobalGiftMessage;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import app.im.interceptor.GiftMessageSplitTask;
import app.im.interceptor.MessageChain;
import app.im.interceptor.MessageInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import com.blankj.utilcode.util.CollectionUtils;
import app.image.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

import fenvavo.GiftCombo;

import app.chat.view.UiUtilsKt;

public final class IMGlobalGiftMessageInterceptor implements MessageInterceptor {

    /**
     * Holds the latest GiftCombo for each key of comboSeq followed by receiverId; this class only
     * puts and replaces entries.
     */
    public final ConcurrentHashMap<String, GiftCombo> pendingGifts = new ConcurrentHashMap<>();

    @Autowired
    public IMGiftProvider giftProvider;

    public IMGlobalGiftMessageInterceptor(){
        ARouter.getInstance();
        ARouter.getInstance().inject(this);
    }

    @Override
    public final IMBaseMessage intercept(MessageChain messageChain) {
        IMBaseMessage message = messageChain.message;
        if(message instanceof IMGlobalGiftMessage){
            IMGlobalGiftMessage giftMessage = (IMGlobalGiftMessage) message;
            if(giftMessage.getData() != null){
                // Splitting and dispatch run inline only on the main thread; elsewhere the work is
                // handed to a GiftMessageSplitTask carrying this interceptor, and the message
                // still counts as consumed at once.
                if(UiUtilsKt.isMainThread()){
                    if(giftMessage.canSplitMessage()){
                        List<IMGlobalGiftMessage> messages = giftMessage.splitMessages();
                        for (int i = 0, t = CollectionUtils.size(messages); i < t; i++) {
                            dispatchGiftMessage(this, messages.get(i));
                        }
                    } else {
                        dispatchGiftMessage(this, giftMessage);
                    }
                } else {
                    EventBus.post(new GiftMessageSplitTask(this, giftMessage));
                }
                // Returned without proceed, so later interceptors never see a global gift message
                // that has data.
                return message;
            }
        }
        return messageChain.proceed(message);
    }

    public static final void dispatchGiftMessage(IMGlobalGiftMessageInterceptor interceptor, IMGlobalGiftMessage giftMessage){
        List<GiftMessage> messages;
        // Branch order matters: a message that matches several kinds follows only the first branch
        // it matches.
        if(giftMessage.haveGameGlobalInfo()){
            GiftMessageBean data = giftMessage.getData();
            GiftMessage message = new GiftMessage(GiftMessageBean.copy(data));
            if(interceptor.giftProvider != null){
                interceptor.giftProvider.showGiftMessage(message);
            }
        } else if(giftMessage.isBoxMessage()){
            GiftMessageBean result = giftMessage.getData();
            GiftMessageBean copy = GiftMessageBean.copy(result);
            // The first message shows only the box part, because the gift resource is removed from
            // a copy of the data.
            copy.mGiftResBean = null;
            GiftMessage message = new GiftMessage(GiftMessageBean.copy(copy));
            if(interceptor.giftProvider != null){
                interceptor.giftProvider.showGiftMessage(message);
            }
            // The second message shows only the gift part. This clears mBoxGiftResBean on the
            // message's own data object, not on a copy, after the first copy has already been
            // taken.
            if(result != null){
                result.mBoxGiftResBean = null;
            }
            message = new GiftMessage(GiftMessageBean.copy(result));
            if(interceptor.giftProvider != null){
                interceptor.giftProvider.showGiftMessage(message);
            }
        } else if(giftMessage.isLuckyGiftMessage()){
            GiftMessageBean data = giftMessage.getData();
            GiftMessage message = new GiftMessage(GiftMessageBean.copy(data));
            if(interceptor.giftProvider != null){
                interceptor.giftProvider.showGiftMessage(message);
            }
        } else if(giftMessage.isBurstCrystalTopBanner()) {
            GiftMessageBean data = giftMessage.getData();
            GiftMessage message = new GiftMessage(GiftMessageBean.copy(data));
            if(interceptor.giftProvider != null){
                interceptor.giftProvider.showGiftMessage(message);
            }
        } else {
            // An ordinary gift needs data, sendInfo and a gift resource; if any of these is null,
            // nothing is shown and pendingGifts is left unchanged.
            GiftMessageBean it = giftMessage.getData();
            if(it != null){
                SendInfo sendInfo = it.sendInfo;
                if(sendInfo != null){
                    GiftResBean giftResBean = it.mGiftResBean;
                    if(giftResBean != null){
                        // A null combo sequence becomes the empty string, so every such send for
                        // one receiver shares a single key.
                        String comboSeq = Objects.toString(sendInfo.getComboSeq(), "");
                        User payload = giftMessage.getReceiverUser();
                        int totalCount = sendInfo.getTotalCount();
                        Long msgOrderId = sendInfo.getMsgOrderId();
                        GiftCombo giftCombo = new GiftCombo(giftResBean.getId(), giftResBean.getName(), sendInfo.getGiftAmount(), totalCount, msgOrderId != null ? msgOrderId.longValue() : 0L, comboSeq);
                        // With no receiver user, the key is the combo sequence alone.
                        String receiverId = payload != null ? Objects.toString(payload.id, "") : "";
                        GiftCombo combo = interceptor.pendingGifts.get(comboSeq + receiverId);
                        // If checkComboStep returns null, nothing is shown and the stored combo
                        // stays as it was. True expands the counts into several messages, and
                        // false shows a single message.
                        Boolean result = giftCombo.checkComboStep(combo);
                        if(result != null){
                            // The new combo is stored before anything is displayed, so the next
                            // send with this key is compared against it.
                            interceptor.pendingGifts.put(comboSeq + receiverId, giftCombo);
                            int count;
                            if(result.booleanValue()){
                                // Expansion starts at the stored combo's count, or at 1 when the
                                // key has no stored combo.
                                if(combo != null){
                                    count = combo.getComboCount();
                                } else {
                                    count = 1;
                                }
                                // one message per count, from the previous combo's count up to the current total
                                messages = new ArrayList<>();
                                // Example: a stored count of 3 with totalCount 5 gives totals 3, 4
                                // and 5. A stored count of 6 with totalCount 5 skips the loop and
                                // shows nothing. The loop stops on equality, so count never goes
                                // past totalCount.
                                if(count <= totalCount){
                                    while (true) {
                                        GiftMessage message = new GiftMessage(GiftMessageBean.copy(giftMessage.getData()));
                                        message.setGiftTotalCount(count);
                                        messages.add(message);
                                        if(count == totalCount){
                                            break;
                                        }
                                        count++;
                                    }
                                }
                                for (GiftMessage message : messages) {
                                    if(interceptor.giftProvider != null){
                                        interceptor.giftProvider.showGiftMessage(message);
                                    }
                                }
                            } else {
                                IMGiftProvider iMGiftProvider = interceptor.giftProvider;
                                if(iMGiftProvider != null){
                                    iMGiftProvider.showGiftMessage(new GiftMessage(GiftMessageBean.copy(giftMessage.getData())));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * A message-chain interceptor that consumes awarded-badge messages. An IMAwardedUserBadgeMessage
 * with non-null data becomes a BadgeOrBannerTask posted to the event bus. That message is then
 * returned without calling proceed, so the chain ends there. Every other message, including a
 * badge message with null data, goes on to the next interceptor through proceed.
 */
package club.dratenia.mgvoice.m_message.biz;

import club.dratenia.mgvoice.core.arouter.provider.userbadge.IAwardedUserBadgeProvider;
import club.dratenia.mgvoice.m_message.message.IMAwardedUserBadgeData;
import club.dratenia.mgvoice.m_message.message.IMAwardedUserBadgeMessage;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.alibaba.android.arouter.launcher.ARouter;

import app.im.interceptor.BadgeOrBannerTask;
import app.im.interceptor.MessageChain;
import app.im.interceptor.MessageInterceptor;

import app.image.EventBus;

public final class IMAwardedUserBadgeInterceptor implements MessageInterceptor {
    @Autowired
    public IAwardedUserBadgeProvider userAwardedBadge;

    public IMAwardedUserBadgeInterceptor() {
        ARouter.getInstance();
        // ARouter's inject runs the generated injector, which fills userAwardedBadge; it runs in
        // the constructor, so the provider is set before any intercept call.
        ARouter.getInstance().inject(this);
    }

    @Override
    public final IMBaseMessage intercept(MessageChain messageChain) {
        IMBaseMessage message = messageChain.message;
        if (message instanceof IMAwardedUserBadgeMessage) {
            IMAwardedUserBadgeMessage iMAwardedUserBadgeMessage = (IMAwardedUserBadgeMessage) message;
            IMAwardedUserBadgeData data = iMAwardedUserBadgeMessage.getData();
            if (data != null) {
                EventBus.post(new BadgeOrBannerTask(iMAwardedUserBadgeMessage, this, data));
                return message;
            }
        }
        return messageChain.proceed(message);
    }
}

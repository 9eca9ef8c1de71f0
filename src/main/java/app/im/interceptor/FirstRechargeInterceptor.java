/*
 * Takes in first-recharge messages. When the config's enabled flag is present, it is written to
 * AppContentHolder. The message is then returned without calling chain.proceed, so later
 * interceptors never see it. All other messages are passed on unchanged.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import club.dratenia.mgvoice.m_message.message.FirstRechargeConfig;
import club.dratenia.mgvoice.m_message.message.FirstRechargeMessage;

public final class FirstRechargeInterceptor implements MessageInterceptor {
    @Override
    public IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof FirstRechargeMessage) {
            // do/while(false) lets each missing-value check break out straight to the return.
            do {
                FirstRechargeConfig config = ((FirstRechargeMessage) message).getConfig();
                if (config == null) {
                    break;
                }
                Boolean enabled = config.getEnabled();
                // A null flag leaves the stored setting unchanged rather than treating it as
                // false.
                if (enabled == null) {
                    break;
                }
                AppContentHolder.INSTANCE.updateFirstRechargeConfig(enabled);
            } while (false);
            // The message is consumed even when the config or flag was missing.
            return message;
        }
        return chain.proceed(message);
    }

}

/*
 * Consumes user-level-upgrade messages. An IMUserLevelUpgradeMessage with non-null data becomes a
 * UserLevelUpgradeRunnable posted to the event bus. The data's level is then written into
 * UserCenterManager, and the message is returned without calling proceed. Other messages, and
 * upgrade messages with null data, continue down the chain.
 */
package club.dratenia.mgvoice.m_message.biz;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.arouter.provider.userlevel.IUserLevelUpgradeProvider;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMUserLevelUpgradeData;
import club.dratenia.mgvoice.m_message.message.IMUserLevelUpgradeMessage;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.alibaba.android.arouter.launcher.ARouter;

import app.im.interceptor.UserLevelUpgradeRunnable;
import app.im.interceptor.MessageChain;
import app.im.interceptor.MessageInterceptor;

import app.image.EventBus;

public final class IMUserLevelUpgradeInterceptor implements MessageInterceptor {
    @Autowired
    public IUserLevelUpgradeProvider userLevelUpgrade;

    public IMUserLevelUpgradeInterceptor() {
        ARouter.getInstance();
        // ARouter's inject fills userLevelUpgrade through the generated injector, so the provider
        // is set before intercept runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public final IMBaseMessage intercept(MessageChain messageChain) {
        IMBaseMessage message = messageChain.message;
        if (message instanceof IMUserLevelUpgradeMessage) {
            IMUserLevelUpgradeMessage iMUserLevelUpgradeMessage = (IMUserLevelUpgradeMessage) message;
            IMUserLevelUpgradeData data = iMUserLevelUpgradeMessage.getData();
            if (data != null) {
                // The runnable is posted before updateUserLevel runs; whether it sees the old or
                // the new stored level depends on when the event bus executes it.
                EventBus.post(new UserLevelUpgradeRunnable(iMUserLevelUpgradeMessage, this, data));
                if (UserCenterManager.getLevel() < 3) {
                    data.getLevel();
                }
                // The stored level is overwritten with the message's level whatever the previous
                // level was, even when the new one is lower.
                UserCenterManager.INSTANCE.updateUserLevel(data.getLevel());
                return message;
            }
        }
        return messageChain.proceed(message);
    }
}

/*
 * Runnable that shows the level-upgrade popup for stored upgrade data through the interceptor's
 * level-upgrade provider.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.userlevel.IUserLevelUpgradeProvider;
import club.dratenia.mgvoice.m_message.biz.IMUserLevelUpgradeInterceptor;
import club.dratenia.mgvoice.m_message.message.IMUserLevelUpgradeData;
import club.dratenia.mgvoice.m_message.message.IMUserLevelUpgradeMessage;

public final class UserLevelUpgradeRunnable implements Runnable {
    public final IMUserLevelUpgradeData data;
    public final IMUserLevelUpgradeInterceptor interceptor;

    public UserLevelUpgradeRunnable(final IMUserLevelUpgradeMessage message
                                    , final IMUserLevelUpgradeInterceptor interceptor
                                    , final IMUserLevelUpgradeData data
    ) {

        this.interceptor = interceptor;
        this.data = data;
    }

    @Override
    public final void run() {
        // The provider is read when run executes; if it is null nothing is shown, so the popup can
        // be dropped silently.
        IUserLevelUpgradeProvider upgradeProvider = interceptor.userLevelUpgrade;
        if (upgradeProvider != null) {
            // When a provider exists, data must be non-null. Its six values are forwarded in this
            // order: level, title, content, btnDesc, deepLink and discount.
            IMUserLevelUpgradeData data = this.data;
            upgradeProvider.showLevelUpgrade(
                    data.getLevel()
                    , data.getTitle()
                    , data.getContent()
                    , data.getBtnDesc()
                    , data.getDeepLink()
                    , data.getDiscount()
            );
        }
    }
}

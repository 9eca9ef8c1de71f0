/*
 * ARouter injector for IMUserLevelUpgradeInterceptor. inject fetches the serialization service,
 * then requires the target to be an IMUserLevelUpgradeInterceptor and throws IllegalStateException
 * for any other type. For a valid target it sets userLevelUpgrade to the IUserLevelUpgradeProvider
 * that ARouter resolves.
 */
package club.dratenia.mgvoice.m_message.biz;

import club.dratenia.mgvoice.core.arouter.provider.userlevel.IUserLevelUpgradeProvider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class IMUserLevelUpgradeInterceptor$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        IMUserLevelUpgradeInterceptor iMUserLevelUpgradeInterceptor = obj instanceof IMUserLevelUpgradeInterceptor ? (IMUserLevelUpgradeInterceptor) obj : null;
        if (iMUserLevelUpgradeInterceptor == null) {
            throw new IllegalStateException("The target that needs to be injected must be IMUserLevelUpgradeInterceptor, please check your code!");
        }
        iMUserLevelUpgradeInterceptor.userLevelUpgrade = (IUserLevelUpgradeProvider) ARouter.getInstance().navigation(IUserLevelUpgradeProvider.class);
    }
}

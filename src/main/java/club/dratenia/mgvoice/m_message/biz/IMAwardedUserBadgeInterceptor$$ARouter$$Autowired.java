/*
 * ARouter injector for IMAwardedUserBadgeInterceptor. inject first fetches the serialization
 * service, then requires the target to be an IMAwardedUserBadgeInterceptor and throws
 * IllegalStateException for any other type. For a valid target it sets userAwardedBadge to the
 * IAwardedUserBadgeProvider that ARouter resolves.
 */
package club.dratenia.mgvoice.m_message.biz;

import club.dratenia.mgvoice.core.arouter.provider.userbadge.IAwardedUserBadgeProvider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class IMAwardedUserBadgeInterceptor$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        IMAwardedUserBadgeInterceptor iMAwardedUserBadgeInterceptor = obj instanceof IMAwardedUserBadgeInterceptor ? (IMAwardedUserBadgeInterceptor) obj : null;
        if (iMAwardedUserBadgeInterceptor == null) {
            throw new IllegalStateException("The target that needs to be injected must be IMAwardedUserBadgeInterceptor, please check your code!");
        }
        iMAwardedUserBadgeInterceptor.userAwardedBadge = (IAwardedUserBadgeProvider) ARouter.getInstance().navigation(IAwardedUserBadgeProvider.class);
    }
}

/*
 * ARouter injector for IMGlobalGiftMessageInterceptor. inject fetches the serialization service,
 * then requires the target to be an IMGlobalGiftMessageInterceptor and throws
 * IllegalStateException for any other type. For a valid target it sets giftProvider to the
 * IMGiftProvider that ARouter resolves.
 */
package club.dratenia.mgvoice.m_message.biz;

import club.dratenia.mgvoice.core.arouter.provider.gift.IMGiftProvider;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class IMGlobalGiftMessageInterceptor$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        IMGlobalGiftMessageInterceptor iMGlobalGiftMessageInterceptor = obj instanceof IMGlobalGiftMessageInterceptor ? (IMGlobalGiftMessageInterceptor) obj : null;
        if (iMGlobalGiftMessageInterceptor == null) {
            throw new IllegalStateException("The target that needs to be injected must be IMGlobalGiftMessageInterceptor, please check your code!");
        }
        iMGlobalGiftMessageInterceptor.giftProvider = (IMGiftProvider) ARouter.getInstance().navigation(IMGiftProvider.class);
    }
}

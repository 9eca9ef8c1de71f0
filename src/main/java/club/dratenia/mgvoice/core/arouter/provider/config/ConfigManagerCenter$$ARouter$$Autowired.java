/*
 * Injects ConfigManagerCenter by asking ARouter for the IConfigProvider service and storing it in
 * the static provider field.
 */
package club.dratenia.mgvoice.core.arouter.provider.config;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ConfigManagerCenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        ConfigManagerCenter substitute = target instanceof ConfigManagerCenter ? (ConfigManagerCenter) target : null;
        // Only a ConfigManagerCenter is accepted, though the field written is static and not tied
        // to the passed instance.
        if (substitute == null) {
            throw new IllegalStateException("The target that needs to be injected must be ConfigManagerCenter, please check your code!");
        }
        // Resolves by interface type, so the result is the class ARouter has registered as an
        // IConfigProvider.
        ConfigManagerCenter.provider = (IConfigProvider) ARouter.getInstance().navigation(IConfigProvider.class);
    }
}

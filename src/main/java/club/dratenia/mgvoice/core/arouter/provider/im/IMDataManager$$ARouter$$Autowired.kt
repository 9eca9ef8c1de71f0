/*
 * Injects the @Autowired imDataProvider field of IMDataManager by looking up the IMDataProvider
 * service through ARouter. inject rejects any other target with IllegalStateException.
 */
package club.dratenia.mgvoice.core.arouter.provider.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IMDataManager$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(service: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        ) as SerializationService?
        if (service !is IMDataManager) {
            throw IllegalStateException("The target that needs to be injected must be IMDataManager, please check your code!")
        }
        // The lookup result is cast as nullable, so a missing provider leaves the field null.
        service.imDataProvider = ARouter.getInstance().navigation(IMDataProvider::class.java) as IMDataProvider?
    }
}

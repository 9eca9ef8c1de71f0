package club.dratenia.mgvoice.core.arouter.provider.im

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.lifecycle2.ServiceLocator

class `IMDataManager$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(service: Any?) {
        serializationService = ServiceLocator.get(
            SerializationService::class.java
        ) as SerializationService?
        if (service !is IMDataManager) {
            throw IllegalStateException("The target that needs to be injected must be IMDataManager, please check your code!")
        }
        // May assign null if no provider is registered, which leaves IMDataManager's calls as
        // no-ops.
        service.imDataProvider = ServiceLocator.get(IMDataProvider::class.java) as IMDataProvider?
    }
}

package club.dratenia.mgvoice.core.arouter.provider.family

import app.lifecycle2.ServiceLocator
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `FamilyProviderManager$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getService(SerializationService::class.java)
        target.apply {
            if (this is FamilyProviderManager) {
                // Assigns the object's field directly, so target is only type-checked and not
                // otherwise used.
                FamilyProviderManager.iFamilyProvider =
                    ServiceLocator.getService(IFamilyProvider::class.java)
            } else {
                // Any other target type is rejected rather than ignored.
                throw IllegalStateException("The target that needs to be injected must be FamilyProviderManager, please check your code!")
            }
        }

    }
}

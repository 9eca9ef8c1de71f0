/*
 * Puts the @Autowired field of FamilyProviderManager in place. inject fetches the
 * SerializationService, then asks ARouter for an IFamilyProvider and stores it in
 * FamilyProviderManager's shared field. Any other kind of target makes it throw
 * IllegalStateException.
 */
package club.dratenia.mgvoice.core.arouter.provider.family

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `FamilyProviderManager$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target.apply {
            if (this is FamilyProviderManager) {
                // FamilyProviderManager is an object, so the field is set on the class and not on
                // the target reference.
                FamilyProviderManager.iFamilyProvider =
                    ARouter.getInstance().navigation(IFamilyProvider::class.java)
            } else {
                throw IllegalStateException("The target that needs to be injected must be FamilyProviderManager, please check your code!")
            }
        }

    }
}

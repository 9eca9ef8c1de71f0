/*
 * Performs the @Autowired injection for UserCenterManager. inject first checks that its target is
 * UserCenterManager. It then fetches the UserCenterProvider through ARouter navigation and stores
 * it in the manager's field.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `UserCenterManager$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target
                as? UserCenterManager

        // Any other target, including null, fails with IllegalStateException before the provider
        // is looked up.
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be UserCenterManager, please check your code!")
        }

        UserCenterManager.userCenterProvider = (ARouter.getInstance()
                .navigation(UserCenterProvider::class.java))

    }

}

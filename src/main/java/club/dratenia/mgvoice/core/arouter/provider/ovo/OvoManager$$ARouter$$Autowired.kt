/*
 * Fills OvoManager's ovoProvider by asking ARouter for the OvoProvider service; ARouter's
 * inject(this) in OvoManager's initializer reaches this class by its name.
 */
package club.dratenia.mgvoice.core.arouter.provider.ovo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `OvoManager$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not an OvoManager, including null, fails with IllegalStateException
        // before any field is set.
        val substitute = target as? OvoManager
        substitute ?: throw IllegalStateException(
            "The target that needs to be injected must be OvoManager, please check your code!"
        )
        substitute.run {
            this.ovoProvider = ARouter.getInstance().navigation(OvoProvider::class.java)
        }
    }
}

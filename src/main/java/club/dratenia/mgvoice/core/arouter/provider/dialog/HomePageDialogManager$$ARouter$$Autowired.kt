package club.dratenia.mgvoice.core.arouter.provider.dialog

import app.lifecycle2.ServiceLocator
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `HomePageDialogManager$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.get(SerializationService::class.java) as SerializationService?

        var substitute = target
        // Only HomePageDialogManager can be injected. Any other target, including null, throws
        // IllegalStateException.
        if (substitute !is HomePageDialogManager) {
            throw IllegalStateException("The target that needs to be injected must be HomePageDialogManager, please check your code!")
        } else {
            // The nullable cast lets provider stay null when the lookup finds nothing, so the
            // later !! calls would throw.
            substitute.provider = ServiceLocator.get(IHomePageDialogProvider::class.java) as IHomePageDialogProvider?
        }


    }

}

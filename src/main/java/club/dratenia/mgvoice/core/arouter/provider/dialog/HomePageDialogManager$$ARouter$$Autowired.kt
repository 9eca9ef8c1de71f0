/*
 * Injects ARouter services into HomePageDialogManager. inject first looks up a
 * SerializationService, then rejects any target other than HomePageDialogManager, and sets that
 * target's provider field from ARouter's IHomePageDialogProvider lookup.
 */
package club.dratenia.mgvoice.core.arouter.provider.dialog

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `HomePageDialogManager$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?

        var substitute = target
        if (substitute !is HomePageDialogManager) {
            throw IllegalStateException("The target that needs to be injected must be HomePageDialogManager, please check your code!")
        } else {
            // The cast is to a nullable type, so a failed lookup stores null here instead of
            // throwing; the error shows up later, when the manager uses provider.
            substitute.provider = ARouter.getInstance().navigation(IHomePageDialogProvider::class.java) as IHomePageDialogProvider?
        }


    }

}
